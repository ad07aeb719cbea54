/*
 * Runs a two-mode doorbell view. Mode 0 is a start menu with settings icons, and mode 1 shows one
 * of 24 bell pictures that loops a sound and swaps to a pressed picture while a finger is on it.
 * onDraw decodes and scales bitmaps lazily and draws the current mode. It then posts a 2 ms
 * callback that invalidates again and advances counters, which onTouchEvent reads as debounce
 * gates. onTouchEvent switches mode, screen and settings, saving the settings to default
 * SharedPreferences. Two sets of five interstitial ads load up front, and a shown ad's dismissal
 * callback carries out the change that the touch deferred.
 */
package com.quavavo.doorbell;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

/**
 * State lives in plain fields that onDraw, onTouchEvent and the ad callbacks all read and write,
 * so a change made in one path shows up in the next frame or touch of the others.
 */
class DrawView extends View {

	/**
	 * Design-space size that toolX, toolY and toolRadius are written in. The hit test in
	 * onTouchEvent divides by these constants.
	 */
	public static final float DRAW_X = 600;
	public static final float DRAW_Y = 1067;

	/**
	 * Sample ID from soundPool.load for the button click, played by menu, arrow and exit actions
	 * when music is on.
	 */
	public int sound_click;
	/**
	 * Stream ID returned by the second bell play call; ACTION_UP and ACTION_POINTER_UP stop this
	 * stream.
	 */
	public int soundStop;

	/**
	 * Used to build the store page intents when the like icon is tapped.
	 */
	final String appPackageName = "com.quavavo.doorbell";

	/**
	 * True once the menu bitmaps are decoded and scaled; actionStartRecycle clears it, so the menu
	 * is decoded again after returning from mode 1.
	 */
	boolean backgroundReady = false;
	/**
	 * Guards the arrow and exit bitmaps; it is set once and never cleared, so they are decoded a
	 * single time per view.
	 */
	boolean toolsReady = false;
	/**
	 * Cleared whenever the current screen may need its bell bitmaps; the next mode-1 frame decodes
	 * them only if isTool says they are missing.
	 */
	boolean screenReady = false;

	/**
	 * For each screen N, bitmap_bellN_1 is the idle picture and bitmap_bellN_2 the pressed one;
	 * bitmap_bell holds the scaled copy drawn in the last frame.
	 */
	Bitmap bitmap_fon, bitmap_start, bitmap_fb, bitmap_like, bitmap_policy, bitmap_left, bitmap_right, bitmap_exit,
			bitmap_vibrate_on, bitmap_vibrate_off, bitmap_sound_on, bitmap_sound_off, bitmap_bell,

			bitmap_bell1_1, bitmap_bell2_1, bitmap_bell3_1, bitmap_bell4_1, bitmap_bell5_1, bitmap_bell6_1,
			bitmap_bell7_1, bitmap_bell8_1, bitmap_bell9_1, bitmap_bell10_1, bitmap_bell11_1, bitmap_bell12_1,
			bitmap_bell13_1, bitmap_bell14_1, bitmap_bell15_1, bitmap_bell16_1, bitmap_bell17_1, bitmap_bell18_1,
			bitmap_bell19_1, bitmap_bell20_1, bitmap_bell21_1, bitmap_bell22_1, bitmap_bell23_1, bitmap_bell24_1,

			bitmap_bell1_2, bitmap_bell2_2, bitmap_bell3_2, bitmap_bell4_2, bitmap_bell5_2, bitmap_bell6_2,
			bitmap_bell7_2, bitmap_bell8_2, bitmap_bell9_2, bitmap_bell10_2, bitmap_bell11_2, bitmap_bell12_2,
			bitmap_bell13_2, bitmap_bell14_2, bitmap_bell15_2, bitmap_bell16_2, bitmap_bell17_2, bitmap_bell18_2,
			bitmap_bell19_2, bitmap_bell20_2, bitmap_bell21_2, bitmap_bell22_2, bitmap_bell23_2, bitmap_bell24_2;

	/**
	 * Only used as the loop counter that clears isTool in onDraw.
	 */
	int toolIndex = 1;
	/**
	 * 0 draws the start menu and 1 the bell screen. onTouchEvent sets it directly when no ad is
	 * ready; otherwise the dismissal callback of a first-set ad sets it.
	 */
	int action = 0;
	/**
	 * 1-based screen number from 1 to 24 that wraps both ways; the per-screen arrays are indexed
	 * with screen - 1.
	 */
	int screen = 1;
	int fon_scr;

	/**
	 * Screen shown before the last arrow or exit press; its bitmaps are recycled after the new
	 * screen's bitmaps have been decoded.
	 */
	int lastscreen = 1;

	/**
	 * Set only when onDraw decodes a screen. The arrow and exit handlers clear it before changing
	 * screens, so recycling waits for the next decode.
	 */
	boolean isNewScreen = false;
	/**
	 * Latch so one press vibrates only once; finger up clears it.
	 */
	boolean isVibrate = false;
	/**
	 * Canvas size and button size from the last frame. The hit tests in onTouchEvent use them, so
	 * they are 0 until the first draw.
	 */
	float canvX, canvY, x, y, buttonR;
	/**
	 * For each screen (index screen - 1), the centre and half-size of the bell's square touch area
	 * in the 600 by 1067 design space.
	 */
	float[] toolX = {300, 296, 298, 300, 297, 301, 286, 298, 298, 298, 293, 301,
		298, 298, 299, 303, 291, 296, 295, 293, 301, 294, 297, 305},
			toolY = {500, 500, 520, 503, 477, 524, 476, 495, 607, 695, 533, 511,
					538, 512, 660, 545, 570, 617, 663, 644, 483, 536, 576, 524},
			toolRadius = {100, 120, 100, 100, 100, 100, 100, 100, 100, 100, 106, 100,
					110, 110, 100, 100, 100, 100, 100, 100, 100, 80, 100, 100};

	boolean first = false;
	boolean pila = false;
	boolean right = false;
	boolean isPlay = false;
	boolean isPlayed = false;
	/**
	 * True while a screen's idle and pressed bitmaps are decoded. onDraw sets it, while
	 * instrumentsRecycle and the first mode-1 frame clear it.
	 */
	boolean[] isTool = {false, false, false, false, false, false, false, false, false, false, false, false,
			false, false, false, false, false, false, false, false, false, false, false, false};

	boolean[] isCycle = new boolean[]{false, false, false, false, false, false, false, false, false, false, false,
			false, false, false, false, false, false, false, false};

	boolean isOpened1 = false;
	boolean isOpened2 = false;
	boolean isOpened3 = false;
	boolean isOpened4 = false;
	boolean isOpened5 = false;
	boolean isOpened6 = false;

	/**
	 * True from a touch inside the bell's area until a finger lifts; while it holds, onDraw draws
	 * the pressed picture and may vibrate.
	 */
	boolean isPressed = false;

	int MAX_TOUCHPOINTS = 1;

	/**
	 * Serves both as the delay in milliseconds of the redraw callback and as the step each counter
	 * grows per callback, so the counters measure callbacks times 2 rather than wall-clock time.
	 */
	private int speedHandler = 2;
	/**
	 * Debounce counter zeroed by each setting or arrow action. Icons need it at 50 or more (25
	 * callbacks), and arrows need it at 5 or more (3 callbacks).
	 */
	private int musicHandler = 0;
	private int elapsedTime = 0;
	private int allPlayedTime = 0;
	/**
	 * Several start and exit branches zero it. Bell presses need it at 4 or more, so the tap that
	 * enters mode 1 does not also ring the bell.
	 */
	private int timeFromStart = 0;
	private int actionTime = 100;
	/**
	 * Cleared after a second-set ad is dismissed; the next mode-1 frame then picks a new adsA and
	 * sets it back.
	 */
	private boolean isAds = true;
	private int ads = 0;
	/**
	 * Number of arrow presses needed before a second-set ad is tried. It starts at 5 and later
	 * becomes r.nextInt(3) + 2, which is 2, 3 or 4.
	 */
	private int adsA = 5;
	/**
	 * Counts arrow presses. Only a second-set ad dismissal resets it, so once it reaches adsA
	 * every arrow press tries to show an ad until one is shown.
	 */
	private int adsCount = 0;

