/*
 * Builds and shows an about dialog whose scrollable body is an HTML-formatted list of supported
 * formats and used libraries, with a small HTML title and a single OK button. The window is pinned
 * to the top-right corner, 80 dp below the top edge, with no dimming behind it, and the shown
 * dialog is returned to the caller.
 */
package org.calneRen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

public class AboutDialog {
	public static AlertDialog show(Context context) throws PackageManager.NameNotFoundException {
		TextView textUp = new TextView(context);
		ScrollView scrollView = new ScrollView(context);
		textUp.setText(Html.fromHtml("<body><br>&nbsp;Supported data formats: <br><i>&emsp;STEP (*.stp, *.step)</i></br><br><i>&emsp;IGES &nbsp;(*.igs, *.iges)</i></br><br><i>&emsp;STL </i></br><br><i>&emsp;OBJ </i></br><br><i>&emsp;3DS </i></br><br><br>&nbsp;The mobile version uses:</br></br><br><i>&emsp;Open CASCADE Technology</i></br><br><i>&emsp;Irrlicht Engine</i></br><br>&emsp;this software is based in part on the</br><br>&emsp;work of the <i>Independent JPEG Group</i></br><br><i>&emsp;zlib</i></br><br><i>&emsp;libpng</i></br><br><i>&emsp;Tango Icon Library</i></br><br></br></body>"));
		textUp.setTextSize(12);
		scrollView.addView(textUp);

		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle(Html.fromHtml("<small><i>V-2.2-AMDG</i><br><i>Author:Alex Sample, 2011-2014</i></br></small>"));
		// With cancel turned off, back presses and outside taps do not close the dialog; only the
		// OK button does.
		dialog.setCancelable(false);
		dialog.setIcon(R.drawable.ic_launcher);
		dialog.setView(scrollView);
		dialog.setPositiveButton(context.getString(android.R.string.ok),
				new NoOpDialogListener());
		AlertDialog dialog2 = dialog.create();
		WindowManager.LayoutParams lp = dialog2.getWindow().getAttributes();
		final float densityScale = context.getResources().getDisplayMetrics().density;
		// Converts 80 dp to pixels, rounding to the nearest pixel: at density 1.5 this is
		// 80*1.5+0.5 = 120.5, cast to 120.
		int topMargin = (int) (80 * densityScale + 0.5f);
		lp.dimAmount = 0.0f;
		lp.x = 0;
		lp.y = topMargin;
		lp.gravity = Gravity.TOP | Gravity.RIGHT;
		dialog2.show();

		return dialog2;
	}

}
