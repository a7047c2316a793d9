/*
 * Exercises MainActivity as a loaded page would: through the JavaScript interface it registers as
 * _native, and through the WebViewClient and WebChromeClient it installs. Bridge calls run on a
 * separate thread, and the work they post is then drained from the main looper, so UI changes show
 * only after page() returns. Whatever the activity tells the page appears as the last URL loaded
 * into the WebView, usually a javascript: URL.
 */
package com.dornemex.youshang.kdb.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dornemex.youshang.kdb.AppHost;
import com.dornemex.youshang.kdb.R;

import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityPageTest {
	private MainActivity activity;
	private WebView webView;
	private MainActivity.InJavaScriptLocalObj bridge;

	@Before
	public void launch() throws Exception {
		// launch grants the manifest permissions and starts the launcher activity with its real
		// intent, so the WebView and the bridge already exist when each test begins.
		activity = AppHost.<MainActivity>launch().get();
		webView = (WebView) activity.findViewById(R.id.main_web_webview);
		bridge = (MainActivity.InJavaScriptLocalObj) shadowOf(webView).getJavascriptInterface("_native");
	}

	/** Calls window._native on a thread of its own, as the WebView does, then runs what it posted. */
	private void page(Runnable call) throws Exception {
		// FutureTask holds any exception thrown on the other thread, and task.get() rethrows it
		// here, so a failing bridge call fails the test. The join comes first so that everything
		// the call posted is queued before the looper idles.
		FutureTask<Void> task = new FutureTask<Void>(call, null);
		Thread thread = new Thread(task, "JavaBridge");
		thread.start();
		thread.join();
		task.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String lastUrl() {
		return shadowOf(webView).getLastLoadedUrl();
	}

	private String errorText() {
		return ((TextView) activity.tipView.findViewById(R.id.errorview_errortext)).getText().toString();
	}

	private void pressBack() {
		// Sends a full press, down and then up, through dispatchKeyEvent, so the activity's key
		// handling sees it as a real back press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private AlertDialog sharePanel(String json) throws Exception {
		// After this reset, getLatestAlertDialog returns only the panel this share opened.
		ShadowAlertDialog.reset();
		page(() -> bridge.share(json));
		AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("分享到", shadowOf(panel).getTitle().toString());
		return panel;
	}

	private Intent choose(AlertDialog panel, int item) {
		shadowOf(panel).clickOnItem(item);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void loadErrorShowsTheTipAndKeepsBackFromThePageAndResourcesAskForApp() throws Exception {
		// onReceiveAjax(true) clears isError, so the assertions below come from onReceivedError
		// alone.
		page(() -> bridge.onReceiveAjax(true));
		WebViewClient client = shadowOf(webView).getWebViewClient();
		client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, "down", "https://portal.example/m/");
		assertTrue(activity.isError);
		assertEquals(View.VISIBLE, activity.tipView.getVisibility());
		assertEquals(activity.getString(R.string.tip_error), errorText());

		// After an error, loading a resource makes the activity ask the page to report back
		// through onReceiveAjax.
		client.onLoadResource(webView, "https://portal.example/m/app.js");
		assertTrue(lastUrl().startsWith("javascript:window._native.onReceiveAjax("));
	}

	@Test
	public void portalLinksLoadInTheWebViewAndOthersGoToAnOutsideApp() {
		WebViewClient client = shadowOf(webView).getWebViewClient();
		// Only https links on the portal path stay in the WebView. An http link to the same host
		// and an https link to another host both become browsable ACTION_VIEW intents, and the
		// loaded URL does not change.
		assertTrue(client.shouldOverrideUrlLoading(webView, "https://portal.example/m/list"));
		assertEquals("https://portal.example/m/list", lastUrl());
		assertNull(shadowOf(activity).getNextStartedActivity());

		for (String url : new String[] {"http://portal.example/m/", "https://other.example/m/"}) {
			assertTrue(client.shouldOverrideUrlLoading(webView, url));
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
			assertEquals(url, intent.getDataString());
		}
		assertEquals("https://portal.example/m/list", lastUrl());

		// With checkActivities on, nothing can resolve the unknown scheme. The client still
		// returns true, throws nothing and loads nothing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(client.shouldOverrideUrlLoading(webView, "unknown-app://open"));
		assertEquals("https://portal.example/m/list", lastUrl());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void bridgeReportsThePageStateAndServesThePage() throws Exception {
		// The qualifiers give a 360 by 640 dp screen at xhdpi, which is a density of 2. So the
		// bridge reports pixels: 360 × 2 = 720 and 640 × 2 = 1280.
		assertTrue(bridge.isMobile());
		assertEquals(720, bridge.getScreenWidth());
		assertEquals(1280, bridge.getScreenHeight());

		page(() -> bridge.onReceiveAjax(false));
		assertTrue(activity.isError);
		page(() -> bridge.onReceiveAjax(true));
		assertFalse(activity.isError);
		assertEquals(View.INVISIBLE, activity.tipView.getVisibility());

		page(() -> bridge.loadSuccess(false));
		assertEquals(View.VISIBLE, activity.tipView.getVisibility());
		assertEquals(activity.getString(R.string.tip_error), errorText());
		page(() -> bridge.loadSuccess(true));
		assertEquals(View.INVISIBLE, activity.tipView.getVisibility());

		// The name is saved under "username" in default shared preferences, the same key the
		// polling tests set before a poll.
		page(() -> bridge.sendUserNameToClient("alice"));
		assertEquals("alice", PreferenceManager.getDefaultSharedPreferences(activity).getString("username", null));
		page(() -> bridge.exitApp());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backGoesToThePageOnlineAndMenuIsPostedToIt() throws Exception {
		// Online and with no error, back is passed to the page as APP.backButton(), and the
		// activity keeps running.
		page(() -> bridge.onReceiveAjax(true));
		pressBack();
		assertEquals("javascript:APP.backButton()", lastUrl());
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals("javascript:top.postMessage(\"menu\", \"*\")", lastUrl());

		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, back shows the network error toast and finishes the activity
		// instead of calling the page.
		shadowOf(cm).setActiveNetworkInfo(null);
		pressBack();
		assertEquals(activity.getString(R.string.tip_net_error), ShadowToast.getTextOfLatestToast());
		assertNotEquals("javascript:APP.backButton()", lastUrl());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareWithNormalOffersAllSixAndHandsOnTheChosenTextWithItsFirstLink() throws Exception {
		// The text holds two links; only the first one is added, on its own line, after the text.
		String text = "看看 https://portal.example/p?id=1 吧，或 https://portal.example/q";
		AlertDialog panel = sharePanel("{\"normal\":{\"text\":\"" + text + "\"}}");
		assertArrayEquals(new CharSequence[] {"新浪微博", "腾讯微博", "微信朋友圈", "微信", "邮件", "短信"},
				shadowOf(panel).getItems());
		Intent intent = choose(panel, 3);
		assertEquals(text + "\nhttps://portal.example/p?id=1", intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareWithoutNormalOffersTheBlocksGivenEachWithItsOwnText() throws Exception {
		String json = "{\"weixin\":{\"text\":\"微信 https://portal.example/w 好\"},\"sms\":{\"text\":\"短信内容\"}}";
		AlertDialog panel = sharePanel(json);
		assertArrayEquals(new CharSequence[] {"微信", "短信"}, shadowOf(panel).getItems());
		assertEquals("微信 https://portal.example/w 好\nhttps://portal.example/w",
				choose(panel, 0).getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("短信内容", choose(sharePanel(json), 1).getStringExtra("sms_body"));

		// Circle alone gives the link; its screenshot is taken, not shared as an image URL.
		panel = sharePanel("{\"circle\":{\"text\":\"圈 https://portal.example/c\",\"img\":\"screenshot\"}}");
		assertArrayEquals(new CharSequence[] {"微信朋友圈"}, shadowOf(panel).getItems());
		assertEquals("圈 https://portal.example/c\nhttps://portal.example/c",
				choose(panel, 0).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void malformedShareAlertsThePageAndItsAlertBecomesAToast() throws Exception {
		ShadowAlertDialog.reset();
		// Truncated JSON opens no panel. The page is sent an alert instead.
		page(() -> bridge.share("{\"normal\":"));
		assertEquals("javascript:alert('文本解析错误')", lastUrl());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		JsResult result = new JsResult(null);
		// Returning true and cancelling the result means the alert text appears as a toast, not a
		// dialog, and the page gets its answer at once.
		assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, lastUrl(), "文本解析错误", result));
		assertEquals("文本解析错误", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(result).wasCancelled());
	}

	@Test
	public void checkUpdateToastsAlreadyLatestWhenNoNewerVersion() throws Exception {
		// No toast has been shown yet, so the latest toast can only be the one from checkUpdate.
		assertEquals(0, ShadowToast.shownToastCount());
		page(() -> bridge.checkUpdate());
		assertEquals("已是最新", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signInResultsReachTheHandlerOfTheirCodeOnceAShareSetThemUp() throws Exception {
		// No share has set up the sign-in handlers yet, so a result with code 5657 logs nothing.
		activity.onActivityResult(5657, Activity.RESULT_OK, null);
		assertTrue(ShadowLog.getLogsForTag("UMSsoHandler").isEmpty());

		sharePanel("{\"normal\":{\"text\":\"t\"}}");
		activity.onActivityResult(5657, Activity.RESULT_OK, null);
		// After the share, 5657 reaches its handler once, while 1234 matches none, which leaves
		// exactly one log line.
		activity.onActivityResult(1234, Activity.RESULT_OK, null);
		assertEquals(1, ShadowLog.getLogsForTag("UMSsoHandler").size());
		assertTrue(ShadowLog.getLogsForTag("UMSsoHandler").get(0).msg.startsWith("SinaSsoHandler.authorizeCallBack(5657, "));
	}
}
