package org.calneRen;

import android.view.View;

class HelixListener implements View.OnClickListener
{
	final ConstructionActionCallback callback;

	HelixListener(ConstructionActionCallback constructionaction)
	{
		callback = constructionaction;
	}
	@Override
	public void onClick(View v)
	{
		// All three fields must hold text; otherwise only the reset below runs.
		try {
			if (callback.main.sizeXEdit.length()>0 && callback.main.sizeZEdit.length()>0 && callback.main.sizeYEdit.length()>0)
			{
				callback.main.pendingCount = Integer.parseInt(callback.main.sizeXEdit.getText().toString());
				callback.main.panZ = Float.parseFloat(callback.main.sizeZEdit.getText().toString());
				callback.main.panY = Float.parseFloat(callback.main.sizeYEdit.getText().toString());
				// pendingCount is an int, so this test needs it to be 1 or more. panY must be at least
				// 1e-7, while panZ is passed without a check.
				if (callback.main.pendingCount >= Main.EPSILON && callback.main.panY >= Main.EPSILON) 
					callback.main.cadModel.Helix(callback.main.pendingCount, callback.main.panZ, callback.main.panY);
			}
		} catch (NumberFormatException e) {
			// Text that is not a number sends nothing, as an empty field does.
		}
		// Runs whether or not Helix was called, clearing the count, pan and rotation.
		callback.main.pendingCount = 0;
		callback.main.panZ = callback.main.panY = callback.main.panX = callback.main.rotationZ = callback.main.rotationY = callback.main.rotationX = 0.0f;
	}
}
