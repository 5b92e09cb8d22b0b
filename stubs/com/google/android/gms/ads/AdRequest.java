/*
 * Stand-in for the ad service's request (the real library is not served by any reachable
 * registry). It carries nothing: the stand-in AdView needs no targeting.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
