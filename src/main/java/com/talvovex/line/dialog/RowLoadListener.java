/*
 * Loading a row closes the dialog first, then starts the saved game in slot position + 1, so the
 * first row loads slot 1.
 */
package com.talvovex.line.dialog;

import android.view.View;

class RowLoadListener implements View.OnClickListener {
	final LoadGameDialog.SaveAdapter adapter;
	private final int slot;

	RowLoadListener(LoadGameDialog.SaveAdapter adapter, int slot) {
		this.adapter = adapter; this.slot = slot;
	}

	@Override
	public void onClick(View v) {
		adapter.dialog.dismiss();
		adapter.dialog.game.startSavedGame(slot + 1);
	}
}
