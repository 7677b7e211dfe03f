/*
 * Plays taps on board cells and watches the pieces, tiles and sounds. One test moves a ball along
 * a free path, after which the three previews become balls and three new previews appear. The
 * other checks that a walled-in ball stays put with the can't-move sound, and how taps on balls
 * change the selection.
 */
package com.talvovex.line;

import static org.junit.Assert.*;

import com.talvovex.line.board.Piece;

import org.anddev.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J4: a ball moves along a free path, then the previews become balls and new ones are drawn. */
@RunWith(RobolectricTestRunner.class)
public class MoveTest {
	/**
	 * A piece shows it is selected when its first child is visible.
	 */
	private static boolean blinks(LineGame game, int row, int col) {
		return ((Entity) Driver.pieces(game)[row][col].getChild(0)).isVisible();
	}

	@Test
	public void aBallTravelsToAReachableCellAndThePreviewsBecomeBalls() {
		LineGame game = Driver.startWith(Driver.board(
				"1........",
				".........",
				".........",
				".........",
				".........",
				".........",
				".........",
				".........",
				"a.b.c...."), 0);
		// One tap on a ball selects it; the tap on the target below starts the move.
		Driver.tapCell(game, 0, 0);
		assertTrue(blinks(game, 0, 0));
		Driver.tapCell(game, 0, 4);
		Driver.idle(0.2);
		Piece travelling = Driver.pieces(game)[0][0];
		// Cells are 52 wide from x 11, so 0.2 s in the ball is drawn between column 0 (x 11) and
		// column 4 (x 219): it travels along the path instead of jumping.
		assertTrue(travelling.getX() > 11 && travelling.getX() < 11 + 4 * 52);
		Driver.idle(1);

		int[] tiles = Driver.tiles(game);
		// Afterwards cell 0 is empty and cell 4 holds the 1. The previews at cells 72, 74 and 76
		// became balls 1, 2 and 3, so there are 4 balls and 3 new previews.
		assertEquals(0, tiles[0]);
		assertEquals(1, tiles[4]);
		assertEquals(1, tiles[72]);
		assertEquals(2, tiles[74]);
		assertEquals(3, tiles[76]);
		assertEquals(4, Driver.count(game, 1, 7));
		assertEquals(3, Driver.count(game, 8, 14));
		// The piece at (0,0) returns to its own cell's x of 11 and stops blinking, so pieces stay
		// in their cells and only their tiles change.
		assertEquals(11, Driver.pieces(game)[0][0].getX(), 0);
		assertFalse(blinks(game, 0, 0));
		// The move sound plays once for the move.
		assertEquals(1, game.moveSound.getPlayCount());
	}

	@Test
	public void aWalledInBallCannotMoveAndTapsOnBallsChangeTheSelection() {
		int[] walled = Driver.board(
				"12.......",
				"3........",
				".........",
				"....4....",
				".........",
				".........",
				".........",
				".........",
				"a.b.c....");
		LineGame game = Driver.startWith(walled, 0);
		// Ball 1 at (0,0) is boxed in by (0,1) and (1,0), so the move fails, the can't-move sound
		// plays once and the board is unchanged.
		Driver.move(game, 0, 0, 5, 5);
		Driver.assertBoard(walled, game);
		assertEquals(1, game.cantMoveSound.getPlayCount());
		assertEquals(0, game.moveSound.getPlayCount());
		// A tap on an empty cell at this point leaves the board unchanged.
		Driver.tapCell(game, 6, 6);
		Driver.idle(1);
		Driver.assertBoard(walled, game);

		// A second tap on the same ball clears its selection.
		Driver.tapCell(game, 3, 4);
		Driver.tapCell(game, 3, 4);
		assertFalse(blinks(game, 3, 4));
		// With (3,4) selected, a tap on another ball moves the selection to that ball.
		Driver.tapCell(game, 3, 4);
		Driver.tapCell(game, 0, 1);
		assertFalse(blinks(game, 3, 4));
		assertTrue(blinks(game, 0, 1));
		Driver.tapCell(game, 0, 3);
		Driver.idle(1);
		// Ball 2 moved from (0,1) to (0,3), while ball 4 stays at cell 31, which is (3,4).
		assertEquals(2, Driver.tiles(game)[3]);
		assertEquals(4, Driver.tiles(game)[31]);
	}
}
