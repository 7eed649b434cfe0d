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
                activity.panX = Float.parseFloat(activity.sizeXEdit.getText().toString());
                activity.panY = Float.parseFloat(activity.sizeYEdit.getText().toString());
                activity.panZ = Float.parseFloat(activity.sizeZEdit.getText().toString());
                activity.cadModel.Rotate(activity.panX, activity.panY, activity.panZ);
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
        // Unlike Move, this also clears scaleFactor, zoomLevel and startAngle, which the extrude
        // handler uses.
        activity.scaleFactor = 0;
        activity.zoomLevel = 0;
        activity.startAngle = 0;
    }
}