	// reklama
	private final MyAdListener myAdListener;
	/**
	 * Makes the OPENVAL counter grow once per DrawView instance, on that instance's first frame.
	 */
	boolean firstEntry = true;
	/**
	 * Turned on when openVal is 4 or more; it moves the Facebook icon one slot down to make room
	 * for the like icon.
	 */
	boolean isLikeVisible = false;
	private Vibrator vibrator;
	boolean kosanie = false;

	boolean isAction = false;
	Paint paint;
	/**
	 * Built in the constructor; holds the 24 bell sounds and the click.
	 */
	SoundPool soundPool;
	StringBuilder stringBuilder;
	int[] sound1 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

	/**
	 * Ad unit IDs of the first set, shown when entering or leaving mode 1.
	 */
	String adInterstitial1_1 = "ca-app-pub-0000000000000000/0000000011";
	String adInterstitial1_2 = "ca-app-pub-0000000000000000/0000000012";
	String adInterstitial1_3 = "ca-app-pub-0000000000000000/0000000013";
	String adInterstitial1_4 = "ca-app-pub-0000000000000000/0000000014";
	String adInterstitial1_5 = "ca-app-pub-0000000000000000/0000000015";

	String adInterstitial2;

	/**
	 * Ad unit IDs of the second set, shown after enough arrow presses.
	 */
	String adInterstitial2_1 = "ca-app-pub-0000000000000000/0000000021";
	String adInterstitial2_2 = "ca-app-pub-0000000000000000/0000000022";
	String adInterstitial2_3 = "ca-app-pub-0000000000000000/0000000023";
	String adInterstitial2_4 = "ca-app-pub-0000000000000000/0000000024";
	String adInterstitial2_5 = "ca-app-pub-0000000000000000/0000000025";

	/**
	 * Read once in the constructor. Writes create a fresh editor on the same default preferences
	 * and use apply.
	 */
	SharedPreferences preferences;
	private boolean music;
	private boolean vibrate;
	/**
	 * Each DrawView holds the ads that it requested, and their callbacks act on that view.
	 */
	public InterstitialAd mInterstitialAd;
	public InterstitialAd mInterstitialAd2;

	/**
	 * Each field holds a loaded first-set ad, or null while loading, after showing or after a
	 * failed show; onTouchEvent shows the first non-null one in order 1 to 5.
	 */
	public InterstitialAd mInterstitialAd1_1;
	public InterstitialAd mInterstitialAd1_2;
	public InterstitialAd mInterstitialAd1_3;
	public InterstitialAd mInterstitialAd1_4;
	public InterstitialAd mInterstitialAd1_5;

	/**
	 * Second-set slots, tried in the same order once adsCount reaches adsA.
	 */
	public InterstitialAd mInterstitialAd2_1;
	public InterstitialAd mInterstitialAd2_2;
	public InterstitialAd mInterstitialAd2_3;
	public InterstitialAd mInterstitialAd2_4;
	public InterstitialAd mInterstitialAd2_5;

	/**
	 * Number of DrawView instances that have drawn a frame, as stored under OPENVAL.
	 */
	private int openVal;

	/**
	 * The Activity must implement MyAdListener, because it is cast to that type below and a
	 * mismatch throws ClassCastException. The constructor then reads the settings, prepares the
	 * vibrator and sounds, and starts all ten ad loads.
	 */
	public DrawView(Activity activity) {
		super(activity);

		// MUSIC and VIBRATE default to true, and OPENVAL to 0, when nothing has been saved yet.
		preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		music = preferences.getBoolean("MUSIC", true);
		vibrate = preferences.getBoolean("VIBRATE", true);
		openVal = preferences.getInt("OPENVAL",0);

		// реклама
		myAdListener = (MyAdListener) activity;

		vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

		paint = new Paint();

		// Allows one simultaneous stream, played on the music audio stream.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		// Loaded in order, so sound1[i] rings for screen i + 1, matching the screen - 1 index used
		// on a bell press.
		sound1[0] = soundPool.load(getContext(), R.raw.sound1, 1);
		sound1[1] = soundPool.load(getContext(), R.raw.sound2, 1);
		sound1[2] = soundPool.load(getContext(), R.raw.sound3, 1);
		sound1[3] = soundPool.load(getContext(), R.raw.sound4, 1);
		sound1[4] = soundPool.load(getContext(), R.raw.sound5, 1);
		sound1[5] = soundPool.load(getContext(), R.raw.sound6, 1);
		sound1[6] = soundPool.load(getContext(), R.raw.sound7, 1);
		sound1[7] = soundPool.load(getContext(), R.raw.sound8, 1);
		sound1[8] = soundPool.load(getContext(), R.raw.sound9, 1);
		sound1[9] = soundPool.load(getContext(), R.raw.sound10, 1);
		sound1[10] = soundPool.load(getContext(), R.raw.sound11, 1);
		sound1[11] = soundPool.load(getContext(), R.raw.sound12, 1);
		sound1[12] = soundPool.load(getContext(), R.raw.sound13, 1);
		sound1[13] = soundPool.load(getContext(), R.raw.sound14, 1);
		sound1[14] = soundPool.load(getContext(), R.raw.sound15, 1);
		sound1[15] = soundPool.load(getContext(), R.raw.sound16, 1);
		sound1[16] = soundPool.load(getContext(), R.raw.sound17, 1);
		sound1[17] = soundPool.load(getContext(), R.raw.sound18, 1);
		sound1[18] = soundPool.load(getContext(), R.raw.sound19, 1);
		sound1[19] = soundPool.load(getContext(), R.raw.sound20, 1);
		sound1[20] = soundPool.load(getContext(), R.raw.sound21, 1);
		sound1[21] = soundPool.load(getContext(), R.raw.sound22, 1);
		sound1[22] = soundPool.load(getContext(), R.raw.sound23, 1);
		sound1[23] = soundPool.load(getContext(), R.raw.sound24, 1);
		// The click sample is shared by every button action.
		sound_click = soundPool.load(getContext(), R.raw.click, 1);

		// All ten loads start at once. Each method requests its own unit again after a dismissal
		// or a load failure, so each slot keeps trying to stay filled.
		requestNewInterstitial1_1();
		requestNewInterstitial1_2();
		requestNewInterstitial1_3();
		requestNewInterstitial1_4();
		requestNewInterstitial1_5();

		requestNewInterstitial2_1();
		requestNewInterstitial2_2();
		requestNewInterstitial2_3();
		requestNewInterstitial2_4();
		requestNewInterstitial2_5();
	}

