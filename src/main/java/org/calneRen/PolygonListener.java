/*
 * Reads a side count and a size from sizeXEdit and sizeZEdit, and sends Polygon to native code
 * when the count is 3 to 30 and the size is at least Main.EPSILON. It then clears the shared
 * values.
 */
package org.calneRen;

import android.view.View;

class PolygonListener implements View.OnClickListener
{
	final ConstructionActionCallback callback;

	PolygonListener(ConstructionActionCallback constructionaction)
	{
		callback = constructionaction;
	}
	@Override
	public void onClick(View v)
	{
		try {
			if (callback.main.sizeXEdit.length()>0 && callback.main.sizeZEdit.length()>0)
			{
				callback.main.pendingCount = Integer.parseInt(callback.main.sizeXEdit.getText().toString());
				callback.main.y = Float.parseFloat(callback.main.sizeZEdit.getText().toString());

				// invalid input leaves the entered values untouched
				if (callback.main.pendingCount <= 2 || callback.main.pendingCount >= 31 || !(callback.main.y >= Main.EPSILON))
					return;
				// For example, "6" and "2.5" call Polygon(6, 2.5f), while a count of 2 or 31, or a
				// NaN size, fails the test above.
				callback.main.cadModel.Polygon(callback.main.pendingCount, callback.main.y);
			}
		} catch (NumberFormatException e) {
			// Text that is not a number sends nothing, as an empty field does.
		}
		callback.main.pendingCount  = 0;
		callback.main.z = callback.main.y = callback.main.x = callback.main.dz = callback.main.dy = callback.main.dx = 0.0f;
	}
}
