/*
 * Exercises HighScores directly and through the high score screen. Scores are kept highest first,
 * capped at MAX_SCORES, and stored so that a new instance reads them back.
 */
package com.talvovex.line;

import static org.junit.Assert.*;

import com.talvovex.common.HighScores;

import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J11: the high score screen lists the ten best scores; HighScores keeps them in order. */
@RunWith(RobolectricTestRunner.class)
public class HighScoresTest {
	@Test
	public void theScreenListsTheTenBestScoresAndCloseReturnsToTheMenu() {
		HighScores scores = new HighScores(RuntimeEnvironment.getApplication());
		// The scores are added out of order; the screen lists them highest first, with two-digit
		// ranks and zeros padding the list to ten lines.
		scores.addScore(300);
		scores.addScore(500);
		scores.addScore(100);
		LineGame game = Driver.start().get();
		Driver.tap(game, Driver.HIGH_SCORES);
		Driver.idle(1);
		// gameState 2 is the state of the high score screen.
		assertEquals(2, game.gameState);
		assertEquals(0, game.activeScreen.getSceneX(), 0);
		assertEquals("01. 500\n02. 300\n03. 100\n04. 0\n05. 0\n06. 0\n07. 0\n08. 0\n09. 0\n10. 0\n",
				((ChangeableText) Driver.get(game.activeScreen, "scoresText")).getText());

		Driver.tap(game, Driver.CLOSE);
		Driver.idle(1);
		assertEquals(0, game.gameState);
		assertSame(game.menuScreen, game.activeScreen);
	}

	@Test
	public void onlyTheTenBestAreKeptHighestFirstAndStored() {
		HighScores scores = new HighScores(RuntimeEnvironment.getApplication());
		// All eleven scores are accepted, because each one beats the lowest kept; adding 110
		// pushes out 10, so the list ends up as 110 down to 20.
		for (int score = 10; score <= 110; score += 10) {
			assertTrue(scores.addScore(score));
		}
		// A score equal to the lowest kept (20) is not a high score, while 25 beats it; adding 65
		// then pushes out 20.
		assertFalse(scores.isHighScore(20));
		assertFalse(scores.addScore(5));
		assertTrue(scores.isHighScore(25));
		assertTrue(scores.addScore(65));

		// A new instance reads the list back from storage, so the order and the eviction were both
		// saved.
		HighScores stored = new HighScores(RuntimeEnvironment.getApplication());
		int[] expected = { 110, 100, 90, 80, 70, 65, 60, 50, 40, 30 };
		for (int i = 0; i < HighScores.MAX_SCORES; i++) {
			assertEquals(expected[i], stored.getScore(i));
		}
	}
}
