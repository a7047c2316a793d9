// Stand-in for the Umeng SDK class of this name (not the vendor's code). Nothing is sent
// anywhere: each call writes one info line to android.util.Log (tag "MobclickAgent") with the
// method name and its arguments. There is no online configuration, so getConfigParams answers "".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	private MobclickAgent() {
	}

	private static void log(String method, Object... args) {
		StringBuilder line = new StringBuilder(method).append('(');
		for (int i = 0; i < args.length; i++) {
			if (i > 0) {
				line.append(", ");
			}
			line.append(args[i]);
		}
		Log.i(TAG, line.append(')').toString());
	}

	public static void setAutoLocation(boolean autoLocation) {
		log("setAutoLocation", autoLocation);
	}

	public static void setWrapper(String wrapperType, String wrapperVersion) {
		log("setWrapper", wrapperType, wrapperVersion);
	}

	public static void setSessionContinueMillis(long interval) {
		log("setSessionContinueMillis", interval);
	}

	public static void setEnableEventBuffer(boolean enabled) {
		log("setEnableEventBuffer", enabled);
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
		log("setOnlineConfigureListener", listener);
	}

	public static void setOpenGLContext(GL10 gl) {
		log("setOpenGLContext", gl);
	}

	public static void openActivityDurationTrack(boolean track) {
		log("openActivityDurationTrack", track);
	}

	public static void onPageStart(String pageName) {
		log("onPageStart", pageName);
	}

	public static void onPageEnd(String pageName) {
		log("onPageEnd", pageName);
	}

	public static void setDebugMode(boolean debugMode) {
		log("setDebugMode", debugMode);
	}

	public static void setDefaultReportPolicy(Context context, int reportPolicy) {
		log("setDefaultReportPolicy", context, reportPolicy);
	}

	public static void onResume(Context context) {
		log("onResume", context);
	}

	public static void onResume(Context context, String activityName, String pageName) {
		log("onResume", context, activityName, pageName);
	}

	public static void onPause(Context context) {
		log("onPause", context);
	}

	public static void onError(Context context) {
		log("onError", context);
	}

	public static void onError(Context context, String error) {
		log("onError", context, error);
	}

	public static void reportError(Context context, String error) {
		log("reportError", context, error);
	}

	public static void reportError(Context context, Throwable e) {
		log("reportError", context, e);
	}

	public static void flush(Context context) {
		log("flush", context);
	}

	public static void onEvent(Context context, String eventId) {
		log("onEvent", context, eventId);
	}

	public static void onEvent(Context context, String eventId, int accumulation) {
		log("onEvent", context, eventId, accumulation);
	}

	public static void onEvent(Context context, String eventId, String tag, int count) {
		log("onEvent", context, eventId, tag, count);
	}

	public static void onEvent(Context context, String eventId, String tag) {
		log("onEvent", context, eventId, tag);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> parameters) {
		log("onEvent", context, eventId, parameters);
	}

	public static void onEventDuration(Context context, String eventId, long duration) {
		log("onEventDuration", context, eventId, duration);
	}

	public static void onEventDuration(Context context, String eventId, String tag, long duration) {
		log("onEventDuration", context, eventId, tag, duration);
	}

	public static void onEventDuration(Context context, String eventId,
			Map<String, String> parameters, long duration) {
		log("onEventDuration", context, eventId, parameters, duration);
	}

	public static void onEventBegin(Context context, String eventId) {
		log("onEventBegin", context, eventId);
	}

	public static void onEventBegin(Context context, String eventId, String tag) {
		log("onEventBegin", context, eventId, tag);
	}

	public static void onEventEnd(Context context, String eventId) {
		log("onEventEnd", context, eventId);
	}

	public static void onEventEnd(Context context, String eventId, String tag) {
		log("onEventEnd", context, eventId, tag);
	}

	public static void onKVEventBegin(Context context, String eventId,
			Map<String, String> parameters, String primaryKey) {
		log("onKVEventBegin", context, eventId, parameters, primaryKey);
	}

	public static void onKVEventEnd(Context context, String eventId, String primaryKey) {
		log("onKVEventEnd", context, eventId, primaryKey);
	}

	/**
	 * No online configuration exists here, so no key has a value: always "".
	 */
	public static String getConfigParams(Context context, String key) {
		log("getConfigParams", context, key);
		return "";
	}

	public static void updateOnlineConfig(Context context) {
		log("updateOnlineConfig", context);
	}

	public static void updateOnlineConfig(Context context, String appkey, String channel) {
		log("updateOnlineConfig", context, appkey, channel);
	}

	public static void onKillProcess(Context context) {
		log("onKillProcess", context);
	}
}
