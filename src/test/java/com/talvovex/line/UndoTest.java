package com.talvovex.line;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J6: the undo button brings back the board and score from before the last move. */
@RunWith(RobolectricTestRunner.class)
public class UndoTest {
	@Test
	public void undoRestoresTheBoardAndScoreBeforeTheLastMove() {
		LineGame game = Driver.startWith(LinesTest.ROW_OF_FOUR, 30);
		Driver.move(game, 8, 4, 4, 4);
		Driver.idle(1);
		assertEquals(80, Driver.score(game));

		Driver.tap(game, Driver.UNDO);
		Driver.assertBoard(LinesTest.ROW_OF_FOUR, game);
		assertEquals(30, Driver.score(game));
	}
}
