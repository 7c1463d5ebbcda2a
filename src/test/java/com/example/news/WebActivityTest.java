/*
 * Robolectric tests start WebActivity with an "id" extra and check which page its WebView loads,
 * how the back and forward buttons follow the WebView history, and how often interstitials are
 * shown. ShadowWebView supplies fake history and counts goBack, goForward and reload calls, while
 * the app's WebViewClient is called by hand to stand for page events.
 */
package com.example.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drasarel.minnesotabasketballnews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

	/**
	 * The extra goes in the launch intent, and setup() runs the whole create-to-resume sequence
	 * before the test looks at views.
	 */
	private static WebActivity start(int id) {
		return Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("id", id)).setup().get();
	}

	@Test
	public void loadsThePageOfItsIdWithJavaScript() {
		String[] pages = {"https://plus.google.com/app/basic/+timberwolves/posts",
				"http://m.espn.go.com/nba/clubhouse?teamId=16",
				"http://m.bleacherreport.com/minnesota-timberwolves",
				"http://sports.yahoo.com/nba/teams/min/news/",
				"http://www.cbssports.com/nba/teams/page/MIN/minnesota-timberwolves"};
		// The expected page is pages[id % 5]: id 1 expects pages[1], and both 0 and 5 expect
		// pages[0].
		for (int id = 0; id <= 5; id++) {
			WebView webView = start(id).findViewById(R.id.webView);
			assertEquals(pages[id % 5], shadowOf(webView).getLastLoadedUrl());
			assertTrue(webView.getSettings().getJavaScriptEnabled());
		}
	}

	@Test
	public void controlsNavigateAndFollowTheHistory() {
		WebActivity page = start(1);
		WebView webView = page.findViewById(R.id.webView);
		ShadowWebView shadow = shadowOf(webView);
		WebViewClient client = shadow.getWebViewClient();

		shadow.pushEntryToHistory("http://m.espn.go.com/nba/clubhouse?teamId=16");
		// With one history entry there is nowhere to go, so back and forward both stay disabled.
		client.onPageFinished(webView, null);
		assertFalse(page.findViewById(R.id.button1).isEnabled());
		assertFalse(page.findViewById(R.id.button2).isEnabled());
		shadow.pushEntryToHistory("http://example.com/");
		// A second entry allows back but not forward.
		client.onPageFinished(webView, null);
		assertTrue(page.findViewById(R.id.button1).isEnabled());
		assertFalse(page.findViewById(R.id.button2).isEnabled());

		// Button1 calls goBack, and once the next page finishes, only forward is enabled.
		page.findViewById(R.id.button1).performClick();
		assertEquals(1, shadow.getGoBackInvocations());
		client.onPageFinished(webView, null);
		assertFalse(page.findViewById(R.id.button1).isEnabled());
		assertTrue(page.findViewById(R.id.button2).isEnabled());
		page.findViewById(R.id.button2).performClick();
		assertEquals(1, shadow.getGoForwardInvocations());
		// Button3 reloads the page.
		page.findViewById(R.id.button3).performClick();
		assertEquals(1, shadow.getReloadInvocations());

		// Button4 starts MainActivity and finishes the page screen.
		page.findViewById(R.id.button4).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertTrue(page.isFinishing());
	}

	@Test
	public void interstitialShowsOnceLoadedAndEveryFourthPageStartRequestsAnother() {
		WebActivity page = start(1);
		WebView webView = page.findViewById(R.id.webView);
		// The single log line after setup is the show of the first interstitial.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		for (int starts = 1; starts <= 8; starts++) {
			shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://example.com/", null);
			ShadowLooper.idleMainLooper();
			// Starts 1 to 3 keep one line, the 4th gives two and the 8th three, so every fourth
			// start loads an ad whose completion, run by the idle, shows it.
			assertEquals(1 + starts / 4, ShadowLog.getLogsForTag("InterstitialAd").size());
		}
	}
}
