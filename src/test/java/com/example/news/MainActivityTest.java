/*
 * Robolectric tests drive MainActivity through its lifecycle, button clicks and options menu, then
 * check what is visible from outside: the order of children in layout1, the intents it starts, its
 * toast and the log line the InterstitialAd stub writes on show. Banner timing is checked by
 * advancing the main looper by hand, so ad views appear only when the test idles long enough.
 */
package com.example.news;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.drasarel.minnesotabasketballnews.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void bannersComeFirstTwoSecondsAfterEachResumeAndLeaveOnPause() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		LinearLayout layout = controller.get().findViewById(R.id.layout1);
		// setup() already resumed the activity, so two seconds of idling should bring in the first
		// banners.
		ShadowLooper.idleMainLooper(2000, MILLISECONDS);
		// Two rounds show the banners come back after every resume, and the child-2 check shows
		// they are not added twice.
		for (int n = 0; n < 2; n++) {
			assertTrue(layout.getChildAt(0) instanceof AdView);
			assertTrue(layout.getChildAt(1) instanceof AdView);
			assertEquals(R.id.buttonUrl1, layout.getChildAt(2).getId());
			controller.pause();
			// With both banners removed on pause, five children remain.
			assertEquals(5, layout.getChildCount());
			controller.resume();
			// At 1999 ms the banners must still be absent; the last millisecond below re-adds them
			// for the next round's checks.
			ShadowLooper.idleMainLooper(1999, MILLISECONDS);
			assertEquals(5, layout.getChildCount());
			ShadowLooper.idleMainLooper(1, MILLISECONDS);
		}
	}

	@Test
	public void eachNewsButtonStartsThePageScreenWithItsId() {
		int[] buttons = {R.id.buttonUrl1, R.id.buttonUrl2, R.id.buttonUrl3, R.id.buttonUrl4, R.id.buttonUrl5};
		// Each id gets a fresh activity, because the fifth click finishes its activity and each
		// started intent is read off a queue.
		for (int id = 1; id <= 5; id++) {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			main.findViewById(buttons[id - 1]).performClick();
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(id, started.getIntExtra("id", 0));
			// Only the fifth button finishes MainActivity, so buttons 1 to 4 leave it running
			// behind the page screen.
			assertEquals(id == 5, main.isFinishing());
		}
	}

	@Test
	public void menuItemsOpenTheirStorePages() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// RoboMenu lets the activity inflate its own items, so the ids below exist only after
		// onCreateOptionsMenu.
		RoboMenu menu = new RoboMenu(main);
		assertTrue(main.onCreateOptionsMenu(menu));

		assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.menu_rate)));
		assertEquals("market://details?id=com.drasarel.minnesotabasketballnews",
				shadowOf(main).getNextStartedActivity().getDataString());
		// The rate item also shows the R.string.rate text as a toast.
		assertEquals(main.getString(R.string.rate), ShadowToast.getTextOfLatestToast());

		assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.menu_apps)));
		assertEquals("market://search?q=pub:ExampleStudio", shadowOf(main).getNextStartedActivity().getDataString());
		assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.menu_wallpaper)));
		assertEquals("market://details?id=com.drasarel.basketballlwpminnesota",
				shadowOf(main).getNextStartedActivity().getDataString());

		// Id 1 matches no handled item, so the call returns false, and the null check proves it
		// started nothing after the three intents above were read off the queue.
		assertFalse(main.onOptionsItemSelected(menu.add(0, 1, 0, "other")));
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void interstitialShowsOnceLoaded() {
		Robolectric.buildActivity(MainActivity.class).setup();
		// Setup alone must produce the show line: the stub's posted load has to complete before
		// the test reads the log, and the app's listener then shows the ad with the unit id it
		// set.
		assertEquals("show YOUR_INTERSTITIAL_AD_UNIT_ID", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
	}
}
