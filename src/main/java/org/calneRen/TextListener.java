package org.calneRen;

import android.view.View;

class TextListener implements View.OnClickListener
{
	final ConstructionActionCallback callback;

	TextListener(ConstructionActionCallback constructionaction)
	{
		callback = constructionaction;
	}
	@Override
	public void onClick(View v)
	{
		// Text is sent only when offsetXEdit is non-empty, with textGroup as the second argument.
		// The shared values are cleared either way.
		if (callback.main.offsetXEdit.length() > 0) callback.main.cadModel.Text(callback.main.offsetXEdit.getText().toString(), callback.main.textGroup);
		
		callback.main.z = callback.main.y = callback.main.x = callback.main.dz = callback.main.dy = callback.main.dx = 0.0f;
	}
}
