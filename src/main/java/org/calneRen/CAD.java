/*
 * Declares the Java side of native CAD code. Loading the class runs the static block, which loads
 * the shared libraries one by one, and every method is a native entry point with no Java body. If
 * any load fails, the error is only logged, so the class still initialises and a later native call
 * throws UnsatisfiedLinkError instead. Several entry points take an Event, handing the native side
 * that object with its public fields.
 */
package org.calneRen;

import android.util.Log;

/**
 * Java side of the native modelling and rendering code; every method below is implemented in the
 * calneRen library loaded here.
 */
public class CAD {
	static {
	// Each library is loaded after the ones listed above it, and calneRen comes last, so keep this
	// order when adding or moving a line.
	try {
	    /* Load shared libraries. */
		System.loadLibrary("TKernel");
		System.loadLibrary("TKMath");
		System.loadLibrary("TKG2d");
		System.loadLibrary("TKG3d");
		System.loadLibrary("TKGeomBase");
		System.loadLibrary("TKBRep");
		System.loadLibrary("TKGeomAlgo");
		System.loadLibrary("TKTopAlgo");
		System.loadLibrary("TKPrim");
		System.loadLibrary("TKShHealing");
		System.loadLibrary("TKXSBase");
		System.loadLibrary("TKBO");
		System.loadLibrary("TKBool");
		System.loadLibrary("TKFeat");
		System.loadLibrary("TKFillet");
		System.loadLibrary("TKOffset");
		System.loadLibrary("TKSTEPBase");
		System.loadLibrary("TKSTEPAttr");
		System.loadLibrary("TKSTEP209");
		System.loadLibrary("TKSTEP");
		System.loadLibrary("TKIGES");
		System.loadLibrary("TKMesh");
		System.loadLibrary("calneRen");
	} catch (UnsatisfiedLinkError e) {
		Log.e("calneRen", "Cannot load libraries!");
	}
}
/**
 * These are instance methods, so calls need a CAD object. With the default JNI lookup, each native
 * is found by package, class and method name, so renaming a method or moving the class breaks the
 * link with the native library.
 */
public native void Align(float vx0);
public native void Intersection();
public native void Union();
public native void Difference();
public native void OnPause();
public native void OnResume();
public native void OnDestroy();
public native void Extract(float vx0, float vx1);
public native void DoubleTap();
public native void KeyEvent(Event event);
public native void Close();
public native void Copy(float vx0, float vx1, float vx2);
public native void Move(float vx0, float vx1, float vx2);
public native void CallBack(Event event);
public native void PLine(float vx0, float vx1, float vx2, int vx3);
public native void Scale(float vx0, float vx1, float vx2);
public native void CancelDialog(Event event);
public native void SetClippingAnimation(int vx0);
public native void SetBackground(int vx0);
public native void OnCreate();
public native void ProgressDialog(Event event);
public native void Render();
public native void SetCamera(int vx0);
public native void BSpline(float vx0, float vx1, float vx2, int vx3);
public native void InitGL(int vx0, int vx1, String vx2);
public native void Resize(int vx0, int vx1, int vx2);
public native void TouchEvent(Event event);
/**
 * SetSdPath and Insert each take a single String, which native code receives as a jstring
 * reference.
 */
public native void SetSdPath(String vx0);
public native void SetManualMode(int vx0);
public native void SetColor(int vx0, int vx1, int vx2);
public native void Insert(String vx0);
public native void SelectAll(float vx0);
public native void Box(float vx0, float vx1, float vx2, float vx3, float vx4, float vx5);
public native void Chamfer(float vx0);
public native void CameraZoom(float vx0, boolean vx1);
public native void Cone(float vx0, float vx1, float vx2, float vx3, float vx4, float vx5);
public native void Cylinder(float vx0, float vx1, float vx2, float vx3, float vx4, float vx5);
public native void Offset(float vx0);
public native void Extrude(float vx0, float vx1, float vx2);
public native void Fillet(float vx0);
public native void SetInfo(int vx0);
public native void Helix(float vx0, float vx1, float vx2);
public native void Loft();
public native void MakeFace();
public native void MakeWire();
public native void Mirror(float vx0);
public native void Pipe(float vx0, int vx1, int vx2, int vx3);
public native void Polygon(int vx0, float vx1);
public native void Revolve(float vx0, int vx1);
public native void Rotate(float vx0, float vx1, float vx2);
public native void Delete(int vx0);
public native void Smooth(float vx0);
public native void Sphere(float vx0, float vx1, float vx2, float vx3, float vx4);
public native void Sweep(int vx0, int vx1);
public native void SetMode(int vx0);
public native void Text(String vx0, int vx1);
public native void Torus(float vx0, float vx1, float vx2, float vx3, float vx4, float vx5);
public native void Undo();
public native void SaveAs(int vx0);
public native void ClearPoints();
public native void Unselect();
public native void FixShape();
/**
 * Primitive arguments cross JNI by value, while the Event is passed as a reference to the same
 * Java object, so the native side sees its current fields.
 */
public native void OpenFile(Event event, String vx1);
}
