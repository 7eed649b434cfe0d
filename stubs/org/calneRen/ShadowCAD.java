/*
 * Each @Implementation method here only passes its name and arguments to record, which joins them
 * into one CAD log line and keeps no state; floats print in Java's form, so Box(0, 0, 0, 1, 1, 1)
 * logs "Box(0.0, 0.0, 0.0, 1.0, 1.0, 1.0)".
 */
package org.calneRen;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for CAD's native library (an Open CASCADE and OpenGL ES modeller that can't be had
 * here). A Robolectric shadow, listed in robolectric.properties: each native method that the app
 * calls writes one line under the tag "CAD", the method's name and its arguments, and does nothing
 * else. It models nothing and answers nothing; it shows what the model was asked to do.
 */
@Implements(CAD.class)
public class ShadowCAD {
	public static final String TAG = "CAD";

	/** Writes "Name(arg, arg, ...)"; an Event is written as its Action, X, Y and ActivePointer1. */
	static void record(String name, Object... args) {
		StringBuilder line = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++) {
			Object arg = args[i];
			if (arg instanceof Event) {
				Event e = (Event) arg;
				arg = "Event[Action=" + e.Action + " X=" + e.X + " Y=" + e.Y + " ActivePointer1=" + e.ActivePointer1 + "]";
			}
			line.append(i == 0 ? "" : ", ").append(arg);
		}
		Log.i(TAG, line.append(')').toString());
	}

	@Implementation
	protected void Align(float vx0) { record("Align", vx0); }

	@Implementation
	protected void Intersection() { record("Intersection"); }

	@Implementation
	protected void Union() { record("Union"); }

	@Implementation
	protected void Difference() { record("Difference"); }

	@Implementation
	protected void OnDestroy() { record("OnDestroy"); }

	@Implementation
	protected void Extract(float vx0, float vx1) { record("Extract", vx0, vx1); }

	@Implementation
	protected void Close() { record("Close"); }

	@Implementation
	protected void Copy(float vx0, float vx1, float vx2) { record("Copy", vx0, vx1, vx2); }

	@Implementation
	protected void Move(float vx0, float vx1, float vx2) { record("Move", vx0, vx1, vx2); }

	@Implementation
	protected void PLine(float vx0, float vx1, float vx2, int vx3) { record("PLine", vx0, vx1, vx2, vx3); }

	@Implementation
	protected void Scale(float vx0, float vx1, float vx2) { record("Scale", vx0, vx1, vx2); }

	@Implementation
	protected void SetClippingAnimation(int vx0) { record("SetClippingAnimation", vx0); }

	@Implementation
	protected void SetBackground(int vx0) { record("SetBackground", vx0); }

	@Implementation
	protected void Render() { record("Render"); }

	@Implementation
	protected void BSpline(float vx0, float vx1, float vx2, int vx3) { record("BSpline", vx0, vx1, vx2, vx3); }

	@Implementation
	protected void InitGL(int vx0, int vx1, String vx2) { record("InitGL", vx0, vx1, vx2); }

	@Implementation
	protected void Resize(int vx0, int vx1, int vx2) { record("Resize", vx0, vx1, vx2); }

	@Implementation
	protected void TouchEvent(Event event) { record("TouchEvent", event); }

	@Implementation
	protected void SetSdPath(String vx0) { record("SetSdPath", vx0); }

	@Implementation
	protected void SetManualMode(int vx0) { record("SetManualMode", vx0); }

	@Implementation
	protected void SetColor(int vx0, int vx1, int vx2) { record("SetColor", vx0, vx1, vx2); }

	@Implementation
	protected void Insert(String vx0) { record("Insert", vx0); }

	@Implementation
	protected void SelectAll(float vx0) { record("SelectAll", vx0); }

	@Implementation
	protected void Box(float vx0, float vx1, float vx2, float vx3, float vx4, float vx5) { record("Box", vx0, vx1, vx2, vx3, vx4, vx5); }

	@Implementation
	protected void Chamfer(float vx0) { record("Chamfer", vx0); }

	@Implementation
	protected void CameraZoom(float vx0, boolean vx1) { record("CameraZoom", vx0, vx1); }

	@Implementation
	protected void Cone(float vx0, float vx1, float vx2, float vx3, float vx4, float vx5) { record("Cone", vx0, vx1, vx2, vx3, vx4, vx5); }

	@Implementation
	protected void Cylinder(float vx0, float vx1, float vx2, float vx3, float vx4, float vx5) { record("Cylinder", vx0, vx1, vx2, vx3, vx4, vx5); }

	@Implementation
	protected void Offset(float vx0) { record("Offset", vx0); }

	@Implementation
	protected void Extrude(float vx0, float vx1, float vx2) { record("Extrude", vx0, vx1, vx2); }

	@Implementation
	protected void Fillet(float vx0) { record("Fillet", vx0); }

	@Implementation
	protected void SetInfo(int vx0) { record("SetInfo", vx0); }

	@Implementation
	protected void Helix(float vx0, float vx1, float vx2) { record("Helix", vx0, vx1, vx2); }

	@Implementation
	protected void Loft() { record("Loft"); }

	@Implementation
	protected void MakeFace() { record("MakeFace"); }

	@Implementation
	protected void MakeWire() { record("MakeWire"); }

	@Implementation
	protected void Mirror(float vx0) { record("Mirror", vx0); }

	@Implementation
	protected void Pipe(float vx0, int vx1, int vx2, int vx3) { record("Pipe", vx0, vx1, vx2, vx3); }

	@Implementation
	protected void Polygon(int vx0, float vx1) { record("Polygon", vx0, vx1); }

	@Implementation
	protected void Revolve(float vx0, int vx1) { record("Revolve", vx0, vx1); }

	@Implementation
	protected void Rotate(float vx0, float vx1, float vx2) { record("Rotate", vx0, vx1, vx2); }

	@Implementation
	protected void Delete(int vx0) { record("Delete", vx0); }

	@Implementation
	protected void Smooth(float vx0) { record("Smooth", vx0); }

	@Implementation
	protected void Sphere(float vx0, float vx1, float vx2, float vx3, float vx4) { record("Sphere", vx0, vx1, vx2, vx3, vx4); }

	@Implementation
	protected void Sweep(int vx0, int vx1) { record("Sweep", vx0, vx1); }

	@Implementation
	protected void SetMode(int vx0) { record("SetMode", vx0); }

	@Implementation
	protected void Text(String vx0, int vx1) { record("Text", vx0, vx1); }

	@Implementation
	protected void Torus(float vx0, float vx1, float vx2, float vx3, float vx4, float vx5) { record("Torus", vx0, vx1, vx2, vx3, vx4, vx5); }

	@Implementation
	protected void Undo() { record("Undo"); }

	@Implementation
	protected void SaveAs(int vx0) { record("SaveAs", vx0); }

	@Implementation
	protected void ClearPoints() { record("ClearPoints"); }

	@Implementation
	protected void Unselect() { record("Unselect"); }

	@Implementation
	protected void FixShape() { record("FixShape"); }

	@Implementation
	protected void OpenFile(Event event, String vx1) { record("OpenFile", event, vx1); }
}
