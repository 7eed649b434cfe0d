/*
 * Passes each spinner choice on twice: it calls the CAD object's SetBackground with the chosen
 * position and stores the same position in the shared Event's Bg field.
 */
package org.calneRen;

import android.view.View;
import android.widget.AdapterView;

class BackgroundSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final CAD cad;
    private final Event event;

    BackgroundSpinnerListener(CAD cad, Event event) {
        this.cad=cad;
        this.event=event;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int whichItemSelected, long id) {
        // The position is passed as is, so the third item gives 2 in both places.
        cad.SetBackground(whichItemSelected);
        event.Bg = whichItemSelected;
    }
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

}
