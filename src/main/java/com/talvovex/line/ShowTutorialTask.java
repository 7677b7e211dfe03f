/*
 * Runnable that opens the load-game dialog; LineGame posts it to the UI thread from the menu.
 */
package com.talvovex.line;

class ShowTutorialTask implements Runnable {

	final LineGame game;

	ShowTutorialTask(final LineGame game) {
		this.game = game;
	}

	@Override
	public void run() {
		game.showLoadGameDialog();
	}
}
