/*
 * Starts MainActivity under Robolectric, feeds its DrawView taps, and checks pixel colours, saved
 * preferences, sounds played and stopped, vibration, started view intents and DrawView's fields.
 * open or openBells creates the activity and takes its DrawView. frames draws it to fresh bitmaps
 * and then lets the main looper run posted work, so ad shows, dismissals and reloads only land
 * during frames. tap sends a down and an up at one point with no frame between. Preferences
 * survive a second open within a test, which is how OPENVAL counts openings and how toggles carry
 * over to later screens.
 */
package com.quavavo.doorbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Drives MainActivity and its DrawView as a person would, on 1080x1920 frames (buttonR 165). A
 * button's point is 10 px inside its top-left corner, so it is both a tap target and a pixel of the
 * button's plain colour; BELL1 is inside bell 1's circle, beside its number, and OUTSIDE is below it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DoorbellTest.StopRecordingSoundPool.class)
public class DoorbellTest {

	/**
	 * EXIT shares SOUND's point: on a bell screen, tapping there returns action to 0, so the exit
	 * control sits where the start screen has its sound toggle.
	 */
	static final int[] START = {145, 835}, POLICY = {43, 43}, SOUND = {892, 43}, VIBRATE = {694, 43},
			SLOT2 = {892, 241}, SLOT3 = {892, 439}, LEFT = {50, 960}, RIGHT = {1030, 960}, EXIT = SOUND,
			BELL1 = {460, 900}, OUTSIDE = {540, 1500};
	/** The placeholders' colours: START and the icons that are on, and the group icon. */
	static final int GREEN = Color.rgb(0x2E, 0x7D, 0x32), BLUE = Color.rgb(0x15, 0x65, 0xC0);
	/**
	 * The link expected when the group app is absent or disabled.
	 */
	static final String GROUP_PAGE = "https://www.facebook.com/groups/000000000000000";
	/**
	 * The link expected when the market link has no handler and only a browser resolves this page.
	 */
	static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.quavavo.doorbell";

	/** SoundPool.stop is native: this records the streams it is asked to stop. */
	@Implements(SoundPool.class)
	public static class StopRecordingSoundPool extends ShadowSoundPool {
		/**
		 * Filled on every stop of the shadowed SoundPool, and cleared by a test before the press
		 * it checks.
		 */
		final List<Integer> stopped = new ArrayList<>();

		@Implementation
		protected void stop(int streamID) {
			stopped.add(streamID);
		}
	}

	MainActivity activity;
	DrawView view;
	/**
	 * pixel reads this bitmap, so a test must call frames before its first pixel check; the
	 * recreation test draws into it again directly.
	 */
	Bitmap frame;

	SharedPreferences preferences() {
		// The store where the app keeps OPENVAL, MUSIC and VIBRATE; a second open in one test
		// reads what the first one saved.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	void open() {
		// setup takes the activity through creation to a visible window, so the DrawView is laid
		// out before the first frame.
		hold(Robolectric.buildActivity(MainActivity.class).setup().get());
	}

	/** Takes the activity and the DrawView that it shows as the ones the test drives. */
	void hold(MainActivity created) {
		activity = created;
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The content view's first child is the FrameLayout that MainActivity builds, and its
		// first child is the DrawView added before the banner; changing that order in onCreate
		// breaks this cast.
		view = (DrawView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** Draws n frames; after each, the main looper runs the frame's tick and any ad callbacks. */
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			// A new bitmap each time keeps one frame's pixels from showing through into the next.
			frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
			view.draw(new Canvas(frame));
			// Without this idle, posted ad callbacks and anything the draw posts would never run,
			// and taps waiting on an ad would never switch screens.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
		}
	}

	void touch(int action, int[] at) {
		// downTime, eventTime and metaState are 0; only the action and the point matter to
		// DrawView here.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0], at[1], 0));
	}

	void tap(int[] at) {
		touch(MotionEvent.ACTION_DOWN, at);
		touch(MotionEvent.ACTION_UP, at);
	}

	int pixel(int[] at) {
		return frame.getPixel(at[0], at[1]);
	}

