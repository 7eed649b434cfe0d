/*
 * Extrudes by three amounts typed into text fields on Main, which it reaches through the panel's
 * main field. The amounts are parsed into Main's extrudeX, extrudeY and extrudeZ fields and passed
 * to Extrude, and then these fields and the general shared fields are set back to zero.
 */
package org.calneRen;

import android.view.View;

class ExtrudeButtonListener implements View.OnClickListener {

    final ConstructionActionCallback panel;

    ExtrudeButtonListener(ConstructionActionCallback panel) {
        this.panel = panel;

    }

    @Override
    public void onClick(View v) {
        // All three fields must hold text.
        try {
            if (panel.main.extrudeXEdit.length() > 0 && panel.main.extrudeYEdit.length() > 0 && panel.main.extrudeZEdit.length() > 0) {
                panel.main.extrudeX = Float.parseFloat(panel.main.extrudeXEdit.getText().toString());
                panel.main.extrudeY = Float.parseFloat(panel.main.extrudeYEdit.getText().toString());
                panel.main.extrudeZ = Float.parseFloat(panel.main.extrudeZEdit.getText().toString());
                // There is no range check, so zero or negative amounts, such as 0, 0 and -5, go to
                // Extrude as they are.
                panel.main.cadModel.Extrude(panel.main.extrudeX, panel.main.extrudeY, panel.main.extrudeZ);
            }
        } catch (NumberFormatException e) {
            // Text that is not a number sends nothing, as an empty field does.
        }
        // dx to z are cleared here as well, even though this handler never sets them.
        panel.main.dx = 0;
        panel.main.dy = 0;
        panel.main.dz = 0;
        panel.main.x = 0;
        panel.main.y = 0;
        panel.main.z = 0;
        panel.main.extrudeX = 0;
        panel.main.extrudeY = 0;
        panel.main.extrudeZ = 0;
    }
}
