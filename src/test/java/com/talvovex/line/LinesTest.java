/*
 * Plays moves that complete lines of colour 2 or other colours on loaded boards and checks the
 * cleared cells, the score, the destroy sound and the previews. Later boards are loaded through
 * the undo button, which also resets the score to 0. The tests cover rows, columns, both
 * diagonals, lines of five to seven, a line of four that is not cleared, and a line completed by a
 * preview that becomes a ball.
 */
package com.talvovex.line;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J5: five or more of a colour in a line are cleared and scored; the rules behind it. */
@RunWith(RobolectricTestRunner.class)
public class LinesTest {
	/**
	 * Four 2s fill row 4, columns 0-3, a fifth 2 waits at (8,4), and three previews sit at
	 * (0,6)-(0,8).
	 */
	static final String[] ROW_OF_FOUR_ROWS = {
			"......abc",
			".........",
			".........",
			".........",
			"2222.....",
			".........",
			".........",
			".........",
			"....2...." };
	static final int[] ROW_OF_FOUR = Driver.board(ROW_OF_FOUR_ROWS);

	@Test
	public void aMoveMakingFiveInARowClearsThemAndScores50WithNoNewBalls() {
		LineGame game = Driver.startWith(ROW_OF_FOUR, 0);
		// The fifth 2 climbs column 4 to (4,4). The score is still 0 two seconds in and reaches 50
		// a second later, so clearing comes after the ball arrives.
		Driver.move(game, 8, 4, 4, 4);
		assertEquals(0, Driver.score(game));
		Driver.idle(1);

		assertEquals(0, Driver.count(game, 1, 7));
		int[] tiles = Driver.tiles(game);
		// When a line clears, the previews stay previews in place (8, 9, 10) and no new balls are
		// drawn.
		assertArrayEquals(new int[] { 8, 9, 10 }, new int[] { tiles[6], tiles[7], tiles[8] });
		assertEquals(50, Driver.score(game));
		// The destroy sound plays once for each cleared ball.
		assertEquals(5, game.destroySound.getPlayCount());
		// (8,4), the cell the ball left, is back in the board's list of empty cells.
		assertTrue(Driver.<List<?>>get(game.gameBoard, "empty").contains(Driver.pieces(game)[8][4]));
	}

	@Test
	public void columnsAndBothDiagonalsAreLinesButFourAreNot() {
		LineGame game = Driver.startWith(ROW_OF_FOUR, 0);
		// Each board holds four of a colour in column 4, on the main diagonal or on the
		// anti-diagonal, and the fifth ball at (8,0) moved to (4,4) completes the line.
		String[][] lines = {
				{ "....3....", "....3....", "....3....", "....3....", ".........", ".........", ".........", ".........", "3.....abc" },
				{ "4........", ".4.......", "..4......", "...4.....", ".........", ".........", ".........", ".........", "4.....abc" },
				{ "........5", ".......5.", "......5..", ".....5...", ".........", ".........", ".........", ".........", "5.....abc" } };
		for (String[] rows : lines) {
			Driver.load(game, Driver.board(rows), 0);
			Driver.move(game, 8, 0, 4, 4);
			Driver.idle(1);
			assertEquals(0, Driver.count(game, 1, 7));
			assertEquals(50, Driver.score(game));
		}

		// Only three 2s lie in row 4, so moving the 2 from (8,3) to (4,3) makes four and nothing
		// clears. The previews then become balls: 4 + 3 = 7 balls, 3 new previews, score 0.
		Driver.load(game, Driver.board(
				"......abc", ".........", ".........", ".........", "222......",
				".........", ".........", ".........", "...2....."), 0);
		Driver.move(game, 8, 3, 4, 3);
		Driver.idle(1);
		assertEquals(7, Driver.count(game, 1, 7));
		assertEquals(3, Driver.count(game, 8, 14));
		assertEquals(0, Driver.score(game));
	}

	@Test
	public void sixBallsScore70AndSevenScore100() {
		LineGame game = Driver.startWith(ROW_OF_FOUR, 0);
		// Indexed by line length: five balls score 50, six score 70 and seven score 100.
		int[] expected = { 0, 0, 0, 0, 0, 50, 70, 100 };
		for (int n = 5; n <= 7; n++) {
			// For n = 6 this gives row "22222...." and mover ".....2...", so moving (8,5) to (4,5)
			// makes six in a row.
			String row = "2222222222".substring(0, n - 1) + ".........".substring(n - 1);
			String mover = ".........".substring(0, n - 1) + "2" + ".........".substring(n);
			Driver.load(game, Driver.board("......abc", ".........", ".........", ".........", row,
					".........", ".........", ".........", mover), 0);
			Driver.move(game, 8, n - 1, 4, n - 1);
			Driver.idle(1);
			assertEquals(0, Driver.count(game, 1, 7));
			assertEquals(expected[n], Driver.score(game));
		}
	}

	@Test
	public void aPreviewPlacedAfterAMoveClearsTheLineItCompletes() {
		// Preview b of colour 2 sits at (4,4), the fifth cell of row 4; moving the 1 from (8,8) to
		// (7,8) completes nothing by itself.
		LineGame game = Driver.startWith(Driver.board(
				".......ac",
				".........",
				".........",
				".........",
				"2222b....",
				".........",
				".........",
				".........",
				"........1"), 0);
		Driver.move(game, 8, 8, 7, 8);
		Driver.idle(1);
		int[] tiles = Driver.tiles(game);
		// After the move, a becomes 1 at (0,7) and c becomes 3 at (0,8), the moved 1 sits at cell
		// 71 (7,8), and b's line of five clears. Three new previews are still drawn, and the score
		// is 50.
		assertEquals(3, Driver.count(game, 1, 7));
		assertEquals(1, tiles[7]);
		assertEquals(3, tiles[8]);
		assertEquals(1, tiles[71]);
		assertEquals(3, Driver.count(game, 8, 14));
		assertEquals(50, Driver.score(game));
	}
}
