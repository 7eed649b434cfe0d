/*
 * Keeps a second label and preview in step with three seek bars. Any change shows that bar's value
 * and sends the red, green and blue values of all three bars to the CAD object and to the preview.
 */
package org.calneRen;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

class ColorSeekListenerB implements SeekBar.OnSeekBarChangeListener {

    private final TextView valueLabelB;
    private final CAD cad;
    private final SeekBar redBarB;
    private final SeekBar greenBarB;
    private final SeekBar blueBarB;
    private final TextView colorPreviewB;

    ColorSeekListenerB(TextView valueLabelB, CAD cad,
                      SeekBar redMaterialBar, SeekBar greenMaterialBar,
                      SeekBar blueMaterialBar, TextView colorPreviewB) {

        this.valueLabelB=valueLabelB;
        this.cad=cad;
        this.redBarB=redMaterialBar;
        this.greenBarB=greenMaterialBar;
        this.blueBarB=blueMaterialBar;
        this.colorPreviewB = colorPreviewB;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label shows only the progress of the bar that moved.
        valueLabelB.setText(String.valueOf(progress));
        // The other two bars are read again as well, so moving one channel keeps the other two
        // values, for example blue changing while red stays at 200.
        cad.SetColor(redBarB.getProgress(), greenBarB.getProgress(), blueBarB.getProgress());
        // With bars at 0, 128 and 255, Color.rgb gives the opaque color 0xFF0080FF.
        colorPreviewB.setBackgroundColor(Color.rgb(redBarB.getProgress(),greenBarB.getProgress(),blueBarB.getProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
