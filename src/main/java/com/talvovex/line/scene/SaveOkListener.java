/*
 * OK handler for the save-name dialog: it saves the current board and score under the typed name
 * exactly as entered, even when empty, then dismisses the dialog.
 */
package com.talvovex.line.scene;

import android.content.DialogInterface;
import android.widget.EditText;

class SaveOkListener implements DialogInterface.OnClickListener {
	final GameScene scene;
	private final EditText nameInput;

	SaveOkListener(GameScene scene, EditText nameInput) {
		this.scene = scene;
		this.nameInput = nameInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String fileName = nameInput.getText().toString();
		
		scene.game.savedGames.saveGame(fileName, scene.board, scene.scoreBoard.getScore());
		
		dialog.dismiss();
	}
}
