package org.calneRen;

import android.view.View;

class CylinderButtonListener implements View.OnClickListener {

    final Main activity;

    CylinderButtonListener(Main activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        // offsetZEdit is not read here, yet rotationZ is still reset to zero below.
        try {
            if (activity.offsetXEdit.length() > 0 && activity.offsetYEdit.length() > 0 && activity.sizeXEdit.length() > 0 && activity.sizeYEdit.length() > 0 && activity.sizeZEdit.length() > 0) {
                activity.rotationX = Float.parseFloat(activity.offsetXEdit.getText().toString());
                activity.rotationY = Float.parseFloat(activity.offsetYEdit.getText().toString());
                activity.panX = Float.parseFloat(activity.sizeXEdit.getText().toString());
                activity.panY = Float.parseFloat(activity.sizeYEdit.getText().toString());
                activity.panZ = Float.parseFloat(activity.sizeZEdit.getText().toString());
                // Both offsets must be at least 1e-7. NaN and non-positive values return early without
                // the reset.
                if (!(activity.rotationX >= Main.EPSILON && activity.rotationY >= Main.EPSILON)) {
                    return;
                }
                // The last argument is always 360; no field supplies it.
                activity.cadModel.Cylinder(activity.panX, activity.panY, activity.panZ, activity.rotationX, activity.rotationY, 360);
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
