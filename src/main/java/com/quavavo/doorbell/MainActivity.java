/*
 * Puts a full-screen DrawView in a FrameLayout and a banner AdView at its bottom centre, and
 * starts loading the banner while it is hidden. Through MyAdListener, showBannerAd is the only way
 * the banner becomes visible.
 */
package com.quavavo.doorbell;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The launcher activity: shows one DrawView over the whole screen and the banner along the bottom
 * once DrawView asks for it.
 */
public class MainActivity extends Activity implements MyAdListener {

	/**
	 * Kept so that showBannerAd can reach the banner after onCreate; it is null before onCreate
	 * runs.
	 */
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FrameLayout layout = new FrameLayout(this);
		layout.addView(new DrawView(this));

		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
		// GONE means the banner takes no space until showBannerAd; the tests see it GONE after
		// setup and VISIBLE after one drawn frame.
		adView.setVisibility(View.GONE);
		layout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

		setContentView(layout);
		adView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void showBannerAd() {
		// This only flips visibility, so calling it again while the banner is visible changes
		// nothing.
		adView.setVisibility(View.VISIBLE);
	}
}
