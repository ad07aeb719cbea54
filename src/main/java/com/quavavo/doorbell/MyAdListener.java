package com.quavavo.doorbell;

/**
 * Implemented by the activity that hosts DrawView; DrawView casts its activity to it and calls
 * showBannerAd() on every frame.
 */
public interface MyAdListener {

	void showBannerAd();
}
