// Stand-in for the Mobile Ads SDK, which is not served here: it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		// Loaded at once, unlike the SDK.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	// Shows nothing; the ad is closed at once.
	public void show() {
		loaded = false;
		listener.onAdClosed();
	}
}
