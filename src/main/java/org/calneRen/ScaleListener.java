/*
 * Turns pinch gestures into CAD calls. While a pinch runs, it pans the shared Event by how far the
 * focus point moved and reports it. When the span grew or shrank by more than 2.5 pixels, it also
 * zooms with a running scale clamped to 1 to 30. onScaleBegin seeds the focus and sets
 * ActivePointer1 to 1, and onScaleEnd resets both and reports once more.
 */
package org.calneRen;

import android.content.Context;
import android.graphics.PointF;
import android.view.ScaleGestureDetector;

public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

	private float deltaX;
	private float deltaY;
	private float lastFocusX;
	private float lastFocusY;
	private float density;
	private CAD  	cad;
	private Event 	event;
	private float scale = 1.0f;
	private Context context = null;

	public ScaleListener(Context context, Event e, CAD c) {
		this.context = context;
		this.event = e;
		this.cad = c;
		this.density = this.context.getResources().getDisplayMetrics().density;
	}

	private float computeScaleRatio(ScaleGestureDetector detector) {
		// getScaleFactor already equals current span over previous span, so the product is about
		// that ratio squared. For example, spans of 200 then 220 give 1.1 × 1.1 = 1.21.
		final float x = detector.getCurrentSpan() / detector.getPreviousSpan();
		final float y = detector.getScaleFactor();

		return x * y;
	}

	/** Get half of the span change as a vector. */
	private void computeSpanDelta(PointF outDelta, ScaleGestureDetector detector) {
		// Example: spanX going from 300 to 340 gives a dx of 20.
		final float dx = (detector.getCurrentSpanX() - detector.getPreviousSpanX()) / 2;
		final float dy = (detector.getCurrentSpanY() - detector.getPreviousSpanY()) / 2;

		outDelta.set(dx, dy);
	}

	private float computeSpanDistance(ScaleGestureDetector detector) {
		// Example: span changes of 3 in X and 4 in Y give a distance of 5, which is above the 2.5
		// zoom threshold.
		final float dx = detector.getCurrentSpanX() - detector.getPreviousSpanX();
		final float dy = detector.getCurrentSpanY() - detector.getPreviousSpanY();
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	public boolean onScale(ScaleGestureDetector detector) {
		// Factors compound across events: 1.2 then 1.5 give 1.8. The clamp keeps any run of
		// pinch-ins at 1.
		scale *= detector.getScaleFactor();
		// Don't let the object get too small or too large.
		scale = Math.max(1.0f, Math.min(scale, 30.0f));

		// A factor of 0.1 or less skips both pan and zoom and leaves lastFocus unchanged. The next
		// accepted step then measures from the older focus.
		if (detector.getScaleFactor() > 0.1f) {

			deltaX = detector.getFocusX() - this.lastFocusX;
			deltaY = detector.getFocusY() - this.lastFocusY;
			// This adds to the same running X and Y that TouchHandler moves during drags, so the
			// CAD sees one pan position.
			event.X += deltaX;
			event.Y += deltaY;
			cad.TouchEvent(event);

			float zstep = computeSpanDistance(detector);

			// CameraZoom receives the clamped cumulative scale, not the single step, with true
			// when the span grew and false when it shrank.
			if ((detector.getCurrentSpan() > detector.getPreviousSpan()) && (zstep > 2.5f)) {
				cad.CameraZoom(scale, true);
			} else if ((detector.getCurrentSpan() < detector.getPreviousSpan()) && (zstep > 2.5f)) {
				cad.CameraZoom(scale, false);
			}

			this.lastFocusX = detector.getFocusX();
			this.lastFocusY = detector.getFocusY();
		}
		return true;
	}

	public boolean onScaleBegin(ScaleGestureDetector detector) {

		// Seeding here makes the first onScale pan by the focus change within this pinch, not
		// since an earlier one.
		this.lastFocusX = detector.getFocusX();
		this.lastFocusY = detector.getFocusY();
		// Notify application that scale event started
		event.ActivePointer1 = 1;
		return true;
	}

	public void onScaleEnd(ScaleGestureDetector detector) {
		// Notify application that scale event ended
		scale = 1.0f;
		// The scale goes back to 1, so each pinch starts at the clamp's lower bound, and the final
		// report carries ActivePointer1 as 0.
		event.ActivePointer1 = 0;
		cad.TouchEvent(event);
	}

}
