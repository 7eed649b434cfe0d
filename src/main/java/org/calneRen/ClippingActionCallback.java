/*
 * Drives the clipping action mode. Menu items X, Y and Z select clipping animation 0, 1 or 2 on
 * the main CAD model, and any other item ends the mode. Closing the mode, by any route, sends
 * animation 3.
 */
package org.calneRen;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

class ClippingActionCallback implements ActionMode.Callback {

	final Main main;

	ClippingActionCallback(Main main) {
		this.main = main;
	}

	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		boolean state = true;
		switch (item.getItemId()) {
		case R.id.X:
			main.cadModel.SetClippingAnimation(0);
			break;
		case R.id.Y:
			main.cadModel.SetClippingAnimation(1);
			break;
		case R.id.Z:
			main.cadModel.SetClippingAnimation(2);
			break;
		default:
			// Finishing the mode leads the platform to call onDestroyActionMode, so an unknown
			// item also ends with SetClippingAnimation(3).
			mode.finish();
			state = false;
			break;
		}
		return state;
	}

	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		MenuInflater inflater = mode.getMenuInflater();
		inflater.inflate(R.menu.actionclipping, menu);
		return true;
	}

	public void onDestroyActionMode(ActionMode mode) {
		main.cadModel.SetClippingAnimation(3);
	}

	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// False reports that the menu inflated in onCreateActionMode was not changed here.
		return false;
	}

}
