package com.talvovex.common.util;

import java.util.ArrayList;
import java.util.Collections;

import com.talvovex.line.board.Piece;

import org.anddev.andengine.util.path.Path;

/**
 * Four-direction A* search over a grid of pieces. Cost, heuristic and prev are stored on the
 * pieces themselves, so only one search may run at a time.
 */
public class PathFinder {
	private int height;
	private int width;
	
	ArrayList<Piece> openList;
	ArrayList<Piece> closedList;

	public PathFinder(int height, int width) {
		super();
		this.height = height;
		this.width = width;

		openList = new ArrayList<Piece>();
		closedList = new ArrayList<Piece>();
	}
	
	/**
	 * Manhattan distance. For example, from (2,3) to (5,1) it is 3+2 = 5.
	 */
	private float heuristic(int fromX, int fromY, int toX, int toY) {
		return (Math.abs((float) (toX - fromX)) + Math.abs((float) (toY - fromY)));
	}

	// The start and target cells are both given as (row, col)
	private Path search(Piece[][] grid, int maxstep, int startRow, int startCol, int targetRow, int targetCol) {
		
		// find path to a blocked space, return null
		if (grid[targetRow][targetCol].hasColor()) {
			// A colored target returns before any search state is reset.
			return null;
		}
		
		Piece startCell = grid[startRow][startCol];
		Piece targetCell = grid[targetRow][targetCol];

		// initial state for A*. The closed group is empty. Only the starting
		// tile is in the open list and it's cost is zero
		startCell.cost = 0;
		startCell.distance = 0;
		// Clearing the target's prev stops a link left over from an earlier search from being read
		// as success.
		targetCell.prev = null;
		closedList.clear();
		openList.clear();
		openList.add(startCell);

		int maxDepth = 0;
		// maxDepth holds the largest value returned by chainFrom. The search stops once that
		// reaches 30 or the open list empties.
		while (maxDepth < 30 && openList.size() != 0) {
			// pull out the first node in our open list, this is determined to
			// be the most likely to be the next step based on its score
			Piece current = openList.remove(0);

			// target reached
			if (current == targetCell)
				break;
			closedList.add(current);

			// search through all the neighbours of the current node evaluating
			// them as next steps
			for (int x = -1; x <= 1; x++)
				for (int y = -1; y <= 1; y++) {
					// not a neighbour, its the current tile
					if ((x == 0) && (y == 0))
						continue;

					// diagonal movements are not considered
					if ((x != 0) && (y != 0))
						continue;
					// x offsets the column and y offsets the row.
					int xp = x + current.col;
					int yp = y + current.row;

					// isBlocked takes (row, col), so yp is passed first.
					if (!isBlocked(grid, startRow, startCol, yp, xp)) {
						// the cost to get to this node is cost of the current
						// plus the movement cost to reach this node. Note that
						// the heuristic value is only used in the sorted open
						// list
						float nextStepCost = current.cost + 1;
						Piece neighbour = grid[yp][xp];

						// if the new cost we've determined for this node is
						// lower than it has been previously makes sure the node
						// hasn't
						// been discarded. We've determined that there might have
						// been a better path to get to this node so it needs to
						// be
						// re-evaluated
						if (nextStepCost < neighbour.cost) {
							if (openList.contains(neighbour)) {
								openList.remove(neighbour);
							}
							if (closedList.contains(neighbour)) {
								closedList.remove(neighbour);
							}
						}

						// if the node hasn't already been processed and
						// discarded then reset it's cost to our current cost
						// and add it as a next possible step (i.e. to the open
						// list)
						if (!openList.contains(neighbour)
								&& !(closedList.contains(neighbour))) {

							neighbour.cost = nextStepCost;
							// With maxstep at 100 from findPath, cells costing more are never
							// opened.
							if (neighbour.cost <= maxstep) {
								// The heuristic takes (col, row) pairs, target column first.
								neighbour.heuristic = heuristic( xp, yp,targetCol, targetRow);
								maxDepth = Math.max(maxDepth, neighbour
										.chainFrom(current));
								openList.add(neighbour);
								// The list is sorted after each add so that remove(0) takes the
								// piece that ranks first by its compareTo.
								Collections.sort(openList);
							}
						}
					}

				}
		}

		// since we've got an empty open list or we've run out of search
		// there was no path. Just return null
		if (targetCell.prev == null) {
			// The target keeps a null prev when it was never chained to.
			return null;
		}

		// At this point we've definitely found a path so we can uses the parent
		// references of the nodes to find out way from the target location
		// back
		// to the start recording the nodes on the way.
		Path path = new Path();
		Piece cell = grid[targetRow][targetCol];
		while (cell != startCell) {
			// Path points are (col, row). Prepending walks back from the target, so the path runs
			// from start to target, and the start is added separately after the loop.
			path.prepend(cell.col, cell.row);
			cell = cell.prev;
		}
		path.prepend(startCol, startRow);

		// thats it, we have our path
		return path;
	}

	public Path findPath(Piece[][] grid, Piece start, Piece target) {
		// Both the start and the target are passed as (row, col).
		return search(grid, 100, start.row, start.col,target.row, target.col );

	}

	// The start cell is given as (row, col); cells off the board,
	// the start cell and colored cells are blocked
	protected boolean isBlocked(Piece[][] grid, int startRow, int startCol, int row, int col) {
		
		boolean outOfBoard = !(col >= 0 && row >= 0 && col < width && row < height);
		
		// inside the board
		if (!outOfBoard) {
			// The start cell counts as blocked, so it is never re-entered as a neighbour.
			return (startRow == row && startCol == col) ? true : grid[row][col].hasColor();
			
		}
		else {
			return true;
		}
	}
}
