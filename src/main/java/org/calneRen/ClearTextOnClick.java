package org.calneRen;

import android.view.View;
import android.widget.EditText;

/**
 * A {@link View.OnClickListener} that clears the text of the clicked
 * {@link EditText}.
 */
class ClearTextOnClick implements View.OnClickListener 
{

	public void onClick(View v) {
		// Attach only to EditText views; any other view throws ClassCastException here.
		final EditText edit_text = (EditText) v;
		edit_text.setText("");
	}
}
