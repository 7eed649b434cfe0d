package org.calneRen;

import android.view.View;

/**
 * Runs Sweep with the current selectionMode and tapCount, then zeroes the shared x, y, z, dx, dy
 * and dz fields.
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
		callback.main.z = callback.main.y = callback.main.x = callback.main.dz = callback.main.dy = callback.main.dx = 0.0f;
	}
}
