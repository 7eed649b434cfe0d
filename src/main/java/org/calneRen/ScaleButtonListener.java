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
			
				main.x = Float.parseFloat(main.sizeXEdit.getText().toString());
				main.y = Float.parseFloat(main.sizeYEdit.getText().toString());
				main.z = Float.parseFloat(main.sizeZEdit.getText().toString());
			
				// Each axis must be 0 or at least 0.0000001. Values 0, 2 and 0.5 run the command; -1
				// keeps the dialog open.
				if((main.x >= Main.EPSILON || main.x == 0.0f) && (main.y >= Main.EPSILON || main.y == 0.0f) && (main.z >= Main.EPSILON || main.z == 0.0f) )
				{
					CommandTask task = new  CommandTask(main);
					task.execute("scale", main.x, main.y, main.z);
					dialog.dismiss();
				}
			}
		} catch (NumberFormatException e) {
			// Text that is not a number sends nothing and the dialog stays open, as for an empty field.
		}
		
		// Runs after every click, accepted or not, so the shared x, y, z, dx, dy and dz fields
		// start from zero next time.
		main.dx = main.dy = main.dz = main.x = main.y = main.z = 0.0f;
	}
	
}
