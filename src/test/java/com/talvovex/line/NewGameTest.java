/*
 * Drives a new LineGame through Driver taps and idles to check what the first Play does, based on
 * the first_play flag in the savegame preferences. While that flag is unset, Play puts a child
 * scene over the root and clears the flag at once, and gameState 4 comes only after closing that
 * scene. Once the flag is false, Play reaches gameState 4 with no child scene. Both runs then find
 * three pieces in each of the two Driver.count ranges.
 */
package com.talvovex.line;

import static org.junit.Assert.*;

import com.talvovex.common.HighScores;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J2: Play with no autosave starts a new game, after the help panel on the very first play. */
@RunWith(RobolectricTestRunner.class)
public class NewGameTest {
	@Test
	public void firstPlayShowsHelpOnceAndItsCloseStartsAGame() {
		// The score stored before the activity starts must later appear as the score board's best
		// text, 120.
		new HighScores(RuntimeEnvironment.getApplication()).addScore(120);
		LineGame game = Driver.start().get();
		Driver.tap(game, Driver.PLAY);
		assertEquals(7, game.gameState);
		assertTrue(Driver.<Scene>get(game, "rootScene").hasChildScene());
		assertFalse(Driver.prefs("savegame").getBoolean("first_play", true));

		Driver.idle(2);
		Driver.tap(game, Driver.HELP_CLOSE);
		Driver.idle(1);
		assertEquals(4, game.gameState);
		assertSame(game.gameBoard, game.activeScreen);
		assertEquals(0, game.gameBoard.getSceneX(), 0);
		// The new board must hold exactly three pieces in the range 1 to 7 and three in the range
		// 8 to 14, and the score must start at 0.
		assertEquals(3, Driver.count(game, 1, 7));
		assertEquals(3, Driver.count(game, 8, 14));
		assertEquals(0, Driver.score(game));
		assertEquals("120", ((ChangeableText) Driver.get(game.gameBoard.scoreBoard, "bestText")).getText());
	}

	@Test
	public void laterPlaysStartAGameAtOnce() {
		Driver.prefs("savegame").edit().putBoolean("first_play", false).commit();
		LineGame game = Driver.start().get();
		Driver.tap(game, Driver.PLAY);
		assertEquals(4, game.gameState);
		assertFalse(Driver.<Scene>get(game, "rootScene").hasChildScene());
		assertEquals(3, Driver.count(game, 1, 7));
		assertEquals(3, Driver.count(game, 8, 14));
	}
}
