package org.calneRen;

import android.content.Context;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GLSurfaceView calls these three callbacks on its render thread, not the UI thread.
 */
class CadRenderer implements GLSurfaceView.Renderer
{
/** Cad API Reference */
CAD  				cad;
/** CadEvent Reference */
Event  				event;
/** Current context for the view */
Context context;
/** Display width  */
private int  		viewWidth;
/** Display height  */
private int  		viewHeight;
/** Size mode passed to Resize; never assigned, stays 0  */
private int  		sizeMode;
private int  		flags;
private float  		zoom;
/** External storage path  */
private String 		storagePath = "";

/** Creates the renderer
 *  @param cad CAD reference
 *  @param context Current activity main context
 *  @param event CadEvent reference*/
public CadRenderer(CAD cad, Context context,  Event event)
{
	this.cad = cad;
	this.event = event;
	this.context = context;
	// Size and storage path must be set here, because onSurfaceCreated hands both to InitGL.
	updateDisplaySize();
    // Called to set storagePath; the returned state is dropped.
    isStorageMounted();
} 

/** Check if storage device is available
 * @return storage device state */ 
public boolean isStorageMounted()
{
	boolean state = false;
	String STORAGE_STATE = Environment.getExternalStorageState();
	if (STORAGE_STATE.equals(Environment.MEDIA_MOUNTED))
	{
		if (!STORAGE_STATE.equals(Environment.MEDIA_MOUNTED_READ_ONLY))
		{
	    	// When storage is not mounted this is left unchanged, and InitGL gets the previous
	    	// value.
	    	storagePath = Environment.getExternalStorageDirectory().toString();
			state = true;
		}
	}
	return state;
}
/** Get target display/device size */
public void updateDisplaySize()
{
	WindowManager w = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE));
	Display d = w.getDefaultDisplay();
	
	//define display monitor size
	if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB_MR2)
	{
		Point outSize = new Point();
		d.getSize(outSize);
		viewWidth = outSize.x;
		viewHeight = outSize.y;
	}
}  
/** Render CAD content */
public void onDrawFrame(GL10 gl) 
{
	cad.Render();
}
/** Resize CAD window */
public void onSurfaceChanged(GL10 gl, int width, int height) 
{
	updateDisplaySize();
	// Passes the surface size, which can differ from the display size read above.
	cad.Resize(width, height, sizeMode);
}
/** Create OpenGL Rendering Device */
public void onSurfaceCreated(GL10 gl, EGLConfig config) 
{
	cad.InitGL(viewWidth, viewHeight, storagePath);
	String rendererName = gl.glGetString(GL10.GL_RENDERER);
	// This checks the renderer name, and l_R is rewritten on every surface creation.
	if (rendererName.toLowerCase(Locale.ENGLISH).contains("adreno"))
	{
		event.l_R = true;
	}else event.l_R = false;
}

}
