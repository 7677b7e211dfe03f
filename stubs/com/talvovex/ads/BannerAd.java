// Stand-in for the ad service (stubs/, see README): the banner and the exit prompt that goes with
// it. No ad is fetched or shown; the prompt asks whether to quit and finishes the activity on yes.
package com.talvovex.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class BannerAd {
	private final Activity mActivity;
	private boolean mDestroyed;

	public BannerAd(final Activity pActivity, final boolean pTesting, final int pPosition) {
		this.mActivity = pActivity;
	}

	public void showExitPrompt() {
		new AlertDialog.Builder(this.mActivity)
				.setMessage("Quit the game?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface pDialog, final int pWhich) {
						BannerAd.this.mActivity.finish();
					}
				})
				.setNegativeButton("No", null)
				.show();
	}

	public void destroy() {
		this.mDestroyed = true;
	}

	public boolean isDestroyed() {
		return this.mDestroyed;
	}
}
