package org.calneRen;

import android.view.View;

class ToggleListener implements View.OnClickListener
{
	final ConstructionActionCallback callback;

	ToggleListener(ConstructionActionCallback constructionaction)
	{
		callback = constructionaction;
	}
	@Override
	public void onClick(View v)
	{
		// touchState mirrors the box: 1 when ticked, 0 when not. The setChecked calls keep the
		// state the box already has.
		if (callback.main.firstCheckBox.isChecked())
		{
			callback.main.firstCheckBox.setChecked(true);
			callback.main.touchState = 1;
		}
		else
		{
			callback.main.firstCheckBox.setChecked(false);
			callback.main.touchState = 0;
		}
	}
}
