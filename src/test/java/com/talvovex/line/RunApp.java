/*
 * Starts the app the way the launcher would and prints what it reaches, without asserting
 * anything. The package manager supplies the launch intent, and the splash activity it names is
 * built and idled in 0.1-second steps until it starts another activity. That intent then builds
 * the LineGame, whose menu shapes are listed with their scene positions and sizes.
 */
package com.talvovex.line;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.talvovex.line.scene.LevelSelectScene;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start command: the launcher of the manifest, then the game it starts, in Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
	@Test
	public void run() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.talvovex.line");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("started " + launcher.getName());
		Intent next = null;
		// Gives up after 50 steps, which is 5 seconds of idle time; if the splash has started
		// nothing by then, next stays null and the printf below throws.
		for (int i = 0; i < 50 && next == null; i++) {
			Driver.idle(0.1);
			next = shadowOf(splash).getNextStartedActivity();
		}
		System.out.printf("at %.1f s the splash started %s%n", SystemClock.uptimeMillis() / 1000.0,
				next.getComponent().getClassName());
		LineGame game = Robolectric.buildActivity(LineGame.class, next).setup().get();
		LevelSelectScene menu = Driver.get(game, "menuScreen");
		// Prints true only when the active screen is the same object as menuScreen.
		System.out.println("LineGame shows its menu: " + (Driver.get(game, "activeScreen") == menu));
		for (String name : new String[] { "logo", "level1", "level2", "level3", "level4", "level5",
				"leftHitArea", "rightHitArea" }) {
			RectangularShape shape = Driver.get(menu, name);
			System.out.printf("  %-12s at (%.0f, %.0f), %.0f x %.0f%n", name, shape.getSceneX(), shape.getSceneY(),
					shape.getWidth(), shape.getHeight());
		}
	}
}
