/*
 * In the pipe dialog, checking the third box clears the fourth and fifth so that only it is on,
 * and sets tapCount to 0; unchecking does nothing.
 */
package org.calneRen;

import android.view.View;

class CheckBox03ClickListener implements View.OnClickListener
{
	CheckBox03ClickListener(ConstructionActionCallback o) { owner=o; }	
	public void onClick(View v) 
    {
	if (owner.main.thirdCheckBox.isChecked()) 
		{ 
		owner.main.fifthCheckBox.setChecked(false);
		owner.main.fourthCheckBox.setChecked(false);
		owner.main.thirdCheckBox.setChecked(true);
		owner.main.tapCount=0; 
		}
    }
	private final ConstructionActionCallback owner;
}
