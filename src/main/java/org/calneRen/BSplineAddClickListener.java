/*
 * Sends the X and Z typed into the points dialog to cadModel.BSpline, with Y fixed at 0 and a last
 * argument of 1.
 */
package org.calneRen;

import android.view.View;

class BSplineAddClickListener implements View.OnClickListener
{
	BSplineAddClickListener(ConstructionActionCallback o) { owner=o; }	
	public void onClick(View v) 
    {
	try {
		if (owner.main.sizeXEdit.length()>0 && owner.main.sizeZEdit.length()>0)
			{
	     	owner.main.x=Float.parseFloat(owner.main.sizeXEdit.getText().toString());
	     	owner.main.z=Float.parseFloat(owner.main.sizeZEdit.getText().toString());	
	     	owner.main.cadModel.BSpline(owner.main.x,0.0f,owner.main.z,1);
			} 	
	} catch (NumberFormatException e) {
		// Text that is not a number sends nothing, as an empty field does.
	}
	// Runs on every click, whether or not a point was sent, so the shared x, y and z start at zero
	// next time.
	owner.main.dx=owner.main.dy=owner.main.dz=owner.main.x=owner.main.y=owner.main.z=0;
    }
	private final ConstructionActionCallback owner;
}
