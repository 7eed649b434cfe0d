/*
 * Builds an insert dialog whose spinner lists STEP files and small images from the calneRen folder
 * on external storage. scanDirectory fills parallel name and path lists, filtered by accept, and
 * the spinner shows the names, so a selected position indexes both lists. The caller's
 * StringCallback is kept in a static field, and the dialog is returned without being shown.
 */
package org.calneRen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Insert dialog listing files from the calneRen folder on external storage. All state is static, so
 * every dialog built shares it.
 */
public class Insert extends ListActivity
{
	/**
	 * fileNames feeds the spinner, and filePaths holds the full path at the same position; both
	 * are replaced on each scan.
	 */
	private static ArrayList fileNames = null;
	static ArrayList filePaths = null;
	private static Spinner fileSpinner = null;
	static StringCallback callback;
	static String selectedPath = "";
	/**
	 * Counts the images accepted so far; accept raises it and only accepts an image while the
	 * count is below ten.
	 */
	static int imageCount = 0;

	public static Dialog show(Activity context, StringCallback callb, CAD cad, Event event, Context context0)
	{
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.insert, null);

		Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle("Insert");
		dialog.setView(layout);
		dialog.setCancelable(true).setNegativeButton("Close", null);
		dialog.setPositiveButton("OK", new InsertConfirmListener());

		AlertDialog alert = dialog.create();
		alert.setCanceledOnTouchOutside(true);
		alert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
		final float scale = context0.getResources().getDisplayMetrics().density;
		// 80 dp in pixels, rounded to the nearest pixel: density 2.0 gives 160.5, cast to 160.
		int pixel = (int)(80 * scale + 0.5f);
		if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			lp.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
		else lp.gravity = Gravity.TOP|Gravity.RIGHT;
		lp.gravity = Gravity.TOP|Gravity.RIGHT;
		lp.dimAmount=0.0f;
		lp.x = 0;
		lp.y = pixel;
		// An alpha of 0.7 keeps the dialog partly see-through over the view behind it.
		lp.alpha=0.7f;
		fileSpinner = (Spinner)layout.findViewById(R.id.SpinnerInsert);
		File folder = new File(Environment.getExternalStorageDirectory().toString()+"/calneRen");
		scanDirectory(folder.getAbsolutePath());
		ArrayAdapter fileAdapter = new ArrayAdapter(context,android.R.layout.simple_spinner_dropdown_item, fileNames);
		fileAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fileSpinner.setAdapter(fileAdapter);
		fileSpinner.setOnItemSelectedListener(new FileSelectListener());
		// Because the field is static, each show call replaces the callback used by every earlier
		// dialog as well.
		callback = callb;
		return alert;
	}
	private static void showItemToast(Activity context, int position)
	{
		Toast.makeText(context, "" + filePaths.get(position).toString(), Toast.LENGTH_LONG).show();
	}
	/**
	 * STEP files are always accepted; images qualify only when under 110 KiB and while the count
	 * is below ten. Size is counted in whole KiB by integer division: 112,000 bytes gives 109 and
	 * passes, while 112,640 gives 110 and fails. A missing file has length 0.
	 */
	static boolean accept(String file)
	{
		String extension;
		int sizeFile;
		boolean supported = false;
		File resolved = new File(file);
		extension = resolved.getAbsolutePath().toLowerCase(Locale.ENGLISH);
		long length = resolved.length();
		sizeFile = Integer.parseInt(String.valueOf(length/1024L));
		if (extension.endsWith(".step") || extension.endsWith(".stp"))
		{
			supported = true;
		}
		else {
			if (extension.endsWith(".png") || extension.endsWith(".jpg") || extension.endsWith(".bmp") || extension.endsWith(".tga") || extension.endsWith(".pcx") || extension.endsWith(".psd"))
			{
				if (sizeFile < 110 && imageCount < 10)
				{
					imageCount++;
					supported = true;
				}
			}
		}
		return supported;
	}
	private static void scanDirectory(String parent)
	{
		fileNames = new ArrayList();
		filePaths = new ArrayList();
		File currdir = new File(parent);
		File[] fileList = currdir.listFiles();
		// null when the folder is missing or unreadable: the list stays empty
		if (fileList == null) fileList = new File[0];
		parent.equals("/");
		for (File fn : fileList)
		{
			// the full path is needed so the size of the file can be read
			if (accept(fn.getPath()))
			{
				filePaths.add(fn.getPath());
				fileNames.add(fn.getName());
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		new InsertStringCallback(this);
	}
}
