/*
 * On click, when the fourth box is ticked, clears the second and third boxes and sets tapCount to
 * 2 on the shared main object; unticking the box does nothing.
 */
package org.calneRen;

import android.view.View;

class ModeTwoListener implements View.OnClickListener
{
	final ConstructionActionCallback callback;

	ModeTwoListener(ConstructionActionCallback constructionaction)
	{
		callback = constructionaction;
	}
	@Override
	public void onClick(View v)
	{
		if (callback.main.fourthCheckBox.isChecked())
		{
			callback.main.secondCheckBox.setChecked(false);
			callback.main.thirdCheckBox.setChecked(false);
			callback.main.fourthCheckBox.setChecked(true);
			callback.main.tapCount = 2;
		}
	}
}
