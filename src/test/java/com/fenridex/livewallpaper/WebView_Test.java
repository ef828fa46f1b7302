/*
 * Tests the "More apps" path from the settings screen into the WebView_ activity under
 * Robolectric: the preference tap yields an intent, the activity is built from it, and its web
 * view and client are kept in fields that each test then drives. One test checks the window, the
 * first page, JavaScript and touch handling; the other calls the client's callbacks in redirect
 * order to see when the progress dialog closes.
 */
package com.fenridex.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebView_Test {
	static final String PAGE = "https://wallpaper-apps.example/more/";
	static final String LINK = "https://wallpaper-apps.example/more/app";

	private WebView webView;
	private WebViewClient client;

	/** Taps "More apps" on the settings screen and opens the page it asks for. */
	private WebView_ openMoreApps() {
		LiveWallpaperSettings settings = Robolectric.setupActivity(LiveWallpaperSettings.class);
		// The preference's order is passed as the list position, so the tap lands on its row.
		settings.getListView().performItemClick(null, settings.findPreference("moreApps").getOrder(), 0);
		// Robolectric records the requested activity without starting it, so the activity is built
		// from the recorded intent by hand.
		Intent intent = shadowOf(settings).getNextStartedActivity();
		WebView_ page = Robolectric.buildActivity(WebView_.class, intent).setup().get();
		webView = page.findViewById(R.id.webView1);
		client = shadowOf(webView).getWebViewClient();
		return page;
	}

	private boolean touch(int action) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, 10, 10, 0);
		// True means the listener consumed the event, so the web view never receives it.
		return shadowOf(webView).getOnTouchListener().onTouch(webView, event);
	}

	@Test
	public void moreAppsOpensThePageFullScreenWithJavaScript() {
		WebView_ page = openMoreApps();
		assertTrue(page.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());

		// Drags are consumed; a tap's down and up reach the page.
		assertTrue(touch(MotionEvent.ACTION_MOVE));
		assertFalse(touch(MotionEvent.ACTION_DOWN));
		assertFalse(touch(MotionEvent.ACTION_UP));

		// A followed link loads in the same view.
		assertTrue(client.shouldOverrideUrlLoading(webView, LINK));
		assertEquals(LINK, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void progressDialogStaysThroughARedirectUntilTheLastLoadFinishes() {
		openMoreApps();
		client.onPageStarted(webView, PAGE, null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).isCancelable());

		// A link that arrives before the page finished is a redirect: its finish keeps the dialog.
		client.shouldOverrideUrlLoading(webView, LINK);
		client.onPageStarted(webView, LINK, null);
		// The late finish of the first page must leave the dialog open.
		client.onPageFinished(webView, PAGE);
		assertTrue(dialog.isShowing());

		client.onPageFinished(webView, LINK);
		assertFalse(dialog.isShowing());
	}
}
