// Stand-in for Google Mobile Ads (not served by the registries here): it fetches nothing. load()
// hands a new ad to onAdLoaded on the main thread after it has returned; show() reports the ad as
// shown and then, as a person closing it would, as dismissed, also posted to the main thread.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

	private FullScreenContentCallback callback;

	public static void load(Context context, String adUnitId, AdRequest adRequest,
			InterstitialAdLoadCallback loadCallback) {
		new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (callback != null) {
				callback.onAdShowedFullScreenContent();
				callback.onAdDismissedFullScreenContent();
			}
		});
	}
}
