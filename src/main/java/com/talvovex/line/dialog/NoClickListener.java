/*
 * Cancels a pending delete by sliding the confirmation panel down, leaving selectedSlot unchanged;
 * AnimationEndListener then hides the panel.
 */
package com.talvovex.line.dialog;

import android.view.View;

class NoClickListener implements View.OnClickListener {
	final LoadGameDialog dialog;

	NoClickListener(LoadGameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.askPanel.startAnimation(dialog.slideDownAnim);
	}
}
