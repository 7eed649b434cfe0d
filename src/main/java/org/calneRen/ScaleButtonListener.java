package org.calneRen;

import android.app.AlertDialog;
import android.view.View;

class ScaleButtonListener implements View.OnClickListener
{
	private final AlertDialog dialog;
	final Main main;

	ScaleButtonListener(Main main, AlertDialog dialog) {
		this.main = main;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		// If any field is empty the command is skipped and the dialog stays open.
		try {
			if(main.sizeXEdit.length() > 0 && main.sizeYEdit.length() > 0 && main.sizeZEdit.length() > 0)
			{
			
				main.panX = Float.parseFloat(main.sizeXEdit.getText().toString());
				main.panY = Float.parseFloat(main.sizeYEdit.getText().toString());
				main.panZ = Float.parseFloat(main.sizeZEdit.getText().toString());
			
				// Each axis must be 0 or at least 0.0000001. Values 0, 2 and 0.5 run the command; -1
				// keeps the dialog open.
				if((main.panX >= Main.EPSILON || main.panX == 0.0f) && (main.panY >= Main.EPSILON || main.panY == 0.0f) && (main.panZ >= Main.EPSILON || main.panZ == 0.0f) )
				{
					CommandTask task = new  CommandTask(main);
					task.execute("scale", main.panX, main.panY, main.panZ);
					dialog.dismiss();
				}
			}
		} catch (NumberFormatException e) {
			// Text that is not a number sends nothing and the dialog stays open, as for an empty field.
		}
		
		// Runs after every click, accepted or not, so the pan and rotation fields
		// start from zero next time.
		main.rotationX = main.rotationY = main.rotationZ = main.panX = main.panY = main.panZ = 0.0f;
	}
	
}
