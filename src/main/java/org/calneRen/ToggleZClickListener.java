package org.calneRen;

import android.view.View;

/**
 * Makes the Z toggle the only one checked of the revolve dialog's three and sets revolveAxis to 2,
 * the axis the next Revolve call uses.
 */
class ToggleZClickListener implements View.OnClickListener
{
	ToggleZClickListener (ConstructionActionCallback o) { owner=o; }	
	public void onClick(View v) 
  	{
 	owner.main.firstToggle.setChecked(false);
   	owner.main.secondToggle.setChecked(false);
   	owner.main.thirdToggle.setChecked(true);
	owner.main.revolveAxis=2;
  	}	
	private final ConstructionActionCallback owner;
}
