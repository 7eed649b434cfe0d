package org.calneRen;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Feeds every touch to the scale and gesture detectors. It then forwards drags and pointer changes
 * to CAD through one shared Event.
 */
public class TouchHandler implements View.OnTouchListener
{
	private static final int NO_POINTER_ID = -1;
	/** Current active pointer ID used for detection */
	private int activePointerId;
	/** Current previous X position */
	private float prevX;
	/** Current previous Y position */
	private float prevY;
	/** Current X view position */
	private float touchX;
	/** Current Y view Position */
	private float touchY;
	/** Density layout reference */
	private float density;
	/** Touch event reference */
	private Event event;
	/** API CAD reference for OpenGL part of activity */
	private CAD  cad;
	/** Current application main context */
	private Context context = null;
	/** OnScale listener */
	private ScaleGestureDetector scaleDetector = null;
	/** OnGesture listener */
	private GestureDetector gestureDetector = null;

	/** TouchEvent Reference
	 *  @param ctx Current application main context
	 *  @param sd Scale detector
	 *  @param gd Gesture detector
	 *  @param event_cref CAD main Touch event object reference
	 *  @param cad_cref CAD reference
	 */
	public TouchHandler(Context ctx, ScaleGestureDetector sd, GestureDetector gd, Event event_cref, CAD	  cad_cref)
	{
		this.context = ctx;
		this.scaleDetector = sd;
		this.gestureDetector = gd;
		this.event = event_cref;
		this.cad = cad_cref;
		this.density = this.context.getResources().getDisplayMetrics().density;
	}

	/** The double tap's task writes and sends this same event from its own thread, so a touch
	 *  holds the event's lock from the detectors to the last send: the task waits for it. */
	public boolean onTouch(View v, MotionEvent ev) 
	{
		synchronized (event)
		{
			return handleTouch(ev);
		}
	}

	private boolean handleTouch(MotionEvent ev) 
	{
		// The detectors run first so that isInProgress below reflects this same event.
		this.scaleDetector.onTouchEvent(ev);
		this.gestureDetector.onTouchEvent(ev);

		final int action = ev.getActionMasked();

		// Get the pointer's current position
		touchX = ev.getX();
		touchY = ev.getY();

		// X1/Y1 hold the raw position of pointer index 0, while X/Y accumulate drag deltas.
		event.X1 = ev.getX();
		event.Y1 = ev.getY();

		event.Action = action;

		// Same value as action above; masking strips the pointer index bits.
		switch (ev.getAction() & MotionEvent.ACTION_MASK) 
		{

		case MotionEvent.ACTION_DOWN: 
		{
			// Resetting the previous point makes the first move delta zero.
			prevX = touchX;
			prevY = touchY;

			// Save the ID of this pointer (in case of dragging)
			activePointerId = ev.getPointerId(0);

			event.ActivePointer1  = 0;
			// Notify application that touch event started
			if(!scaleDetector.isInProgress())
			{
				cad.TouchEvent(event);
			}
			break;
		}

		case MotionEvent.ACTION_UP: 
		{
			activePointerId = NO_POINTER_ID;
			event.ActivePointer1  = 0;
			// Notify application that touch event ended
			if(!scaleDetector.isInProgress())
			{
				cad.TouchEvent(event);
			}

			break;
		}

		case MotionEvent.ACTION_CANCEL: 
		{
			activePointerId = NO_POINTER_ID;
			break;
		}

		case MotionEvent.ACTION_POINTER_UP: 
		{
			// Extract the index of the pointer that left the touch sensor
			final int pointerIndex = (ev.getAction() &   MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			final int pointerId = ev.getPointerId(pointerIndex);

			if(ev.getPointerCount() >= 2)
			{
				event.ActivePointer1  = 0;
				cad.TouchEvent(event);

				if (pointerId == activePointerId) 
				{
					// This was our active pointer going up. Choose a new active pointer and adjust accordingly.
					final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					prevX = ev.getX(newPointerIndex);
					prevY = ev.getY(newPointerIndex);
					activePointerId = ev.getPointerId(newPointerIndex);
				}
			} 
			break;
		}

		case MotionEvent.ACTION_MOVE: 
		{
			// Find the index of the active pointer and fetch its position
			final int pointerIndex = ev.findPointerIndex(activePointerId);
			final float csX = ev.getX(pointerIndex);
			final float csY = ev.getY(pointerIndex);

			// During a pinch the deltas are skipped but prev still advances, so panning resumes
			// without a jump.
			if(!scaleDetector.isInProgress())
			{
				// For example, prev 100 and now 112 adds 12 to event.X.
				event.X += (csX - prevX);
				event.Y += (csY - prevY);
				cad.TouchEvent(event);
			}
			prevX = csX;
			prevY = csY;
			break;
		}

		case MotionEvent.ACTION_POINTER_DOWN: 
		{
			// Notify application that multitouch event started
			event.ActivePointer1  = 1;
			cad.TouchEvent(event);
			break;
		}

		}




		// Always consumes the touch, so this listener keeps receiving the rest of the gesture.
		return true;
	}

}
