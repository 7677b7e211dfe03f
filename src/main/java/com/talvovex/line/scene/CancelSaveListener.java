/*
 * Cancel handler for the save-name dialog: it only dismisses the dialog and saves nothing.
 */
package com.talvovex.line.scene;

import android.content.DialogInterface;

class CancelSaveListener implements DialogInterface.OnClickListener {
	final GameScene scene;

	CancelSaveListener(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
