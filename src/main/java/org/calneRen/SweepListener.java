package org.calneRen;

import android.view.View;

/**
 * Runs Sweep with the current selectionMode and tapCount, then zeroes every pan and rotation
 * field.
 */
class SweepListener implements View.OnClickListener
{
	final ConstructionActionCallback callback;

	SweepListener(ConstructionActionCallback constructionaction)
	{
		callback = constructionaction;
	}
	@Override
	public void onClick(View v)
	{
		callback.main.cadModel.Sweep(callback.main.selectionMode, callback.main.tapCount);
		callback.main.panZ = callback.main.panY = callback.main.panX = callback.main.rotationZ = callback.main.rotationY = callback.main.rotationX = 0.0f;
	}
}
