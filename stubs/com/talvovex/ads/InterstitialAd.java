// Stand-in for the ad service (stubs/, see README): a full-screen ad. It only keeps whether it
// was shown and destroyed; no ad is fetched or shown.
package com.talvovex.ads;

import android.app.Activity;

public class InterstitialAd {
	private boolean mShown;
	private boolean mDestroyed;

	public InterstitialAd(final Activity pActivity, final boolean pTesting, final boolean pShowOnLoad) {
	}

	public void show() {
		this.mShown = true;
	}

	public void destroy() {
		this.mDestroyed = true;
	}

	public boolean isShown() {
		return this.mShown;
	}

	public boolean isDestroyed() {
		return this.mDestroyed;
	}
}
