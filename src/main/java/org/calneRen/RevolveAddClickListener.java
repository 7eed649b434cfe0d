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
			owner.main.x=Float.parseFloat(owner.main.offsetXEdit.getText().toString());
			// angle in degrees: nonzero and at most one full turn either way
			if ((owner.main.x>=Main.EPSILON && owner.main.x<=360.0f) || 
			   (owner.main.x>=-360.0f && owner.main.x<=-Main.EPSILON))
				owner.main.cadModel.Revolve(owner.main.x,owner.main.revolveAxis);
			}
	} catch (NumberFormatException e) {
		// Text that is not a number sends nothing, as an empty field does.
	}
	owner.main.dx=owner.main.dy=owner.main.dz=owner.main.x=owner.main.y=owner.main.z=0; 
	// Back to axis X, matching the toggle that the next Revolve dialog checks first.
	owner.main.revolveAxis=0;
  	}
	private final ConstructionActionCallback owner;
}
