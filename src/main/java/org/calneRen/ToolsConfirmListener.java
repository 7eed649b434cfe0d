/*
 * On the dialog's button, parses the input as a float and raises it to at least Tools.EPSILON. It
 * stores the result in Tools.value and sends it, with the current spinner selection, to
 * Tools.listener.
 */
package org.calneRen;

import android.content.DialogInterface;
import android.widget.EditText;

class ToolsConfirmListener implements DialogInterface.OnClickListener 
{

    private final EditText input;

    ToolsConfirmListener(EditText input) {
        this.input = input;
    }

    public void onClick(DialogInterface dialog, int whichButton) {

        // Empty input and text that is not a number are ignored.
        try {
            if (input.length() > 0) 
            {

            	Tools.value = Float.parseFloat(input.getText().toString());
            	// Zero and negative entries become EPSILON, so the listener receives only values
            	// at or above it.
            	if(Tools.value < Tools.EPSILON) Tools.value = Tools.EPSILON;
                Tools.listener.onValueChanged(Tools.selection, Tools.value);
            }
        } catch (NumberFormatException e) {
            // nothing is sent
        }
    }
}
