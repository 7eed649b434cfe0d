/*
 * Builds a box from six text fields on the shared Main activity. The handler parses the three
 * offsets and the three sizes into Main's shared dx, dy, dz, x, y and z fields, then calls Box on
 * cadModel. Any exception leads to a logged report, a stored trace, a toast and a share chooser.
 * After that the shared fields are set back to zero.
 */
package org.calneRen;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.StringWriter;

class BoxButtonListener implements View.OnClickListener {

   final Main activity;

   BoxButtonListener(Main activity) {
      this.activity = activity;

   }

   @Override
   public void onClick(View v) {
      try {
         // If any field is empty, nothing is built, but the reset below still runs.
         if (activity.offsetXEdit.length() > 0 && activity.offsetYEdit.length() > 0 && activity.offsetZEdit.length() > 0 && activity.sizeXEdit.length() > 0 && activity.sizeYEdit.length() > 0 && activity.sizeZEdit.length() > 0) {
            activity.dx = Float.parseFloat(activity.offsetXEdit.getText().toString());
            activity.dy = Float.parseFloat(activity.offsetYEdit.getText().toString());
            activity.dz = Float.parseFloat(activity.offsetZEdit.getText().toString());
            activity.x = Float.parseFloat(activity.sizeXEdit.getText().toString());
            activity.y = Float.parseFloat(activity.sizeYEdit.getText().toString());
            activity.z = Float.parseFloat(activity.sizeZEdit.getText().toString());
            // Each offset must be at least Main.EPSILON, so an offset of 0 or -2 stops here. This
            // return skips the reset below, so the parsed values stay in the shared fields.
            if (!(activity.dx >= Main.EPSILON && activity.dy >= Main.EPSILON && activity.dz >= Main.EPSILON)) {
               return;
            }
            activity.cadModel.Box(activity.x, activity.y, activity.z, activity.dx, activity.dy, activity.dz);
         }
      } catch (Exception e) {
         e.printStackTrace();
         Log.e("calneRen", "exception: " + e.getMessage());
         Log.e("calneRen", "exception: " + e.toString());
         Log.e("calneRen", "exception: " + Log.getStackTraceString(e));
         PrintWriter out = null;
         try {
            // MODE_PRIVATE replaces any earlier file of this name, so only the latest trace is
            // kept.
            out = new PrintWriter(activity.openFileOutput("Log-calneRen", Main.MODE_PRIVATE));
         } catch (FileNotFoundException f) {
            f.printStackTrace();
         }
         // out is still null when the file could not be opened. In that case the trace is only
         // logged and sent in the report.
         if (out != null) {
            e.printStackTrace(out);
            out.close();
         }
         Toast.makeText(activity.getBaseContext(), "" + e, Toast.LENGTH_LONG).show();

         StringWriter errors = new StringWriter();
         e.printStackTrace(new PrintWriter(errors));
         String report = errors.toString();

         // Builds a plain-text ACTION_SEND intent that carries the stack trace, and lets the user
         // choose which app sends it.
         Intent sendIntent = new Intent(Intent.ACTION_SEND);
         sendIntent.setType("text/plain");
         sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"bugreports@mail.example"});
         sendIntent.putExtra(Intent.EXTRA_SUBJECT, "App Error Report");
         sendIntent.putExtra(Intent.EXTRA_TEXT, report);
         activity.startActivity(Intent.createChooser(sendIntent, "Send error report..."));

      }
      // Zeroing the shared fields means the next handler that uses them starts from 0.
      activity.dx = 0;
      activity.dy = 0;
      activity.dz = 0;
      activity.x = 0;
      activity.y = 0;
      activity.z = 0;
   }
}
