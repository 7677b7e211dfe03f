/*
 * Runnable that opens the board's save dialog; LineGame posts it to the UI thread when the save
 * label is tapped.
 */
package com.talvovex.line;

class RefreshBoardTask implements Runnable {

	final LineGame game;

	RefreshBoardTask(final LineGame game) {
		this.game = game;
	}

	@Override
	public void run() {
		game.gameBoard.showSaveDialog();
	}
}
