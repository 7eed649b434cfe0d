package org.calneRen;

import android.view.View;

class GroupCheckListener implements View.OnClickListener
{
	final ConstructionActionCallback callback;

	GroupCheckListener(ConstructionActionCallback constructionaction)
	{
		callback = constructionaction;
	}
	@Override
	public void onClick(View v)
	{
		// textGroup mirrors the box: 1 when ticked, 0 when not. The setChecked calls keep the
		// state the box already has.
		if (callback.main.firstCheckBox.isChecked())
		{
			callback.main.firstCheckBox.setChecked(true);
			callback.main.textGroup = 1;
		}
		else
		{
			callback.main.firstCheckBox.setChecked(false);
			callback.main.textGroup = 0;
		}
	}
}
