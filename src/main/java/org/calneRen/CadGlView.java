/*
 * Shows the CAD scene in an OpenGL surface. The constructor gives the same CAD and Event to a new
 * CadRenderer and installs it, which starts the render thread. Each touch queues a QueuedEventTask
 * onto that thread and is reported as handled.
 */
package org.calneRen;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

/** View for displaying OpenGL ES scene */
class CadGlView extends GLSurfaceView {

	Event  					event;
	CAD  					cad;
	GLSurfaceView.Renderer renderer;

	public CadGlView(Context context,   CAD cad, Event event) {
		super(context);

		this.cad = cad;
		this.event = event;
		renderer = new CadRenderer(cad,  context, event);
		setRenderer(renderer);
	}

	@Override public boolean onTouchEvent(final MotionEvent ev) 
	{
		queueEvent(new QueuedEventTask(this));
		return true;
	}
}
