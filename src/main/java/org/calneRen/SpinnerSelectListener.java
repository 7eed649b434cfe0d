package org.calneRen;

import android.view.View;
import android.widget.AdapterView;

/**
 * If the user chooses the {@link View} of the {@link AdapterView}, set the
 * selection.
 */
class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Static, so the last chosen position persists, and ToolsConfirmListener reads it.
		Tools.selection = position;
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
