/*
 * Hosts an OpenGL view that draws a CAD model and turns touches, hardware keys, the options menu
 * and small dialogs into calls on that model. onCreate builds one shared Event state and one CAD
 * model and hands both to the GL view, the gesture and scale listeners and the touch handler, then
 * prepares the calneRen folder on external storage. Longer model work is started as a CommandTask
 * with a command name, and a chosen file is loaded by a LoadFileTask posted with a delay. The
 * menuEnabled flag, read by onPrepareOptionsMenu after invalidateOptionsMenu, decides which
 * modeling and export items can be used. Dialog edit fields and buttons are stored in fields, and
 * the listener objects get this activity so they can reach them.
 */
package org.calneRen;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Locale;

public class Main extends Activity implements ToolValueListener,StringCallback 
{
    static final float EPSILON = 0.0000001f;

    int pendingCount;    
	/**
	 * Null until onCreate creates it, and the same instance is shared by the GL view, the gesture
	 * listeners, the touch handler and every menu and key handler here.
	 */
	CAD cadModel =null;
	GestureDetector gestureDetector = null;    
	ScaleGestureDetector scaleDetector = null;
	/**
	 * Shared mutable input state: Open resets its Mode and infoEnabled, and onPrepareOptionsMenu
	 * reads its l_R flag.
	 */
	Event eventState = null;
	ActionBar actionBar = null;    
    /**
     * Still null when it is passed to the Event constructor in onCreate; no method here assigns
     * it.
     */
    private ProgressDialog progressDialog = null;  
    
    private GLSurfaceView glView = null;      
    /**
     * Arms the double-press exit: the first Back press sets it, ClearBackPressedTask gets this
     * activity and is posted 2000 ms later, and a second press while it is true ends the activity.
     */
    boolean  backPressed =false;
    
	/**
	 * Empty until isStorageMounted finds writable storage, then the storage root that
	 * ensureSdDirectory passes to the model.
	 */
	String sdPath = "";
	String filePath = "";
	/**
	 * Set by onStringSelected just before the "insert" command starts, so the task started there
	 * runs after it changes.
	 */
	String insertName = "";
	/**
	 * True enables the modeling and export items in onPrepareOptionsMenu and makes DeleteShape
	 * call Delete(0); false dims those items and makes it call Delete(1).
	 */
	boolean menuEnabled = true;
	
	float dx = 0.0f;
	float dy = 0.0f;	
	float dz = 0.0f;

	float x = 0.0f;
	float y = 0.0f;
	float z = 0.0f;

	float extrudeX = 0.0f;
	float extrudeY = 0.0f;
	float extrudeZ = 0.0f;

	int selectionMode = 0;

	int tapCount = 0;

	int pointerCount = 0;
	
	int textGroup = 0;
	int revolveAxis = 0;
	
    /**
     * Rebound each time a primitive or transform dialog opens, so they point at the views of the
     * latest dialog; the button listeners are given this activity and can reach them through it.
     */
    Button addButton;
    EditText offsetXEdit ;
    EditText offsetYEdit ;
    EditText offsetZEdit ;
    EditText sizeXEdit ;
    EditText sizeYEdit ;
    EditText sizeZEdit ;
	/**
	 * The starting value 70 is replaced before each dialog uses it with 60 dp converted to pixels.
	 */
	int dialogMarginPx = 70;

	 /**
	  * Both callbacks get this activity and are started as contextual action modes from the menu.
	  */
	 private ActionMode.Callback clipAnimationCallback = new ClippingActionCallback(this);


	 private ActionMode.Callback constructionActionCallback = new ConstructionActionCallback(this);

	 /**
	  * Averages the first two pointers, so the event must carry at least two; pointers at
	  * (100,200) and (300,400) give (200,300).
	  */
	 private void computeMidpoint(PointF aOutMidPoint, MotionEvent aEvent) {
	     float x = aEvent.getX(0) + aEvent.getX(1);
	     float y = aEvent.getY(0) + aEvent.getY(1);
	     aOutMidPoint.set(x / 2, y / 2);
	 }

