/*
 * Copies the state of Main's second check box, reached through panel.main, into selectionMode: 1
 * when checked and 0 when not. The check state itself stays the same.
 */
package org.calneRen;

import android.view.View;

class WallCheckListener implements View.OnClickListener {

    final ConstructionActionCallback panel;

    WallCheckListener(ConstructionActionCallback panel) {
        this.panel = panel;

    }

    @Override
    public void onClick(View v) {
        if (panel.main.secondCheckBox.isChecked()) {
            panel.main.secondCheckBox.setChecked(true);
            panel.main.selectionMode =1;
        } else {
            panel.main.secondCheckBox.setChecked(false);
            panel.main.selectionMode = 0;
        }
    }
}
