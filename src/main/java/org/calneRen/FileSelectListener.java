package org.calneRen;

import android.view.View;
import android.widget.AdapterView;

class FileSelectListener implements AdapterView.OnItemSelectedListener 
{

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// filePaths must follow the spinner's item order; choosing a file resets imageCount.
		Insert.selectedPath = Insert.filePaths.get(position).toString();
		Insert.imageCount = 0;
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
