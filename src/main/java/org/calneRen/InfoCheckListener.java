/*
 * Passes the check box state to the CAD object's SetInfo and to the shared Event's infoEnabled
 * field: 1 when checked, 0 when not.
 */
package org.calneRen;

import android.view.View;
import android.widget.CheckBox;

class InfoCheckListener implements View.OnClickListener {

    private final CheckBox checkBox;
    private final CAD cad;
    private final Event event;

    InfoCheckListener(CheckBox checkBox, CAD cad, Event event) {
        this.checkBox=checkBox;
        this.cad=cad;
        this.event=event;
    }

    @Override
    public void onClick(View v) {
        if (checkBox.isChecked()) {
            cad.SetInfo(1);
            event.infoEnabled = 1;
            // This sets the box to the state it already has, so the check state does not change.
            checkBox.setChecked(true);
        } else {
            cad.SetInfo(0);
            event.infoEnabled = 0;
            checkBox.setChecked(false);
        }
    }
}
