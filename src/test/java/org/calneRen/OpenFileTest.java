/*
 * Robolectric tests for opening a model file. The Open menu item starts FDialog for a result, the
 * picker walks folders and returns a file name and path, and Main checks the file, loads it after
 * a delay and then enables or dims its drawing items depending on the file type. Test files are
 * written under calneRen on external storage with Steps.write, and results are read from
 * Start.calls(), the menu and ShadowToast.
 */
package org.calneRen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenFileTest {
	Main main;
	File folder;

	@Before
	public void start() {
		main = Start.launch();
		folder = new File(Environment.getExternalStorageDirectory(), "calneRen");
	}

	static FDialog picker(Intent intent) {
		// Runs the picker up to visible so that its list and rows exist before they are clicked.
		return Robolectric.buildActivity(FDialog.class, intent).create().start().resume().visible().get();
	}

	/** Clicks the row with the given label, as a finger on the list would. */
	static void clickRow(FDialog picker, String label) {
		// A row's position is its index in displayNames, the labels the picker shows.
		int row = Arrays.asList(picker.displayNames).indexOf(label);
		ListView list = picker.getListView();
		list.performItemClick(null, row, row);
	}

	/** Walks from the picker's root down to the file, folder by folder. */
	static void pick(FDialog picker, File file) {
		for (File dir : ancestors(file)) {
			// The picker starts at "/", and each folder's row label is its name with a leading
			// slash, while file labels have none.
			clickRow(picker, "/" + dir.getName());
		}
		clickRow(picker, file.getName());
	}

	static List<File> ancestors(File file) {
		List<File> dirs = new ArrayList<>();
		// Collects the parents top-down and stops before "/", whose parent is null: for /a/b/c.stl
		// the list is /a, then /a/b.
		for (File dir = file.getParentFile(); dir.getParentFile() != null; dir = dir.getParentFile()) {
			dirs.add(0, dir);
		}
		return dirs;
	}

	void loadAfterDelay() throws Exception {
		// The load waits, so three seconds of looper time pass before the background work is
		// finished; the test at 756 shows nothing loads before this.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Steps.finishBackground();
	}

	static boolean loaded() {
		return Start.calls().stream().anyMatch(call -> call.startsWith("OpenFile("));
	}

	boolean drawEnabled() {
		Menu menu = Start.optionsMenu(main);
		boolean enabled = menu.findItem(R.id.Draw).isEnabled();
		// The seven items share one enabled state; an enabled icon has alpha 255 and a dimmed one
		// 133.
		int[] dimmed = {R.id.Draw, R.id.Union, R.id.Intersection, R.id.Difference, R.id.Tool, R.id.SaveAsIges, R.id.SaveAsStep};
		for (int id : dimmed) {
			assertEquals(enabled, menu.findItem(id).isEnabled());
			assertEquals(enabled ? 255 : 133, menu.findItem(id).getIcon().getAlpha());
		}
		return enabled;
	}

	@Test
	public void openPicksFileAndLoadsItThenDisablesMenuForMesh() throws Exception {
		File mesh = Steps.write(new File(folder, "part.STL"), 10);
		main.eventState.Mode = 2;
		main.eventState.infoEnabled = 1;
		shadowOf(main).clickMenuItem(R.id.Open);
		// Choosing Open resets Mode and infoEnabled to 0 before the picker starts.
		assertEquals(0, main.eventState.Mode);
		assertEquals(0, main.eventState.infoEnabled);
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(FDialog.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(0, started.requestCode);

		FDialog picker = picker(started.intent);
		pick(picker, mesh);
		assertTrue(picker.isFinishing());
		// Hands the picker's result code and intent back to Main as if the picker had returned on
		// its own.
		shadowOf(main).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		Steps.finishBackground();
		assertFalse(loaded());
		loadAfterDelay();

		List<String> calls = Start.calls();
		String root = Environment.getExternalStorageDirectory().toString();
		// SetSdPath with the storage root comes right before OpenFile.
		assertEquals("SetSdPath(" + root + ")", calls.get(calls.size() - 2));
		assertEquals("OpenFile(Event[Action=0 X=0.0 Y=0.0 ActivePointer1=0], " + mesh.getPath() + ")", calls.get(calls.size() - 1));
		assertFalse(drawEnabled());
	}

	@Test
	public void menuFollowsTypeOfLoadedFile() throws Exception {
		// STEP and IGES types enable the items and mesh types dim them; .obj is loaded twice so a
		// dimmed result follows an enabled one, and names are upper-cased to show case does not
		// matter.
		String[] types = {".obj", ".stp", ".3ds", ".igs", ".stl", ".step", ".obj", ".iges"};
		boolean[] enabled = {false, true, false, true, false, true, false, true};
		for (int i = 0; i < types.length; i++) {
			File file = Steps.write(new File(folder, "m" + i + types[i].toUpperCase()), 10);
			Intent result = new Intent().putExtra("RESULT_NAME", file.getName()).putExtra("RESULT_PATH", file.getPath());
			shadowOf(main).callOnActivityResult(0, Activity.RESULT_OK, result);
			loadAfterDelay();
			assertEquals(types[i], enabled[i], drawEnabled());
		}
	}

	@Test
	public void failedPicksToastAndEnableMenu() throws Exception {
		File text = Steps.write(new File(folder, "notes.txt"), 10);
		File empty = Steps.write(new File(folder, "empty.stp"), 0);
		File missing = new File(folder, "gone.igs");
		String[] toasts = {" NOT SUPPORTED FILE FORMAT ", "Invalid size!",
				"INVALID PATH!\nFile Name: gone.igs\nFolder Path: " + missing.getPath(), "Nothing selected!"};
		File[] files = {text, empty, missing, null};
		for (int i = 0; i < files.length; i++) {
			// The menu is dimmed first so that each failure can be seen turning it back on.
			main.menuEnabled = false;
			if (files[i] == null) {
				shadowOf(main).callOnActivityResult(0, Activity.RESULT_CANCELED, null);
			} else {
				Intent result = new Intent().putExtra("RESULT_NAME", files[i].getName()).putExtra("RESULT_PATH", files[i].getPath());
				shadowOf(main).callOnActivityResult(0, Activity.RESULT_OK, result);
			}
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			assertTrue(drawEnabled());
		}
		loadAfterDelay();
		// None of the four failures leads to an OpenFile call, even after the delay.
		assertFalse(loaded());
	}

	@Test
	public void pickerListsFoldersAndFilesAndReturnsOnlySupportedFiles() throws Exception {
		FDialog picker = picker(new Intent());
		File[] rootFiles = new File("/").listFiles();
		Arrays.sort(rootFiles);
		String[] rootLabels = new String[rootFiles.length];
		for (int i = 0; i < rootFiles.length; i++) {
			rootLabels[i] = (rootFiles[i].isDirectory() ? "/" : "") + rootFiles[i].getName();
		}
		// With no extras the picker lists the sorted root entries, folders with a leading slash.
		assertArrayEquals(rootLabels, picker.displayNames);

		File sub = new File(folder, "sub");
		sub.mkdir();
		File model = Steps.write(new File(folder, "Part.StEp"), 10);
		Steps.write(new File(folder, "readme.txt"), 10);
		pick(picker, new File(folder, "readme.txt"));
		// A .txt file is not returned: the picker stays open inside the folder.
		assertFalse(picker.isFinishing());
		assertEquals("/", picker.displayNames[0]);
		assertEquals("../", picker.displayNames[1]);
		// The second row, "../", leads to the folder's parent path.
		assertEquals(folder.getParent(), picker.entryPaths.get(1));
		List<String> labels = Arrays.asList(picker.displayNames);
		assertEquals(R.drawable.ic_action_folder, rowIcon(picker, labels.indexOf("/sub")));
		assertEquals(R.drawable.ic_action_file, rowIcon(picker, labels.indexOf("Part.StEp")));

		clickRow(picker, "Part.StEp");
		// The mixed-case extension "StEp" is accepted and returned with its name and full path.
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals("Part.StEp", shadowOf(picker).getResultIntent().getStringExtra("RESULT_NAME"));
		assertEquals(model.getPath(), shadowOf(picker).getResultIntent().getStringExtra("RESULT_PATH"));
	}

	static int rowIcon(FDialog picker, int row) {
		ImageView icon = picker.getListAdapter().getView(row, null, picker.getListView()).findViewById(R.id.ivfolder);
		// Gives the resource id the row's icon drawable was made from.
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}
}
