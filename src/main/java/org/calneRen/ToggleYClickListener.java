/*
 * Makes the Y toggle the only one checked of the revolve dialog's three and sets revolveAxis to 1,
 * the axis the next Revolve call uses.
 */
package org.calneRen;

import android.view.View;

class ToggleYClickListener implements View.OnClickListener
{
	ToggleYClickListener (ConstructionActionCallback o) { owner=o; }	
	public void onClick(View v) 
  	{
  	owner.main.firstToggle.setChecked(false);
   	owner.main.secondToggle.setChecked(true);
   	owner.main.thirdToggle.setChecked(false);
	owner.main.revolveAxis=1;
  	}
	private final ConstructionActionCallback owner;
}
