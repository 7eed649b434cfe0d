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
            if (panel.main.extraEdit.length() > 0 && panel.main.editorA.length() > 0 && panel.main.editorB.length() > 0) {
                panel.main.scaleFactor = Float.parseFloat(panel.main.extraEdit.getText().toString());
                panel.main.zoomLevel = Float.parseFloat(panel.main.editorA.getText().toString());
                panel.main.startAngle = Float.parseFloat(panel.main.editorB.getText().toString());
                panel.main.cadModel.Extrude(panel.main.scaleFactor, panel.main.zoomLevel, panel.main.startAngle);
            }
        } catch (NumberFormatException e) {
            // Text that is not a number sends nothing, as an empty field does.
        }
        // Runs whether or not Extrude ran, so every shared transform field starts at zero for the
        // next action.
        panel.main.rotationX = 0;
        panel.main.rotationY = 0;
        panel.main.rotationZ = 0;
        panel.main.panX = 0;
        panel.main.panY = 0;
        panel.main.panZ = 0;
        panel.main.scaleFactor = 0;
        panel.main.zoomLevel = 0;
        panel.main.startAngle = 0;
    }
}
