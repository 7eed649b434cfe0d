package org.calneRen;

import android.view.View;

class BSplineAddClickListener implements View.OnClickListener
{
	BSplineAddClickListener(ConstructionActionCallback o) { owner=o; }	
	public void onClick(View v) 
    {
	// Both X and Z must be filled, or no point is added. The shared fields are reset regardless.
	try {
		if (owner.main.sizeXEdit.length()>0 && owner.main.sizeZEdit.length()>0)
			{
	     	owner.main.panX=Float.parseFloat(owner.main.sizeXEdit.getText().toString());
	     	owner.main.panZ=Float.parseFloat(owner.main.sizeZEdit.getText().toString());	
	     	// The second argument is fixed at 0.0f because the points dialog has no Y field.
	     	owner.main.cadModel.BSpline(owner.main.panX,0.0f,owner.main.panZ,1);
			} 	
	} catch (NumberFormatException e) {
		// Text that is not a number sends nothing, as an empty field does.
	}
	owner.main.rotationX=owner.main.rotationY=owner.main.rotationZ=owner.main.panX=owner.main.panY=owner.main.panZ=0;
    }
	private final ConstructionActionCallback owner;
}
