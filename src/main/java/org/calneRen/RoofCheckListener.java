/*
 * Copies the state of Main's first check box, reached through panel.main, into pointerCount: 1
 * when checked and 0 when not. The check state itself stays the same.
 */
package org.calneRen;

import android.view.View;

class RoofCheckListener implements View.OnClickListener {

    final ConstructionActionCallback panel;

    RoofCheckListener(ConstructionActionCallback panel) {
        this.panel = panel;

    }

    @Override
    public void onClick(View v) {
        if (panel.main.firstCheckBox.isChecked()) {
            panel.main.firstCheckBox.setChecked(true);
           panel.main.pointerCount = 1;
        } else {
            panel.main.firstCheckBox.setChecked(false);
            panel.main.pointerCount = 0;
        }
    }
}
