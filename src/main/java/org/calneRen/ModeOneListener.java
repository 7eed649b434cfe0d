/*
 * On click, when the third box is ticked, clears the second and fourth boxes and sets tapCount to
 * 1 on the shared main object; unticking the box does nothing.
 */
package org.calneRen;

import android.view.View;

class ModeOneListener implements View.OnClickListener
{
	final ConstructionActionCallback callback;

	ModeOneListener(ConstructionActionCallback constructionaction)
	{
		callback = constructionaction;
	}
	@Override
	public void onClick(View v)
	{
		if (callback.main.thirdCheckBox.isChecked())
		{
			callback.main.secondCheckBox.setChecked(false);
			callback.main.thirdCheckBox.setChecked(true);
			callback.main.fourthCheckBox.setChecked(false);
			callback.main.tapCount = 1;
		}
	}
}
