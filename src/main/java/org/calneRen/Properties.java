/*
 * Builds a translucent properties dialog with RGB seek bars and a colour preview, model-mode and
 * background spinners, and an info checkbox, and returns it without showing it. Each control gets
 * its own listener holding cad and, where needed, event. The spinners and the checkbox start from
 * event.Mode, event.Bg and event.infoEnabled.
 */
package org.calneRen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

public class Properties extends ListActivity
{
	/**
	 * Builds the properties dialog without showing it. Colour, model mode, background and info
	 * settings go to cad through the listeners, starting from the values held in event.
	 */
	public static Dialog show(Activity context, CAD cad, Event event, Context context0)
	{
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.properties, null);

		Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle("Properties");
		dialog.setView(layout);
		// OK has no listener of its own and only closes the dialog; changes reach cad through the
		// control listeners.
		dialog.setCancelable(true).setPositiveButton("OK",null);
		AlertDialog alert=dialog.create();
		alert.setCanceledOnTouchOutside(true); 
		alert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		
		WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
		final float scale = context0.getResources().getDisplayMetrics().density;
		int pixel = (int)(80 * scale + 0.5f);
		// Portrait centres the dialog horizontally and landscape pins it to the right; both sit 80
		// dp below the top, which is 120 px at density 1.5.
		if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			lp.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
		else lp.gravity = Gravity.TOP|Gravity.RIGHT;
		lp.dimAmount=0.0f;
		// An alpha of 0.55 makes this dialog more see-through than Insert and Tools, which use
		// 0.7.
		lp.alpha=0.55f;
		lp.x = 0;
		lp.y = pixel;
		TextView blueText = (TextView)layout.findViewById(R.id.TextBlue);
		TextView greenText = (TextView)layout.findViewById(R.id.textGreen);
		TextView redText = (TextView)layout.findViewById(R.id.TextRed);
		TextView preview = (TextView)layout.findViewById(R.id.PreviewColor);
		SeekBar redBar = (SeekBar)layout.findViewById(R.id.SeekBar01);
		// Each bar runs from 0 to 255, one colour channel per bar; all start at 255, so the
		// preview begins white.
		redBar.setMax(255);
		SeekBar greenBar = (SeekBar)layout.findViewById(R.id.seekBar02);
		greenBar.setMax(255);
		SeekBar blueBar = (SeekBar)layout.findViewById(R.id.SeekBar03);
		blueBar.setMax(255);
		blueText.setText(String.valueOf(255));
		greenText.setText(String.valueOf(255));
		redText.setText(String.valueOf(255));
		redBar.setProgress(255);
		greenBar.setProgress(255);
		blueBar.setProgress(255);
		preview.setBackgroundColor(Color.rgb(255,255,255));
		// Each colour listener gets all three bars and the preview, so whichever bar moves can
		// read the other two channels.
		blueBar.setOnSeekBarChangeListener(new ColorSeekListener(blueText, cad, redBar, greenBar, blueBar, preview));
		greenBar.setOnSeekBarChangeListener(new ColorSeekListenerB(greenText, cad, redBar, greenBar, blueBar, preview));		
		redBar.setOnSeekBarChangeListener(new ColorSeekListenerC(redText, cad, redBar, greenBar, blueBar, preview));
		Spinner modelMode = (Spinner)layout.findViewById(R.id.Spinner01);
		ArrayAdapter modeAdapter = ArrayAdapter.createFromResource(context, R.array.ModelMode, android.R.layout.simple_spinner_dropdown_item);
		modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		modelMode.setAdapter(modeAdapter);
		// setSelection needs event.Mode to be a valid index into the ModelMode array; the same
		// holds for event.Bg and the background array below.
		modelMode.setSelection(event.Mode);
		modelMode.setOnItemSelectedListener(new ModeSpinnerListener(cad, event));
		Spinner backgroundEffect = (Spinner)layout.findViewById(R.id.Spinner02);
		ArrayAdapter backgroundAdapter = ArrayAdapter.createFromResource(context, R.array.background, android.R.layout.simple_spinner_dropdown_item);
		backgroundAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		backgroundEffect.setAdapter(backgroundAdapter);
		backgroundEffect.setSelection(event.Bg);
		backgroundEffect.setOnItemSelectedListener(new BackgroundSpinnerListener(cad, event));
		CheckBox enableInfo = (CheckBox)layout.findViewById(R.id.InfoEnabled);
		// Any nonzero infoEnabled shows the box ticked; only 0 leaves it clear.
		if(event.infoEnabled == 0) enableInfo.setChecked(false);
		else enableInfo.setChecked(true);
		enableInfo.setOnClickListener(new InfoCheckListener(enableInfo, cad, event));
		return alert;
	}
}
