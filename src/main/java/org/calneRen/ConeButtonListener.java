package org.calneRen;

import android.view.View;

class ConeButtonListener implements View.OnClickListener {

   final Main activity;

   ConeButtonListener(Main activity) {
      this.activity = activity;

   }

   @Override
   public void onClick(View v) {
      try {
         if (activity.offsetXEdit.length() > 0 && activity.offsetYEdit.length() > 0 && activity.offsetZEdit.length() > 0 && activity.sizeXEdit.length() > 0 && activity.sizeYEdit.length() > 0 && activity.sizeZEdit.length() > 0) {
            activity.rotationX = Float.parseFloat(activity.offsetXEdit.getText().toString());
            activity.rotationY = Float.parseFloat(activity.offsetYEdit.getText().toString());
            activity.rotationZ = Float.parseFloat(activity.offsetZEdit.getText().toString());
            activity.panX = Float.parseFloat(activity.sizeXEdit.getText().toString());
            activity.panY = Float.parseFloat(activity.sizeYEdit.getText().toString());
            activity.panZ = Float.parseFloat(activity.sizeZEdit.getText().toString());
            // All three offsets must be at least 1e-7. Size values are not checked, so zero or
            // negative ones reach Cone.
            if (!(activity.rotationX >= Main.EPSILON && activity.rotationY >= Main.EPSILON && activity.rotationZ >= Main.EPSILON)) {
               // Returning skips the reset, leaving the parsed values in the activity fields.
               return;
            }
            activity.cadModel.Cone(activity.panX, activity.panY, activity.panZ, activity.rotationX, activity.rotationY, activity.rotationZ);
         }
      } catch (NumberFormatException e) {
         // Text that is not a number sends nothing, as an empty field does.
      }
      activity.rotationX = 0;
      activity.rotationY = 0;
      activity.rotationZ = 0;
      activity.panX = 0;
      activity.panY = 0;
      activity.panZ = 0;
   }
}
