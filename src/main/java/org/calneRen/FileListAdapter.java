/*
 * Builds each row of FDialog's file list. It inflates the rows layout, shows the dialog's
 * displayNames entry for the position, and picks a folder or file icon by checking on disk whether
 * the entryPaths entry at the same position is a directory.
 */
package org.calneRen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

class FileListAdapter extends ArrayAdapter 
{

	final FDialog dialog;

	FileListAdapter(FDialog dialog, Context context, int resourceId,
		int textViewResourceId, Object[] objects) {
		super(context, resourceId, textViewResourceId, objects);
		this.dialog = dialog;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = dialog.getLayoutInflater();
		View row = inflater.inflate(R.layout.rows, null);
		ImageView img = (ImageView) row.findViewById(R.id.ivfolder);
		TextView txtTitle = (TextView) row.findViewById(R.id.tvtext);
		txtTitle.setText(dialog.displayNames[position]);
		// displayNames and entryPaths must have the same order and length, or a row's title and
		// icon will describe different entries.
		String path = (String) dialog.entryPaths.get(position);
		File file = new File(path);
		// isDirectory is false for a path that does not exist, so such entries get the file icon.
		if (file.isDirectory()) {
			img.setImageResource(R.drawable.ic_action_folder);
		} else {
			img.setImageResource(R.drawable.ic_action_file);
		}
		return row;
	}
}
