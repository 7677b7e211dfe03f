/*
 * Stores an autosave before launch, so Play shows the continue panel (gameState 6) instead of
 * starting a game. Each test then answers the panel with Yes, No, or Cancel and back, and checks
 * the board, score and state that follow.
 */
package com.talvovex.line;

import static org.junit.Assert.*;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J3: Play with an autosave asks whether to continue it. */
@RunWith(RobolectricTestRunner.class)
public class ContinueTest {
	/**
	 * Balls of colours 1, 2 and 3 on the diagonal, with previews of those colours ('a'-'c')
	 * further down it.
	 */
	static final String[] SAVED_ROWS = {
			"1........",
			".2.......",
			"..3......",
			".........",
			"....a....",
			".........",
			"......b..",
			".........",
			"........c" };
	/**
	 * Converted as Driver.board does: '1' becomes 1 and 'a' becomes 8.
	 */
	static final int[] SAVED = Driver.board(SAVED_ROWS);

	private static LineGame askToContinue() {
		Driver.storeAutosave(SAVED, 230);
		LineGame game = Driver.start().get();
		Driver.tap(game, Driver.PLAY);
		assertEquals(6, game.gameState);
		// The two seconds let the panel appear before any button is tapped.
		Driver.idle(2);
		return game;
	}

	@Test
	public void yesResumesTheSavedBoardAndScore() {
		LineGame game = askToContinue();
		Driver.tap(game, Driver.YES);
		Driver.idle(1);
		assertEquals(4, game.gameState);
		assertEquals(0, game.gameBoard.getSceneX(), 0);
		// Previews come back as previews, so the whole table is restored, not just the balls.
		Driver.assertBoard(SAVED, game);
		assertEquals(230, Driver.score(game));
	}

	@Test
	public void noStartsANewGame() {
		LineGame game = askToContinue();
		Driver.tap(game, Driver.NO);
		assertEquals(4, game.gameState);
		// A new game has three balls (1-7) and three previews (8-14) and a score of 0.
		assertEquals(3, Driver.count(game, 1, 7));
		assertEquals(3, Driver.count(game, 8, 14));
		assertEquals(0, Driver.score(game));
	}

	@Test
	public void cancelOrBackGoesBackToAWorkingMenu() {
		LineGame game = askToContinue();
		// Cancel takes effect at once, with no idle, and leaves no child scene on the root.
		Driver.tap(game, Driver.CANCEL);
		assertEquals(0, game.gameState);
		assertSame(game.menuScreen, game.activeScreen);
		assertFalse(Driver.<Scene>get(game, "rootScene").hasChildScene());

		Driver.tap(game, Driver.PLAY);
		Driver.idle(2);
		// Back on the panel acts like Cancel, and the next Play asks again, so the autosave was
		// kept.
		Driver.back(game);
		Driver.idle(1);
		assertEquals(0, game.gameState);
		assertFalse(Driver.<Scene>get(game, "rootScene").hasChildScene());
		Driver.tap(game, Driver.PLAY);
		assertEquals(6, game.gameState);
	}
}
