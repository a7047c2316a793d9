/*
 * Hosts a WebView that loads the portal page and serves as the app shell around it. A JavaScript
 * object registered as _native lets the page read the screen size, hide the loading tip, start a
 * share or an update check, store the user name and close the app. Those methods run off the UI
 * thread, so any view work is posted back with runOnUiThread. The isError flag is set when a load
 * fails and cleared when the page reports its APP script, and it decides whether the back key goes
 * to the page or to the default handler.
 */
package com.dornemex.youshang.kdb.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.dornemex.sdk.common.log.LogUtil;
import com.dornemex.youshang.kdb.R;
import com.dornemex.youshang.kdb.common.net.NetworkChecker;
import com.dornemex.youshang.kdb.prefs.PrefKeys;
import com.dornemex.youshang.kdb.util.ShareUtil;
import com.dornemex.youshang.kdb.msgcenter.PollingService;
import com.dornemex.youshang.kdb.ui.widget.ErrorView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.update.UmengUpdateAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

	/**
	 * Starts true, so the back key keeps its default behaviour until a loaded page reports its APP
	 * script through onReceiveAjax(true); a missing network or a load error also leave it true.
	 */
	boolean isError = true;

	/**
	 * Acts as both the loading cover and the error message: startLoadingAnimation shows it, and it
	 * is hidden once the page reports success.
	 */
	ErrorView tipView;

	private boolean loadSuccess = false;

	/**
	 * Loading spinner; MainHandler makes it visible and animates it, and stopLoadingAnimation
	 * hides it when a page finishes.
	 */
	TextView loadingV;

	Animation loadingAnimation;

	private WebView webView;

	/**
	 * MainHandler acts only on this message code; any other code goes straight to the base
	 * Handler.
	 */
	final static int MSG_ANIMATION_LOADING = 0x00010101;

	private int pageTag = -1;

	/**
	 * Created while the activity is constructed on the main thread, so its messages are handled on
	 * the UI thread, where views may be changed.
	 */
	private Handler mHandler = new MainHandler(MainActivity.this);

	/**
	 * Null until the first share call builds it; onActivityResult and ShareRunnable read it
	 * afterwards.
	 */
	UMSocialService mController = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Schedules background message polling each time the activity is created.
		polling(this);
		loadConfig();
		// Order matters here: loadWeb uses webView and tipView from initView, and MainHandler uses
		// the loadingAnimation built in setDefaultValues when it handles the message that loadWeb
		// queues.
		initView();
		setDefaultValues();
		loadWeb();
	}

	private void polling(Context context) {
		PollingService.schedulePolling(context);
	}

	@SuppressLint("JavascriptInterface")
	private void setDefaultValues() {
		// The linear interpolator keeps the spin at a constant speed.
		loadingAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.loading);
		loadingAnimation.setInterpolator(new LinearInterpolator());
	}

	private void loadConfig() {
		// The startup update check runs on any network with no listener, so nothing is reported
		// back here; SDK and analytics setup then runs on its own thread.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateListener(null);
		UmengUpdateAgent.update(this);
		new Thread(new InitRunnable(this)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void loadWeb() {
		// With no network the page is never requested: the tip shows the network error and isError
		// stays true, so the back key simply leaves.
		if (NetworkChecker.isNetworkAvailable(this)) {
			webView.loadUrl("https://portal.example/m/");
			startLoadingAnimation();
		} else {
			tipView.showError(getString(R.string.tip_net_error));
			isError = true;
		}
	}

	private void startLoadingAnimation() {
		// MainHandler handles this message later and starts the spinner; the tip view is shown
		// with its error text hidden, so it works as a plain loading cover.
		mHandler.sendEmptyMessage(MSG_ANIMATION_LOADING);
		tipView.show();
		tipView.hideErrorText();
	}

	final void stopLoadingAnimation() {
		// Clearing the animation before hiding the view stops the spinner;
		// MainWebViewClient.onPageFinished calls this method.
		loadingV.setAnimation(null);
		loadingV.setVisibility(View.GONE);
	}

	@SuppressLint("JavascriptInterface")
	public void initView() {
		loadingV = (TextView) findViewById(R.id.loading_v);
		webView = (WebView) findViewById(R.id.main_web_webview);
		tipView = (ErrorView) findViewById(R.id.tipview_ev);
		
		// Settings and the _native bridge are applied before the clients are attached and before
		// any URL is loaded.
		configWebView();
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setWebChromeClient(new MainChromeClient(this));
	}

	@SuppressLint("JavascriptInterface")
	private void configWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// 8 * 1024 * 1024 gives 8,388,608 bytes of application cache, stored under the app's cache
		// directory.
		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = getCacheDir().getAbsolutePath();
		webView.getSettings().setAppCachePath(appCachePath);
		String dbPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		webView.getSettings().setDatabasePath(dbPath);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
		// Appending " kdbapp" to the stock user agent marks every request as coming from this app.
		webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " kdbapp");
		System.out.println(webView.getSettings().getUserAgentString());
		// Page scripts see this object as window._native; MainWebViewClient.onLoadResource calls
		// its onReceiveAjax through that name.
		webView.addJavascriptInterface(new InJavaScriptLocalObj(), "_native");
	}

	class InJavaScriptLocalObj {
		// Lets the separate runnable classes reach the enclosing activity
		final MainActivity outer = MainActivity.this;

		private InJavaScriptLocalObj() {
		}
		
		@JavascriptInterface
		public boolean isMobile(){
			// Always returns true, so the page can tell it is running inside the app.
			return true;
		}

		@JavascriptInterface
		public void exitApp() {
			MainActivity.this.finish();
		}

		@JavascriptInterface
		@Deprecated
		public void loadSuccess(final boolean isLoadSuccess) {
			// The flag is set at once on the calling thread; a false value then shows the generic
			// error tip and a true value hides the tip, both on the UI thread.
			MainActivity.this.loadSuccess = isLoadSuccess;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!isLoadSuccess) {
						tipView.showError(getString(R.string.tip_error));
					} else {
						tipView.hide();
					}
				}
			});
			LogUtil.error("test", "loadSuccess:" + isLoadSuccess);
		}

		@JavascriptInterface
		public void onReceiveAjax(boolean isLoadSuccess) {
			MainActivity.this.loadSuccess = isLoadSuccess;
			LogUtil.error("test", "onReceiveAjax:" + isLoadSuccess);
			// Only a true result clears isError and hides the tip; a false result leaves isError
			// unchanged, so a later resource without APP does not bring the error back.
			if (isLoadSuccess) {
				isError = false;
				runOnUiThread(new HideErrorRunnable(this));
			}
		}

		@JavascriptInterface
		public void share(final String json) {
			LogUtil.error("share", json);
			// The share config is parsed here on the bridge thread first. A parse error, including
			// a missing "text" key, alerts the page and returns, so ShareRunnable runs only after
			// mController has been configured.
			try {
				initUmengShare(json);
			} catch (JSONException e) {
				e.printStackTrace();
				runOnUiThread(new AlertParseErrorRunnable(this));
				return;
			}
			runOnUiThread(new ShareRunnable(this, json));
		}

		@JavascriptInterface
		public void checkUpdate() {
			runOnUiThread(new ForceUpdateRunnable(this));
		}

		@JavascriptInterface
		public int getScreenWidth() {
			DisplayMetrics metric = new DisplayMetrics();
			// The metrics come from the default display as it is now, so the value is in pixels
			// and follows the current orientation.
			getWindowManager().getDefaultDisplay().getMetrics(metric);
			int width = metric.widthPixels;  // 屏幕宽度（像素）
			return width;
		}

		@JavascriptInterface
		public int getScreenHeight() {
			DisplayMetrics metric = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metric);
			int height = metric.heightPixels;  // 屏幕高度（像素）
			return height;
		}
		
		@JavascriptInterface
		public void sendUserNameToClient(String userName){
			// commit writes synchronously, but this runs on the bridge thread, so the UI thread
			// does not wait for it.
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit();
			editor.putString(PrefKeys.USERNAME, userName);
			editor.commit();
		}
	}

	/**
	 * The text goes through the page's alert, which MainChromeClient shows as a short toast; the
	 * text is placed inside single quotes in the script.
	 */
	final void alert(String text) {
		webView.loadUrl("javascript:alert('" + text + "')");
	}

	private void doClickLeft() {
		webView.loadUrl("javascript:clickButton1()");
	}

	private void doClickRight() {
		webView.loadUrl("javascript:clickButton2()");
	}

	private void hideHtmlHeader() {
		webView.loadUrl("javascript:appInit()");
	}

	/**
	 * With no "normal" object, the URL is taken from the "text" of weixin, else circle, else sms,
	 * and platforms follow the keys given. Otherwise all six platforms are offered.
	 */
	private void initUmengShare(final String json) throws JSONException {
		// mController is reassigned on every share call; url keeps this default unless a link is
		// found in the chosen text.
		mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		String url = "https://portal.example";
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
		mController
				.getConfig()
				.setPlatformOrder(SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT, SHARE_MEDIA.WEIXIN_CIRCLE,
						SHARE_MEDIA.WEIXIN, SHARE_MEDIA.EMAIL, SHARE_MEDIA.SMS);
		mController.getConfig().removePlatform(SHARE_MEDIA.DOUBAN, SHARE_MEDIA.QZONE, SHARE_MEDIA.RENREN);
		mController.getConfig().setMailSubject(ShareUtil.APP_TITLE);
		JSONObject obj = new JSONObject(json);
		JSONObject normal = obj.optJSONObject("normal");
		JSONObject weixin = obj.optJSONObject("weixin");
		JSONObject circle = obj.optJSONObject("circle");
		JSONObject sms = obj.optJSONObject("sms");
		// Matches the first http or https link. The last character must come from a narrower set,
		// so a trailing period, comma, colon, semicolon, question mark or exclamation mark after a
		// link is left out of the match.
		String reg = "https?://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
		Pattern pattern = Pattern.compile(reg);
		if (normal == null) {
			// The text source is chosen in the order weixin, circle, sms. If none is present, the
			// matcher runs on an empty string, finds nothing, and url keeps its default.
			JSONObject first = weixin != null ? weixin : (circle != null ? circle : sms);
			Matcher matcher = pattern.matcher(first != null ? first.getString("text") : "");
			if (matcher.find()) {
				url = matcher.group(0);
			}
			mController.getConfig().supportWXPlatform(MainActivity.this, "YOUR_WEIXIN_APP_ID", url).setWXTitle(ShareUtil.APP_TITLE);
			mController.getConfig().supportWXCirclePlatform(MainActivity.this, "YOUR_WEIXIN_APP_ID", url).setCircleTitle(ShareUtil.APP_TITLE);
			// One flag per requested platform: weixin 0x1, circle 0x10, sms 0x100
			int selKey = 0;
			if (weixin != null) {
				selKey |= 0x1;
			}
			if (circle != null) {
				selKey |= 0x10;
			}
			if (sms != null) {
				selKey |= 0x100;
			}

			// Example: with weixin and sms present, 0x1 | 0x100 = 0x101, which offers WEIXIN then
			// SMS. With none of the three the value is 0, no case matches, and setPlatforms is not
			// called.
			switch (selKey) {
			case 0x1:
				mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN);
				break;
			case 0x10:
				mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN_CIRCLE);
				break;
			case 0x11:
				mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
				break;
			case 0x100:
				mController.getConfig().setPlatforms(SHARE_MEDIA.SMS);
				break;
			case 0x101:
				mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SMS);
				break;
			case 0x110:
				mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SMS);
				break;
			case 0x111:
				mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SMS);
				break;
			}
		} else {
			// Here "text" is required; a missing key throws JSONException back to share, which
			// alerts the page.
			Matcher matcher = pattern.matcher(normal.getString("text"));
			if (matcher.find()) {
				url = matcher.group(0);
			}
			mController.getConfig().supportWXPlatform(MainActivity.this, "YOUR_WEIXIN_APP_ID", url).setWXTitle(ShareUtil.APP_TITLE);
			mController.getConfig().supportWXCirclePlatform(MainActivity.this, "YOUR_WEIXIN_APP_ID", url).setCircleTitle(ShareUtil.APP_TITLE);
			mController
					.getConfig()
					.setPlatforms(SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT, SHARE_MEDIA.WEIXIN_CIRCLE,
							SHARE_MEDIA.WEIXIN, SHARE_MEDIA.EMAIL, SHARE_MEDIA.SMS);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the page's APP.backButton only after the page has reported success and only
		// while online. Offline it shows a toast and then falls through to the default handling,
		// and so does any back press while isError is true.
		if (keyCode == KeyEvent.KEYCODE_BACK && !isError) {
			if (NetworkChecker.isNetworkAvailable(this)) {
				webView.loadUrl("javascript:APP.backButton()");
				return true;
			} else {
				Toast.makeText(MainActivity.this, getString(R.string.tip_net_error), Toast.LENGTH_SHORT).show();
			}
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu key is forwarded to the page as a postMessage and still falls through to
			// the default handling.
			webView.loadUrl("javascript:top.postMessage(\"menu\", \"*\")");
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// mController stays null until a share happens; the result is passed to the SSO handler
		// for this request code so that Sina or Tencent sign-in can finish.
		if (mController != null) {
			UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
