/*
 * Makes the X toggle the only one checked of the revolve dialog's three and sets revolveAxis to 0,
 * the axis the next Revolve call uses.
 */
package org.calneRen;

import android.view.View;

class ToggleXClickListener implements View.OnClickListener
{
	ToggleXClickListener (ConstructionActionCallback o) { owner=o; }	
	public void onClick(View v) 
  	{
 	owner.main.firstToggle.setChecked(true);
  	owner.main.secondToggle.setChecked(false);
  	owner.main.thirdToggle.setChecked(false);
	owner.main.revolveAxis=0;
  	}	
	private final ConstructionActionCallback owner;
}
