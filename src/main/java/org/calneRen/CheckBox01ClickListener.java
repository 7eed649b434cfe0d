/*
 * In the sweep dialog this mirrors the first check box into Main.selectionMode: checked gives 1
 * and unchecked gives 0, and the box's state is set again to match.
 */
package org.calneRen;

import android.view.View;

class CheckBox01ClickListener implements View.OnClickListener
{
	CheckBox01ClickListener(ConstructionActionCallback o) { owner=o; }	
	public void onClick(View v) 
    {
	if (owner.main.firstCheckBox.isChecked()) 
		{	
		owner.main.firstCheckBox.setChecked(true);
		owner.main.selectionMode=1;
		}
	else
		{
 		owner.main.firstCheckBox.setChecked(false);
 		owner.main.selectionMode=0;
		}
    }
	private final ConstructionActionCallback owner;
}
