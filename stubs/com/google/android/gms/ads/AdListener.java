/*
 * Stand-in for the ad service's listener (the real library is not served by any reachable
 * registry). It only carries the callbacks that the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}
}
