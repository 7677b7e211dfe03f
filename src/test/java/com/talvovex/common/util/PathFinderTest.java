/*
 * Checks PathFinder on 9x9 grids built by Driver.grid. The first test has a shortest path bend
 * around a wall of balls one orthogonal step at a time. The second test gets no path when the
 * target holds a ball or when the start's free neighbours are all taken.
 */
package com.talvovex.common.util;

import static org.junit.Assert.*;

import com.talvovex.line.Driver;
import com.talvovex.line.board.Piece;

import org.anddev.andengine.util.path.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The four-direction path search that moves rest on. */
@RunWith(RobolectricTestRunner.class)
public class PathFinderTest {
	@Test
	public void theShortestPathGoesAroundBallsOneCellAtATime() {
		Piece[][] grid = Driver.grid("..1......", "..1......", "..1......", "..1......", "..1......",
				"..1......", "..1......", "..1......", ".........");
		// The wall fills column 2 in rows 0-7, so the path goes down 8 cells, across 4 and up 8:
		// 20 steps, and 21 cells counting the start.
		Path path = new PathFinder(9, 9).findPath(grid, grid[0][0], grid[0][4]);
		assertEquals(21, path.getLength());
		assertEquals(0, path.getTileColumn(0) + path.getTileRow(0));
		assertEquals(4, path.getTileColumn(20));
		assertEquals(0, path.getTileRow(20));
		for (int i = 1; i < path.getLength(); i++) {
			int col = path.getTileColumn(i);
			int row = path.getTileRow(i);
			// Each step changes exactly one coordinate by one, so there are no diagonal moves, and
			// every cell after the start must be free.
			assertEquals(1, Math.abs(col - path.getTileColumn(i - 1)) + Math.abs(row - path.getTileRow(i - 1)));
			assertFalse(grid[row][col].hasColor());
		}
	}

	@Test
	public void aBallOnTheTargetOrAWalledInStartLeavesNoPath() {
		Piece[][] grid = Driver.grid("12.......", "3........", ".........", ".........", "....4....",
				".........", ".........", ".........", ".........");
		PathFinder finder = new PathFinder(9, 9);
		// The start (0,2) is empty but the target (4,4) holds ball 4, so no path is found.
		assertNull(finder.findPath(grid, grid[0][2], grid[4][4]));
		// Ball 1 at (0,0) is boxed in by balls at (0,1) and (1,0).
		assertNull(finder.findPath(grid, grid[0][0], grid[5][5]));
		// The start may itself hold a ball, as a selected ball does; only the cells it moves
		// through and the target must be free.
		assertNotNull(finder.findPath(grid, grid[4][4], grid[5][5]));
	}
}
