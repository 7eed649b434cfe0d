/*
 * Full-screen file picker that lists directories starting from the root, opening folders on tap
 * and returning a readable model file to the caller. Each listing rebuilds two parallel lists,
 * labels for display and paths for lookup, so a row position indexes both. A chosen STEP, IGES,
 * OBJ, STL or 3DS file is returned through the RESULT_PATH and RESULT_NAME extras with RESULT_OK.
 */
package org.calneRen;

import android.app.ListActivity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class FDialog extends ListActivity
{
	public static final String RESULT_PATH_KEY = "RESULT_PATH";
	public static final String RESULT_NAME_KEY = "RESULT_NAME";
	private TextView pathView;
	private ArrayList entryLabels = null;
	ArrayList entryPaths = null;
	String[] displayNames;
	/**
	 * Entries are sorted by path. Outside the root, the first two rows are "/" and "../"; for
	 * example, for "/sdcard" the "../" row points at "/". Directories are shown with a leading
	 * slash.
	 */
	private void listDirectory(String path)
	{
		entryLabels = new ArrayList();
		entryPaths = new ArrayList();
		File currdir = new File(path);
		File[] fileList = currdir.listFiles();
		// null when the system refuses the listing: then no files are listed
		if (fileList == null) fileList = new File[0];
		Arrays.sort(fileList);
		if (!path.equals("/"))
		{
			entryLabels.add("/");
			entryPaths.add("/");
			entryLabels.add("../");
			entryPaths.add(currdir.getParent());
		}
		for (File fn : fileList)
		{
			entryPaths.add(fn.getPath());
			if (fn.isDirectory()) entryLabels.add("/" + fn.getName());
			else entryLabels.add(fn.getName());
		}
		pathView.setText(path);
		displayNames = new String[entryLabels.size()];
		entryLabels.toArray(displayNames);
		setListAdapter(new FileListAdapter(this, this, R.layout.rows, R.id.tvtext, displayNames));
	}
	/**
	 * Writes the extras onto the intent that started this activity and hands that intent back
	 * before finishing.
	 */
	private void returnResult(String path, File fil)
	{
		getIntent().putExtra(RESULT_NAME_KEY, fil.getName());
		getIntent().putExtra(RESULT_PATH_KEY, path);
		setResult(RESULT_OK, getIntent());
		finish();
	}
	private void showUnsupported(String extension, File fil)
	{
		Toast.makeText(this, extension + "\n" + fil.getName(), Toast.LENGTH_SHORT).show();
		Log.i("!!!","don't read boring stuff, get yourself a life?");
	}

	private boolean isSupportedFormat(String file)
	{
		String extension;
		// Lowercasing makes the suffix test ignore case, so "PART.STP" matches ".stp".
		extension = (new File(file)).getAbsolutePath().toLowerCase(Locale.ENGLISH);
		if (extension.endsWith(".step") || extension.endsWith(".stp") || extension.endsWith(".iges") || extension.endsWith(".igs") || extension.endsWith(".obj") || extension.endsWith(".stl") || extension.endsWith(".3ds"))
		{
			return true;
		}
		return false;
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fdialog);
		setFinishOnTouchOutside (true);
		getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		pathView = (TextView)findViewById(R.id.info);
		listDirectory("/");
	}
	@Override
	protected void onListItemClick(ListView listView, View view, int position, long id)
	{
		// Taps on unreadable entries, and on readable files with other suffixes, leave the listing
		// as it is.
		File sel = new File((String) entryPaths.get(position));

		if (sel.isDirectory() && sel.canRead()) listDirectory((String) entryPaths.get(position));
		else
		if (!sel.isDirectory() && sel.canRead())
		{
			if (isSupportedFormat(entryPaths.get(position).toString()))
			{
				returnResult(entryPaths.get(position).toString(), sel);
			}
		}
	}
}