	void noAds() {
		// With all ten interstitial fields null, DrawView behaves as if no ad were loaded, so
		// START and EXIT switch at once. By the time open returns, setup has already filled these
		// fields, so clearing them now sticks.
		view.mInterstitialAd1_1 = view.mInterstitialAd1_2 = view.mInterstitialAd1_3 = null;
		view.mInterstitialAd1_4 = view.mInterstitialAd1_5 = null;
		view.mInterstitialAd2_1 = view.mInterstitialAd2_2 = view.mInterstitialAd2_3 = null;
		view.mInterstitialAd2_4 = view.mInterstitialAd2_5 = null;
	}

	/** Opens the app with no ads loaded and goes to the first bell screen. */
	void openBells() {
		open();
		noAds();
		frames(1);
		tap(START);
		// Three frames let the bell screen settle: a press right after START is ignored, as
		// bellIgnoresPressesOutsideItsAreaAndRightAfterStart shows.
		frames(3);
	}

	boolean played(int resource) {
		// This checks every play since the pool was made, not only the last one; clearPlayed
		// resets it.
		return shadowOf(view.soundPool).wasResourcePlayed(resource);
	}

	Vibrator vibrator() {
		return activity.getSystemService(Vibrator.class);
	}

	String nextLink() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	/**
	 * versionCode and enabled choose the link: 3002850 enabled gives the facewebmodal link,
	 * 3002849 gives the page link, and a disabled app falls back to GROUP_PAGE.
	 */
	void installGroupApp(int versionCode, boolean enabled) {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.facebook.katana";
		info.versionCode = versionCode;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		info.applicationInfo.enabled = enabled;
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	@Test
	public void startScreenShowsItsControlsAndTheBanner() {
		open();
		// After setup the banner is still GONE; a single drawn frame is enough to make it VISIBLE.
		assertEquals(View.GONE, activity.adView.getVisibility());
		frames(1);
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		assertEquals(Color.rgb(0x1E, 0x3A, 0x5F), pixel(OUTSIDE));
		assertEquals(GREEN, pixel(START));
		assertEquals(Color.rgb(0x45, 0x5A, 0x64), pixel(POLICY));
		assertEquals(GREEN, pixel(SOUND));
		assertEquals(GREEN, pixel(VIBRATE));
		assertEquals(BLUE, pixel(SLOT2));
		// The first opening stores 1; later opens add one each, as
		// likeShowsFromTheFourthOpeningAndPushesTheGroupDown counts.
		assertEquals(1, preferences().getInt("OPENVAL", 0));
	}

	@Test
	public void startShowsTheLoadedAdAndSwitchesWhenItCloses() {
		open();
		frames(1);
		tap(START);
		// With an ad loaded, the tap only shows the ad; the switch waits for the dismissal posted
		// to the looper, which two frames deliver.
		assertEquals(0, view.action);
		frames(2);
		assertEquals(1, view.action);
		assertTrue(played(R.raw.click));
		assertEquals(Color.WHITE, pixel(OUTSIDE));
	}

	@Test
	public void startSwitchesTheNewViewWhenTheActivityIsRecreated() {
		open();
		frames(1);
		// The recreated activity is only created: its own ad loads still wait on the main looper.
		hold(Robolectric.buildActivity(MainActivity.class).create().get());
		// frame still holds the earlier activity's bitmap; drawing into it directly, rather than
		// calling frames, keeps the looper idle until START is tapped.
		view.draw(new Canvas(frame));
		tap(START);
		frames(2);
		assertEquals(1, view.action);
	}

	@Test
	public void policyIconOpensThePrivacyPage() {
		open();
		frames(1);
		tap(POLICY);
		assertEquals("https://policy.example/doorbell/privacy", nextLink());
	}

	@Test
	public void soundToggleIsSavedKeptAndSilencesTheApp() {
		open();
		// Toggle taps count only after enough frames since opening: after 3 frames they are
		// ignored, and 26 is enough.
		frames(26);
		int on = pixel(SOUND);
		tap(SOUND);
		frames(1);
		assertFalse(preferences().getBoolean("MUSIC", true));
		assertNotEquals(on, pixel(SOUND));

		// A fresh open reads MUSIC as false, so both the click and the bell stay silent.
		openBells();
		touch(MotionEvent.ACTION_DOWN, BELL1);
		assertFalse(played(R.raw.click));
		assertFalse(played(R.raw.sound1));
	}

	@Test
	public void vibrateToggleIsSavedAndStopsTheBellVibrating() {
		open();
		frames(26);
		tap(VIBRATE);
		assertFalse(preferences().getBoolean("VIBRATE", true));

		openBells();
		touch(MotionEvent.ACTION_DOWN, BELL1);
		frames(1);
		assertFalse(shadowOf(vibrator()).isVibrating());
	}

	@Test
	public void togglesWaitForFiftyTicksAndFlipOncePerTap() {
		open();
		frames(3);
		tap(SOUND);
		tap(VIBRATE);
		// Ignored taps write nothing, so neither key exists yet.
		assertFalse(preferences().contains("MUSIC"));
		assertFalse(preferences().contains("VIBRATE"));

		frames(25);
		tap(SOUND);
		assertFalse(preferences().getBoolean("MUSIC", true));
		// Turning sound off plays no click, while turning it back on does, as checked below.
		assertFalse(played(R.raw.click));
		frames(25);
		tap(SOUND);
		assertTrue(preferences().getBoolean("MUSIC", false));
		assertTrue(played(R.raw.click));
	}

	@Test
	public void likeIconOpensTheStoreApp() {
		// open adds one, so this is the fourth opening, where SLOT2 holds the like icon.
		preferences().edit().putInt("OPENVAL", 3).commit();
		open();
		frames(1);
		tap(SLOT2);
		assertEquals("market://details?id=com.quavavo.doorbell", nextLink());
	}

	@Test
	public void storeLinkFallsBackToTheWebPage() {
		preferences().edit().putInt("OPENVAL", 3).commit();
		open();
		frames(1);
		// With this set, starting an intent that nothing resolves throws, so the market link fails
		// and only the browser page registered below opens.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
		tap(SLOT2);
		assertEquals(STORE_PAGE, nextLink());
	}

	@Test
	public void likeShowsFromTheFourthOpeningAndPushesTheGroupDown() {
		preferences().edit().putInt("OPENVAL", 2).commit();
		open();
		frames(1);
		tap(SLOT2);
		assertEquals(GROUP_PAGE, nextLink());

		open();
		frames(1);
		assertEquals(4, preferences().getInt("OPENVAL", 0));
		// From the fourth opening SLOT2 turns to the like icon's colour and the group icon moves
		// down to SLOT3.
		assertEquals(Color.rgb(0xAD, 0x14, 0x57), pixel(SLOT2));
		assertEquals(BLUE, pixel(SLOT3));
		tap(SLOT3);
		assertEquals(GROUP_PAGE, nextLink());
	}

	@Test
	public void groupIconOpensTheInstalledApp() {
		open();
		frames(1);
		installGroupApp(3002850, true);
		tap(SLOT2);
		assertEquals("fb://facewebmodal/f?href=" + GROUP_PAGE, nextLink());
	}

	@Test
	public void groupLinkFollowsTheAppVersionAndState() {
		open();
		frames(1);
		tap(SLOT2);
		assertEquals(GROUP_PAGE, nextLink());
		installGroupApp(3002849, true);
		tap(SLOT2);
		assertEquals("fb://page/000000000000000", nextLink());
		installGroupApp(3002850, false);
		tap(SLOT2);
		assertEquals(GROUP_PAGE, nextLink());
	}

	@Test
	public void bellRingsWhilePressedAndStopsWhenLifted() {
		openBells();
		// extract returns the recording shadow, so the stream ids passed to stop can be read.
		StopRecordingSoundPool sounds = Shadow.extract(view.soundPool);
		sounds.stopped.clear();
		int normal = pixel(BELL1);
		touch(MotionEvent.ACTION_DOWN, BELL1);
		frames(1);
		List<ShadowSoundPool.Playback> rings = shadowOf(view.soundPool).getResourcePlaybacks(R.raw.sound1);
		assertFalse(rings.isEmpty());
		// loop -1 makes SoundPool repeat the bell until it is stopped.
		assertEquals(-1, rings.get(rings.size() - 1).loop);
		assertNotEquals(normal, pixel(BELL1));
		assertEquals(100, shadowOf(vibrator()).getMilliseconds());
		assertTrue(sounds.stopped.isEmpty());
		touch(MotionEvent.ACTION_UP, BELL1);
		frames(1);
		// Lifting stops exactly one stream, the id DrawView kept in soundStop, and nothing else.
		assertEquals(List.of(view.soundStop), sounds.stopped);
		assertEquals(normal, pixel(BELL1));
	}

	@Test
	public void bellIgnoresPressesOutsideItsAreaAndRightAfterStart() {
		open();
		noAds();
		frames(1);
		tap(START);
		// With no frame since START, this press does not ring.
		touch(MotionEvent.ACTION_DOWN, BELL1);
		assertFalse(played(R.raw.sound1));
		touch(MotionEvent.ACTION_UP, BELL1);

		frames(3);
		int normal = pixel(BELL1);
		// OUTSIDE is below the bell, so the press neither rings, vibrates nor redraws it.
		touch(MotionEvent.ACTION_DOWN, OUTSIDE);
		frames(1);
		assertFalse(played(R.raw.sound1));
		assertFalse(shadowOf(vibrator()).isVibrating());
		assertEquals(normal, pixel(BELL1));
	}

	@Test
	public void arrowsWrapAroundTheTwentyFourScreens() {
		openBells();
		shadowOf(view.soundPool).clearPlayed();
		tap(LEFT);
		// LEFT from screen 1 wraps round to 24.
		assertEquals(24, view.screen);
		assertTrue(played(R.raw.click));
		tap(RIGHT);
		tap(LEFT);
		assertEquals(24, view.screen);

		frames(3);
		// A point inside screen 24's bell plays that screen's own sound, sound24.
		touch(MotionEvent.ACTION_DOWN, new int[] {549, 943});
		assertTrue(played(R.raw.sound24));
		// Lifting elsewhere still ends the press.
		touch(MotionEvent.ACTION_UP, OUTSIDE);
		frames(3);
		tap(RIGHT);
		// RIGHT from 24 wraps round to 1.
		assertEquals(1, view.screen);
	}

	@Test
	public void arrowAdShowsOnTheFifthTapThenEveryTwoToFour() {
		open();
		frames(1);
		tap(START);
		frames(3);
		// The first four arrow taps alternate between screens 1 and 2 with no ad, each moving at
		// once.
		for (int i = 1; i <= 4; i++) {
			tap(i % 2 == 1 ? RIGHT : LEFT);
			assertEquals(i % 2 == 1 ? 2 : 1, view.screen);
			frames(3);
		}
		InterstitialAd shown = view.mInterstitialAd2_1;
		// The fifth tap shows an ad and leaves screen 1; after the dismissal the move to 24
		// completes and the slot holds a reloaded ad.
		tap(LEFT);
		assertEquals(1, view.screen);
		frames(3);
		assertEquals(24, view.screen);
		assertNotSame(shown, view.mInterstitialAd2_1);

		// A tap that leaves the screen unchanged is the one that showed an ad; the loop stops
		// there or after 5 taps and expects 2 to 4.
		int taps = 0;
		boolean moved;
		do {
			int before = view.screen;
			tap(RIGHT);
			taps++;
			moved = view.screen != before;
			frames(3);
		} while (moved && taps < 5);
		assertTrue("ad after " + taps + " taps", taps >= 2 && taps <= 4);
	}

	@Test
	public void exitReturnsToTheStartScreenWhenItsAdCloses() {
		open();
		frames(1);
		tap(START);
		frames(3);
		tap(EXIT);
		// With an ad loaded, EXIT waits; one frame delivers the dismissal that returns action to
		// 0, and the next frame draws the start screen.
		assertEquals(1, view.action);
		frames(1);
		assertEquals(0, view.action);
		frames(1);
		assertEquals(GREEN, pixel(START));
	}

	@Test
	public void startAndExitSwitchAtOnceWithNoAdLoaded() {
		open();
		noAds();
		frames(1);
		tap(START);
		assertEquals(1, view.action);
		frames(2);
		tap(EXIT);
		assertEquals(0, view.action);
	}

	@Test
	public void allSlotsLoadAtStartAndReloadAfterClosing() {
		open();
		InterstitialAd[] slots = {view.mInterstitialAd1_1, view.mInterstitialAd1_2,
				view.mInterstitialAd1_3, view.mInterstitialAd1_4, view.mInterstitialAd1_5,
				view.mInterstitialAd2_1, view.mInterstitialAd2_2, view.mInterstitialAd2_3,
				view.mInterstitialAd2_4, view.mInterstitialAd2_5};
		for (InterstitialAd slot : slots) {
			// All ten slots are already filled when setup returns.
			assertNotNull(slot);
		}
		frames(1);
		tap(START);
		frames(1);
		assertNotNull(view.mInterstitialAd1_1);
		// Closing the START ad reloads its slot with a new ad object.
		assertNotSame(slots[0], view.mInterstitialAd1_1);
	}
}
