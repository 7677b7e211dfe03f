/*
 * Fills three SaveGame slots and deletes two of them to check how the numbered slots close up;
 * slots count from 1, as getTable(1) and getTable(2) show.
 */
package com.talvovex.line;

import static org.junit.Assert.*;

import com.talvovex.line.board.Piece;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SaveGame's numbered slots, which the save and load dialogs rest on. */
@RunWith(RobolectricTestRunner.class)
public class SaveGameTest {
	@Test
	public void deletingAMiddleSlotMovesTheLastIntoItAndDeletingTheLastDropsIt() {
		SaveGame saves = new SaveGame(RuntimeEnvironment.getApplication());
		Piece[][] a = Driver.grid(ContinueTest.SAVED_ROWS);
		Piece[][] c = Driver.grid(LinesTest.ROW_OF_FOUR_ROWS);
		saves.saveGame("a", a, 10);
		saves.saveGame("b", a, 20);
		saves.saveGame("c", c, 30);
		assertArrayEquals(new String[] { "a", "b", "c" }, saves.getNames());

		// Deleting slot 2 of 3 moves the last save, c, into slot 2, so its name, score 30 and
		// row-of-four board now answer to index 2.
		saves.deleteSave(2);
		assertArrayEquals(new String[] { "a", "c" }, saves.getNames());
		assertArrayEquals(new int[] { 10, 30 }, saves.getScores());
		assertEquals(Driver.table(LinesTest.ROW_OF_FOUR), saves.getTable(2));

		// Deleting slot 2, now the last one, simply drops it; the next save takes slot 2 again
		// while slot 1 keeps a's board.
		saves.deleteSave(2);
		assertArrayEquals(new String[] { "a" }, saves.getNames());
		saves.saveGame("d", c, 40);
		assertArrayEquals(new String[] { "a", "d" }, saves.getNames());
		assertArrayEquals(new int[] { 10, 40 }, saves.getScores());
		assertEquals(Driver.table(ContinueTest.SAVED), saves.getTable(1));
	}
}
