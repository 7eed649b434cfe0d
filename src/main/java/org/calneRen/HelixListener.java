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
				callback.main.z = Float.parseFloat(callback.main.sizeZEdit.getText().toString());
				callback.main.y = Float.parseFloat(callback.main.sizeYEdit.getText().toString());
				// pendingCount is an int, so this test needs it to be 1 or more. y must be at least
				// 1e-7, while z is passed without a check.
				if (callback.main.pendingCount >= Main.EPSILON && callback.main.y >= Main.EPSILON) 
					callback.main.cadModel.Helix(callback.main.pendingCount, callback.main.z, callback.main.y);
			}
		} catch (NumberFormatException e) {
			// Text that is not a number sends nothing, as an empty field does.
		}
		// Runs whether or not Helix was called, clearing the count and the shared values.
		callback.main.pendingCount = 0;
		callback.main.z = callback.main.y = callback.main.x = callback.main.dz = callback.main.dy = callback.main.dx = 0.0f;
	}
}
