/*
 * Hides the load dialog's confirmation panel when the slide-down animation ends, so it stays
 * hidden after animating out; the start and repeat callbacks do nothing.
 */
package com.talvovex.line.dialog;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
	final LoadGameDialog dialog;

	AnimationEndListener(LoadGameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		dialog.askPanel.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
