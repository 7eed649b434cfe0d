/*
 * Builds the tools dialog: a spinner of tool names from the tools array, a value field, and OK and
 * Close buttons, placed 80 dp below the top-right corner with 0.7 alpha and no dimming. The
 * caller's ToolValueListener is kept in a static field, and the dialog is returned without being
 * shown.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

public class Tools extends ListActivity
{
	/**
	 * Because the field is static, each show call replaces the listener for every dialog built
	 * earlier.
	 */
	static ToolValueListener listener;
	static int selection;
	static final float EPSILON = 0.0000001f;
	/**
	 * Starts at 1.0 and, being static, is shared by every dialog built.
	 */
	static float value = 1.0f;

	public static Dialog show(Activity context, ToolValueListener cadListener, CAD cad, Event event, Context context0)
	{
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.tools, null);
		EditText valueInput = (EditText)layout.findViewById(R.id.editText1);
		Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle("Tools");
		dialog.setView(layout);
		dialog.setCancelable(true).setNegativeButton("Close", null);
		// The OK handler reads its value from valueInput.
		dialog.setPositiveButton("OK", new ToolsConfirmListener(valueInput));
		AlertDialog alert=dialog.create();
		alert.setCanceledOnTouchOutside(true); 
		valueInput.setOnClickListener(new ClearTextOnClick()); 
		alert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
		final float scale = context0.getResources().getDisplayMetrics().density;
		// 80 dp in pixels, rounded to the nearest pixel: density 3.0 gives 240.5, cast to 240.
		int pixel = (int)(80 * scale + 0.5f);
		if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			lp.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
		else lp.gravity = Gravity.TOP|Gravity.RIGHT;
		lp.gravity = Gravity.TOP|Gravity.RIGHT;
		lp.dimAmount=0.0f;
		lp.x = 0;
		lp.y = pixel;
		lp.alpha=0.7f;
		Spinner toolSpinner = (Spinner)layout.findViewById(R.id.Spinner01);
		ArrayAdapter toolAdapter = ArrayAdapter.createFromResource(context, R.array.tools, android.R.layout.simple_spinner_dropdown_item);
		toolAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		toolSpinner.setAdapter(toolAdapter);
		// The spinner's choices come from the tools array resource, in the order that array lists
		// them.
		toolSpinner.setOnItemSelectedListener(new SpinnerSelectListener());
		listener = cadListener;
		return alert;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		new ToolValueAdapter(this);
	}
}
