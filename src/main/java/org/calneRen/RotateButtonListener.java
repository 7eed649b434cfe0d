package org.calneRen;

import android.view.View;

class RotateButtonListener implements View.OnClickListener {

    final Main activity;

    RotateButtonListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // There is no range check, so any parseable values reach Rotate.
        try {
            if (activity.sizeXEdit.length() > 0 && activity.sizeYEdit.length() > 0 && activity.sizeZEdit.length() > 0) {
                activity.x = Float.parseFloat(activity.sizeXEdit.getText().toString());
                activity.y = Float.parseFloat(activity.sizeYEdit.getText().toString());
                activity.z = Float.parseFloat(activity.sizeZEdit.getText().toString());
                activity.cadModel.Rotate(activity.x, activity.y, activity.z);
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
        // Unlike Move, this also clears extrudeX, extrudeY and extrudeZ, which the extrude
        // handler uses.
        activity.extrudeX = 0;
        activity.extrudeY = 0;
        activity.extrudeZ = 0;
    }
}
