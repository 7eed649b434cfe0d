package org.calneRen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Launcher: starts the app in Robolectric, its Android host here, doing the device's part and no
 * more (storage mounted, Main created, started, resumed and made visible, the looper idled), then
 * prints the options menu and what the native library's stand-in (ShadowCAD) was asked.
 * Surefire's plain run does not pick it up; run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Mounts external storage and brings Main up the way the device does. */
	public static Main launch() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Main main = Robolectric.buildActivity(Main.class).create().start().resume().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** The options menu as the action bar gets it: created, then prepared. */
	public static Menu optionsMenu(Main main) {
		Menu menu = new PopupMenu(main, main.getWindow().getDecorView()).getMenu();
		main.onCreateOptionsMenu(menu);
		main.onPrepareOptionsMenu(menu);
		return menu;
	}

	/** The stand-in's lines so far, oldest first. */
	public static List<String> calls() {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem line : ShadowLog.getLogsForTag(ShadowCAD.TAG)) {
			lines.add(line.msg);
		}
		return lines;
	}

	@Test
	public void start() {
		Main main = launch();
		Menu menu = optionsMenu(main);
		System.out.println("Options menu:");
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			System.out.println("  " + item.getTitle() + (item.isEnabled() ? " (enabled)" : " (disabled)"));
			for (int j = 0; item.hasSubMenu() && j < item.getSubMenu().size(); j++) {
				System.out.println("    " + item.getSubMenu().getItem(j).getTitle());
			}
		}
		System.out.println("Native library stand-in (" + ShadowCAD.TAG + "):");
		for (String line : calls()) {
			System.out.println("  " + line);
		}
	}
}
