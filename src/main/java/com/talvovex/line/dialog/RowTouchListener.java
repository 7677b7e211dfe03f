package com.talvovex.line.dialog;

import android.view.View;

class RowTouchListener implements View.OnClickListener {
	final LoadGameDialog.SaveAdapter adapter;
	private final int slot;

	RowTouchListener(LoadGameDialog.SaveAdapter adapter, int slot) {
		this.adapter = adapter; this.slot = slot;
	}

	@Override
	public void onClick(View v) {
		adapter.dialog.dismiss();
		// Slots are 1-based here: the first row loads slot 1. The dialog is dismissed first.
		adapter.dialog.game.startSavedGame(slot + 1);
	}
}
