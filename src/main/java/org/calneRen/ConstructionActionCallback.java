/*
 * Drives the construction action mode. It fills the menu, and each item either calls cadModel
 * directly or opens a small dialog that does not dim the screen, with the dialog's widgets stored
 * in shared fields on Main. The listeners built here read those same Main fields when the dialog's
 * Add button, check boxes or toggles are clicked, so a dialog's fields are assigned before its
 * listeners can fire, and opening another dialog replaces them. Ending the action mode puts
 * cadModel back in manual mode 0 and clears its points. Every handled item returns true, and an
 * unknown id returns false.
 */
package org.calneRen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ToggleButton;

/**
 * Every dialog listener created here gets this callback as its owner and reaches Main through its
 * main field.
 */
class ConstructionActionCallback implements ActionMode.Callback 
{
	/**
	 * Shared with all those listeners, which read cadModel, the dialog widgets and values such as
	 * tapCount only through it.
	 */
	Main main;
	ConstructionActionCallback(Main master) { main=master; }
    public boolean onCreateActionMode(ActionMode mode, Menu menu) 
    {
    // Fills the action bar menu from R.menu.actionconstruction; returning true lets the action
    // mode start.
    MenuInflater inflater = mode.getMenuInflater();
    inflater.inflate(R.menu.actionconstruction, menu);
    return true;
    }
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) 
    { 
    // Returning false reports that this call did not change the menu.
    return false; 
    }
    public void onDestroyActionMode(ActionMode mode) 
    {
    // Leaving the mode sets manual mode back to 0 and drops the collected points, the same pair of
    // calls as the Clear item, so a point mode set by BSpline or Polyline ends with the action
    // mode.
    main.cadModel.SetManualMode(0);
    main.cadModel.ClearPoints();
    }
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) 
    {
    // Stays false for any id without a case below, which reports the click as not handled.
    boolean status=false; 	
    switch (item.getItemId()) 
    	{
    	// Each dialog case below repeats the same steps: inflate a layout, build an AlertDialog
    	// around it, place and fade its window, store its widgets in Main's fields, attach
    	// listeners, then show it.
    	case R.id.Text:
    		{
         	View layout=((LayoutInflater)main.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
    			      .inflate(R.layout.text, (ViewGroup)main.findViewById(R.id.IText));
         	// The dialog is built only from the inflated view and gets no buttons of its own, so
         	// the layout's Add button is how the user acts.
         	AlertDialog dialog=new AlertDialog.Builder(main).setView(layout).create();
         	// getAttributes returns the window's own params, so the edits below apply when the
         	// dialog is shown without a separate setAttributes call.
         	WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
         	// This is 60 dp in pixels for this screen: at a density of 2.0 it is 120, and at 1.5
         	// it is 90; the int cast drops any fraction.
         	int w=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60.0f, 
   					(main.getResources()).getDisplayMetrics());
         	// Saved on Main each time a dialog opens; every dialog case recomputes the same 60 dp
         	// value.
         	main.dialogMarginPx=w;
         	// In portrait the dialog is centred along the top edge; in landscape it is pinned to
         	// the top-right corner.
         	if (main.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
   	        params.gravity=Gravity.TOP|Gravity.CENTER_HORIZONTAL;
         	else
         	params.gravity=Gravity.TOP|Gravity.RIGHT;
         	// The window gets no dimming, an alpha of 0.7 and a downward shift of the 60 dp
         	// margin; x stays 0, so gravity alone sets the horizontal place.
         	params.dimAmount=0.0f;
         	params.x=0;
         	params.y=w;
         	params.alpha=0.7f;
         	// Only this case also gives the same params object to the inflated view.
         	layout.setLayoutParams(params);
         	// textGroup is reset before the text dialog's widgets are wired.
         	main.textGroup=0;
         	// The text entry goes into offsetXEdit, the field the pipe and revolve dialogs also
         	// fill, so it always refers to the last dialog opened.
         	main.offsetXEdit=(EditText)layout.findViewById(R.id.dTex);
         	main.offsetXEdit.setSelectAllOnFocus(true);
         	main.offsetXEdit.setTextSize(13.0f);
         	// firstCheckBox is shared in the same way; here GroupCheckListener handles it, and
         	// TextListener handles Add.
         	main.firstCheckBox=(CheckBox)layout.findViewById(R.id.checkBoxGroup);
         	main.firstCheckBox.setOnClickListener(new GroupCheckListener(this));
         	main.addButton=(Button)layout.findViewById(R.id.Add);
         	main.addButton.setOnClickListener(new TextListener(this));
         	// Clearing FLAG_DIM_BEHIND as well as setting dimAmount to 0 leaves the drawing
         	// undimmed; a touch outside the dialog cancels it.
         	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
    		status=true;
    		break;    			
    		}     		
    	case R.id.Polygon:
    		{
    		// The setup is the same as for the text dialog; PolygonListener reads the X and Z size
    		// fields stored below.
    		status=true;    		
        	View layout=((LayoutInflater)main.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
   			      .inflate(R.layout.polygon, (ViewGroup)main.findViewById(R.id.IPolygon));
        	AlertDialog dialog=new AlertDialog.Builder(main).setView(layout).create();
        	WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        	int w=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60.0f, 
					(main.getResources()).getDisplayMetrics());
        	main.dialogMarginPx=w;
        	if (main.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
  	        params.gravity=Gravity.TOP|Gravity.CENTER_HORIZONTAL;
        	else
        	params.gravity=Gravity.TOP|Gravity.RIGHT;
        	params.dimAmount=0.0f;
        	params.x=0;
        	params.y=w;
        	params.alpha=0.7f;
        	main.sizeXEdit=(EditText)layout.findViewById(R.id.X);
        	main.sizeXEdit.setSelectAllOnFocus(true);
        	main.sizeZEdit=(EditText)layout.findViewById(R.id.Z);
        	main.sizeZEdit.setSelectAllOnFocus(true);
        	main.addButton=(Button)layout.findViewById(R.id.Add);
        	main.addButton.setOnClickListener(new PolygonListener(this));
        	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    	    dialog.setCanceledOnTouchOutside(true);
    	    dialog.show();		
			break;
    		}
    	case R.id.Helix:
    		{
    		status=true;    		
        	View layout=((LayoutInflater)main.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
      			      .inflate(R.layout.helix, (ViewGroup)main.findViewById(R.id.IHelix));
        	AlertDialog dialog=new AlertDialog.Builder(main).setView(layout).create();
        	WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        	int w=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60.0f, 
					(main.getResources()).getDisplayMetrics());
        	main.dialogMarginPx=w;
        	if (main.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
  	        params.gravity=Gravity.TOP|Gravity.CENTER_HORIZONTAL;
        	else
        	params.gravity=Gravity.TOP|Gravity.RIGHT;
        	params.dimAmount=0.0f;
        	params.x=0;
        	params.y=w;
        	params.alpha=0.7f;
        	// The helix dialog adds a Y field to X and Z, and HelixListener reads all three
        	// through the size fields.
        	main.sizeXEdit=(EditText)layout.findViewById(R.id.X);
        	main.sizeXEdit.setSelectAllOnFocus(true);
        	main.sizeYEdit=(EditText)layout.findViewById(R.id.Y);
        	main.sizeYEdit.setSelectAllOnFocus(true);
        	main.sizeZEdit=(EditText)layout.findViewById(R.id.Z);
        	main.sizeZEdit.setSelectAllOnFocus(true);
        	main.addButton=(Button)layout.findViewById(R.id.Add);
        	main.addButton.setOnClickListener(new HelixListener(this));
        	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    	    dialog.setCanceledOnTouchOutside(true);
    	    dialog.show();		
			break;
    		}
    	case R.id.BSpline:
        	{				
    		status=true;
    		// Manual mode 2 is set before the points dialog opens; Polyline sets 1, and Clear or
    		// ending the action mode sets 0.
    		main.cadModel.SetManualMode(2);
        	// BSpline and Polyline inflate the same points layout and differ only in the manual
        	// mode and the Add listener.
        	View layout=((LayoutInflater)main.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
      			      .inflate(R.layout.points, (ViewGroup)main.findViewById(R.id.Pline));
        	AlertDialog dialog=new AlertDialog.Builder(main).setView(layout).create();
        	WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        	int w=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60.0f, 
					(main.getResources()).getDisplayMetrics());
        	main.dialogMarginPx=w;
        	if (main.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
    	    params.gravity=Gravity.TOP|Gravity.CENTER_HORIZONTAL;
        	else
        	params.gravity=Gravity.TOP|Gravity.RIGHT;
        	params.dimAmount=0.0f;
        	params.x=0;
        	params.y=w;
        	params.alpha=0.7f;
        	main.sizeXEdit=(EditText)layout.findViewById(R.id.X);
        	main.sizeXEdit.setSelectAllOnFocus(true);
        	main.sizeZEdit=(EditText)layout.findViewById(R.id.Z);
        	main.sizeZEdit.setSelectAllOnFocus(true);
        	main.addButton=(Button)layout.findViewById(R.id.Add);
        	// Each Add sends one X, Z pair through BSplineAddClickListener, which does not dismiss
        	// the dialog, so more points can follow.
        	main.addButton.setOnClickListener(new BSplineAddClickListener(this));
        	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    	    dialog.setCanceledOnTouchOutside(true);
    	    dialog.show();
    		break;
        	}
    	case R.id.Polyline:
    		{				
    		status=true;
    		main.cadModel.SetManualMode(1);
        	View layout=((LayoutInflater)main.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
      			      .inflate(R.layout.points, (ViewGroup)main.findViewById(R.id.Pline));
        	AlertDialog dialog=new AlertDialog.Builder(main).setView(layout).create();
        	WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        	int w=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60.0f, 
					(main.getResources()).getDisplayMetrics());
        	main.dialogMarginPx=w;
        	if (main.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
    	    params.gravity=Gravity.TOP|Gravity.CENTER_HORIZONTAL;
        	else
        	params.gravity=Gravity.TOP|Gravity.RIGHT;
        	params.dimAmount=0.0f;
        	params.x=0;
        	params.y=w;
        	params.alpha=0.7f;
        	main.sizeXEdit=(EditText)layout.findViewById(R.id.X);
        	main.sizeXEdit.setSelectAllOnFocus(true);
        	main.sizeZEdit=(EditText)layout.findViewById(R.id.Z);
        	main.sizeZEdit.setSelectAllOnFocus(true);
        	main.addButton=(Button)layout.findViewById(R.id.Add);
        	// PolylineAddClickListener sends each X, Z pair as a polyline point and also leaves
        	// the dialog open.
        	main.addButton.setOnClickListener(new PolylineAddClickListener(this));
        	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    	    dialog.setCanceledOnTouchOutside(true);
    	    dialog.show();
    		break;
       		}
   		case R.id.Pipe:
        	{
    		status=true;
        	View layout=((LayoutInflater)main.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
      			      .inflate(R.layout.pipe, (ViewGroup)main.findViewById(R.id.bPipe));
        	AlertDialog dialog=new AlertDialog.Builder(main).setView(layout).create();
        	WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        	int w=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60.0f, 
					(main.getResources()).getDisplayMetrics());
        	main.dialogMarginPx=w;
        	if (main.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
    	    params.gravity=Gravity.TOP|Gravity.CENTER_HORIZONTAL;
        	else
        	params.gravity=Gravity.TOP|Gravity.RIGHT;
        	params.dimAmount=0.0f;
        	params.x=0;
        	params.y=w;
        	params.alpha=0.7f;
        	// A tapCount of 2 matches what CheckBox05ClickListener sets, and selectionMode starts
        	// at 1; PipeAddClickListener passes both, together with pointerCount, to
        	// cadModel.Pipe.
        	main.tapCount=2;
        	main.selectionMode=1;
        	// The pipe size goes in offsetXEdit; PipeAddClickListener sends nothing for values
        	// below Main.EPSILON.
        	main.offsetXEdit=(EditText)layout.findViewById(R.id.dX);
        	main.offsetXEdit.setSelectAllOnFocus(true);
        	// Boxes three to five form a one-of-three group that sets tapCount to 0, 1 or 2; the
        	// first two boxes get RoofCheckListener and WallCheckListener.
        	main.firstCheckBox=(CheckBox)layout.findViewById(R.id.CheckBox01);
        	main.secondCheckBox=(CheckBox)layout.findViewById(R.id.CheckBox02);
        	main.thirdCheckBox=(CheckBox)layout.findViewById(R.id.CheckBox03);
        	main.fourthCheckBox=(CheckBox)layout.findViewById(R.id.CheckBox04);
        	main.fifthCheckBox=(CheckBox)layout.findViewById(R.id.CheckBox05);
        	main.addButton=(Button)layout.findViewById(R.id.Add);
        	main.firstCheckBox.setOnClickListener(new RoofCheckListener(this));
        	main.secondCheckBox.setOnClickListener(new WallCheckListener(this));
        	main.thirdCheckBox.setOnClickListener(new CheckBox03ClickListener(this));
        	main.fourthCheckBox.setOnClickListener(new CheckBox04ClickListener(this));
        	main.fifthCheckBox.setOnClickListener(new CheckBox05ClickListener(this));
        	main.addButton.setOnClickListener(new PipeAddClickListener(this));
        	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    	    dialog.setCanceledOnTouchOutside(true);
    	    dialog.show();
    		break;
        	}
    	case R.id.Extrude:
    		{
    		status=true;
        	View layout=((LayoutInflater)main.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
      		      .inflate(R.layout.extrude, (ViewGroup)main.findViewById(R.id.bExtrude));
        	AlertDialog dialog=new AlertDialog.Builder(main).setView(layout).create();
        	WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        	int w=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60.0f, 
					(main.getResources()).getDisplayMetrics());
        	main.dialogMarginPx=w;
        	if (main.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
    	    params.gravity=Gravity.TOP|Gravity.CENTER_HORIZONTAL;
        	else
        	params.gravity=Gravity.TOP|Gravity.RIGHT;
        	params.dimAmount=0.0f;
        	params.x=0;
        	params.y=w;
        	params.alpha=0.7f;
        	// Extrude reads its three fields through extrudeXEdit, extrudeYEdit and extrudeZEdit,
        	// not the size fields.
        	main.extrudeXEdit=(EditText)layout.findViewById(R.id.dX);
        	main.extrudeXEdit.setSelectAllOnFocus(true);
        	main.extrudeYEdit=(EditText)layout.findViewById(R.id.dY);
        	main.extrudeYEdit.setSelectAllOnFocus(true);
        	main.extrudeZEdit=(EditText)layout.findViewById(R.id.dZ);
        	main.extrudeZEdit.setSelectAllOnFocus(true);
        	main.addButton=(Button)layout.findViewById(R.id.Add);
        	main.addButton.setOnClickListener(new ExtrudeButtonListener(this));
        	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    	    dialog.setCanceledOnTouchOutside(true);
    	    dialog.show();
    		break;
    		}
    	case R.id.Revolve:
    		{
    		status=true;
        	View layout=((LayoutInflater)main.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
      		      .inflate(R.layout.revolve, (ViewGroup)main.findViewById(R.id.bRevolve));
        	AlertDialog dialog=new AlertDialog.Builder(main).setView(layout).create();
        	WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        	int w=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60.0f, 
					(main.getResources()).getDisplayMetrics());
        	main.dialogMarginPx=w;
        	if (main.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
    	    params.gravity=Gravity.TOP|Gravity.CENTER_HORIZONTAL;
        	else
        	params.gravity=Gravity.TOP|Gravity.RIGHT;
        	params.dimAmount=0.0f;
        	params.x=0;
        	params.y=w;
        	params.alpha=0.7f;
        	// The angle is in degrees; RevolveAddClickListener sends only values from EPSILON to
        	// 360 in either direction, so 90 or -180 are sent but 0 and 400 are not.
        	main.offsetXEdit=(EditText)layout.findViewById(R.id.dX);
        	main.offsetXEdit.setSelectAllOnFocus(true);
        	// axis index: 0 = X, 1 = Y, 2 = Z
        	main.revolveAxis=0;
        	// The X toggle starts checked to match revolveAxis 0; each toggle's listener checks
        	// only itself and sets the axis to 0, 1 or 2.
        	main.firstToggle=(ToggleButton)layout.findViewById(R.id.toggleX);
        	main.secondToggle=(ToggleButton)layout.findViewById(R.id.toggleY);
        	main.thirdToggle=(ToggleButton)layout.findViewById(R.id.toggleZ);
        	main.firstToggle.setChecked(true);
        	main.firstToggle.setOnClickListener(new ToggleXClickListener(this));
        	main.secondToggle.setOnClickListener(new ToggleYClickListener(this));
        	main.thirdToggle.setOnClickListener(new ToggleZClickListener(this));
        	main.addButton=(Button)layout.findViewById(R.id.Add);
        	// After sending the angle and the axis, RevolveAddClickListener sets revolveAxis back
        	// to 0.
        	main.addButton.setOnClickListener(new RevolveAddClickListener(this));
        	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    	    dialog.setCanceledOnTouchOutside(true);
    	    dialog.show();
    		break;
    		}
   		case R.id.Sweep:
    		{
    		status=true;
        	View layout=((LayoutInflater)main.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
      		      .inflate(R.layout.sweep, (ViewGroup)main.findViewById(R.id.bSweep));
        	AlertDialog dialog=new AlertDialog.Builder(main).setView(layout).create();
        	WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        	int w=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60.0f, 
					(main.getResources()).getDisplayMetrics());
        	main.dialogMarginPx=w;
        	if (main.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
    	    params.gravity=Gravity.TOP|Gravity.CENTER_HORIZONTAL;
        	else
        	params.gravity=Gravity.TOP|Gravity.RIGHT;
        	params.dimAmount=0.0f;
        	params.x=0;
        	params.y=w;
        	params.alpha=0.7f;
        	// tapCount starts at 0, the value CheckBox02ClickListener also sets; selectionMode is
        	// not reset here and keeps whatever value was last set.
        	main.tapCount=0;
         	// Of the four boxes, the first sets selectionMode through CheckBox01ClickListener, the
         	// second clears the third and fourth, and those two use ModeOneListener and
         	// ModeTwoListener.
         	main.firstCheckBox=(CheckBox)layout.findViewById(R.id.C1);
        	main.secondCheckBox=(CheckBox)layout.findViewById(R.id.C2);
        	main.thirdCheckBox=(CheckBox)layout.findViewById(R.id.C3);
        	main.fourthCheckBox=(CheckBox)layout.findViewById(R.id.C4);
        	main.firstCheckBox.setOnClickListener(new CheckBox01ClickListener(this));
        	main.secondCheckBox.setOnClickListener(new CheckBox02ClickListener(this));
        	main.thirdCheckBox.setOnClickListener(new ModeOneListener(this));
        	main.fourthCheckBox.setOnClickListener(new ModeTwoListener(this));
        	main.addButton=(Button)layout.findViewById(R.id.Add);
        	main.addButton.setOnClickListener(new SweepListener(this));
        	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    	    dialog.setCanceledOnTouchOutside(true);
    	    dialog.show();
    		break;
    		}
    	case R.id.Loft:
    		{
    		status=true;
    		// Loft runs on the model at once, with no dialog or input.
    		main.cadModel.Loft();
    		break;
    		}		
    	case R.id.DeleteShape:
    		{
    		main.resultPath="";	
    		// If menuEnabled is false this calls Delete(1), otherwise Delete(0); in both cases
    		// resultPath is emptied first, and the options menu is then re-enabled and rebuilt.
    		if (main.menuEnabled==false)
       		main.cadModel.Delete(1);
    		else
    		main.cadModel.Delete(0);
    		status=true;
    		main.menuEnabled=true;
        	main.invalidateOptionsMenu();
    		break;
    		}
    
    	case R.id.MakeFace:
    		{
    		// MakeFace, MakeWire, Close and Undo act on the model directly, with no dialog.
    		main.cadModel.MakeFace();
    		status=true;
    		break;	
    		}		
    	case R.id.MakeWire:
    		{
    		main.cadModel.MakeWire();
    		status=true;
    		break;	
    		}		
       case R.id.Close:
     		{
     		main.cadModel.Close();	
     		status=true;
     		break;	
     		}		
       case R.id.Clear:
		{
		// This is the same reset as onDestroyActionMode, but the action mode stays open for more
		// input.
		main.cadModel.SetManualMode(0);
		main.cadModel.ClearPoints();
 		status=true;
		break;
        } 
       case R.id.Undo:
		{
		main.cadModel.Undo();
 		status=true;
		break;
        }	
    	}
    // This is false only when no case matched.
    return status;
    }
  }
