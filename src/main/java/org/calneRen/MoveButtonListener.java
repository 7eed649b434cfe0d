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
                activity.x = Float.parseFloat(activity.sizeXEdit.getText().toString());
                activity.y = Float.parseFloat(activity.sizeYEdit.getText().toString());
                activity.z = Float.parseFloat(activity.sizeZEdit.getText().toString());
                activity.cadModel.Move(activity.x, activity.y, activity.z);
            }
        } catch (NumberFormatException e) {
            // Text that is not a number sends nothing, as an empty field does.
        }
        // Clears every shared field, even the dx, dy and dz ones this handler never set.
        activity.dx = 0;
        activity.dy = 0;
        activity.dz = 0;
        activity.x = 0;
        activity.y = 0;
        activity.z = 0;
    }
}
