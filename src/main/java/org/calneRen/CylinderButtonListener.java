/*
 * Builds a cylinder from five text fields: two offsets and three sizes. These are parsed into
 * Main's shared fields, the two offsets must reach Main.EPSILON, and then Cylinder is called with
 * a fixed last argument. After that the shared fields are set back to zero.
 */
package org.calneRen;

import android.view.View;

class CylinderButtonListener implements View.OnClickListener {

    final Main activity;

    CylinderButtonListener(Main activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        // offsetZEdit is not read here, yet dz is still reset to zero below.
        try {
            if (activity.offsetXEdit.length() > 0 && activity.offsetYEdit.length() > 0 && activity.sizeXEdit.length() > 0 && activity.sizeYEdit.length() > 0 && activity.sizeZEdit.length() > 0) {
                activity.dx = Float.parseFloat(activity.offsetXEdit.getText().toString());
                activity.dy = Float.parseFloat(activity.offsetYEdit.getText().toString());
                activity.x = Float.parseFloat(activity.sizeXEdit.getText().toString());
                activity.y = Float.parseFloat(activity.sizeYEdit.getText().toString());
                activity.z = Float.parseFloat(activity.sizeZEdit.getText().toString());
                // Only dx and dy are checked. An early return here skips the reset, so the parsed
                // values stay in the shared fields.
                if (!(activity.dx >= Main.EPSILON && activity.dy >= Main.EPSILON)) {
                    return;
                }
                // The sixth argument is always 360 and is not read from any field.
                activity.cadModel.Cylinder(activity.x, activity.y, activity.z, activity.dx, activity.dy, 360);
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
