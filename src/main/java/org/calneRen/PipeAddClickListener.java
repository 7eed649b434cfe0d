package org.calneRen;

import android.view.View;

class PipeAddClickListener implements View.OnClickListener
{
	PipeAddClickListener(ConstructionActionCallback o) { owner=o; }	
 	public void onClick(View v) 
  	{
	// An empty field sends nothing. The size is passed on with the selectionMode and tapCount set
	// by the dialog's checkboxes.
	try {
		if (owner.main.offsetXEdit.length()>0)
			{
			owner.main.x=Float.parseFloat(owner.main.offsetXEdit.getText().toString());
			// ignore zero or negative sizes
			if (owner.main.x>=Main.EPSILON)
				owner.main.cadModel.Pipe(owner.main.x,
						owner.main.pointerCount,owner.main.selectionMode,owner.main.tapCount);
			}
	} catch (NumberFormatException e) {
		// Text that is not a number sends nothing, as an empty field does.
	}
	// Resets the shared fields on every click, whether or not a pipe was made.
	owner.main.dx=owner.main.dy=owner.main.dz=owner.main.x=owner.main.y=owner.main.z=0; 		
  	}
	private final ConstructionActionCallback owner;
}
