/*
 * Keeps a third label and preview in step with three seek bars. Every change shows the moved bar's
 * value, then sends the current values of all three bars to the CAD object and paints the preview
 * in that color.
 */
package org.calneRen;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

class ColorSeekListenerC implements SeekBar.OnSeekBarChangeListener {

    private final TextView valueLabelC;
    private final CAD cad;
    private final SeekBar redBarC;
    private final SeekBar greenBarC;
    private final SeekBar blueBarC;
    private final TextView colorPreviewC;

    ColorSeekListenerC(TextView valueLabelC, CAD cad,
                      SeekBar redMaterialBar, SeekBar greenMaterialBar,
                      SeekBar blueMaterialBar, TextView colorPreviewC) {

        this.valueLabelC=valueLabelC;
        this.cad=cad;
        this.redBarC=redMaterialBar;
        this.greenBarC=greenMaterialBar;
        this.blueBarC=blueMaterialBar;
        this.colorPreviewC = colorPreviewC;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the moved bar's own value is written here.
        valueLabelC.setText(String.valueOf(progress));
        // All three bars are read on every change, not just the one that moved, so SetColor always
        // gets a full set of red, green and blue values.
        cad.SetColor(redBarC.getProgress(), greenBarC.getProgress(), blueBarC.getProgress());
        // Color.rgb builds an opaque color. For example, 10, 20 and 30 give 0xFF0A141E.
        colorPreviewC.setBackgroundColor(Color.rgb(redBarC.getProgress(),greenBarC.getProgress(),blueBarC.getProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
