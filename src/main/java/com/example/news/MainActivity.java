/*
 * Home screen that opens one of five news pages and shows two banner ads plus a full-screen ad.
 * Each button starts WebActivity with an integer "id" extra from b1 to b5, which WebActivity turns
 * into a page to load. The two banners are built in code in onCreate and are added to layout1 only
 * by mLaunchTask. onResume posts that task two seconds later and onPause cancels it, and both
 * detach the banners first so they are never added twice. The interstitial loads in onCreate and
 * shows itself once its listener reports the load. The options menu opens store pages through
 * market: URIs.
 */
package com.example.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.drasarel.minnesotabasketballnews.R;

public class MainActivity extends Activity {

	private Button button1, button2, button3, button4, button5;
	private AdView adView1, adView2, adView20, adView21;
	private InterstitialAd interstitial;
	 /**
	  * bann is the unit ID for both banners and inter is the unit ID for the interstitial.
	  */
	 private static final String bann = "YOUR_BANNER_AD_UNIT_ID";
	 private static final String inter = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	 /**
	  * A Handler built with no arguments binds to the looper of the thread that creates the
	  * activity, the UI thread, so tasks it posts may touch views.
	  */
	 Handler mHandler = new Handler();
	 Handler mHandler1 = new Handler();
	 Handler mHandler2 = new Handler();

	
	
	// Re-attaches both banners at the top of the layout.
	final Runnable mLaunchTask = new Runnable() {
		@Override
		public void run() {
			
			LinearLayout layout1 = (LinearLayout) findViewById(R.id.layout1);
			// Removing first keeps addView from throwing when a banner still has this layout as
			// parent. Indexes 0 and 1 then put adView1 above adView2, ahead of the layout's own
			// children.
			layout1.removeView(adView1);
			layout1.removeView(adView2);
			layout1.addView(adView1,0);
			layout1.addView(adView2,1);
			
		}
	};
	/**
	 * These values become the "id" extras. WebActivity loads a fixed page for 1 to 4 and its final
	 * else-branch page for any other value, so 5 reaches that branch.
	 */
	int b1=1,b2=2,b3=3,b4=4,b5=5;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		 
		
		button1 = (Button) findViewById(R.id.buttonUrl1);
		// The listeners below are anonymous classes, where this would mean the listener, so the
		// activity is captured as a final local for use as the Intent context.
		final Context activity = this;
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity, WebActivity.class);
				i.putExtra("id", b1);
				startActivity(i);
			}
		});

		button2 = (Button) findViewById(R.id.buttonUrl2);
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity, WebActivity.class);
				i.putExtra("id", b2);
				startActivity(i);
			}
		});

		button3 = (Button) findViewById(R.id.buttonUrl3);
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity, WebActivity.class);
				i.putExtra("id", b3);
				startActivity(i);
			}
		});

		button4 = (Button) findViewById(R.id.buttonUrl4);
		button4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity, WebActivity.class);
				i.putExtra("id", b4);
				startActivity(i);
			}
		});

		button5 = (Button) findViewById(R.id.buttonUrl5);
		button5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity, WebActivity.class);
				i.putExtra("id", b5);
				startActivity(i);
				// Only this button also finishes the home screen. Returning from this page goes
				// through WebActivity's home button, which starts a new MainActivity.
				finish();
			}
		});
		
				
		LinearLayout layout1 = (LinearLayout) findViewById(R.id.layout1);
		layout1.removeView(adView1);
		layout1.removeView(adView2);

		// Create a banner adView1.
		adView1 = new AdView(this);
		// SMART_BANNER sizes the banner to the screen width.
		adView1.setAdSize(AdSize.SMART_BANNER);
		adView1.setAdUnitId(bann);

		// Create an ad request.
		AdRequest adRequest1 = new AdRequest.Builder().build();

		// Start loading the adView1 with the ad request.
		adView1.loadAd(adRequest1);
		
		// The second banner uses the same unit ID but its own request, so it loads independently
		// of the first.
		adView2 = new AdView(this);
		adView2.setAdSize(AdSize.SMART_BANNER);
		adView2.setAdUnitId(bann);

		// Create an ad request.
		AdRequest adRequest2 = new AdRequest.Builder().build();

		// Start loading the adView2 with the ad request.
		adView2.loadAd(adRequest2);
		
		
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(inter);

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		// Set the ad listener.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Runs when the ad finishes loading, so the interstitial appears as soon as it is
				// ready.
				displayInterstitial();
			}
		});

		
	}
	
	
	
	@Override
	public void onResume() {
		super.onResume();

		LinearLayout layout1 = (LinearLayout) findViewById(R.id.layout1);
		layout1.removeView(adView1);
		layout1.removeView(adView2);
		
		
		// The banners reappear 2000 ms after resume. If the activity pauses sooner, onPause
		// removes the pending task and they stay detached until the next resume.
		mHandler.postDelayed(mLaunchTask, 2000);
	}
	
	

	public void displayInterstitial() {
		// The ad is shown only once it has loaded; otherwise nothing happens.
		if (interstitial.isLoaded()) {

			interstitial.show();
		}

	}
	@Override
	public void onPause(){
		super.onPause();
		// Detaches the banners while paused and cancels a pending re-attachment; onResume
		// schedules it again.
		mHandler.removeCallbacks(mLaunchTask);
		LinearLayout layout1 = (LinearLayout) findViewById(R.id.layout1);
		layout1.removeView(adView1);
		layout1.removeView(adView2);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for the three handled items; any other item returns whatever the superclass
		// decides.
		boolean res = true;
		switch (item.getItemId()) {
		
		case R.id.menu_rate:
			Intent rate = new Intent(Intent.ACTION_VIEW);
			rate.setData(Uri.parse("market://details?id=com.drasarel.minnesotabasketballnews"));
			startActivity(rate);
			// The toast is shown after the store intent is started, with its text read from
			// R.string.rate.
			Toast.makeText(getApplicationContext(),getResources().getString(R.string.rate),Toast.LENGTH_SHORT).show();
			break;

		case R.id.menu_apps:
			Intent moreApps = new Intent(Intent.ACTION_VIEW);
			moreApps.setData(Uri.parse("market://search?q=pub:ExampleStudio"));
			startActivity(moreApps);
			break;

		case R.id.menu_wallpaper:
			Intent wallpaper = new Intent(Intent.ACTION_VIEW);
			wallpaper.setData(Uri.parse("market://details?id=com.drasarel.basketballlwpminnesota"));
			startActivity(wallpaper);
			break;

		default:
			res = super.onOptionsItemSelected(item);
		}
		return res;
		
		
		
	}

}
