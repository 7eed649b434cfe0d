package org.calneRen;

import android.view.View;

class SphereButtonListener implements View.OnClickListener {

   final Main activity;

   SphereButtonListener(Main activity) {
      this.activity = activity;

   }

   @Override
   public void onClick(View v) {
      // Only five fields are read. offsetZEdit is ignored and rotationZ is left untouched.
      try {
         if (activity.offsetXEdit.length() > 0 && activity.offsetYEdit.length() > 0 && activity.sizeXEdit.length() > 0 && activity.sizeYEdit.length() > 0 && activity.sizeZEdit.length() > 0) {
            activity.rotationX = Float.parseFloat(activity.offsetXEdit.getText().toString());
            activity.rotationY = Float.parseFloat(activity.offsetYEdit.getText().toString());
            activity.panX = Float.parseFloat(activity.sizeXEdit.getText().toString());
            activity.panY = Float.parseFloat(activity.sizeYEdit.getText().toString());
            activity.panZ = Float.parseFloat(activity.sizeZEdit.getText().toString());
            // rotationX and rotationY must be at least 1e-7, and rotationY must be below 361. So
            // 360.5 passes and 361 fails.
            if (!(activity.rotationX >= Main.EPSILON && activity.rotationY >= Main.EPSILON && activity.rotationY < 361)) {
               // Returning skips the reset below.
               return;
            }
            activity.cadModel.Sphere(activity.panX, activity.panY, activity.panZ, activity.rotationX, activity.rotationY);
         }
      } catch (NumberFormatException e) {
         // Text that is not a number sends nothing, as an empty field does.
      }
      activity.rotationX = 0;
      activity.rotationY = 0;
      activity.panX = 0;
      activity.panY = 0;
      activity.panZ = 0;
   }
}
