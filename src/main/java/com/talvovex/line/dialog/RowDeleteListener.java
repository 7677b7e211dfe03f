/*
 * Asks to confirm deleting one row: the panel is made visible before it slides up, and the row is
 * recorded as a 1-based slot, so row 0 selects slot 1.
 */
package com.talvovex.line.dialog;

import android.view.View;

class RowDeleteListener implements View.OnClickListener {
	final LoadGameDialog.SaveAdapter adapter;
	private final int slot;

	RowDeleteListener(LoadGameDialog.SaveAdapter adapter, int slot) {
		this.adapter = adapter; this.slot = slot;
	}
	
	@Override
	public void onClick(View v) {
		adapter.dialog.askPanel.setVisibility(View.VISIBLE);
		adapter.dialog.askPanel.startAnimation(adapter.dialog.slideUpAnim);
		adapter.dialog.selectedSlot=slot+1;
	}
}
