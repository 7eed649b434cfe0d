package org.calneRen;

import android.content.DialogInterface;

/**
 * A dialog click handler that does nothing, whatever button id it gets.
 */
class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // NoOP.
    }
}
