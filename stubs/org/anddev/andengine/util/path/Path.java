// Stand-in for the GLES1 engine (stubs/, see README): a path of grid steps, each a column and a row.
package org.anddev.andengine.util.path;

import java.util.ArrayList;

public class Path {
	private final ArrayList<int[]> mSteps = new ArrayList<int[]>();

	public void prepend(final int pTileColumn, final int pTileRow) {
		this.mSteps.add(0, new int[] { pTileColumn, pTileRow });
	}

	public int getLength() {
		return this.mSteps.size();
	}

	public int getTileColumn(final int pIndex) {
		return this.mSteps.get(pIndex)[0];
	}

	public int getTileRow(final int pIndex) {
		return this.mSteps.get(pIndex)[1];
	}
}
