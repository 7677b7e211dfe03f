package com.talvovex.line.dialog;

import android.view.View;

class RowLoadListener implements View.OnClickListener {
	final LoadGameDialog.SaveAdapter adapter;
	private final int slot;

	RowLoadListener(LoadGameDialog.SaveAdapter a, int slt) {
		adapter = a; slot = slt;
	}

	@Override
	public void onClick(View v) {
		adapter.dialog.dismiss();
		// Same as a row tap: dismiss, then start the 1-based slot position + 1.
		adapter.dialog.game.startSavedGame(slot + 1);
	}
}