	 /**
	  * Uses reflection to set the framework's sHasPermanentMenuKey field to false on the
	  * ViewConfiguration for this context; if the field is absent, getDeclaredField throws and the
	  * exception is only printed.
	  */
	 private void disablePermanentMenuKey() {
		   try {        
		       ViewConfiguration config = ViewConfiguration.get(this);
		       Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
		       if(menuKeyField != null) {
		           menuKeyField.setAccessible(true);
		           menuKeyField.setBoolean(config, false);
		       }
		   } catch (Exception e) {
		       e.printStackTrace();
		   }
		 }
	 
	 /**
	  * Holds the last float given to onValueChanged, including for ids that do nothing else.
	  */
	 float value;
	 String resultPath;
	 EditText extrudeYEdit;
	 EditText extrudeZEdit;
	 /**
	  * Bound only by the TransformShape dialog.
	  */
	 Button  moveButton,rotateButton,scaleButton,copyButton;
	    ToggleButton firstToggle,secondToggle,thirdToggle;
	    CheckBox firstCheckBox,secondCheckBox,thirdCheckBox,fourthCheckBox,fifthCheckBox;
    EditText extrudeXEdit;

	/**
	 * Dispatches on eventId: 0 to 2 call the model directly on the calling thread, 3 to 9 each
	 * start a CommandTask with a fixed command name, and any other id only updates value.
	 */
	@Override
	  public void onValueChanged(int eventId, float val) 
	{
		value = val;
		
      // SelectAll and Align get the incoming value, while Unselect ignores it.
      if (eventId == 0) {cadModel.SelectAll(value);}       
     else if (eventId == 1) { cadModel.Unselect();}        
     else if (eventId == 2) {cadModel.Align(value);}         
    else if (eventId == 3) {new CommandTask(this).execute("extract");}
    else if (eventId == 4) {new CommandTask(this).execute("smooth");}
    else if (eventId == 5) {new CommandTask(this).execute("mirror");}
    else if (eventId == 6) {new CommandTask(this).execute("fillet");}
    else if (eventId == 7) {new CommandTask(this).execute("chamfer");}
    else if (eventId == 8) {new CommandTask(this).execute("offset");}
    else if (eventId == 9) {new CommandTask(this).execute("fixshape");}
	}

	@Override
	public void onStringSelected(String value) {
		// Stored before execute so the name is in place for the "insert" command that follows.
		insertName = value;
        new CommandTask(Main.this).execute("insert");
		
	}
	
	/**
	 * Returns true only when storage is mounted writable and the calneRen folder exists or was just
	 * created. isStorageMounted() must run first because it fills sdPath. The model gets the
	 * storage root, not the calneRen subfolder, and it gets it even when mkdirs() fails.
	 */
	public boolean ensureSdDirectory() {
		boolean success = false;
		if (isStorageMounted()) {
			// App folder on external storage
			File path = new File(Environment.getExternalStorageDirectory()
					.toString() + "/calneRen");
			// success stays false only when mkdirs returns false; an existing folder counts as
			// success without further checks.
			if (!path.exists()) {
				// Create empty folders
				success = path.mkdirs();
				cadModel.SetSdPath(sdPath);
			} else {
				success = true;
				cadModel.SetSdPath(sdPath);
			}
			if (!success) {
				Toast.makeText(getBaseContext(),
						"Create \"calneRen\" directory on SD.", Toast.LENGTH_LONG).show();
				success = false;
			}
		} else {
			Toast.makeText(this, "SD card not mounted, check SD card!",
					Toast.LENGTH_LONG).show();
			success = false;
		}
		return success;
	}

