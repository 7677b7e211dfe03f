/*
 * Builds a board with only two free cells and three previews, then makes a move that leaves too
 * little room for new balls. The tests check the result panel, the recorded high score and the
 * cleared autosave, then both panel buttons. The second round is loaded through the undo button of
 * the new game.
 */
package com.talvovex.line;

import static org.junit.Assert.*;

import com.talvovex.common.HighScores;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J7: with fewer than 3 free cells for new balls the game ends with the result panel. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
	/** A full board with no two neighbours alike; (0,0) and (8,8) free, previews in the middle. */
	static int[] nearlyFull() {
		// Across a row the value goes up by 1 per cell, and down a column by 3, so no two
		// neighbours match, diagonals included: (3r+c)%7+1 gives row 0 as 1,2,3,4,5,6,7,1,2 and
		// row 1 as 4,5,6,...
		int[] tiles = new int[81];
		for (int i = 0; i < 81; i++) {
			tiles[i] = (3 * (i / 9) + i % 9) % 7 + 1;
		}
		// Cells 0 and 80 are the corners (0,0) and (8,8).
		tiles[0] = 0;
		tiles[80] = 0;
		// Cells 39-41 are row 4, columns 3-5; adding 7 turns each ball into the preview of its
		// colour, e.g. cell 39 goes from (15%7)+1=2 to 9.
		for (int i = 39; i <= 41; i++) {
			tiles[i] += 7;
		}
		return tiles;
	}

	@Test
	public void theLastMoveShowsTheScoreRecordsItAndClearsTheAutosave() {
		LineGame game = Driver.startWith(nearlyFull(), 230);
		// Ball 2 at (0,1) moves to (0,0) and forms no line, which leaves only (0,1) and (8,8)
		// free, fewer than three.
		Driver.move(game, 0, 1, 0, 0);
		Scene rootScene = Driver.get(game, "rootScene");
		assertSame(Driver.get(game, "resultScene"), rootScene.getChildScene());
		assertEquals("230", ((ChangeableText) Driver.get(game, "scoreText")).getText());
		// The final score of 230 becomes the best high score, and the autosave is gone.
		assertEquals(230, new HighScores(game).getScore(0));
		assertFalse(new SaveGame(game).hasSavedGame());

		Driver.tap(game, Driver.TRY_AGAIN);
		assertFalse(rootScene.hasChildScene());
		// Try again starts a new game at once, with three new balls and a score of 0.
		assertEquals(3, Driver.count(game, 1, 7));
		assertEquals(0, Driver.score(game));

		Driver.load(game, nearlyFull(), 40);
		Driver.move(game, 0, 1, 0, 0);
		assertSame(Driver.get(game, "resultScene"), rootScene.getChildScene());
		Driver.tap(game, Driver.RESULT_MENU);
		Driver.idle(1);
		assertFalse(rootScene.hasChildScene());
		assertEquals(0, game.gameState);
		assertSame(game.menuScreen, game.activeScreen);
		assertEquals(0, game.menuScreen.getSceneX(), 0);
	}
}
