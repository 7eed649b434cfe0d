package org.calneRen;

import android.view.View;

class SphereButtonListener implements View.OnClickListener {

   final Main activity;

   SphereButtonListener(Main activity) {
      this.activity = activity;

   }

   @Override
   public void onClick(View v) {
      // Only five fields are read. offsetZEdit is ignored and dz is left untouched.
      try {
         if (activity.offsetXEdit.length() > 0 && activity.offsetYEdit.length() > 0 && activity.sizeXEdit.length() > 0 && activity.sizeYEdit.length() > 0 && activity.sizeZEdit.length() > 0) {
            activity.dx = Float.parseFloat(activity.offsetXEdit.getText().toString());
            activity.dy = Float.parseFloat(activity.offsetYEdit.getText().toString());
            activity.x = Float.parseFloat(activity.sizeXEdit.getText().toString());
            activity.y = Float.parseFloat(activity.sizeYEdit.getText().toString());
            activity.z = Float.parseFloat(activity.sizeZEdit.getText().toString());
            // dx and dy must be at least 1e-7, and dy must be below 361. So
            // 360.5 passes and 361 fails.
            if (!(activity.dx >= Main.EPSILON && activity.dy >= Main.EPSILON && activity.dy < 361)) {
               // Returning skips the reset below.
               return;
            }
            activity.cadModel.Sphere(activity.x, activity.y, activity.z, activity.dx, activity.dy);
         }
      } catch (NumberFormatException e) {
         // Text that is not a number sends nothing, as an empty field does.
      }
      activity.dx = 0;
      activity.dy = 0;
      activity.x = 0;
      activity.y = 0;
      activity.z = 0;
   }
}