	/**
	 * Sets sdPath only on the true path, so a false result leaves any earlier value untouched.
	 * Read-only storage reports MEDIA_MOUNTED_READ_ONLY, which already fails the first equality
	 * test.
	 */
	public boolean isStorageMounted() {
		// storage mount check
		String state = Environment.getExternalStorageState();

		if (state.equals(Environment.MEDIA_MOUNTED)
				&& !state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
			// SD card
			sdPath = Environment.getExternalStorageDirectory().toString();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Lower-cases the absolute path with Locale.ENGLISH so the suffix test does not depend on the
	 * device locale; "/x/PART.STP" matches, "/x/part.stp.bak" does not. The file is not opened or
	 * checked for existence here.
	 */
	public boolean isSupportedFormat(String fName) {
		File f = new File(fName);
		String extension = f.getAbsolutePath().toLowerCase(Locale.ENGLISH);
		if (extension.endsWith(".step") || extension.endsWith(".stp")
				|| extension.endsWith(".iges") || extension.endsWith(".igs") 
				|| extension.endsWith(".obj") || extension.endsWith(".stl") 
				|| extension.endsWith(".3ds")) {
			return true;
		}
		return false;
	}
	
	/**
	 * File name returned by the FDialog picker, used only in the invalid-path message.
	 */
	private String resultName;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				// Both extras are read with FDialog's own key constants, so the picker must put
				// both into the result.
				resultName = data.getStringExtra(FDialog.RESULT_NAME_KEY);
				resultPath = data.getStringExtra(FDialog.RESULT_PATH_KEY);
				int pLen = resultPath.length() - resultName.length();
				resultPath.substring(0, pLen);

				File selectedFile = new File(resultPath);
				boolean isSupported = isSupportedFormat(resultPath);
				// A file that exists, has a supported extension and is not empty is loaded:
				// filePath is stored first, then a LoadFileTask is posted 3000 ms later on a
				// Handler created on this thread.
				if (selectedFile.exists() && isSupported&& selectedFile.length() > 0) 
				{
					File f = new File(resultPath);
					filePath = f.getAbsolutePath().toLowerCase(Locale.ENGLISH);
					LoadFileTask lft= new LoadFileTask(Main.this);
					Handler h= new Handler();
					h.postDelayed(lft,3000);
				} 
				else if (selectedFile.exists() && !isSupported) 
				{				
					Toast.makeText(this, " NOT SUPPORTED FILE FORMAT ",
						Toast.LENGTH_LONG).show();
					menuEnabled =true; 
					invalidateOptionsMenu();
				}
				else if (selectedFile.exists() && isSupported&& selectedFile.length() <= 0) 
				{
					Toast.makeText(this, "Invalid size!", Toast.LENGTH_LONG).show();
					menuEnabled =true; 
					invalidateOptionsMenu();
				}
				else 					
				{
					Toast.makeText(
							this,
							"INVALID PATH!\n" + "File Name: " + resultName
									+ "\nFolder Path: " + resultPath,
							Toast.LENGTH_LONG).show();
					menuEnabled =true; 
					invalidateOptionsMenu();
				}
			} 
			else 
			{ 
				// Cancelled or failed picker: the title-bar spinner is hidden before the menu is
				// re-enabled.
				setProgressBarIndeterminateVisibility(false);
				Toast.makeText(this, "Nothing selected!", Toast.LENGTH_SHORT).show();
				menuEnabled =true; 
				invalidateOptionsMenu();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{		
		super.onCreate(savedInstanceState);

		// Window flags and requestWindowFeature are set before setContentView, since Android
		// requires features to be requested before content is added.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
                             WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
      
        // The home icon and title are hidden so the action bar shows only menu items.
        actionBar = getActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false); 
		
		// Event and CAD must exist before CadGlView is built, because the view and every input
		// helper get references to these same two objects.
		eventState = new Event(this.getBaseContext(),progressDialog);
		cadModel = new CAD();

		glView = new CadGlView(this,this.cadModel,this.eventState);
		setContentView(glView);
        setProgressBarIndeterminateVisibility(false); 
        
        // Touches reach the model through TouchHandler, which gets both detectors and the shared
        // state; the scale listener handles pinch and the gesture listener handles the other
        // gestures.
        final GestureListener gestureListener = new GestureListener(this.getBaseContext(),this.eventState,cadModel);
		gestureDetector = new GestureDetector(this.getBaseContext(),gestureListener);
        final ScaleListener scaleListener = new ScaleListener(this.getBaseContext(),this.eventState, this.cadModel);
		scaleDetector = new ScaleGestureDetector(this.getBaseContext(), scaleListener);
        glView.setOnTouchListener(new TouchHandler(this.getBaseContext(),this.scaleDetector,this.gestureDetector,this.eventState,this.cadModel));

		// Runs last; on failure the user sees this toast in addition to the one shown inside
		// ensureSdDirectory.
		boolean success = ensureSdDirectory();
		if (!success) {
			Toast.makeText(this, "SD card not mounted, check SD card!",
					Toast.LENGTH_LONG).show();
		}
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
		return true;
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The model is released after the framework's own teardown.
		cadModel.OnDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_O:
		case KeyEvent.KEYCODE_MINUS:
   		    cadModel.CameraZoom(1.0f,false);
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_I:
		case KeyEvent.KEYCODE_PLUS:
				cadModel.CameraZoom(1.0f, true);
			break;
		case KeyEvent.KEYCODE_BACK:
			// The second press within the 2000 ms window ends the activity; otherwise the toast is
			// shown and the flag is armed.
			if (backPressed) {
				onDestroy();
				finish();
			} else {
				Toast.makeText(getBaseContext(), "Press Back to Exit.",Toast.LENGTH_SHORT).show();
				backPressed =true;
				Handler h = new Handler();
				ClearBackPressedTask clearBackPressed= new ClearBackPressedTask(Main.this);
				h.postDelayed(clearBackPressed,2000);
			}
			break;
		// Search, call, end-call and home are consumed and do nothing.
		case KeyEvent.KEYCODE_SEARCH:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_ENDCALL:
		case KeyEvent.KEYCODE_HOME:
			return true;
		default:
			// Every other key goes to the default Activity handling.
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}	

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

    	final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout=null;
    	AlertDialog dialog=null;
    	WindowManager.LayoutParams lp=null;
    	// Unknown item ids fall out of the switch and return false, so the framework may handle
    	// them.
    	switch(item.getItemId())
    	{
    	case R.id.Open: 
		    // Resets the shared input mode and info display before the picker opens; the picker
		    // starts even if the storage check failed.
		    eventState.Mode = 0;
		    eventState.infoEnabled =0;
			boolean success = ensureSdDirectory();
			if (!success) {
				Toast.makeText(this, "SD card not mounted, check SD card!",
						Toast.LENGTH_LONG).show();
			}
        	Intent fileIntent = new Intent(this, FDialog.class);
        	// Request code 0 is the one onActivityResult handles.
        	startActivityForResult(fileIntent, 0);		
	     	return true;
    	case R.id.AddTexture: 
			if (!ensureSdDirectory()) {
				Toast.makeText(this, "Check SD card!",Toast.LENGTH_LONG).show();
			}
			// Insert.show returns an object whose show is called at once; Main implements both
			// listener interfaces and is handed to these dialogs.
			Insert.show(this,Main.this,cadModel,this.eventState,Main.this).show();
	        
	     	return true;
    	case R.id.Tool:		
        	Tools.show(this,this,cadModel,this.eventState,Main.this).show();
    	     return true;
    	case R.id.Properties:		
        	Properties.show(this,cadModel,this.eventState,Main.this).show();
    	     return true;
    	case R.id.DeleteShape : 
    		// Clearing resultPath forgets the last picked file; the delete mode comes from
    		// menuEnabled and the menu is re-enabled afterwards.
    		resultPath ="";
    		if (menuEnabled ==true){
    			cadModel.Delete(0);
    		}
    		else {
    			cadModel.Delete(1);
    		}
			menuEnabled = true;
			invalidateOptionsMenu();
	     	return true;
        case R.id.ClippAnimation:
        	startActionMode(clipAnimationCallback);
        	return true;
        case R.id.Construction:
        	startActionMode(constructionActionCallback);
        	return true;
    	// The primitive dialogs share one setup: 60 dp top margin, top-center in portrait and
    	// top-right in landscape, no dimming, 70% opacity, closed by a touch outside.
    	case R.id.Box:			
			layout = inflater.inflate(R.layout.box,(ViewGroup) findViewById(R.id.IBox));
	    	dialog = new AlertDialog.Builder(this).setView(layout).create();
	    	lp = dialog.getWindow().getAttributes();
			// At a display density of 2.0, 60 dp gives 120 px; at 1.5 it gives 90 px.
			dialogMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) 
			{ 
				lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;	
			} 
			else 
			{		 
				lp.gravity = Gravity.TOP | Gravity.RIGHT;
			} 
	    	lp.dimAmount=0.0f;
	    	lp.x = 0;
	    	lp.y = dialogMarginPx;
	    	lp.alpha=0.7f;
	    	layout.setLayoutParams(lp);	
	    	offsetXEdit  = (EditText)layout.findViewById(R.id.dX);
	    	offsetXEdit.setSelectAllOnFocus(true);
	    	offsetYEdit  = (EditText)layout.findViewById(R.id.dY);
	    	offsetYEdit.setSelectAllOnFocus(true);
	    	offsetZEdit  = (EditText)layout.findViewById(R.id.dZ);
	    	offsetZEdit.setSelectAllOnFocus(true);
	    	sizeXEdit = (EditText) layout.findViewById(R.id.X);
	    	sizeXEdit.setSelectAllOnFocus(true);
	    	sizeYEdit = (EditText) layout.findViewById(R.id.Y);
	    	sizeYEdit.setSelectAllOnFocus(true);
	    	sizeZEdit = (EditText) layout.findViewById(R.id.Z);
	    	sizeZEdit.setSelectAllOnFocus(true);
	    	
	    	addButton  = (Button)layout.findViewById(R.id.Add);
	    	// BoxButtonListener gets this activity, through which it can read the six offset and
	    	// size fields bound just above.
	    	addButton.setOnClickListener(new BoxButtonListener(this));
	    	
	    	// With dimAmount 0 and the dim flag cleared, the model stays fully visible behind the
	    	// half-transparent dialog.
	    	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	    	dialog.setCanceledOnTouchOutside(true);
	    	dialog.show();
	    	return true;
    	case R.id.Sphere:
			layout = inflater.inflate(R.layout.sphere,(ViewGroup) findViewById(R.id.ISphere));
	    	dialog = new AlertDialog.Builder(this).setView(layout).create();
	    	lp = dialog.getWindow().getAttributes();
			dialogMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) 
			{ 
				lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;	
			} 
			else 
			{		 
				lp.gravity = Gravity.TOP | Gravity.RIGHT;
			} 
	    	lp.dimAmount=0.0f;
	    	lp.x = 0;
	    	lp.y = dialogMarginPx;
	    	lp.alpha=0.7f;
	    	layout.setLayoutParams(lp);	
	    	// Only two offset fields are bound for the sphere, so offsetZEdit keeps whatever an
	    	// earlier dialog last set.
	    	offsetXEdit  = (EditText)layout.findViewById(R.id.dX);
	    	offsetXEdit.setSelectAllOnFocus(true);
	    	offsetYEdit  = (EditText)layout.findViewById(R.id.dY);
	    	offsetYEdit.setSelectAllOnFocus(true);
	    	sizeXEdit = (EditText) layout.findViewById(R.id.X);
	    	sizeXEdit.setSelectAllOnFocus(true);
	    	sizeYEdit = (EditText) layout.findViewById(R.id.Y);
	    	sizeYEdit.setSelectAllOnFocus(true);
	    	sizeZEdit = (EditText) layout.findViewById(R.id.Z);
	    	sizeZEdit.setSelectAllOnFocus(true);
	    	
