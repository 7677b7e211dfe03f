// Stand-in for the ad service's SDK (stubs/, see README): the banner view of the layout. It keeps
// the request it was given; no ad is fetched or shown.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdRequest mRequest;

	public AdView(final Context pContext, final AttributeSet pAttributes) {
		super(pContext, pAttributes);
	}

	public void loadAd(final AdRequest pRequest) {
		this.mRequest = pRequest;
	}

	public AdRequest getRequest() {
		return this.mRequest;
	}
}
