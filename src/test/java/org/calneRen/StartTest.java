package org.calneRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.Menu;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startWithStorageMakesFolderAndHandsRootToModel() {
		Main main = Start.launch();
		String root = Environment.getExternalStorageDirectory().toString();
		assertTrue(new File(root, "calneRen").isDirectory());
		// Start.calls gives the CAD log lines, so the root has to appear unchanged between the
		// parentheses.
		assertTrue(Start.calls().contains("SetSdPath(" + root + ")"));
		Menu menu = Start.optionsMenu(main);
		int[] items = {R.id.Open, R.id.AddTexture, R.id.Draw, R.id.Box, R.id.Sphere, R.id.Torus, R.id.Cylinder,
				R.id.Cone, R.id.Union, R.id.Intersection, R.id.Difference, R.id.TransformShape, R.id.Construction,
				R.id.ClippAnimation, R.id.Tool, R.id.Properties, R.id.DeleteShape, R.id.SaveAsStep,
				R.id.SaveAsIges, R.id.SaveAsStl, R.id.SaveAsObj, R.id.About};
		for (int id : items) {
			// findItem gives null for an id missing from the menu, so a missing item fails here
			// with a NullPointerException, not an assertion message.
			assertNotNull(menu.findItem(id).getTitle());
		}
	}

	@Test
	public void startWithoutStorageSaysSo() {
		// launch, which mounts storage, is not used here, and only onCreate runs.
		Robolectric.buildActivity(Main.class).create();
		assertEquals("SD card not mounted, check SD card!", ShadowToast.getTextOfLatestToast());
		assertTrue(Start.calls().isEmpty());
	}
}