	    	addButton  = (Button)layout.findViewById(R.id.Add);
	    	addButton.setOnClickListener(new SphereButtonListener(this));
	    	
	    	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	    	dialog.setCanceledOnTouchOutside(true);
	    	dialog.show();
	     	return true;
    	case R.id.Torus:

			layout = inflater.inflate(R.layout.torus,(ViewGroup) findViewById(R.id.ITorus));
	    	dialog = new AlertDialog.Builder(this).setView(layout).create();
	    	lp = dialog.getWindow().getAttributes();
			dialogMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) 
			{ 
				lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;	
			} 
			else 
			{		 
				lp.gravity = Gravity.TOP | Gravity.RIGHT;
			} 
	    	lp.dimAmount=0.0f;
	    	lp.x = 0;
	    	lp.y = dialogMarginPx;
	    	lp.alpha=0.7f;
	    	layout.setLayoutParams(lp);	
	    	offsetXEdit  = (EditText)layout.findViewById(R.id.dX);
	    	offsetXEdit.setSelectAllOnFocus(true);
	    	offsetYEdit  = (EditText)layout.findViewById(R.id.dY);
	    	offsetYEdit.setSelectAllOnFocus(true);
	    	offsetZEdit  = (EditText)layout.findViewById(R.id.dZ);
	    	offsetZEdit.setSelectAllOnFocus(true);
	    	sizeXEdit = (EditText) layout.findViewById(R.id.X);
	    	sizeXEdit.setSelectAllOnFocus(true);
	    	sizeYEdit = (EditText) layout.findViewById(R.id.Y);
	    	sizeYEdit.setSelectAllOnFocus(true);
	    	sizeZEdit = (EditText) layout.findViewById(R.id.Z);
	    	sizeZEdit.setSelectAllOnFocus(true);
	    	
	    	addButton  = (Button)layout.findViewById(R.id.Add);
	    	addButton.setOnClickListener(new TorusButtonListener(this));
	    	
	    	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	    	dialog.setCanceledOnTouchOutside(true);
	    	dialog.show();
	     	return true;
    	case R.id.Cylinder: 
			
			layout = inflater.inflate(R.layout.cylinder,(ViewGroup) findViewById(R.id.ICylinder));
	    	dialog = new AlertDialog.Builder(this).setView(layout).create();
	    	lp = dialog.getWindow().getAttributes();
			dialogMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) 
			{ 
				lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;	
			} 
			else 
			{		 
				lp.gravity = Gravity.TOP | Gravity.RIGHT;
			} 
	    	lp.dimAmount=0.0f;
	    	lp.x = 0;
	    	lp.y = dialogMarginPx;
	    	lp.alpha=0.7f;
	    	layout.setLayoutParams(lp);	
	    	// As with the sphere, offsetZEdit is not rebound for the cylinder.
	    	offsetXEdit  = (EditText)layout.findViewById(R.id.dX);
	    	offsetXEdit.setSelectAllOnFocus(true);
	    	offsetYEdit  = (EditText)layout.findViewById(R.id.dY);
	    	offsetYEdit.setSelectAllOnFocus(true);
	    	sizeXEdit = (EditText) layout.findViewById(R.id.X);
	    	sizeXEdit.setSelectAllOnFocus(true);
	    	sizeYEdit = (EditText) layout.findViewById(R.id.Y);
	    	sizeYEdit.setSelectAllOnFocus(true);
	    	sizeZEdit = (EditText) layout.findViewById(R.id.Z);
	    	sizeZEdit.setSelectAllOnFocus(true);
	    	
	    	addButton  = (Button)layout.findViewById(R.id.Add);
	    	addButton.setOnClickListener(new CylinderButtonListener(this));
	    	
	    	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	    	dialog.setCanceledOnTouchOutside(true);
	    	dialog.show();
	     	return true;
     	case R.id.Cone: 
     		
			layout = inflater.inflate(R.layout.cone,(ViewGroup) findViewById(R.id.ICone));
	    	dialog = new AlertDialog.Builder(this).setView(layout).create();
	    	lp = dialog.getWindow().getAttributes();
			dialogMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) 
			{ 
				lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;	
			} 
			else 
			{		 
				lp.gravity = Gravity.TOP | Gravity.RIGHT;
			} 
	    	lp.dimAmount=0.0f;
	    	lp.x = 0;
	    	lp.y = dialogMarginPx;
	    	lp.alpha=0.7f;
	    	layout.setLayoutParams(lp);	
	    	offsetXEdit  = (EditText)layout.findViewById(R.id.dX);
	    	offsetXEdit.setSelectAllOnFocus(true);
	    	offsetYEdit  = (EditText)layout.findViewById(R.id.dY);
	    	offsetYEdit.setSelectAllOnFocus(true);
	    	offsetZEdit  = (EditText)layout.findViewById(R.id.dZ);
	    	offsetZEdit.setSelectAllOnFocus(true);
	    	sizeXEdit = (EditText) layout.findViewById(R.id.X);
	    	sizeXEdit.setSelectAllOnFocus(true);
	    	sizeYEdit = (EditText) layout.findViewById(R.id.Y);
	    	sizeYEdit.setSelectAllOnFocus(true);
	    	sizeZEdit = (EditText) layout.findViewById(R.id.Z);
	    	sizeZEdit.setSelectAllOnFocus(true);
	    	
	    	addButton  = (Button)layout.findViewById(R.id.Add);
	    	addButton.setOnClickListener(new ConeButtonListener(this));
	    	
	    	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	    	dialog.setCanceledOnTouchOutside(true);
	    	dialog.show();
	     	return true;
    	case R.id.Union: 
    		// The three boolean operations all run on the model through CommandTask with these
    		// command names.
    		new CommandTask(this).execute("union");	
	     	return true;
    	case R.id.Intersection: 
    		new CommandTask(this).execute("intersection");	
	     	return true;
    	case R.id.Difference: 
    		new CommandTask(this).execute("difference");	
	     	return true;
    	// Only the size fields are rebound here.
    	case R.id.TransformShape:			
			layout = inflater.inflate(R.layout.transform,(ViewGroup) findViewById(R.id.ITransform));
	    	dialog = new AlertDialog.Builder(this).setView(layout).create();
	    	lp = dialog.getWindow().getAttributes();
			dialogMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) 
			{ 
				lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;	
			} 
			else 
			{		 
				lp.gravity = Gravity.TOP | Gravity.RIGHT;
			} 
	    	lp.dimAmount=0.0f;
	    	lp.x = 0;
	    	lp.y = dialogMarginPx;
	    	lp.alpha=0.7f;
	    	sizeXEdit = (EditText) layout.findViewById(R.id.X);
	    	sizeXEdit.setSelectAllOnFocus(true);
	    	sizeYEdit = (EditText) layout.findViewById(R.id.Y);
	    	sizeYEdit.setSelectAllOnFocus(true);
	    	sizeZEdit = (EditText) layout.findViewById(R.id.Z);
	    	sizeZEdit.setSelectAllOnFocus(true);
	    	
	    	moveButton  = (Button)layout.findViewById(R.id.bM);
	    	rotateButton = (Button)layout.findViewById(R.id.bR);
	    	scaleButton  = (Button)layout.findViewById(R.id.bS);
	    	copyButton  = (Button)layout.findViewById(R.id.bC);
	    	// Scale and Copy listeners also receive the dialog instance, while Move and Rotate get
	    	// only this activity.
	    	moveButton.setOnClickListener(new MoveButtonListener(this));
	    	rotateButton.setOnClickListener(new RotateButtonListener(this));
	    	scaleButton.setOnClickListener(new ScaleButtonListener(this,dialog));
	    	copyButton.setOnClickListener(new CopyButtonListener(this,dialog));
	    	
	    	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	    	dialog.setCanceledOnTouchOutside(true);
	    	dialog.show();	    	
	     	return true;
    	case R.id.About: 
	        try {
				// A NameNotFoundException from the about dialog is printed and the item still
				// counts as handled.
				AboutDialog.show(this).show();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
	     	return true;
    	case R.id.SaveAsStep:
			// Each export shows a toast if the storage check fails but still starts its
			// CommandTask.
			success = ensureSdDirectory();
			if (!success) {
				Toast.makeText(this, "Check SD card!", Toast.LENGTH_LONG).show();
			}
    		new CommandTask(this).execute("savestp");
    		return true;
    	case R.id.SaveAsIges:
			success = ensureSdDirectory();
			if (!success) {
				Toast.makeText(this, "Check SD card!", Toast.LENGTH_LONG).show();
			}
    		new CommandTask(this).execute("saveigs");
     		return true;
    	case R.id.SaveAsStl:
			success = ensureSdDirectory();
			if (!success) {
				Toast.makeText(this, "Check SD card!", Toast.LENGTH_LONG).show();
			}
    		new CommandTask(this).execute("savestl");
     		return true;
    	case R.id.SaveAsObj:
			success = ensureSdDirectory();
			if (!success) {
				Toast.makeText(this, "Check SD card!", Toast.LENGTH_LONG).show();
			}
    		new CommandTask(this).execute("saveobj");
    		return true;
    	}
        return false;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // GLSurfaceView has to be paused and resumed together with the activity so its rendering
        // thread stops and restarts with it.
        glView.onPause();
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu){           
        // hide the clipping animation item
    	if (eventState.l_R ==true) {
    		menu.findItem(R.id.ClippAnimation).setVisible(false);
    	}
        // Eight items are toggled together; alpha 255 draws the icon fully opaque and 133 about
        // half, which marks them disabled. SaveAsStl and SaveAsObj are left enabled in both
        // states.
        if (menuEnabled ==true) {
        	menu.findItem(R.id.Draw).setEnabled(true);
            menu.findItem(R.id.Draw).getIcon().setAlpha(255);            
        	menu.findItem(R.id.Union).setEnabled(true);
            menu.findItem(R.id.Union).getIcon().setAlpha(255);
        	menu.findItem(R.id.Intersection).setEnabled(true);
            menu.findItem(R.id.Intersection).getIcon().setAlpha(255);            
        	menu.findItem(R.id.Difference).setEnabled(true);
            menu.findItem(R.id.Difference).getIcon().setAlpha(255);            
        	menu.findItem(R.id.TransformShape).setEnabled(true);
            menu.findItem(R.id.TransformShape).getIcon().setAlpha(255);           
        	menu.findItem(R.id.Tool).setEnabled(true);
            menu.findItem(R.id.Tool).getIcon().setAlpha(255);  
      	    menu.findItem(R.id.SaveAsIges).setEnabled(true);
             menu.findItem(R.id.SaveAsIges).getIcon().setAlpha(255);
          	menu.findItem(R.id.SaveAsStep).setEnabled(true);
             menu.findItem(R.id.SaveAsStep).getIcon().setAlpha(255);
       }
       else {       
    	   menu.findItem(R.id.Draw).setEnabled(false);
    	   menu.findItem(R.id.Draw).getIcon().setAlpha(133); 
    	   menu.findItem(R.id.Union).setEnabled(false);
           menu.findItem(R.id.Union).getIcon().setAlpha(133); 
            menu.findItem(R.id.Intersection).setEnabled(false);
            menu.findItem(R.id.Intersection).getIcon().setAlpha(133); 
            menu.findItem(R.id.Difference).setEnabled(false);
            menu.findItem(R.id.Difference).getIcon().setAlpha(133); 
            menu.findItem(R.id.TransformShape).setEnabled(false);
            menu.findItem(R.id.TransformShape).getIcon().setAlpha(133); 
            menu.findItem(R.id.Tool).setEnabled(false);
            menu.findItem(R.id.Tool).getIcon().setAlpha(133); 
       	    menu.findItem(R.id.SaveAsIges).setEnabled(false);
             menu.findItem(R.id.SaveAsIges).getIcon().setAlpha(133);
          	menu.findItem(R.id.SaveAsStep).setEnabled(false);
             menu.findItem(R.id.SaveAsStep).getIcon().setAlpha(133);
       }
        
    	// The base method still runs, but the result is always true so the menu is shown.
    	super.onPrepareOptionsMenu(menu);
    	return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        glView.onResume();
    }
    
	@Override
	public void onStart() {
		// No work beyond the superclass; GL view pausing is handled in onPause and onResume.
		super.onStart();
	}   
	
	@Override
	public void onStop() {
		super.onStop();
	}	

}
