/*
 * In the sweep dialog, checking the second box clears the third and fourth boxes and resets
 * tapCount to 0; unchecking it changes nothing.
 */
package org.calneRen;

import android.view.View;

class CheckBox02ClickListener implements View.OnClickListener
{
	CheckBox02ClickListener(ConstructionActionCallback o) { owner=o; }	
	public void onClick(View v) 
    {
	if (owner.main.secondCheckBox.isChecked()) 
		{	
		owner.main.secondCheckBox.setChecked(true);
		owner.main.thirdCheckBox.setChecked(false);
		owner.main.fourthCheckBox.setChecked(false);
		owner.main.tapCount=0;		
		}
    }
	private final ConstructionActionCallback owner;
}
