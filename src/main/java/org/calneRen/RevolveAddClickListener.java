package org.calneRen;

import android.view.View;

class RevolveAddClickListener implements View.OnClickListener
{
	RevolveAddClickListener(ConstructionActionCallback o) { owner=o; }	
	public void onClick(View v) 
  	{
	// An empty field sends nothing. For example, 90 and -360 pass the angle check, while 0 and 400
	// are dropped silently.
	try {
		if (owner.main.offsetXEdit.length()>0)
			{
			owner.main.panX=Float.parseFloat(owner.main.offsetXEdit.getText().toString());
			// angle in degrees: nonzero and at most one full turn either way
			if ((owner.main.panX>=Main.EPSILON && owner.main.panX<=360.0f) || 
			   (owner.main.panX>=-360.0f && owner.main.panX<=-Main.EPSILON))
				owner.main.cadModel.Revolve(owner.main.panX,owner.main.lastAction);
			}
	} catch (NumberFormatException e) {
		// Text that is not a number sends nothing, as an empty field does.
	}
	owner.main.rotationX=owner.main.rotationY=owner.main.rotationZ=owner.main.panX=owner.main.panY=owner.main.panZ=0; 
	// Back to axis X, matching the toggle that the next Revolve dialog checks first.
	owner.main.lastAction=0;
  	}
	private final ConstructionActionCallback owner;
}
