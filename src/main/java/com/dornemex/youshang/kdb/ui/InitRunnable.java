/*
 * Runs on a background thread that MainActivity.loadConfig starts each time the activity is
 * created, so SDK setup and preference work do not block the UI. It configures the shared
 * SdkClient singleton with a built config and a ClientInfo for this device, package, channel and
 * app version. It then refreshes the online analytics config and counts launches.
 */
package com.dornemex.youshang.kdb.ui;

import android.content.Context;
import android.os.Build;

import com.dornemex.sdk.analytics.AnalyticsAgent;
import com.dornemex.sdk.analytics2.AnalyticsProxy;
import com.dornemex.sdk.client.ClientInfo;
import com.dornemex.sdk.client.SdkClient;
import com.dornemex.sdk.client.SdkConfig;
import com.dornemex.sdk.common.upgrade.VersionInfo;
import com.dornemex.sdk.common.util.AppInfoUtil;
import com.dornemex.sdk.common.util.ChannelUtil;
import com.dornemex.youshang.kdb.constants.ModuleEvents;
import com.dornemex.youshang.kdb.prefs.LoginPrefs;

class InitRunnable implements Runnable {
	final MainActivity activity;

	InitRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Context context = activity.getApplicationContext();
		VersionInfo versionInfo = AppInfoUtil.getVersionInfo(context);
		SdkConfig sdkConfig = new SdkConfig.Builder(context).build();
		SdkClient sdkClient = SdkClient.getInstance();
		sdkClient.setConfig(sdkConfig);

		ClientInfo clientInfo = new ClientInfo(context.getPackageName());
		clientInfo.setType(ClientInfo.TYPE_PHONE);
		clientInfo.setDeviceName(Build.MODEL);
		clientInfo.setSecret(Build.MODEL);
		clientInfo.setTimeout(Build.VERSION.SDK_INT);
		clientInfo.setToken(ChannelUtil.getChannel(context));
		clientInfo.setPath("1.2");
		clientInfo.setEndpoint("1");
		// The version code and name are passed only when the installed version can be read;
		// otherwise those two fields are left unset.
		if (null != versionInfo) {
			clientInfo.setRetryCount(versionInfo.getVersionCode());
			clientInfo.setHost(versionInfo.getVersionName());
		}
		clientInfo.addFlags(ClientInfo.FLAG_RELEASE | ClientInfo.FLAG_DEBUG);
		sdkClient.setClientInfo(clientInfo);

		AnalyticsProxy.updateOnlineConfig(context);
		int loginCount = LoginPrefs.getInstance().getLoginCount();
		// A stored count of 0 marks the first launch, so the new-user event is sent once and the
		// count becomes 1. The next launch moves the count from 1 to 2 and skips the event.
		if (loginCount == 0) {
			AnalyticsAgent.reportEvent(context, ModuleEvents.EVENT_NEW_USER);
		}
		LoginPrefs.getInstance().setLoginCount(loginCount + 1);
		AnalyticsAgent.reportLogin(context);
	}
}
