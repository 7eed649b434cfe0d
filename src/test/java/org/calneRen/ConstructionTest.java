/*
 * Robolectric tests that drive the Construction action mode of Main and check which native calls
 * each button sends, by comparing slices of the list Start.calls() returns. Each test begins with
 * a launched Main and the mode already open. The helpers tap and add note the list's size before
 * an action and return only the entries added after it, so calls made earlier never reach an
 * assertion. Dialog tests type into fields, click Add and expect either one call string or an
 * empty list for refused input, and the last tests check the calls that leaving a mode sends.
 */
package org.calneRen;

import static org.calneRen.Steps.click;
import static org.calneRen.Steps.idle;
import static org.calneRen.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ActionMode;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ConstructionTest {
	/**
	 * Both fields are set again for each test by start; mode is the action mode that the
	 * Construction menu item opened.
	 */
	Main main;
	ActionMode mode;

	@Before
	public void start() {
		main = Start.launch();
		mode = startMode(R.id.Construction);
	}

	/** Picks the options menu item that starts an action mode, and returns that mode. */
	ActionMode startMode(int itemId) {
		shadowOf(main).clickMenuItem(itemId);
		idle();
		// The action bar keeps its current mode in the field mActionMode, and the test reads it by
		// reflection to get the mode the menu item started.
		return ReflectionHelpers.getField(main.getActionBar(), "mActionMode");
	}

	/** Taps an item of the action mode's bar and returns the calls it made. */
	List<String> tap(ActionMode mode, int itemId) {
		int before = Start.calls().size();
		// The assertion fails when the mode's menu does not perform the item, for example when the
		// id is not in that menu.
		assertTrue(mode.getMenu().performIdentifierAction(itemId, 0));
		idle();
		return since(before);
	}

	static List<String> since(int before) {
		List<String> calls = Start.calls();
		// subList is a view over the recorded list: with before 5 and size 6 it holds the single
		// call at index 5, and with no new calls it is empty.
		return calls.subList(before, calls.size());
	}

	AlertDialog dialog(int itemId) {
		tap(mode, itemId);
		// The most recently shown alert dialog is the one the tap just opened.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Clicks Add and returns the calls it made. */
	static List<String> add(AlertDialog dialog) {
		int before = Start.calls().size();
		click(dialog, R.id.Add);
		return since(before);
	}

	static boolean checked(AlertDialog dialog, int id) {
		return ((CompoundButton) dialog.findViewById(id)).isChecked();
	}

	@Test
	public void textAddsTheStringAsGroupWhileTicked() {
		AlertDialog dialog = dialog(R.id.Text);
		type(dialog, R.id.dTex, "Hi");
		// The second value follows the group box: 0 while unticked, 1 after one click, 0 again
		// after a second click.
		assertEquals(List.of("Text(Hi, 0)"), add(dialog));
		click(dialog, R.id.checkBoxGroup);
		assertEquals(List.of("Text(Hi, 1)"), add(dialog));
		click(dialog, R.id.checkBoxGroup);
		assertEquals(List.of("Text(Hi, 0)"), add(dialog));
		type(dialog, R.id.dTex, "");
		// An empty text field sends no call at all.
		assertEquals(List.of(), add(dialog));
	}

	@Test
	public void polygonAddsSidesAndSize() {
		AlertDialog dialog = dialog(R.id.Polygon);
		type(dialog, R.id.X, "6", R.id.Z, "2.5");
		assertEquals(List.of("Polygon(6, 2.5)"), add(dialog));
	}

	@Test
	public void polygonTakesThreeToThirtySidesAndAPositiveSize() {
		AlertDialog dialog = dialog(R.id.Polygon);
		// Each pair is sides then size: 2 and 31 lie outside 3 to 30, a size of 0 is not positive,
		// and "", "-" and "." are not numbers, so none of them sends a call.
		String[][] refused = {{"2", "1"}, {"31", "1"}, {"3", "0"}, {"", "1"}, {"-", "1"}, {"3", "."}};
		for (String[] input : refused) {
			type(dialog, R.id.X, input[0], R.id.Z, input[1]);
			assertEquals(List.of(), add(dialog));
		}
		type(dialog, R.id.X, "3", R.id.Z, "0.0000001");
		// Both ends of the side range are accepted, and the size may be as small as 1.0E-7; sides
		// print as a whole number and size as a float.
		assertEquals(List.of("Polygon(3, 1.0E-7)"), add(dialog));
		type(dialog, R.id.X, "30", R.id.Z, "1");
		assertEquals(List.of("Polygon(30, 1.0)"), add(dialog));
	}

	@Test
	public void helixAddsCountAndValues() {
		AlertDialog dialog = dialog(R.id.Helix);
		type(dialog, R.id.X, "4", R.id.Y, "2", R.id.Z, "-3");
		// The call takes X, then Z, then Y, so typing 4, 2 and -3 gives Helix(4.0, -3.0, 2.0).
		assertEquals(List.of("Helix(4.0, -3.0, 2.0)"), add(dialog));
	}

	@Test
	public void helixNeedsACountOfOneAndAPositiveY() {
		AlertDialog dialog = dialog(R.id.Helix);
		// Refused rows: a count of 0, a Y of 0, an empty Z, a count of 2.5 that is not whole, and
		// a Z of "-".
		String[][] refused = {{"0", "2", "3"}, {"1", "0", "3"}, {"1", "2", ""}, {"2.5", "2", "3"}, {"1", "2", "-"}};
		for (String[] input : refused) {
			type(dialog, R.id.X, input[0], R.id.Y, input[1], R.id.Z, input[2]);
			assertEquals(List.of(), add(dialog));
		}
		type(dialog, R.id.X, "1", R.id.Y, "0.0000001", R.id.Z, "0");
		// Count 1, Y 1.0E-7 and Z 0 are accepted, and Z again comes before Y in the call.
		assertEquals(List.of("Helix(1.0, 0.0, 1.0E-7)"), add(dialog));
	}

	@Test
	public void bSplineSetsManualModeAndAddsPoints() {
		int before = Start.calls().size();
		AlertDialog dialog = dialog(R.id.BSpline);
		// Opening the dialog already sends SetManualMode(2), before any Add.
		assertEquals(List.of("SetManualMode(2)"), since(before));
		type(dialog, R.id.X, "1", R.id.Z, "2");
		// The second value stays 0.0 because no Y is typed, and the last value is 1 for a
		// B-spline.
		assertEquals(List.of("BSpline(1.0, 0.0, 2.0, 1)"), add(dialog));
		type(dialog, R.id.X, "3", R.id.Z, "-4");
		assertEquals(List.of("BSpline(3.0, 0.0, -4.0, 1)"), add(dialog));
		// Only X changes here; Z still holds -4, and the "-" in X alone is enough to send nothing.
		type(dialog, R.id.X, "-");
		assertEquals(List.of(), add(dialog));
	}

	@Test
	public void polylineSetsManualModeAndAddsPoints() {
		int before = Start.calls().size();
		AlertDialog dialog = dialog(R.id.Polyline);
		// Opening the polyline dialog sends SetManualMode(1), and its points end with 0.
		assertEquals(List.of("SetManualMode(1)"), since(before));
		type(dialog, R.id.X, "1", R.id.Z, "2");
		assertEquals(List.of("PLine(1.0, 0.0, 2.0, 0)"), add(dialog));
		type(dialog, R.id.Z, "");
		assertEquals(List.of(), add(dialog));
		type(dialog, R.id.Z, ".");
		assertEquals(List.of(), add(dialog));
	}

	@Test
	public void pipeAddsSizeWithItsBoxes() {
		AlertDialog dialog = dialog(R.id.Pipe);
		type(dialog, R.id.dX, "1.5");
		// With only the size typed, the defaults give 0, 1 and 2, because CheckBox02 and
		// CheckBox05 start ticked.
		assertEquals(List.of("Pipe(1.5, 0, 1, 2)"), add(dialog));
	}

	@Test
	public void pipeBoxesSetTheirValuesAndThreeToFiveExcludeEachOther() {
		AlertDialog dialog = dialog(R.id.Pipe);
		// Trace: CheckBox01 sets the second value to 1, CheckBox02 untick sets the third to 0, and
		// CheckBox03, 04 and 05 set the fourth to 0, 1 and 2, each one unticking the other two.
		assertTrue(checked(dialog, R.id.CheckBox02) && checked(dialog, R.id.CheckBox05));
		type(dialog, R.id.dX, "1");
		click(dialog, R.id.CheckBox01);
		click(dialog, R.id.CheckBox02);
		click(dialog, R.id.CheckBox03);
		assertFalse(checked(dialog, R.id.CheckBox05));
		assertEquals(List.of("Pipe(1.0, 1, 0, 0)"), add(dialog));
		click(dialog, R.id.CheckBox04);
		assertFalse(checked(dialog, R.id.CheckBox03));
		assertEquals(List.of("Pipe(1.0, 1, 0, 1)"), add(dialog));
		click(dialog, R.id.CheckBox05);
		click(dialog, R.id.CheckBox01);
		assertFalse(checked(dialog, R.id.CheckBox04));
		assertEquals(List.of("Pipe(1.0, 0, 0, 2)"), add(dialog));
		// A size of 0 and a size that is not a number both send nothing.
		for (String size : new String[] {"0", "-"}) {
			type(dialog, R.id.dX, size);
			assertEquals(List.of(), add(dialog));
		}
	}

	@Test
	public void extrudeSendsItsThreeValues() {
		AlertDialog dialog = dialog(R.id.Extrude);
		// The three values go out as typed, negatives included.
		type(dialog, R.id.dX, "1", R.id.dY, "-2", R.id.dZ, "3");
		assertEquals(List.of("Extrude(1.0, -2.0, 3.0)"), add(dialog));
		type(dialog, R.id.dY, "-");
		assertEquals(List.of(), add(dialog));
	}

	@Test
	public void revolveSendsAngleAndAxis() {
		AlertDialog dialog = dialog(R.id.Revolve);
		// The X toggle starts checked; the axis values are 0 for X, 1 for Y and 2 for Z.
		assertTrue(checked(dialog, R.id.toggleX));
		type(dialog, R.id.dX, "90");
		click(dialog, R.id.toggleY);
		assertEquals(List.of("Revolve(90.0, 1)"), add(dialog));
	}

	@Test
	public void revolveTogglesAreExclusiveAndAnglesBounded() {
		AlertDialog dialog = dialog(R.id.Revolve);
		click(dialog, R.id.toggleZ);
		assertFalse(checked(dialog, R.id.toggleX) || checked(dialog, R.id.toggleY));
		// Clicking the checked Z toggle again leaves it checked, so an axis stays chosen.
		click(dialog, R.id.toggleZ);
		assertTrue(checked(dialog, R.id.toggleZ));
		type(dialog, R.id.dX, "-360");
		assertEquals(List.of("Revolve(-360.0, 2)"), add(dialog));
		// The axis is X again after each Add.
		type(dialog, R.id.dX, "360");
		assertEquals(List.of("Revolve(360.0, 0)"), add(dialog));
		// The angle must be non-zero and lie from -360 to 360; 0, 360.5, -361, empty and "-" are
		// all refused.
		for (String angle : new String[] {"0", "360.5", "-361", "", "-"}) {
			type(dialog, R.id.dX, angle);
			assertEquals(List.of(), add(dialog));
		}
	}

	@Test
	public void sweepSendsSelectionModeAndTapCount() {
		AlertDialog dialog = dialog(R.id.Sweep);
		// C2 starts ticked, so an untouched dialog sends Sweep(0, 0).
		assertTrue(checked(dialog, R.id.C2));
		assertEquals(List.of("Sweep(0, 0)"), add(dialog));
	}

	@Test
	public void sweepBoxesSetTheirValuesAndTwoToFourExcludeEachOther() {
		AlertDialog dialog = dialog(R.id.Sweep);
		// Trace: C1 sets the first value to 1, and C2, C3 and C4 set the second to 0, 1 and 2,
		// each one unticking the other two.
		click(dialog, R.id.C1);
		click(dialog, R.id.C3);
		assertFalse(checked(dialog, R.id.C2));
		assertEquals(List.of("Sweep(1, 1)"), add(dialog));
		click(dialog, R.id.C4);
		assertFalse(checked(dialog, R.id.C3));
		assertEquals(List.of("Sweep(1, 2)"), add(dialog));
		click(dialog, R.id.C2);
		click(dialog, R.id.C1);
		assertFalse(((CheckBox) dialog.findViewById(R.id.C4)).isChecked());
		assertEquals(List.of("Sweep(0, 0)"), add(dialog));
	}

	@Test
	public void loftSendsOneCall() {
		assertEquals(List.of("Loft()"), tap(mode, R.id.Loft));
	}

	@Test
	public void makeFaceSendsOneCall() {
		assertEquals(List.of("MakeFace()"), tap(mode, R.id.MakeFace));
	}

	@Test
	public void makeWireSendsOneCall() {
		assertEquals(List.of("MakeWire()"), tap(mode, R.id.MakeWire));
	}

	@Test
	public void closeSendsOneCall() {
		assertEquals(List.of("Close()"), tap(mode, R.id.Close));
	}

	@Test
	public void undoSendsOneCall() {
		assertEquals(List.of("Undo()"), tap(mode, R.id.Undo));
	}

	@Test
	public void deleteTellsWhetherAMeshDisabledTheMenu() {
		assertEquals(List.of("Delete(0)"), tap(mode, R.id.DeleteShape));
		main.menuEnabled = false;
		// Delete sends 1 when menuEnabled was false and turns menuEnabled back on.
		assertEquals(List.of("Delete(1)"), tap(mode, R.id.DeleteShape));
		assertTrue(main.menuEnabled);
	}

	@Test
	public void clearDropsPointsAndStaysOpenAndLeavingDoesTheSame() {
		assertEquals(List.of("SetManualMode(0)", "ClearPoints()"), tap(mode, R.id.Clear));
		// Clear does not close the mode: the action bar still holds the same mode object.
		assertSame(mode, ReflectionHelpers.getField(main.getActionBar(), "mActionMode"));
		int before = Start.calls().size();
		mode.finish();
		assertEquals(List.of("SetManualMode(0)", "ClearPoints()"), since(before));
	}

	@Test
	public void clippingAnimationRunsOnEachAxisAndStopsOnLeaving() {
		// Clipping mode: the X, Y and Z items send 0, 1 and 2, and leaving the mode sends 3.
		mode.finish();
		ActionMode clipping = startMode(R.id.ClippAnimation);
		assertEquals(List.of("SetClippingAnimation(0)"), tap(clipping, R.id.X));
		assertEquals(List.of("SetClippingAnimation(1)"), tap(clipping, R.id.Y));
		assertEquals(List.of("SetClippingAnimation(2)"), tap(clipping, R.id.Z));
		int before = Start.calls().size();
		clipping.finish();
		assertEquals(List.of("SetClippingAnimation(3)"), since(before));
	}
}
