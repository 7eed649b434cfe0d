/*
 * Passes each spinner choice to the CAD object's SetMode and stores the same position in the
 * shared Event's Mode field. For example, the third item gives 2 in both places.
 */
package org.calneRen;

import android.view.View;
import android.widget.AdapterView;

class ModeSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final CAD cad;
    private final Event event;

    ModeSpinnerListener(CAD cad, Event event) {
        this.cad=cad;
        this.event=event;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int whichItemSelected, long id) {
        cad.SetMode(whichItemSelected);
        event.Mode = whichItemSelected;
    }
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

}
