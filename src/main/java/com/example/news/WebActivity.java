/*
 * Shows one news page in a WebView, chosen by the "id" extra, with back, forward, reload and home
 * buttons. Two banners taken from the layout load on creation. One interstitial is requested at
 * startup and shown as soon as it loads. The WebViewClient counts page starts and requests a fresh
 * interstitial on every fourth one. After each finished load, the client sets mIsLoadFinish and
 * calls enableControllerButton, so the back and forward buttons track the WebView's history.
 */
package com.example.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.drasarel.minnesotabasketballnews.R;

public class WebActivity extends Activity {

	private WebView webView;

	private Button button1, button2, button3, button4;

	/**
	 * Starts false and is only ever set true, in onPageFinished; enableControllerButton reads it.
	 */
	private boolean mIsLoadFinish = false;
	/**
	 * Counts onPageStarted calls and is reset to 0 when it reaches 4.
	 */
	int pageStarts=0;

	private AdView adView20, adView21,adView201,adView211;
	private InterstitialAd interstitial1, interstitial2;
	 private static final String bann =
		      "YOUR_BANNER_AD_UNIT_ID";
	 private static final String inter =
		      "YOUR_INTERSTITIAL_AD_UNIT_ID";
	 Handler mHandler1 = new Handler();
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webcontent);
		
		// Look up the AdView as a resource and load a request.
		 AdView adView1 = (AdView)this.findViewById(R.id.adView1);
		 AdRequest adRequest1 = new AdRequest.Builder().build();
		 adView1.loadAd(adRequest1);
		 
		 AdView adView2 = (AdView)this.findViewById(R.id.adView2);
		 AdRequest adRequest2 = new AdRequest.Builder().build();
		 adView2.loadAd(adRequest2);
		 

		 Intent i= getIntent();
		 Bundle extras = i.getExtras();
		 // If the bundle has no "id", getInt returns 0, which falls to the final else branch.
		 int b=extras.getInt("id");
		 
		webView =  (WebView) findViewById(R.id.webView);
		final Context activity = this;
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// The flag is set before the call, because enableControllerButton sets the buttons
				// from it.
				mIsLoadFinish = true;
				enableControllerButton();
			}
			
			
			// Every fourth page load requests a new interstitial.
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon){
				pageStarts++;
				// Trace: the starts counted as 1, 2 and 3 do nothing. The fourth resets the
				// counter and requests an ad, so ads are requested on the 4th, 8th, 12th start and
				// so on.
				if (pageStarts==4){
					pageStarts=0;
					
					// Each request replaces interstitial2, so displayInterstitial2 always checks
					// the newest instance.
					interstitial2 = new InterstitialAd(activity);
					interstitial2.setAdUnitId(inter);

					// Create ad request.
					AdRequest adRequest = new AdRequest.Builder().build();

					// Begin loading your interstitial.
					interstitial2.loadAd(adRequest);
					// Set the ad listener.
					interstitial2.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() {
							displayInterstitial2();
						}
					});

				}
				
			}
			
		
		});
		// JavaScript is enabled before loadUrl so that the first page already runs its scripts.
		webView.getSettings().setJavaScriptEnabled(true);
		// 1 to 4 each pick a fixed page. 5, 0 and any other value load the last one.
		if(b==1){
			webView.loadUrl("http://m.espn.go.com/nba/clubhouse?teamId=16");
		}
		else if(b==2){
			webView.loadUrl("http://m.bleacherreport.com/minnesota-timberwolves");
		}
		else if(b==3){
			webView.loadUrl("http://sports.yahoo.com/nba/teams/min/news/");			
		}
		else if(b==4){
			webView.loadUrl("http://www.cbssports.com/nba/teams/page/MIN/minnesota-timberwolves");
		}
		else
			{
				webView.loadUrl("https://plus.google.com/app/basic/+timberwolves/posts");
			}
		
		button4 = (Button) findViewById(R.id.button4);
		button4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity, MainActivity.class);
		        startActivity(i);
		        // Finishing removes this page from the back stack, so the new home screen does not
		        // sit on top of it.
		        finish();
			}
		});

		button3 = (Button) findViewById(R.id.button3);
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			
				webView.reload();//refresh URL
			}
		});

		button2 = (Button) findViewById(R.id.button2);
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				webView.goForward();// Navigate forward in history
			}
		});

		button1 =  (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			
				webView.goBack();// Navigate back in history
				
			}
		});
		
		
		 
		 
		 // Create the interstitial.
		  interstitial1 = new InterstitialAd(this);
		  interstitial1.setAdUnitId(inter);

		  // Create ad request.
		  AdRequest adRequest = new AdRequest.Builder().build();

		  // Begin loading your interstitial.
		  interstitial1.loadAd(adRequest);
		  // Set the ad listener.
		  interstitial1.setAdListener(new AdListener() {
		   @Override
		   public void onAdLoaded() {
			   displayInterstitial();
		   }
		  });
		  
		 
		 
	}
	public void displayInterstitial2() {
		  // interstitial2 stays null until the fourth page start. This method is called only from
		  // that ad's own listener, so by then it has been set.
		  if (interstitial2.isLoaded()) {
		    
			  interstitial2.show();
		  }
		 
		 
		 }

	public void displayInterstitial() {
		  if (interstitial1.isLoaded()) {
		    
			  interstitial1.show();
		  }
		 
		 
		 }

	

	/**
	 * Called after each finished load. The home button is enabled, and back and forward mirror
	 * canGoBack and canGoForward. For example, on the first page both are disabled; after
	 * following one link, back becomes enabled.
	 */
	private void enableControllerButton() {
		if (mIsLoadFinish) {
			button4.setEnabled(true);
			if (webView.canGoBack())
				button1.setEnabled(true);
			else
				button1.setEnabled(false);
			if (webView.canGoForward())
				button2.setEnabled(true);
			else
				button2.setEnabled(false);
		} else {
			button1.setEnabled(false);
			button2.setEnabled(false);
		}
	}
}
