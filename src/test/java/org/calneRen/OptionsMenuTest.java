/*
 * Robolectric tests for the items of Main's options menu: Insert, Tools, Properties, the shape
 * dialogs, the boolean operations, Transform, Delete, Save and About. Steps.menu opens an item and
 * returns the dialog it shows; the tests type values, press a button and compare the last recorded
 * call, or the call count before and after, from Start.calls(). Background work is brought to an
 * end with finishBackground before results that depend on it are read.
 */
package org.calneRen;

import static org.calneRen.Steps.click;
import static org.calneRen.Steps.finishBackground;
import static org.calneRen.Steps.idle;
import static org.calneRen.Steps.menu;
import static org.calneRen.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {
	Main main;
	File folder;

	@Before
	public void start() {
		main = Start.launch();
		folder = new File(Environment.getExternalStorageDirectory(), "calneRen");
		// The image count is static; a fresh process starts it at 0.
		Insert.imageCount = 0;
	}

	String last() {
		List<String> calls = Start.calls();
		// The most recently recorded call.
		return calls.get(calls.size() - 1);
	}

	int count() {
		return Start.calls().size();
	}

	static List<String> items(Spinner spinner) {
		List<String> items = new ArrayList<>();
		for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
			items.add(spinner.getAdapter().getItem(i).toString());
		}
		return items;
	}

	static void select(AlertDialog dialog, int spinnerId, int position) {
		((Spinner) dialog.findViewById(spinnerId)).setSelection(position);
		// The selection listener runs only after the looper is idled, so the chosen file is set
		// before the next step.
		idle();
	}

	static void ok(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	// Insert

	@Test
	public void insertListsStepFilesAndSmallImagesAndInsertsTheChosenOne() throws Exception {
		// A 200 KB STEP file is listed, while an image of 110 KB is left out and a 1 KB one is
		// kept; the .txt file is never listed, so two names remain.
		File step = Steps.write(new File(folder, "a.STEP"), 200 * 1024);
		Steps.write(new File(folder, "b.png"), 1024);
		Steps.write(new File(folder, "big.jpg"), 110 * 1024);
		Steps.write(new File(folder, "notes.txt"), 10);
		AlertDialog dialog = menu(main, R.id.AddTexture);
		List<String> names = items(dialog.findViewById(R.id.SpinnerInsert));
		assertEquals(2, names.size());
		assertTrue(names.contains("b.png"));
		select(dialog, R.id.SpinnerInsert, names.indexOf("a.STEP"));
		ok(dialog);
		finishBackground();
		assertEquals("Insert(" + step.getPath() + ")", last());
	}

	@Test
	public void insertListsTenImagesAtMostAndSkipsAFileNoLongerAccepted() throws Exception {
		for (int i = 0; i < 12; i++) {
			Steps.write(new File(folder, "i" + i + ".bmp"), 10);
		}
		AlertDialog dialog = menu(main, R.id.AddTexture);
		List<String> names = items(dialog.findViewById(R.id.SpinnerInsert));
		// Twelve images are written but only ten appear in the spinner.
		assertEquals(10, names.size());
		select(dialog, R.id.SpinnerInsert, 3);
		// Growing the chosen file to 110 KB after it was listed makes OK send nothing, so the
		// count stays the same.
		Steps.write(new File(folder, names.get(3)), 110 * 1024);
		int before = count();
		ok(dialog);
		finishBackground();
		assertEquals(before, count());
	}

	@Test
	public void insertWithoutStorageOrFolderListsNothing() {
		folder.delete();
		// With the folder gone and storage removed, a toast warns and the spinner is empty.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		AlertDialog dialog = menu(main, R.id.AddTexture);
		assertEquals("Check SD card!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, items(dialog.findViewById(R.id.SpinnerInsert)).size());
	}

	// Tools

	@Test
	public void toolsSendTheChosenToolWithItsValue() throws Exception {
		AlertDialog dialog = menu(main, R.id.Tool);
		select(dialog, R.id.Spinner01, 0);
		type(dialog, R.id.editText1, "2.5");
		ok(dialog);
		assertEquals("SelectAll(2.5)", last());
	}

	@Test
	public void eachToolReachesItsCallAndValuesAreFloored() throws Exception {
		// Index order of the tool spinner; Unselect and FixShape take no value and Extract sends
		// 3.0 as a second value.
		String[] calls = {"SelectAll(0.5)", "Unselect()", "Align(0.5)", "Extract(0.5, 3.0)", "Smooth(0.5)",
				"Mirror(0.5)", "Fillet(0.5)", "Chamfer(0.5)", "Offset(0.5)", "FixShape()"};
		for (int tool = 0; tool < calls.length; tool++) {
			AlertDialog dialog = menu(main, R.id.Tool);
			select(dialog, R.id.Spinner01, tool);
			type(dialog, R.id.editText1, "0.5");
			ok(dialog);
			finishBackground();
			assertEquals(calls[tool], last());
		}
		AlertDialog dialog = menu(main, R.id.Tool);
		select(dialog, R.id.Spinner01, 2);
		type(dialog, R.id.editText1, "-4");
		ok(dialog);
		// A typed -4 goes out as 1.0E-7, the floor ToolsConfirmListener applies.
		assertEquals("Align(1.0E-7)", last());

		dialog = menu(main, R.id.Tool);
		EditText value = dialog.findViewById(R.id.editText1);
		value.setText("3");
		value.performClick();
		// Clicking the value field empties it, so the following OK has nothing to send.
		assertEquals("", value.getText().toString());
		int before = count();
		ok(dialog);
		dialog = menu(main, R.id.Tool);
		type(dialog, R.id.editText1, "-");
		ok(dialog);
		finishBackground();
		// Neither the emptied field nor "-" sends a call.
		assertEquals(before, count());
	}

	// Properties

	@Test
	public void propertiesSendColourModeBackgroundAndInfoAndKeepThem() {
		AlertDialog dialog = menu(main, R.id.Properties);
		((SeekBar) dialog.findViewById(R.id.SeekBar01)).setProgress(10);
		// Each seek bar sets one channel while the others stay at 255; the number label and the
		// preview colour follow.
		assertEquals("SetColor(10, 255, 255)", last());
		assertEquals("10", ((TextView) dialog.findViewById(R.id.TextRed)).getText().toString());
		((SeekBar) dialog.findViewById(R.id.seekBar02)).setProgress(20);
		assertEquals("SetColor(10, 20, 255)", last());
		assertEquals("20", ((TextView) dialog.findViewById(R.id.textGreen)).getText().toString());
		((SeekBar) dialog.findViewById(R.id.SeekBar03)).setProgress(30);
		assertEquals("SetColor(10, 20, 30)", last());
		assertEquals("30", ((TextView) dialog.findViewById(R.id.TextBlue)).getText().toString());
		ColorDrawable preview = (ColorDrawable) dialog.findViewById(R.id.PreviewColor).getBackground();
		assertEquals(android.graphics.Color.rgb(10, 20, 30), preview.getColor());

		select(dialog, R.id.Spinner01, 2);
		assertEquals("SetMode(2)", last());
		select(dialog, R.id.Spinner02, 1);
		assertEquals("SetBackground(1)", last());
		click(dialog, R.id.InfoEnabled);
		assertEquals("SetInfo(1)", last());

		dialog = menu(main, R.id.Properties);
		// Reopening Properties shows the mode, background and info choices made before.
		assertEquals(2, ((Spinner) dialog.findViewById(R.id.Spinner01)).getSelectedItemPosition());
		assertEquals(1, ((Spinner) dialog.findViewById(R.id.Spinner02)).getSelectedItemPosition());
		assertTrue(((CheckBox) dialog.findViewById(R.id.InfoEnabled)).isChecked());
		click(dialog, R.id.InfoEnabled);
		assertEquals("SetInfo(0)", last());
	}

	// Draw

	AlertDialog draw(int item, String... sizes) {
		// Types the position 4, 5, 6, fills dX, dY and dZ in order with the given sizes, leaves
		// the rest as the dialog shows them, and clicks Add.
		AlertDialog dialog = menu(main, item);
		type(dialog, R.id.X, "4", R.id.Y, "5", R.id.Z, "6");
		int[] fields = {R.id.dX, R.id.dY, R.id.dZ};
		for (int i = 0; i < sizes.length; i++) {
			type(dialog, fields[i], sizes[i]);
		}
		click(dialog, R.id.Add);
		return dialog;
	}

	@Test
	public void boxAdds() {
		draw(R.id.Box, "1", "2", "3");
		assertEquals("Box(4.0, 5.0, 6.0, 1.0, 2.0, 3.0)", last());
	}

	@Test
	public void sphereAdds() {
		draw(R.id.Sphere, "2", "360.5");
		assertEquals("Sphere(4.0, 5.0, 6.0, 2.0, 360.5)", last());
	}

	@Test
	public void torusAdds() {
		draw(R.id.Torus, "5", "2", "90");
		assertEquals("Torus(4.0, 5.0, 6.0, 5.0, 2.0, 90.0)", last());
	}

	@Test
	public void cylinderAdds() {
		draw(R.id.Cylinder, "1", "2");
		// With dZ left untyped the cylinder call carries 360.0 as its last value.
		assertEquals("Cylinder(4.0, 5.0, 6.0, 1.0, 2.0, 360.0)", last());
	}

	@Test
	public void coneAdds() {
		draw(R.id.Cone, "1", "2", "3");
		assertEquals("Cone(4.0, 5.0, 6.0, 1.0, 2.0, 3.0)", last());
	}

	@Test
	public void shapesRefuseBadSizesAndEmptyFields() {
		int before = count();
		// Refused in turn: a box side below 1.0E-7, an empty field, a sphere angle of 361 and a
		// radius of 0, a torus with equal radii 2 and 2 and one with angle 361, a negative
		// cylinder height, a zero cone value, and "-" or "." where a number belongs.
		draw(R.id.Box, "1", "0.00000001", "3");
		draw(R.id.Box, "1", "2", "");
		draw(R.id.Sphere, "2", "361");
		draw(R.id.Sphere, "0", "90");
		draw(R.id.Torus, "2", "2", "90");
		draw(R.id.Torus, "5", "2", "361");
		draw(R.id.Cylinder, "1", "-2");
		draw(R.id.Cone, "1", "0", "3");
		draw(R.id.Sphere, "-", "90");
		draw(R.id.Torus, "5", ".", "90");
		draw(R.id.Cylinder, "1", "-");
		draw(R.id.Cone, ".", "2", "3");
		assertEquals(before, count());
	}

	@Test
	public void boxWithTextThatIsNoNumberReportsTheError() {
		int before = count();
		draw(R.id.Box, "one", "2", "3");
		assertEquals(before, count());
		// A word such as "one" is reported, unlike "-" or ".": a NumberFormatException toast shows
		// and a chooser intent starts, yet no call is sent.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.lang.NumberFormatException"));
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
	}

	// Union, Intersection, Difference

	@Test
	public void booleansRunInTheBackground() throws Exception {
		menu(main, R.id.Union);
		menu(main, R.id.Intersection);
		menu(main, R.id.Difference);
		finishBackground();
		List<String> calls = Start.calls();
		// The three operations are recorded in the order the items were chosen.
		assertEquals(List.of("Union()", "Intersection()", "Difference()"), calls.subList(calls.size() - 3, calls.size()));
	}

	// Transform

	AlertDialog transform(int button, String x, String y, String z) {
		AlertDialog dialog = menu(main, R.id.TransformShape);
		type(dialog, R.id.X, x, R.id.Y, y, R.id.Z, z);
		click(dialog, button);
		return dialog;
	}

	@Test
	public void moveSendsValuesAsTyped() {
		transform(R.id.bM, "1", "-2", "0");
		// Move and Rotate send values as typed, negatives and zeros included.
		assertEquals("Move(1.0, -2.0, 0.0)", last());
	}

	@Test
	public void rotateSendsValuesAsTyped() {
		transform(R.id.bR, "90", "-45", "0");
		assertEquals("Rotate(90.0, -45.0, 0.0)", last());
	}

	@Test
	public void scaleSendsZeroOrPositiveValuesAndCloses() throws Exception {
		AlertDialog dialog = transform(R.id.bS, "2", "0", "0.5");
		finishBackground();
		assertEquals("Scale(2.0, 0.0, 0.5)", last());
		assertFalse(dialog.isShowing());

		int before = count();
		// A -1 on any axis is refused: nothing is sent and the dialog stays open.
		dialog = transform(R.id.bS, "2", "-1", "1");
		finishBackground();
		assertEquals(before, count());
		assertTrue(dialog.isShowing());
	}

	@Test
	public void transformsSendNothingForTextThatIsNoNumber() throws Exception {
		int before = count();
		// For all four buttons, "-" and "." keep the dialog open and send nothing.
		for (int button : new int[] {R.id.bM, R.id.bR, R.id.bS, R.id.bC}) {
			assertTrue(transform(button, "1", "-", ".").isShowing());
		}
		finishBackground();
		assertEquals(before, count());
	}

	@Test
	public void copySendsOffsetsAndCloses() throws Exception {
		AlertDialog dialog = transform(R.id.bC, "1", "2", "3");
		finishBackground();
		assertEquals("Copy(1.0, 2.0, 3.0)", last());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void copyWithAnEmptyFieldCopiesInPlace() throws Exception {
		// An empty field makes Copy ignore the other two values and copy in place with 0, 0, 0.
		AlertDialog dialog = transform(R.id.bC, "1", "", "3");
		finishBackground();
		assertEquals("Copy(0.0, 0.0, 0.0)", last());
		assertFalse(dialog.isShowing());
	}

	// Delete

	@Test
	public void deleteTellsWhetherAMeshDisabledTheMenu() {
		menu(main, R.id.DeleteShape);
		assertEquals("Delete(0)", last());
		main.menuEnabled = false;
		menu(main, R.id.DeleteShape);
		assertEquals("Delete(1)", last());
		assertTrue(main.menuEnabled);
	}

	// Save

	@Test
	public void saveAsSendsEachFormat() throws Exception {
		// Each format's index in the call: STEP 0, IGES 1, STL 2, OBJ 3.
		int[] items = {R.id.SaveAsStep, R.id.SaveAsIges, R.id.SaveAsStl, R.id.SaveAsObj};
		for (int format = 0; format < items.length; format++) {
			menu(main, items[format]);
			finishBackground();
			assertEquals("SaveAs(" + format + ")", last());
		}
	}

	@Test
	public void saveWithoutStorageWarnsAndStillSaves() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		menu(main, R.id.SaveAsStl);
		// Removed storage only brings a warning; the save is still sent.
		assertEquals("Check SD card!", ShadowToast.getTextOfLatestToast());
		finishBackground();
		assertEquals("SaveAs(2)", last());
	}

	// About

	@Test
	public void aboutShowsTextVersionAuthorIconAndOkAndIgnoresBack() {
		AlertDialog dialog = menu(main, R.id.About);
		ShadowAlertDialog about = shadowOf(dialog);
		assertTrue(about.getTitle().toString().contains("V-2.2-AMDG"));
		assertTrue(about.getTitle().toString().contains("Author:"));
		assertEquals(R.drawable.ic_launcher, about.getIconId());
		assertEquals(main.getString(android.R.string.ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		TextView text = (TextView) ((android.view.ViewGroup) about.getView()).getChildAt(0);
		assertTrue(text.getText().toString().contains("Supported data formats"));
		// Back does not close the About dialog; only OK does.
		dialog.onBackPressed();
		idle();
		assertTrue(dialog.isShowing());
	}
}
