package org.calneRen;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowAlertDialog;

/** What a user does in the app, one step each, with the main looper run after it. */
final class Steps {

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks an options menu item and returns the dialog shown last. */
	static AlertDialog menu(Main main, int itemId) {
		shadowOf(main).clickMenuItem(itemId);
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Types into the dialog's fields: an id, then its text, for each field. */
	static void type(Dialog dialog, Object... idsAndTexts) {
		for (int i = 0; i < idsAndTexts.length; i += 2) {
			((EditText) dialog.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
		}
	}

	static void click(Dialog dialog, int viewId) {
		dialog.findViewById(viewId).performClick();
		idle();
	}

	/** Writes a file of the given size, zeros throughout. */
	static File write(File file, int bytes) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(new byte[bytes]);
		}
		return file;
	}

	/** Waits for the background commands started so far, then runs what they posted back. */
	static void finishBackground() throws Exception {
		FutureTask<Void> marker = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(marker);
		marker.get(10, TimeUnit.SECONDS);
		idle();
	}
}
