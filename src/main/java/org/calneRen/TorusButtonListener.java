package org.calneRen;

import android.view.View;

class TorusButtonListener implements View.OnClickListener {

   final Main activity;

   TorusButtonListener(Main activity) {
      this.activity = activity;

   }

   @Override
   public void onClick(View v) {
      try {
         if (activity.offsetXEdit.length() > 0 && activity.offsetYEdit.length() > 0 && activity.offsetZEdit.length() > 0 && activity.sizeXEdit.length() > 0 && activity.sizeYEdit.length() > 0 && activity.sizeZEdit.length() > 0) {
            activity.dx = Float.parseFloat(activity.offsetXEdit.getText().toString());
            activity.dy = Float.parseFloat(activity.offsetYEdit.getText().toString());
            activity.dz = Float.parseFloat(activity.offsetZEdit.getText().toString());
            activity.x = Float.parseFloat(activity.sizeXEdit.getText().toString());
            activity.y = Float.parseFloat(activity.sizeYEdit.getText().toString());
            activity.z = Float.parseFloat(activity.sizeZEdit.getText().toString());
            // All three offsets must be at least 1e-7, dx must exceed dy, and dz
            // must be below 361. For example 5, 2, 90 passes and 2, 5, 90 fails.
            if (!(activity.dx >= Main.EPSILON && activity.dy >= Main.EPSILON && activity.dz >= Main.EPSILON && activity.dx > activity.dy && activity.dz >= Main.EPSILON && activity.dz < 361)) {
               // Returning skips the reset, leaving the parsed values in place.
               return;
            }
            activity.cadModel.Torus(activity.x, activity.y, activity.z, activity.dx, activity.dy, activity.dz);
         }
      } catch (NumberFormatException e) {
         // Text that is not a number sends nothing, as an empty field does.
      }
      activity.dx = 0;
      activity.dy = 0;
      activity.dz = 0;
      activity.x = 0;
      activity.y = 0;
      activity.z = 0;
   }
}
