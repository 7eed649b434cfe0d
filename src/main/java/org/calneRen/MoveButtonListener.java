package org.calneRen;

import android.view.View;

class MoveButtonListener implements View.OnClickListener {

    final Main activity;

    MoveButtonListener(Main activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        // There is no range check. Any parseable values, including zero and negatives, go straight
        // to Move.
        try {
            if (activity.sizeXEdit.length() > 0 && activity.sizeYEdit.length() > 0 && activity.sizeZEdit.length() > 0) {
                activity.panX = Float.parseFloat(activity.sizeXEdit.getText().toString());
                activity.panY = Float.parseFloat(activity.sizeYEdit.getText().toString());
                activity.panZ = Float.parseFloat(activity.sizeZEdit.getText().toString());
                activity.cadModel.Move(activity.panX, activity.panY, activity.panZ);
            }
        } catch (NumberFormatException e) {
            // Text that is not a number sends nothing, as an empty field does.
        }
        // Clears every shared field, even the rotation ones this handler never set.
        activity.rotationX = 0;
        activity.rotationY = 0;
        activity.rotationZ = 0;
        activity.panX = 0;
        activity.panY = 0;
        activity.panZ = 0;
    }
}
