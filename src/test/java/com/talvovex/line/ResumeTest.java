/*
 * Opens help from the menu and pauses the activity with that panel still attached. It rewrites the
 * sndoptions preferences while paused and then resumes. The resume must detach the panel and load
 * the new values into the options screen's toggles: sound false gives tile 1 and music true gives
 * tile 0.
 */
package com.talvovex.line;

import static org.junit.Assert.*;

import com.talvovex.line.scene.OptionsScene;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J21: a resume re-reads the options, and outside a game closes any open panel. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {
	@Test
	public void resumeRereadsTheOptionsAndClosesPanelsOutsideAGame() {
		ActivityController<LineGame> controller = Driver.start();
		LineGame game = controller.get();
		Scene rootScene = Driver.get(game, "rootScene");
		Driver.tap(game, Driver.HELP);
		controller.pause();
		// Pausing alone leaves the help panel attached; only the resume closes it.
		assertTrue(rootScene.hasChildScene());
		Driver.prefs("sndoptions").edit().putBoolean("sound", false).putBoolean("music", true).commit();
		controller.resume();

		assertFalse(rootScene.hasChildScene());
		OptionsScene options = Driver.get(game, "optionsScreen");
		assertEquals(1, options.soundToggle.getCurrentTileIndex());
		assertEquals(0, options.musicToggle.getCurrentTileIndex());
	}
}
