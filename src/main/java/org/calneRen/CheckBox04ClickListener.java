/*
 * In the pipe dialog, checking the fourth box clears the third and fifth and sets tapCount to 1;
 * unchecking leaves the boxes and tapCount as they were.
 */
package org.calneRen;

import android.view.View;

class CheckBox04ClickListener implements View.OnClickListener 
{
	CheckBox04ClickListener(ConstructionActionCallback o) { owner=o; }	
    public void onClick(View v) 
    {
	if (owner.main.fourthCheckBox.isChecked()) 
		{ 
		owner.main.fifthCheckBox.setChecked(false);
		owner.main.fourthCheckBox.setChecked(true);
		owner.main.thirdCheckBox.setChecked(false);
		owner.main.tapCount=1; 
		}
    }
 	private final ConstructionActionCallback owner;   	
}
