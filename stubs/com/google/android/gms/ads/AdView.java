/*
 * Stand-in for the ad service's banner (the real library is not served by any reachable
 * registry). It is a plain, empty View that layouts can inflate; loadAd fetches and shows
 * nothing and reports a load to the listener set with setAdListener, until destroy drops it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	public void destroy() {
		adListener = null;
	}
}
