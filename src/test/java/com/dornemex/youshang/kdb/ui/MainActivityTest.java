/*
 * Checks what MainActivity does when started as the launcher activity. Online, it loads the portal
 * page, appends " kdbapp" to the user agent, registers the _native bridge, schedules hourly
 * PollingService alarms, and shows an animated loading view until the page finishes. Offline, it
 * shows the network error tip, and back finishes the activity without calling the page.
 */
package com.dornemex.youshang.kdb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dornemex.youshang.kdb.AppHost;
import com.dornemex.youshang.kdb.R;
import com.dornemex.youshang.kdb.msgcenter.PollingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startLoadsThePortalAndSetsTheHourlyPolling() throws Exception {
		MainActivity activity = AppHost.<MainActivity>launch().get();
		WebView webView = (WebView) activity.findViewById(R.id.main_web_webview);
		ShadowWebView shadow = shadowOf(webView);
		assertEquals("https://portal.example/m/", shadow.getLastLoadedUrl());
		assertTrue(webView.getSettings().getUserAgentString().endsWith(" kdbapp"));
		assertNotNull(shadow.getJavascriptInterface("_native"));

		ScheduledAlarm alarm = AppHost.nextAlarm();
		assertEquals(AlarmManager.INTERVAL_HOUR, alarm.interval);
		assertEquals(PollingService.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		// After settling, the loading view is still visible and animating. Calling onPageFinished
		// by hand is what hides it, with GONE rather than INVISIBLE.
		AppHost.settle(100);
		assertEquals(View.VISIBLE, activity.loadingV.getVisibility());
		assertNotNull(activity.loadingV.getAnimation());
		shadow.getWebViewClient().onPageFinished(webView, "https://portal.example/m/");
		assertEquals(View.GONE, activity.loadingV.getVisibility());
	}

	@Test
	public void offlineStartShowsTheNetworkErrorAndBackIsNotHandedToThePage() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is removed before launch, so the activity's start already sees no
		// connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity activity = AppHost.<MainActivity>launch().get();

		TextView errorText = (TextView) activity.tipView.findViewById(R.id.errorview_errortext);
		assertEquals(View.VISIBLE, activity.tipView.getVisibility());
		assertEquals(activity.getString(R.string.tip_net_error), errorText.getText().toString());

		// This is a full back press. With the network error showing, the page gets no
		// APP.backButton() call and the activity finishes.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		WebView webView = (WebView) activity.findViewById(R.id.main_web_webview);
		assertNotEquals("javascript:APP.backButton()", shadowOf(webView).getLastLoadedUrl());
		assertTrue(activity.isFinishing());
	}
}
