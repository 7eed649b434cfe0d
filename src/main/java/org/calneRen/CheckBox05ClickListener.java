/*
 * In the pipe dialog, checking the fifth box clears the third and fourth and sets tapCount to 2,
 * the value the pipe dialog sets when it opens.
 */
package org.calneRen;

import android.view.View;

class CheckBox05ClickListener implements View.OnClickListener
{
	CheckBox05ClickListener(ConstructionActionCallback o) { owner=o; }	
	public void onClick(View v) 
    {
	if (owner.main.fifthCheckBox.isChecked()) 
		{ 
		owner.main.fifthCheckBox.setChecked(true);
		owner.main.fourthCheckBox.setChecked(false);
		owner.main.thirdCheckBox.setChecked(false);
		owner.main.tapCount=2; 
		}
    }
	private final ConstructionActionCallback owner;
}
