/*
 * Robolectric tests for how Main and its CadGlView turn touches, keys and renderer callbacks into
 * the call strings recorded in Start.calls(). The touch helper builds one MotionEvent with a
 * pointer per x and y pair, sends it to the view, runs 20 ms of main-looper work and returns the
 * calls made since. Keys go through Main.dispatchKeyEvent, and the renderer is driven directly
 * with GL10 proxies that report a chosen renderer name.
 */
package org.calneRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
	Main main;
	CadGlView view;
	/**
	 * Time of the last ACTION_DOWN, reused by the later events of the same gesture as MotionEvent
	 * expects.
	 */
	long downTime;

	@Before
	public void start() {
		main = Start.launch();
		// The first child of the content frame is taken to be the GL view; the cast fails if the
		// layout puts something else first.
		view = (CadGlView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
	}

	List<String> callsSince(int from) {
		List<String> calls = Start.calls();
		return calls.subList(from, calls.size());
	}

	/** Sends one touch with every finger's position, x then y, and returns the calls it made. */
	List<String> touch(int action, float... xy) {
		int before = Start.calls().size();
		// Values come in x, y pairs, so an odd last value is dropped: three values give one
		// finger.
		int fingers = xy.length / 2;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		if (action == MotionEvent.ACTION_DOWN) {
			// Only a down starts a new gesture time; moves and ups keep the one from the last
			// down.
			downTime = SystemClock.uptimeMillis();
		}
		// The trailing arguments are meta state 0, button state 0, x and y precision 1, device 0,
		// edge flags 0, source 0 and flags 0.
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, fingers, ids, coords,
				0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		// Runs main-looper work due within the next 20 ms before the calls are read.
		ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
		return callsSince(before);
	}

	/**
	 * A second finger going down: ACTION_POINTER_DOWN with pointer index 1 in the index bits, 5 |
	 * (1 << 8) = 261.
	 */
	static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

	@Test
	public void oneFingerDragSendsEachStep() {
		assertEquals(List.of("TouchEvent(Event[Action=0 X=0.0 Y=0.0 ActivePointer1=0])"), touch(MotionEvent.ACTION_DOWN, 100, 100));
		// X and Y are offsets from the down point: 112, 95 against 100, 100 gives 12 and -5, and
		// the up repeats the last offset.
		assertEquals(List.of("TouchEvent(Event[Action=2 X=12.0 Y=-5.0 ActivePointer1=0])"), touch(MotionEvent.ACTION_MOVE, 112, 95));
		assertEquals(List.of("TouchEvent(Event[Action=2 X=15.0 Y=-5.0 ActivePointer1=0])"), touch(MotionEvent.ACTION_MOVE, 115, 95));
		assertEquals(List.of("TouchEvent(Event[Action=1 X=15.0 Y=-5.0 ActivePointer1=0])"), touch(MotionEvent.ACTION_UP, 115, 95));
	}

	@Test
	public void secondFingerAndPinchPanAndZoomWithinBounds() {
		touch(MotionEvent.ACTION_DOWN, 300, 500);
		assertEquals(List.of("TouchEvent(Event[Action=5 X=0.0 Y=0.0 ActivePointer1=1])"), touch(SECOND_DOWN, 300, 500, 500, 500));
		// The span grows past the slop: the pinch begins, with no zoom yet.
		assertEquals(List.of("TouchEvent(Event[Action=5 X=0.0 Y=0.0 ActivePointer1=1])"), touch(MotionEvent.ACTION_MOVE, 280, 501, 520, 501));
		// The span grows from 240 to 280, giving 280 / 240 = 1.1666666; the midpoint Y moved from
		// 501 to 510, hence Y=9.
		assertEquals(List.of("TouchEvent(Event[Action=2 X=0.0 Y=9.0 ActivePointer1=1])", "CameraZoom(1.1666666, true)"),
				touch(MotionEvent.ACTION_MOVE, 260, 510, 540, 510));
		// A span change of 2.5 px or less pans without zooming.
		assertEquals(List.of("TouchEvent(Event[Action=2 X=1.0 Y=9.0 ActivePointer1=1])"), touch(MotionEvent.ACTION_MOVE, 262, 510, 540, 510));
		// The zoom value follows a running product of span ratios held between 1 and 30: 11000 /
		// 278 times 1.1666666 is above 30 and is capped, then 5500 / 11000 of 30 gives 15, 1100 /
		// 5500 of 15 gives 3, and 300 / 1100 of 3 falls below 1 and is raised to 1; the flag is
		// true only while the span grows.
		assertEquals("CameraZoom(30.0, true)", touch(MotionEvent.ACTION_MOVE, -5000, 510, 6000, 510).get(1));
		assertEquals("CameraZoom(15.0, false)", touch(MotionEvent.ACTION_MOVE, -2250, 510, 3250, 510).get(1));
		assertEquals("CameraZoom(3.0, false)", touch(MotionEvent.ACTION_MOVE, -50, 510, 1050, 510).get(1));
		assertEquals("CameraZoom(1.0, false)", touch(MotionEvent.ACTION_MOVE, 350, 510, 650, 510).get(1));
	}

	@Test
	public void doubleTapSendsAction3FromItsOwnThread() throws Exception {
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_UP, 100, 100);
		// The first tap ends, then 100 ms of looper time pass so the second down lands inside the
		// double-tap window.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		int before = Start.calls().size();
		touch(MotionEvent.ACTION_DOWN, 101, 101);
		// The action-3 call comes from another thread, so the test polls the call list for up to
		// five seconds of wall-clock time instead of running the looper.
		long deadline = System.currentTimeMillis() + 5000;
		while (!callsSince(before).contains("TouchEvent(Event[Action=3 X=0.0 Y=0.0 ActivePointer1=0])")) {
			assertTrue(System.currentTimeMillis() < deadline);
			Thread.sleep(10);
		}
	}

	void press(int keyCode) {
		// Only a key-down is sent; no matching key-up follows.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void zoomKeys() {
		int before = Start.calls().size();
		// Each zoom-in key gives CameraZoom(1.0, true) and each zoom-out key false; pressing them
		// in turn makes the list alternate.
		int[] in = {KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_I, KeyEvent.KEYCODE_PLUS};
		int[] out = {KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_O, KeyEvent.KEYCODE_MINUS};
		for (int i = 0; i < 3; i++) {
			press(in[i]);
			press(out[i]);
		}
		String zoomIn = "CameraZoom(1.0, true)";
		String zoomOut = "CameraZoom(1.0, false)";
		assertEquals(List.of(zoomIn, zoomOut, zoomIn, zoomOut, zoomIn, zoomOut), callsSince(before));
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() {
		press(KeyEvent.KEYCODE_BACK);
		assertEquals("Press Back to Exit.", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// 1900 ms is under two seconds, so the second Back still counts as a double press and the
		// activity finishes.
		ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
		press(KeyEvent.KEYCODE_BACK);
		assertTrue(main.isFinishing());
		assertTrue(Start.calls().contains("OnDestroy()"));
	}

	@Test
	public void backAfterTwoSecondsAsksAgain() {
		press(KeyEvent.KEYCODE_BACK);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// After two full seconds the first press no longer counts; clearing the toasts makes sure
		// the toast checked next comes from the second press.
		ShadowToast.reset();
		press(KeyEvent.KEYCODE_BACK);
		assertEquals("Press Back to Exit.", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}

	/** A GL10 that names its renderer, as the GL thread's would. */
	static GL10 gl(String renderer) {
		// glGetString returns the given name for any argument, and every other method returns
		// null.
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> method.getName().equals("glGetString") ? renderer : null);
	}

	@Test
	public void rendererInitsResizesAndDraws() {
		int before = Start.calls().size();
		view.renderer.onSurfaceCreated(gl("Mali-G78"), null);
		view.renderer.onSurfaceChanged(gl("Mali-G78"), 300, 200);
		view.renderer.onDrawFrame(gl("Mali-G78"));
		android.util.DisplayMetrics size = main.getResources().getDisplayMetrics();
		// InitGL gets the display size and the external storage path, while Resize gets the
		// surface size followed by 0.
		assertEquals(List.of("InitGL(" + size.widthPixels + ", " + size.heightPixels + ", "
				+ Environment.getExternalStorageDirectory() + ")", "Resize(300, 200, 0)", "Render()"), callsSince(before));
		assertTrue(Start.optionsMenu(main).findItem(R.id.ClippAnimation).isVisible());
	}

	@Test
	public void adrenoRendererHidesClippingAnimation() {
		view.renderer.onSurfaceCreated(gl("Adreno (TM) 640"), null);
		Menu menu = Start.optionsMenu(main);
		// The Adreno renderer name hides the ClippAnimation item, and a later surface with the
		// other name shows it again.
		assertFalse(menu.findItem(R.id.ClippAnimation).isVisible());
		view.renderer.onSurfaceCreated(gl("Mali-G78"), null);
		assertTrue(Start.optionsMenu(main).findItem(R.id.ClippAnimation).isVisible());
	}
}
