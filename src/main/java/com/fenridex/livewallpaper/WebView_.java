/*
 * Shows a web page full screen with JavaScript on, the title bar removed, the horizontal scroll
 * bar hidden and drag moves consumed. A WebViewClient keeps each link inside this WebView and
 * shows a cancelable progress dialog while pages load. The three callbacks share loadingFinished
 * and redirect to tell a redirect from the last load in a chain, so the dialog is dismissed only
 * after the final page finishes.
 */
package com.fenridex.livewallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebView_ extends Activity {
	private WebView webView;
    /**
     * loadingFinished is false between a load's start and its finish; redirect marks a new URL
     * requested while a load was still running.
     */
    boolean loadingFinished = true;
    boolean redirect = false; 	
    ProgressDialog progressDialog;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.web_view);
		webView = findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);

		webView.loadUrl("https://wallpaper-apps.example/more/");
		
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		// Consume move events so the page cannot be scrolled by dragging
		webView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					return true;
				}
				return false;
			}
		});
		
		webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                // A navigation that arrives before the previous load finished counts as a
                // redirect; returning true after loading the URL here keeps it in this WebView.
                if (!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;
                view.loadUrl(urlNewString);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                loadingFinished = false;
            	// One cancelable dialog is shown each time a page starts loading: a redirect's page
            	// keeps it up, and the last load's finish dismisses it.
            	if (progressDialog == null) {
            		progressDialog = new ProgressDialog(WebView_.this);
            	}
				progressDialog.setMessage("Loading ...");
				progressDialog.setIndeterminate(false);
				progressDialog.setCancelable(true);
				progressDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A finish while redirect is set only clears the flag and leaves the dialog
                // showing for the page that follows.
                if(!redirect){
                    loadingFinished = true;
                }

                if(loadingFinished && !redirect){
                	 progressDialog.dismiss();
                } else{
                    redirect = false;
                }

            }});

	}

}
