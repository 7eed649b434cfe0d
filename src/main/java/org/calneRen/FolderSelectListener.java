package org.calneRen;

import android.view.View;
import android.widget.AdapterView;

class FolderSelectListener implements AdapterView.OnItemSelectedListener 
{

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// filePaths must follow the spinner's item order; changing folder resets imageCount.
		Insert.selectedPath = Insert.filePaths.get(position).toString();
		Insert.imageCount = 0;
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
