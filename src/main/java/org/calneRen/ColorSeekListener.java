/*
 * Keeps a color in step with three seek bars. When any bar moves, the handler puts that bar's
 * value in the label, then reads all three bars again and sends the combined red, green and blue
 * values to the CAD object and to the preview view.
 */
package org.calneRen;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

class ColorSeekListener implements SeekBar.OnSeekBarChangeListener {

    private final TextView valueLabel;
    private final CAD cad;
    private final SeekBar redBar;
    private final SeekBar greenBar;
    private final SeekBar blueBar;
    private final TextView colorPreview;

    ColorSeekListener(TextView valueLabel, CAD cad,
                      SeekBar redMaterialBar, SeekBar greenMaterialBar,
                      SeekBar blueMaterialBar, TextView colorPreview) {

        this.valueLabel = valueLabel;
        this.cad = cad;
        this.redBar = redMaterialBar;
        this.greenBar = greenMaterialBar;
        this.blueBar = blueMaterialBar;
        this.colorPreview = colorPreview;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label shows only the bar that moved, not the other two.
        valueLabel.setText(String.valueOf(progress));
        // It reads all three bars instead of using progress alone, so the color always holds every
        // channel's current value.
        cad.SetColor(redBar.getProgress(), greenBar.getProgress(), blueBar.getProgress());
        // Color.rgb takes each channel as 0 to 255. For example, bars at 255, 0 and 128 give the
        // opaque color 0xFFFF0080.
        colorPreview.setBackgroundColor(Color.rgb(redBar.getProgress(), greenBar.getProgress(), blueBar.getProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
