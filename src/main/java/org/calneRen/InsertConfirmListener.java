/*
 * When the dialog button is clicked, sends Insert.selectedPath to Insert.callback only if
 * Insert.accept approves it, then resets imageCount. A rejected path sends nothing and keeps the
 * count.
 */
package org.calneRen;

import android.content.DialogInterface;

class InsertConfirmListener implements DialogInterface.OnClickListener 
{
	public void onClick(DialogInterface dialog, int whichButton) 
	{
		if (Insert.accept(Insert.selectedPath)) {
			Insert.callback.onStringSelected(Insert.selectedPath);
			Insert.imageCount = 0;
		}
	}
}
