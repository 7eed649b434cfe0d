package org.calneRen;

import android.app.AlertDialog;
import android.view.View;

/**
 * Copy-button handler for the transform dialog. It sends a "copy" command with the X, Y and Z
 * offsets typed into the dialog.
 */
class CopyButtonListener implements View.OnClickListener
 {
    CopyButtonListener(Main m, AlertDialog d) { main=m; dialog=d; }
 	public void onClick(View v) { 
 	try {
	 	if (main.sizeXEdit.length()>0 && main.sizeYEdit.length()>0 && main.sizeZEdit.length()>0)
	 		{
	    	main.x=Float.parseFloat(main.sizeXEdit.getText().toString());
	    	main.y=Float.parseFloat(main.sizeYEdit.getText().toString());
	    	main.z=Float.parseFloat(main.sizeZEdit.getText().toString());
	    	new CommandTask(main).execute("copy",main.x,main.y,main.z);
	    	dialog.dismiss(); 
			}
	 	else
	 		{
	 		// no offset given: copy in place
	   	    new CommandTask(main).execute("copy",0f,0f,0f);
	     	dialog.dismiss();  
			}
 	} catch (NumberFormatException e) {
 		// Text that is not a number sends nothing, and the dialog stays open.
 	}
 	// Runs on both paths, because x, y and z were used to hold the offset and must start at zero
 	// next time.
 	main.dx=main.dy=main.dz=main.x=main.y=main.z=0; 		
 	}
 	private final AlertDialog dialog;
 	final Main main;
 	
 }
