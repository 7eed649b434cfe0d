/*
 * Handles gesture callbacks, and only a double tap does anything. It starts a new thread running
 * DoubleTapTask, which takes the shared Event's lock, sets Action to 3 and passes the Event to the
 * CAD. onDown returns true, and every other callback returns false or is empty.
 */
package org.calneRen;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureListener  implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener 
{
	private float density;
	Event event;
	CAD cad;
	private Context context = null;

	public GestureListener(Context context, Event event_cref, CAD cad_cref){
		this.event 	= event_cref;
		this.cad = cad_cref;
		this.context = context;
		this.density = this.context.getResources().getDisplayMetrics().density;
	}

	public boolean onDoubleTap(MotionEvent e) {
		// Report the double tap on a separate thread
		DoubleTapTask tapTask = new DoubleTapTask(this);
		
		// A fresh thread is made for each double tap. It blocks while TouchHandler holds the Event
		// lock, so its Action 3 is not overwritten mid-send.
		Thread myThread = new Thread(tapTask);
		// Start the execution of thread
		myThread.start();
	      return false;
	   }

	public boolean onDoubleTapEvent(MotionEvent e) {
	      return false;
	   }

	public boolean onSingleTapConfirmed(MotionEvent e) {
	      return false;
	   }

	public boolean onDown(MotionEvent e) {
	      return true;
	   }

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) 
	{
	      return false;
	   }

	public void onLongPress(MotionEvent e) {

	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
	      return false;
	   }

	public void onShowPress(MotionEvent e) {

	}

	public boolean onSingleTapUp(MotionEvent e) 
	{
	      return false;
	}
}
