/*
 * Sends the X and Z typed into the points dialog to cadModel.PLine, with Y and the last argument
 * both 0; if either field is empty, nothing is sent.
 */
package org.calneRen;

import android.view.View;

class PolylineAddClickListener implements View.OnClickListener
{
	PolylineAddClickListener(ConstructionActionCallback o) { owner=o; }	
	public void onClick(View v) 
  	{
	try {
		if (owner.main.sizeXEdit.length()>0 && owner.main.sizeZEdit.length()>0)   
			{	
			owner.main.x=Float.parseFloat(owner.main.sizeXEdit.getText().toString());
			owner.main.z=Float.parseFloat(owner.main.sizeZEdit.getText().toString());
			owner.main.cadModel.PLine(owner.main.x,0,owner.main.z,0);			
			}			
	} catch (NumberFormatException e) {
		// Text that is not a number sends nothing, as an empty field does.
	}
	// Runs on every click, so the shared x, y and z start at zero next time.
	owner.main.dx=owner.main.dy=owner.main.dz=owner.main.x=owner.main.y=owner.main.z=0;
  	}
	private final ConstructionActionCallback owner;
}
