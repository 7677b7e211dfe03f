/*
 * Confirms a pending delete: with a slot above 0 selected, it deletes that slot, refreshes the
 * list, resets the selection to -1 and slides the panel away; otherwise a tap does nothing.
 */
package com.talvovex.line.dialog;

import android.view.View;

class YesClickListener implements View.OnClickListener {
	final LoadGameDialog dialog;
	private final LoadGameDialog.SaveAdapter adapter;

	YesClickListener(LoadGameDialog dialog, LoadGameDialog.SaveAdapter adapter) {
		this.dialog = dialog;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (dialog.selectedSlot > 0) {
			dialog.deleteSave(dialog.selectedSlot);
			adapter.notifyDataSetChanged();
			dialog.selectedSlot = -1;
			dialog.askPanel.startAnimation(dialog.slideDownAnim);
		}
	}
}