	/**
	 * Loads the first first-set unit asynchronously into mInterstitialAd1_1 and attaches the show
	 * callbacks once it arrives; the callbacks also call this method as their reload step.
	 */
	public void requestNewInterstitial1_1() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(getContext(), adInterstitial1_1, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd1_1 = interstitialAd;
						mInterstitialAd1_1.setFullScreenContentCallback(new FullScreenContentCallback() {
							// Completes the mode switch that onTouchEvent left to the ad: action 0
							// becomes 1 with allPlayedTime zeroed, and any other value becomes 0.
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								// Make sure to set your reference to null so you don't
								// show it a second time.

								if (action == 0) {
									action = 1;
									allPlayedTime = 0;
								} else {
									action = 0;
								}

								if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);

								// Forces the next frame to check the current screen's bell
								// bitmaps.
								screenReady = false;

								// The shown ad is spent, so the slot is cleared and a new load
								// starts.
								mInterstitialAd1_1 = null;
								requestNewInterstitial1_1();
							}

							// Only clears the slot. The action stays as it was, and no new load is
							// started from here.
							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAd1_1 = null;
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
							}
						});
					}

					// Retries straight away with a new request, with no delay or retry limit.
					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						// Handle the error
						mInterstitialAd1_1 = null;
						requestNewInterstitial1_1();
					}
				});
	}

	/**
	 * Same flow as requestNewInterstitial1_1, for the second first-set unit and
	 * mInterstitialAd1_2.
	 */
	public void requestNewInterstitial1_2() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(getContext(), adInterstitial1_2, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd1_2 = interstitialAd;
						mInterstitialAd1_2.setFullScreenContentCallback(new FullScreenContentCallback() {
							// Toggles action exactly like the first unit's dismissal handler.
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								// Make sure to set your reference to null so you don't
								// show it a second time.

								if (action == 0) {
									action = 1;
									allPlayedTime = 0;
								} else {
									action = 0;
								}

								if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);

								screenReady = false;

								mInterstitialAd1_2 = null;
								requestNewInterstitial1_2();
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAd1_2 = null;
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
							}
						});
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						// Handle the error
						mInterstitialAd1_2 = null;
						requestNewInterstitial1_2();
					}
				});
	}

	/**
	 * Same flow, for the third first-set unit and mInterstitialAd1_3.
	 */
	public void requestNewInterstitial1_3() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(getContext(), adInterstitial1_3, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd1_3 = interstitialAd;
						mInterstitialAd1_3.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								// Make sure to set your reference to null so you don't
								// show it a second time.

								if (action == 0) {
									action = 1;
									allPlayedTime = 0;
								} else {
									action = 0;
								}

								if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);

								screenReady = false;

								mInterstitialAd1_3 = null;
								requestNewInterstitial1_3();
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAd1_3 = null;
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
							}
						});
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						// Handle the error
						mInterstitialAd1_3 = null;
						requestNewInterstitial1_3();
					}
				});
	}

	/**
	 * Same flow, for the fourth first-set unit and mInterstitialAd1_4.
	 */
	public void requestNewInterstitial1_4() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(getContext(), adInterstitial1_4, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd1_4 = interstitialAd;
						mInterstitialAd1_4.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								// Make sure to set your reference to null so you don't
								// show it a second time.

								if (action == 0) {
									action = 1;
									allPlayedTime = 0;
								} else {
									action = 0;
								}

								if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);

								screenReady = false;

								mInterstitialAd1_4 = null;
								requestNewInterstitial1_4();
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAd1_4 = null;
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
							}
						});
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						// Handle the error
						mInterstitialAd1_4 = null;
						requestNewInterstitial1_4();
					}
				});
	}

	/**
	 * Same flow, for the fifth first-set unit and mInterstitialAd1_5.
	 */
	public void requestNewInterstitial1_5() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(getContext(), adInterstitial1_5, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd1_5 = interstitialAd;
						mInterstitialAd1_5.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								// Make sure to set your reference to null so you don't
								// show it a second time.

								if (action == 0) {
									action = 1;
									allPlayedTime = 0;
								} else {
									action = 0;
								}

								if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);

								screenReady = false;

								mInterstitialAd1_5 = null;
								requestNewInterstitial1_5();
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAd1_5 = null;
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
							}
						});
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						// Handle the error
						mInterstitialAd1_5 = null;
						requestNewInterstitial1_5();
					}
				});
	}

	/**
	 * Loads the first second-set unit into mInterstitialAd2_1. Its dismissal performs the screen
	 * move that the arrow press deferred and restarts the ad countdown.
	 */
	public void requestNewInterstitial2_1() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(getContext(),adInterstitial2_1, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd2_1 = interstitialAd;

						mInterstitialAd2_1.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								// Make sure to set your reference to null so you don't
								// show it a second time.

								mInterstitialAd2_1 = null;

								// The direction comes from right, which the arrow handler sets
								// before showing the ad. Going left from screen 1 lands on 24,
								// going right from 24 lands on 1, and any other screen moves one
								// step.
								if (!right) {

									if (screen == 1) {
										screen = 24;
									} else {
										screen = screen - 1;
									}

								} else {

									if (screen == 24) {
										screen = 1;
									} else {
										screen = screen + 1;
									}

								}

								if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);

								screenReady = false;
								pila = false;

								// With isAds false, the next mode-1 frame draws a new adsA between
								// 2 and 4, and adsCount starts again from 0.
								isAds = false;
								adsCount = 0;

								requestNewInterstitial2_1();
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAd2_1 = null;
								// The move and the reload then go on as after a dismissal.
								onAdDismissedFullScreenContent();
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
							}
						});
					}

					// Load failures retry at once, as in the first set.
					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						// Handle the error
						mInterstitialAd2_1 = null;
						requestNewInterstitial2_1();
					}
				});
	}

	/**
	 * Same as requestNewInterstitial2_1, for the second second-set unit.
	 */
	public void requestNewInterstitial2_2() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(getContext(),adInterstitial2_2, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd2_2 = interstitialAd;

						mInterstitialAd2_2.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								// Make sure to set your reference to null so you don't
								// show it a second time.

								mInterstitialAd2_2 = null;

								if (!right) {

									if (screen == 1) {
										screen = 24;
									} else {
										screen = screen - 1;
									}

								} else {

									if (screen == 24) {
										screen = 1;
									} else {
										screen = screen + 1;
									}

								}
								if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);

								screenReady = false;
								pila = false;

								isAds = false;
								adsCount = 0;

								requestNewInterstitial2_2();

							}

							// Calling the dismissal handler means a failed show still moves the
							// screen, resets the ad count and starts a new load.
							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAd2_2 = null;
								onAdDismissedFullScreenContent();
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
							}
						});


					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						// Handle the error
						mInterstitialAd2_2 = null;
						requestNewInterstitial2_2();
					}
				});
	}

	/**
	 * Same as requestNewInterstitial2_1, for the third second-set unit.
	 */
	public void requestNewInterstitial2_3() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(getContext(),adInterstitial2_3, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd2_3 = interstitialAd;

						mInterstitialAd2_3.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								// Make sure to set your reference to null so you don't
								// show it a second time.

								mInterstitialAd2_3 = null;

								if (!right) {

									if (screen == 1) {
										screen = 24;
									} else {
										screen = screen - 1;
									}

								} else {

									if (screen == 24) {
										screen = 1;
									} else {
										screen = screen + 1;
									}

								}
								if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);

								screenReady = false;
								pila = false;

								isAds = false;
								adsCount = 0;

								requestNewInterstitial2_3();

							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAd2_3 = null;
								onAdDismissedFullScreenContent();
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.

							}
						});
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						// Handle the error
						mInterstitialAd2_3 = null;
						requestNewInterstitial2_3();
					}
				});
	}

	/**
	 * Same as requestNewInterstitial2_1, for the fourth second-set unit.
	 */
	public void requestNewInterstitial2_4() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(getContext(),adInterstitial2_4, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd2_4 = interstitialAd;

						mInterstitialAd2_4.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								// Make sure to set your reference to null so you don't
								// show it a second time.

								mInterstitialAd2_4 = null;

								if (!right) {

									if (screen == 1) {
										screen = 24;
									} else {
										screen = screen - 1;
									}

								} else {

									if (screen == 24) {
										screen = 1;
									} else {
										screen = screen + 1;
									}

								}
								if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);

								screenReady = false;
								pila = false;

								isAds = false;
								adsCount = 0;

								requestNewInterstitial2_4();

							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAd2_4 = null;
								onAdDismissedFullScreenContent();
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.

							}
						});
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						// Handle the error
						mInterstitialAd2_4 = null;
						requestNewInterstitial2_4();
					}
				});
	}

	/**
	 * Same as requestNewInterstitial2_1, for the fifth second-set unit.
	 */
	public void requestNewInterstitial2_5() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(getContext(),adInterstitial2_5, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd2_5 = interstitialAd;

						mInterstitialAd2_5.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								// Make sure to set your reference to null so you don't
								// show it a second time.

								mInterstitialAd2_5 = null;

								if (!right) {

									if (screen == 1) {
										screen = 24;
									} else {
										screen = screen - 1;
									}

								} else {

									if (screen == 24) {
										screen = 1;
									} else {
										screen = screen + 1;
									}

								}
								if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);

								screenReady = false;
								pila = false;

								isAds = false;
								adsCount = 0;

								requestNewInterstitial2_5();

							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAd2_5 = null;
								onAdDismissedFullScreenContent();
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.

							}
						});
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						// Handle the error
						mInterstitialAd2_5 = null;
						requestNewInterstitial2_5();
					}
				});
	}



	/**
	 * Each frame sizes the layout from the canvas, counts the first open, requests the banner,
	 * draws the menu or the bell screen, and then schedules the next frame. Decoding happens only
	 * behind the ready flags, so most frames just draw.
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		// r is used only to pick a new adsA, and p only clears the bell screen to white.
		Random r = new Random();
		Paint p = new Paint();
		stringBuilder = new StringBuilder();

		// определяем размер экрана
		canvX = canvas.getWidth();
		canvY = canvas.getHeight();

		// buttonR is a fifth of the gap above the start button, whose half-height is (canvX -
		// canvX/4)/6. For a 1080 by 1920 canvas: (960 - 810/6)/5 = (960 - 135)/5 = 165.
		buttonR = ((canvY / 2) - ((canvX - canvX / 8 - canvX / 8) / 6)) / 5;

		// Runs once per instance, and the new count is written at once with apply.
		if(firstEntry){
			openVal++;

			//записываем в настройки полученное значение
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext())
					.edit();
			editor.putInt("OPENVAL", openVal);
			editor.apply();

			firstEntry = false;
		}

		// Example: a stored count of 3 becomes 4 on this instance's first frame, so the like icon
		// shows from then on.
		if(openVal>=4)isLikeVisible= true;

		// The banner is requested on every frame in both modes.
		if (action == 0) {
			myAdListener.showBannerAd();
		}

		if (action == 1) {
			myAdListener.showBannerAd();
		}

		if (action == 0) {

			// Decoded after each start and scaled to the current canvas. A later canvas size
			// change does not rescale them until actionStartRecycle clears the flag.
			if (!backgroundReady) {
				bitmap_fon = BitmapFactory.decodeResource(getResources(), R.drawable.fon1);
				bitmap_sound_on = BitmapFactory.decodeResource(getResources(), R.drawable.sound_on);
				bitmap_sound_off = BitmapFactory.decodeResource(getResources(), R.drawable.sound_off);
				bitmap_vibrate_on = BitmapFactory.decodeResource(getResources(), R.drawable.vibrate_on);
				bitmap_vibrate_off = BitmapFactory.decodeResource(getResources(), R.drawable.vibrate_off);
				bitmap_start = BitmapFactory.decodeResource(getResources(), R.drawable.button_start);
				bitmap_fb = BitmapFactory.decodeResource(getResources(), R.drawable.fb);
				bitmap_like = BitmapFactory.decodeResource(getResources(), R.drawable.like);
				bitmap_policy = BitmapFactory.decodeResource(getResources(), R.drawable.policy);

				bitmap_sound_on = Bitmap.createScaledBitmap(bitmap_sound_on, (int) buttonR, (int) buttonR, true);
				bitmap_sound_off = Bitmap.createScaledBitmap(bitmap_sound_off, (int) buttonR, (int) buttonR, true);
				bitmap_vibrate_on = Bitmap.createScaledBitmap(bitmap_vibrate_on, (int) buttonR, (int) buttonR, true);
				bitmap_vibrate_off = Bitmap.createScaledBitmap(bitmap_vibrate_off, (int) buttonR, (int) buttonR, true);
				// The start button is canvX minus a quarter of it wide and a third of that tall:
				// 810 by 270 for a width of 1080.
				bitmap_start = Bitmap.createScaledBitmap(bitmap_start, (int) (canvX - (canvX / 8) - (canvX / 8)), (int) (((canvX - (canvX / 8) - (canvX / 8)) / 3)), true);
				bitmap_fb = Bitmap.createScaledBitmap(bitmap_fb, (int) (buttonR), (int) (buttonR), true);
				bitmap_like = Bitmap.createScaledBitmap(bitmap_like, (int) (buttonR), (int) (buttonR), true);
				bitmap_policy = Bitmap.createScaledBitmap(bitmap_policy, (int) (buttonR), (int) (buttonR), true);

				// The background stretches to the full canvas.
				bitmap_fon = Bitmap.createScaledBitmap(bitmap_fon, (int) canvX, (int) canvY, true);

				backgroundReady = true;
			}

			canvas.drawBitmap(bitmap_fon, 0, 0, null);
			// Centred vertically. For 1080 by 1920 it sits at x 135, y 960 - 135 = 825, which is
			// the range the start hit test checks.
			canvas.drawBitmap(bitmap_start, canvX / 8, canvY / 2 - ((canvX - (canvX / 8) - (canvX / 8)) / 6), null);
			// Icons sit in a row at y = buttonR / 5 with buttonR / 5 gaps. For buttonR 165, policy
			// starts at x 33, vibrate at x 684 and sound at x 882.
			canvas.drawBitmap(bitmap_policy, buttonR / 5, buttonR / 5, null);

			if (music) canvas.drawBitmap(bitmap_sound_on, canvX - buttonR - buttonR / 5, buttonR / 5, null);
			if (!music) canvas.drawBitmap(bitmap_sound_off, canvX - buttonR - buttonR / 5, buttonR / 5, null);

			if (vibrate)
				canvas.drawBitmap(bitmap_vibrate_on, canvX - buttonR - buttonR / 5 - buttonR - buttonR / 5, buttonR / 5, null);
			if (!vibrate)
				canvas.drawBitmap(bitmap_vibrate_off, canvX - buttonR - buttonR / 5 - buttonR - buttonR / 5, buttonR / 5, null);
			// Отрисовываем иконку если верны условия
			if(isLikeVisible) {
				// The like icon goes below the sound icon at y 231 for buttonR 165, with Facebook
				// one slot lower at 429. Without like, Facebook takes the y 231 slot. These
				// positions match the hit tests in onTouchEvent.
				canvas.drawBitmap(bitmap_like, canvX - buttonR - buttonR / 5, buttonR / 5 + buttonR + buttonR / 5, null);
				canvas.drawBitmap(bitmap_fb, canvX - buttonR - buttonR / 5, buttonR / 5 + buttonR + buttonR / 5 + buttonR + buttonR / 5, null);
			}else
				canvas.drawBitmap(bitmap_fb, canvX - buttonR - buttonR / 5, buttonR / 5 + buttonR + buttonR / 5, null);

		}

		if (action == 1) {

			// Arrow and exit bitmaps are decoded only on the first mode-1 frame, and the same
			// frame marks every screen as not decoded.
			if (!toolsReady) {
				bitmap_left = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_left);
				bitmap_right = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_right);
				bitmap_exit = BitmapFactory.decodeResource(getResources(), R.drawable.exit);

				// Arrows are canvX/16 wide and canvX/8 tall, the same box the arrow hit tests use.
				bitmap_left = Bitmap.createScaledBitmap(bitmap_left, (int) (canvX / 16), (int) (canvX / 8), true);
				bitmap_right = Bitmap.createScaledBitmap(bitmap_right, (int) (canvX / 16), (int) (canvX / 8), true);
				bitmap_exit = Bitmap.createScaledBitmap(bitmap_exit, (int) buttonR, (int) buttonR, true);

				isNewScreen = false;

				for (toolIndex = 0; toolIndex <= 23; toolIndex++) {
					isTool[toolIndex] = false;
				}

				toolsReady = true;

			}

			// If the current screen's pair is already decoded, this only re-arms screenReady.
			// Otherwise it decodes the pair and flags isNewScreen so the previous screen can be
			// recycled later in the frame.
			if (!screenReady) {

				if (!isTool[screen - 1]) {

					if (screen == 1) {
						bitmap_bell1_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell1_1);
						bitmap_bell1_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell1_2);
					}
					if (screen == 2) {
						bitmap_bell2_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell2_1);
						bitmap_bell2_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell2_2);
					}
					if (screen == 3) {
						bitmap_bell3_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell3_1);
						bitmap_bell3_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell3_2);
					}
					if (screen == 4) {
						bitmap_bell4_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell4_1);
						bitmap_bell4_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell4_2);
					}
					if (screen == 5) {
						bitmap_bell5_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell5_1);
						bitmap_bell5_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell5_2);
					}
					if (screen == 6) {
						bitmap_bell6_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell6_1);
						bitmap_bell6_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell6_2);
					}
					if (screen == 7) {
						bitmap_bell7_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell7_1);
						bitmap_bell7_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell7_2);
					}
					if (screen == 8) {
						bitmap_bell8_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell8_1);
						bitmap_bell8_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell8_2);
					}
					if (screen == 9) {
						bitmap_bell9_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell9_1);
						bitmap_bell9_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell9_2);
					}
					if (screen == 10) {
						bitmap_bell10_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell10_1);
						bitmap_bell10_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell10_2);
					}
					if (screen == 11) {
						bitmap_bell11_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell11_1);
						bitmap_bell11_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell11_2);
					}
					if (screen == 12) {
						bitmap_bell12_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell12_1);
						bitmap_bell12_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell12_2);
					}
					if (screen == 13) {
						bitmap_bell13_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell13_1);
						bitmap_bell13_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell13_2);
					}
					if (screen == 14) {
						bitmap_bell14_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell14_1);
						bitmap_bell14_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell14_2);
					}
					if (screen == 15) {
						bitmap_bell15_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell15_1);
						bitmap_bell15_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell15_2);
					}
					if (screen == 16) {
						bitmap_bell16_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell16_1);
						bitmap_bell16_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell16_2);
					}
					if (screen == 17) {
						bitmap_bell17_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell17_1);
						bitmap_bell17_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell17_2);
					}
					if (screen == 18) {
						bitmap_bell18_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell18_1);
						bitmap_bell18_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell18_2);
					}
					if (screen == 19) {
						bitmap_bell19_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell19_1);
						bitmap_bell19_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell19_2);
					}
					if (screen == 20) {
						bitmap_bell20_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell20_1);
						bitmap_bell20_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell20_2);
					}
					if (screen == 21) {
						bitmap_bell21_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell21_1);
						bitmap_bell21_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell21_2);
					}
					if (screen == 22) {
						bitmap_bell22_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell22_1);
						bitmap_bell22_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell22_2);
					}
					if (screen == 23) {
						bitmap_bell23_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell23_1);
						bitmap_bell23_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell23_2);
					}
					if (screen == 24) {
						bitmap_bell24_1 = BitmapFactory.decodeResource(getResources(), R.drawable.bell24_1);
						bitmap_bell24_2 = BitmapFactory.decodeResource(getResources(), R.drawable.bell24_2);
					}

					isTool[screen - 1] = true;
					isNewScreen = true;
				}

				screenReady = true;
				elapsedTime = 0;
			}

			// Fills the canvas white first; the bell picture drawn next covers the whole canvas.
			p.setColor(Color.WHITE);
			p.setStyle(Paint.Style.FILL);
			canvas.drawPaint(p);

			// Chooses the idle picture of the current screen; exactly one branch matches for
			// screens 1 to 24.
			if(!isPressed) {
				if (screen == 1) {
					bitmap_bell = bitmap_bell1_1;
				}

				if (screen == 2) {
					bitmap_bell = bitmap_bell2_1;
				}

				if (screen == 3) {
					bitmap_bell = bitmap_bell3_1;
				}

				if (screen == 4) {
					bitmap_bell = bitmap_bell4_1;
				}

				if (screen == 5) {
					bitmap_bell = bitmap_bell5_1;
				}

				if (screen == 6) {
					bitmap_bell = bitmap_bell6_1;
				}

				if (screen == 7) {
					bitmap_bell = bitmap_bell7_1;
				}

				if (screen == 8) {
					bitmap_bell = bitmap_bell8_1;
				}

				if (screen == 9) {
					bitmap_bell = bitmap_bell9_1;
				}

				if (screen == 10) {
					bitmap_bell = bitmap_bell10_1;
				}

				if (screen == 11) {
					bitmap_bell = bitmap_bell11_1;
				}

				if (screen == 12) {
					bitmap_bell = bitmap_bell12_1;
				}

				if (screen == 13) {
					bitmap_bell = bitmap_bell13_1;
				}

				if (screen == 14) {
					bitmap_bell = bitmap_bell14_1;
				}
				if (screen == 15) {
					bitmap_bell = bitmap_bell15_1;
				}

				if (screen == 16) {
					bitmap_bell = bitmap_bell16_1;
				}

				if (screen == 17) {
					bitmap_bell = bitmap_bell17_1;
				}

				if (screen == 18) {
					bitmap_bell = bitmap_bell18_1;
				}

				if (screen == 19) {
					bitmap_bell = bitmap_bell19_1;
				}

				if (screen == 20) {
					bitmap_bell = bitmap_bell20_1;
				}

				if (screen == 21) {
					bitmap_bell = bitmap_bell21_1;
				}

				if (screen == 22) {
					bitmap_bell = bitmap_bell22_1;
				}

				if (screen == 23) {
					bitmap_bell = bitmap_bell23_1;
				}

				if (screen == 24) {
					bitmap_bell = bitmap_bell24_1;
				}
			}

			// Chooses the pressed picture while a finger is held on the bell.
			if(isPressed){
				if (screen == 1) {
					bitmap_bell = bitmap_bell1_2;
				}

				if (screen == 2) {
					bitmap_bell = bitmap_bell2_2;
				}

				if (screen == 3) {
					bitmap_bell = bitmap_bell3_2;
				}

				if (screen == 4) {
					bitmap_bell = bitmap_bell4_2;
				}

				if (screen == 5) {
					bitmap_bell = bitmap_bell5_2;
				}

				if (screen == 6) {
					bitmap_bell = bitmap_bell6_2;
				}

				if (screen == 7) {
					bitmap_bell = bitmap_bell7_2;
				}

				if (screen == 8) {
					bitmap_bell = bitmap_bell8_2;
				}

				if (screen == 9) {
					bitmap_bell = bitmap_bell9_2;
				}

				if (screen == 10) {
					bitmap_bell = bitmap_bell10_2;
				}

				if (screen == 11) {
					bitmap_bell = bitmap_bell11_2;
				}

				if (screen == 12) {
					bitmap_bell = bitmap_bell12_2;
				}

				if (screen == 13) {
					bitmap_bell = bitmap_bell13_2;
				}

				if (screen == 14) {
					bitmap_bell = bitmap_bell14_2;
				}
				if (screen == 15) {
					bitmap_bell = bitmap_bell15_2;
				}

				if (screen == 16) {
					bitmap_bell = bitmap_bell16_2;
				}

				if (screen == 17) {
					bitmap_bell = bitmap_bell17_2;
				}

				if (screen == 18) {
					bitmap_bell = bitmap_bell18_2;
				}

				if (screen == 19) {
					bitmap_bell = bitmap_bell19_2;
				}

				if (screen == 20) {
					bitmap_bell = bitmap_bell20_2;
				}

				if (screen == 21) {
					bitmap_bell = bitmap_bell21_2;
				}

				if (screen == 22) {
					bitmap_bell = bitmap_bell22_2;
				}

				if (screen == 23) {
					bitmap_bell = bitmap_bell23_2;
				}

				if (screen == 24) {
					bitmap_bell = bitmap_bell24_2;
				}

				// isVibrate keeps this to one 100 ms pulse per press even though frames repeat;
				// finger up clears it.
				if (vibrate) {
					if (!isVibrate) {
						vibrator.vibrate(100);
					}
					isVibrate = true;
				}
			}

			// The chosen picture is stretched to the whole canvas each frame, so the design space
			// scales by canvX/600 and canvY/1067. The bell hit test maps toolX and toolY the same
			// way.
			bitmap_bell = Bitmap.createScaledBitmap(bitmap_bell, (int) (canvX), (int) (canvY), true);

			canvas.drawBitmap(bitmap_bell, 0, 0, null);

			// The left arrow sits at x canvX/30 and the right arrow the same distance from the
			// right edge, both centred on canvY/2.
			canvas.drawBitmap(bitmap_left, canvX / 30, canvY / 2 - canvX / 16, null);
			canvas.drawBitmap(bitmap_right, canvX - canvX / 30 - (canvX / 16), canvY / 2 - canvX / 16, null);

			// Exit uses the sound icon's slot, so its hit box in onTouchEvent matches the sound
			// toggle's.
			canvas.drawBitmap(bitmap_exit, canvX - buttonR - buttonR / 5, buttonR / 5, null);

			// Runs after drawing, once the new screen is decoded. The previous screen's pair is
			// recycled only if it differs from the current screen and is still marked decoded.
			if (isNewScreen&&lastscreen!=screen) {
				if (isTool[lastscreen - 1]){
					instrumentsRecycle();
					isNewScreen = false;
				}
			}

			// After a second-set ad, the next threshold is drawn here: nextInt(3) gives 0 to 2, so
			// adsA becomes 2, 3 or 4.
			if (!isAds) {
				adsA = r.nextInt(3) + 2;
				isAds = true;
			}

		}

		// обновить экран
		new Handler().postDelayed(new Runnable() {
			// Each frame schedules one delayed redraw that also advances every counter by
			// speedHandler, so the counters grow by 2 per frame.
			@Override
			public void run() {
				// new frame
				postInvalidate();
				elapsedTime = elapsedTime + speedHandler;
				allPlayedTime = allPlayedTime + speedHandler;
				musicHandler = musicHandler + speedHandler;
				timeFromStart = timeFromStart + speedHandler;
				actionTime = actionTime + speedHandler;
			}

		}, speedHandler);

	}

	/**
	 * Releases the idle and pressed bitmaps of lastscreen and marks that screen undecoded. The
	 * caller checks isTool first, so it runs only on a decoded pair.
	 */
	private void instrumentsRecycle() {

		if (lastscreen==1){
			bitmap_bell1_1.recycle();
			bitmap_bell1_2.recycle();
		}

		if (lastscreen==2){
			bitmap_bell2_1.recycle();
			bitmap_bell2_2.recycle();
		}

		if (lastscreen==3){
			bitmap_bell3_1.recycle();
			bitmap_bell3_2.recycle();
		}

		if (lastscreen==4){
			bitmap_bell4_1.recycle();
			bitmap_bell4_2.recycle();
		}

		if (lastscreen==5){
			bitmap_bell5_1.recycle();
			bitmap_bell5_2.recycle();
		}

		if (lastscreen==6){
			bitmap_bell6_1.recycle();
			bitmap_bell6_2.recycle();
		}

		if (lastscreen==7){
			bitmap_bell7_1.recycle();
			bitmap_bell7_2.recycle();
		}

		if (lastscreen==8){
			bitmap_bell8_1.recycle();
			bitmap_bell8_2.recycle();
		}

		if (lastscreen==9){
			bitmap_bell9_1.recycle();
			bitmap_bell9_2.recycle();
		}

		if (lastscreen==10){
			bitmap_bell10_1.recycle();
			bitmap_bell10_2.recycle();
		}

		if (lastscreen==11){
			bitmap_bell11_1.recycle();
			bitmap_bell11_2.recycle();
		}

		if (lastscreen==12){
			bitmap_bell12_1.recycle();
			bitmap_bell12_2.recycle();
		}

		if (lastscreen==13){
			bitmap_bell13_1.recycle();
			bitmap_bell13_2.recycle();
		}

		if (lastscreen==14){
			bitmap_bell14_1.recycle();
			bitmap_bell14_2.recycle();
		}

		if (lastscreen==15){
			bitmap_bell15_1.recycle();
			bitmap_bell15_2.recycle();
		}

		if (lastscreen==16){
			bitmap_bell16_1.recycle();
			bitmap_bell16_2.recycle();
		}

		if (lastscreen==17){
			bitmap_bell17_1.recycle();
			bitmap_bell17_2.recycle();
		}

		if (lastscreen==18){
			bitmap_bell18_1.recycle();
			bitmap_bell18_2.recycle();
		}

		if (lastscreen==19){
			bitmap_bell19_1.recycle();
			bitmap_bell19_2.recycle();
		}

		if (lastscreen==20){
			bitmap_bell20_1.recycle();
			bitmap_bell20_2.recycle();
		}

		if (lastscreen==21){
			bitmap_bell21_1.recycle();
			bitmap_bell21_2.recycle();
		}

		if (lastscreen==22){
			bitmap_bell22_1.recycle();
			bitmap_bell22_2.recycle();
		}

		if (lastscreen==23){
			bitmap_bell23_1.recycle();
			bitmap_bell23_2.recycle();
		}

		if (lastscreen==24){
			bitmap_bell24_1.recycle();
			bitmap_bell24_2.recycle();
		}

		// Clearing the flag makes a later visit to that screen decode its pair again.
		isTool[lastscreen - 1] = false;
	}

	private int thatAction;

	/**
	 * Handles touches for both modes, testing the first pointer's position against the layout of
	 * the last frame. When an ad is shown, the action or screen change is left to the ad
	 * callbacks. Every event returns true.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {

		int actionMasked = motionEvent.getActionMasked();
		// Used only to tell whether a second finger went down.
		int thatActionIndex = motionEvent.getActionIndex();

		switch (actionMasked) {

			case (MotionEvent.ACTION_DOWN):
				// дотрагивание

				touchX = motionEvent.getX(0);
				// Stored in fields so they hold the position of the last finger-down.
				touchY = motionEvent.getY(0);

				// This block runs before the mode-1 block, so if the start tap switches action to
				// 1, the later block sees that during the same event.
				if (action == 0) {

					// нажали кнопку палец, действие 0 - старта
					if(touchX >= canvX / 8 && touchX <= canvX - (canvX / 8) && touchY >= (canvY / 2) - ((canvX - (canvX / 8) - (canvX / 8)) / 6) && touchY <= (canvY / 2) + ((canvX - (canvX / 8) - (canvX / 8)) / 6)) {

						// устанавливаем действие в 1 - основного экрана с колокольчиками
						musicHandler = 0; // обнулили юбийцу, чтобы не моргала

						// Cleared so recycling does not fire before a screen has been decoded.
						isNewScreen = false;

						// The menu bitmaps are released before any ad is shown. Clearing
						// backgroundReady makes them decode again when the menu returns.
						actionStartRecycle();

						// Shows the first loaded first-set ad, whose dismissal will switch action.
						// The switch happens here only when no ad is loaded.
						if(mInterstitialAd1_1 != null){
							mInterstitialAd1_1.show((Activity) getContext());
						} else if(mInterstitialAd1_2 != null){
							mInterstitialAd1_2.show((Activity) getContext());
						} else if(mInterstitialAd1_3 != null){
							mInterstitialAd1_3.show((Activity) getContext());
						} else if(mInterstitialAd1_4 != null){
							mInterstitialAd1_4.show((Activity) getContext());
						} else if(mInterstitialAd1_5 != null){
							mInterstitialAd1_5.show((Activity) getContext());

							timeFromStart = 0;
							actionTime = 100;

						}else {
							action = 1;

							// Zeroing timeFromStart keeps this same touch from ringing the bell in
							// the mode-1 block below, which needs it at 4 or more.
							timeFromStart = 0;
							actionTime = 100;

							if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);

							screenReady = false;
						}

					}

					// нажали на политику
					if (touchX >= buttonR / 5 && touchX <= buttonR + buttonR / 5 && touchY >= buttonR / 5 && touchY <= buttonR + buttonR / 5) {
						// The policy icon occupies the top-left slot; its address opens in
						// whatever handles ACTION_VIEW.
						Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/doorbell/privacy"));
						getContext().startActivity(browseIntent);
					}

					// нажали на значок музыки
					if (music && musicHandler >= 50 && touchX > canvX - buttonR - buttonR / 5 && touchX <= canvX - buttonR / 5 && touchY >= buttonR / 5 && touchY <= buttonR + buttonR / 5) {
						// Zeroing musicHandler stops the next check, which needs 50 or more, from
						// turning music back on during this same touch.
						music = false;
						musicHandler = 0; // обнулили юбийцу, чтобы не моргала

						// сохраняем в настройках музыку
						SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext())
								.edit();
						editor.putBoolean("MUSIC", false);
						editor.apply();

					}

					// Turning music on plays the click as confirmation; turning it off above plays
					// nothing.
					if (!music && musicHandler >= 50 && touchX > canvX - buttonR - buttonR / 5 && touchX <= canvX - buttonR / 5 && touchY >= buttonR / 5 && touchY <= buttonR + buttonR / 5) {
						music = true;
						musicHandler = 0; // обнулили юбийцу, чтобы не моргала

						// сохраняем в настройках музыку
						SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext())
								.edit();
						editor.putBoolean("MUSIC", true);
						editor.apply();

						if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);
					}

					// нажали на значок вибрации
					if (vibrate && musicHandler >= 50 && touchX > canvX - buttonR - buttonR / 5 - buttonR - buttonR / 5 && touchX <= canvX - buttonR / 5 - buttonR - buttonR / 5 && touchY >= buttonR / 5 && touchY <= buttonR + buttonR / 5) {
						// Same guard as the music icon: the reset keeps the following check from
						// reversing this change within one touch.
						vibrate = false;
						musicHandler = 0; // обнулили юбийцу, чтобы не моргала

						// сохраняем в настройках вибрацию
						SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext())
								.edit();
						editor.putBoolean("VIBRATE", false);
						editor.apply();
						if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);
					}

					if (!vibrate && musicHandler >= 50 && touchX > canvX - buttonR - buttonR / 5 - buttonR - buttonR / 5 && touchX <= canvX - buttonR / 5 - buttonR - buttonR / 5 && touchY >= buttonR / 5 && touchY <= buttonR + buttonR / 5) {
						// Turning vibration back on is confirmed with the click when music is on.
						vibrate = true;
						musicHandler = 0; // обнулили юбийцу, чтобы не моргала

						// сохраняем в настройках вибрацию
						SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext())
								.edit();
						editor.putBoolean("VIBRATE", true);
						editor.apply();
						if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);
					}

					// нажали на значок лайка
					if(isLikeVisible){
						// The like box is the slot under the sound icon, y 231 to 396 for buttonR
						// 165.
						if (touchX > canvX - buttonR - buttonR / 5 && touchX <= canvX - buttonR / 5 && touchY >= buttonR / 5 + buttonR + buttonR / 5 && touchY <= buttonR / 5 + buttonR + buttonR / 5 + buttonR) {
							// Переходим на страничку программы для оценки в гугле
							try {
								// Tries the store app first. If no activity handles the market
								// scheme, the exception leads to the web store page.
								getContext().startActivity(new Intent(Intent.ACTION_VIEW,
										Uri.parse("market://details?id=" + appPackageName)));
							} catch (ActivityNotFoundException anfe) {
								getContext().startActivity(
										new Intent(
												Intent.ACTION_VIEW,
												Uri.parse("https://play.google.com/store/apps/details?id="
														+ appPackageName)));
							}
						}

						// Переходим на страницу фейсбука
						if (touchX > canvX - buttonR - buttonR / 5 && touchX <= canvX - buttonR / 5 && touchY >= buttonR / 5 + buttonR + buttonR / 5 + buttonR + buttonR / 5 && touchY <= buttonR / 5 + buttonR + buttonR / 5 + buttonR + buttonR / 5 + buttonR) {
							// The Facebook slot sits one further down when the like icon is shown.
							openFacebookPage("000000000000000");
						}
					}

					if (!isLikeVisible) {
						// Without the like icon, Facebook takes the slot under the sound icon.
						if (touchX > canvX - buttonR - buttonR / 5 && touchX <= canvX - buttonR / 5 && touchY >= buttonR / 5 + buttonR + buttonR / 5 && touchY <= buttonR / 5 + buttonR + buttonR / 5 + buttonR) {
							openFacebookPage("000000000000000");
						}
					}



					//	action==0
				}

				// This block also runs in the same event after the start tap above switches action
				// to 1; the zeroed musicHandler and timeFromStart keep that tap from counting
				// here.
				if (action == 1) {
					// если нажали на стрелку <, действие 1
					if (musicHandler >= 5) {

						// Left arrow box: from the left edge to canvX/16 + canvX/30, and canvX/16
						// above and below the centre. For 1080 by 1920 that is x 0 to 103.5 and y
						// 892.5 to 1027.5.
						if (touchX >= 0 && touchX <= canvX / 16 + canvX / 30 && touchY >= (canvY / 2) - canvX / 16 && touchY <= (canvY / 2) + canvX / 16) {
							// обнулили музыку

							musicHandler = 0;

							// Tells the second-set ad callback which way to move when the ad is
							// dismissed.
							right = false;
							adsCount++;

							// Remembered so onDraw can recycle this screen's bitmaps after the
							// next one is decoded.
							lastscreen = screen;

							isNewScreen = false;

							// With an ad loaded, the screen stays put until the ad is dismissed.
							// With none, it moves now and adsCount keeps its value, so the next
							// press tries an ad again.
							if (adsCount >= adsA) {

								if (mInterstitialAd2_1 != null) {
									mInterstitialAd2_1.show((Activity) getContext());
								} else if(mInterstitialAd2_2 != null){
									mInterstitialAd2_2.show((Activity) getContext());
								} else if(mInterstitialAd2_3 != null){
									mInterstitialAd2_3.show((Activity) getContext());
								} else if(mInterstitialAd2_4 != null){
									mInterstitialAd2_4.show((Activity) getContext());
								} else if(mInterstitialAd2_5 != null){
									mInterstitialAd2_5.show((Activity) getContext());
								} else {
									if (screen == 1) {
										screen = 24;
									} else {
										screen = screen - 1;
									}

									if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);

									screenReady = false;
									pila = false;
								}

							}else {

								// Below the threshold, the screen moves one step left, wrapping
								// from 1 to 24.
								if (screen == 1) {
									screen = 24;
								} else {
									screen = screen - 1;
								}

								if (music)soundPool.play(sound_click, 1, 1, 1, 0, 1);

								screenReady = false;
								pila = false;
							}

							isCycle();
						}
					}

					// если нажали на стрелку >, действие 1
					if (action == 1 && musicHandler >= 5) {

						// The right arrow box mirrors the left one against the right edge. It also
						// needs musicHandler still at 5 or more, so a left press in the same
						// event, which zeroes it, blocks this test.
						if (touchX >= canvX - canvX / 30 - canvX / 16 && touchX <= canvX && touchY >= (canvY / 2) - canvX / 16 && touchY <= (canvY / 2) + canvX / 16) {

							// обнулили музыку

							musicHandler = 0;

							right = true;
							adsCount++;

							lastscreen = screen;

							isNewScreen = false;

							if (adsCount >= adsA) {

								if (mInterstitialAd2_1 != null) {
									mInterstitialAd2_1.show((Activity) getContext());
								} else if(mInterstitialAd2_2 != null){
									mInterstitialAd2_2.show((Activity) getContext());
								} else if(mInterstitialAd2_3 != null){
									mInterstitialAd2_3.show((Activity) getContext());
								} else if(mInterstitialAd2_4 != null){
									mInterstitialAd2_4.show((Activity) getContext());
								} else if(mInterstitialAd2_5 != null){
									mInterstitialAd2_5.show((Activity) getContext());
								} else {
									if (screen == 24) {
										screen = 1;
									} else {
										screen = screen + 1;
									}

									if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);

									screenReady = false;
									pila = false;
								}

							}else {

								// Below the threshold, the screen moves one step right, wrapping
								// from 24 to 1.
								if (screen == 24) {
									screen = 1;
								} else {
									screen = screen + 1;
								}

								if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);

								screenReady = false;
								pila = false;
							}

							isCycle();
						}
					}

					if (action == 1) {
						// кнопка выхода на стартовый экран

						if (touchX > canvX - buttonR - buttonR / 5 && touchX <= canvX - buttonR / 5 && touchY >= buttonR / 5 && touchY <= buttonR + buttonR / 5) {

							// The exit button sits where the sound icon is in the menu. lastscreen
							// is set to the current screen, so returning later reuses its decoded
							// pair without recycling it.
							isCycle();
							lastscreen = screen;

							isNewScreen = false;

							// Uses the same first-set ad order as the start button; the ad's
							// dismissal sets action back to 0.
							if(mInterstitialAd1_1 != null){
								mInterstitialAd1_1.show((Activity) getContext());
							} else if(mInterstitialAd1_2 != null){
								mInterstitialAd1_2.show((Activity) getContext());
							} else if(mInterstitialAd1_3 != null){
								mInterstitialAd1_3.show((Activity) getContext());
							}else if(mInterstitialAd1_4 != null){
								mInterstitialAd1_4.show((Activity) getContext());
							}else if(mInterstitialAd1_5 != null){
								mInterstitialAd1_5.show((Activity) getContext());

								timeFromStart = 0;
								actionTime = 100;

							}else {

								// No ad is loaded, so the view returns to the menu now.
								// backgroundReady was cleared by the start tap, so the menu is
								// decoded again.
								action = 0;

								timeFromStart = 0;
								actionTime = 100;

								if (music)	soundPool.play(sound_click, 1, 1, 1, 0, 1);

								screenReady = false;
							}
						}
					}

					// The bell area is a square, not a circle. Screen 1 (300, 500, radius 100) on
					// 1080 by 1920 maps x 200..400 to 360..720 and y 400..600 to about
					// 719.8..1079.6.
					if (action == 1 && timeFromStart >= 4) {
						// по экрану действие 1
						// проверяем нажатие пальца

						// если палец внутри круга инструмента
						if (touchX >= canvX * ((toolX[screen - 1] - toolRadius[screen - 1]) / DRAW_X) && touchX <= canvX * ((toolX[screen - 1] + toolRadius[screen - 1]) / DRAW_X) && touchY >= canvY * ((toolY[screen - 1] - toolRadius[screen - 1]) / DRAW_Y) && touchY <= canvY * ((toolY[screen - 1] + toolRadius[screen - 1]) / DRAW_Y)) {

							// isPressed stops a second finger-down from restarting the sound while
							// a press is active.
							if (!isPressed) {

								elapsedTime = 0;

								if (music) {
									// Both calls loop without end (-1). Only the second stream's
									// ID is kept, in soundStop, for stopping on finger up.
									soundPool.play(sound1[screen - 1], 1, 1, 1, -1, 1);
									soundStop = soundPool.play(sound1[screen - 1], 1, 1, 1, -1, 1);
								}

								isPressed = true;
							}

						}
					}

				}

				postInvalidate();
				break;

			// A second finger only triggers a redraw and never hits buttons.
			case (MotionEvent.ACTION_POINTER_DOWN):
				// второе нажатие

				if (thatActionIndex == 1) {
					postInvalidate();
				}
				break;

			// Lifting any extra finger ends the press just like the last finger does: the loop
			// stops and the idle picture returns.
			case (MotionEvent.ACTION_POINTER_UP):
				// поднятие пальцев

				pila = false;
				isVibrate = false;

				isCycle();

				elapsedTime = 0;

				soundPool.stop(soundStop);

				// Makes the next frame recheck the screen's bitmaps; since the pair is already
				// decoded, this only re-arms the flag.
				screenReady = false;

				isPressed = false;

				postInvalidate();
				break;

			// Ends the press: clears the vibration latch, stops the looping bell and brings back
			// the idle picture.
			case (MotionEvent.ACTION_UP):
				// поднятие пальца

				postInvalidate();
				isVibrate = false;
				pila = false;
				isVibrate = false;

				isCycle();

				elapsedTime = 0;

				soundPool.stop(soundStop);

				screenReady = false;

				isPressed = false;

				postInvalidate();
				break;

			// Moves are ignored, so sliding onto or off the bell neither starts nor stops it.
			case (MotionEvent.ACTION_MOVE):
				// движение на экране

				break;
		}
		// Returning true keeps the later events of each gesture coming to this view.
		return true;
	}

	/**
	 * Called on the start tap, after a menu frame has decoded these bitmaps. Clearing
	 * backgroundReady makes the next menu frame decode them again.
	 */
	private void actionStartRecycle() {
		backgroundReady = false;

		bitmap_fb.recycle();
		bitmap_fon.recycle();
		bitmap_like.recycle();
		bitmap_start.recycle();
		bitmap_sound_on.recycle();
		bitmap_sound_off.recycle();
		bitmap_vibrate_on.recycle();
		bitmap_vibrate_off.recycle();
		bitmap_policy.recycle();
	}

	/**
	 * Position of the first pointer at the last ACTION_DOWN, in view pixels.
	 */
	float touchX, touchY, touchX1, touchY1;

	/**
	 * Opens the given group in the Facebook app when it is installed and enabled, and otherwise in
	 * the browser.
	 */
	private void openFacebookPage(String IdOrName) {
		String FACEBOOK_URL = "https://www.facebook.com/groups/" + IdOrName;
		// Any exception in this block, including a missing app, leads to the plain web address in
		// the catch.
		try {
			// A disabled app is turned into an exception so control drops to the browser fallback.
			if (!getContext().getPackageManager().getApplicationInfo("com.facebook.katana", 0).enabled) {
				throw new Exception("Facebook is disabled");
			}
			String facebookUrl;
			int versionCode = getContext().getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
			// App versions at or above this version code get the facewebmodal form wrapping the
			// web address; older ones get the page form with the bare ID.
			if (versionCode >= 3002850) { //newer versions of fb app
				facebookUrl = "fb://facewebmodal/f?href=" + FACEBOOK_URL;
			} else { //older versions of fb app
				facebookUrl = "fb://page/" + IdOrName;
			}
			Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
			getContext().startActivity(facebookIntent);
		} catch (Exception e) {
			// normal web url
			getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL)));
		}
	}

	private void isCycle() {
	}
}
