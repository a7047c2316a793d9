/*
 * Forwards analytics calls to MobclickAgent behind one switch. Each static method reads
 * SdkClient.releaseMode at the moment of the call: when it is true the arguments pass straight
 * through, and when it is false the call does nothing. The class holds no state, so pairing resume
 * with pause or begin with end is left to the caller and MobclickAgent. getConfigParams is the one
 * method that reports the skipped case, by logging a warning and returning null.
 */
package com.dornemex.sdk.analytics2;

import android.content.Context;

import com.dornemex.sdk.client.SdkClient;
import com.dornemex.sdk.common.log.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public class AnalyticsProxy {
	/**
	 * Log tag for the warning in getConfigParams, the only log line in this class.
	 */
	private static final String TAG = "MobclickAgentProxy";

	/**
	 * Settings like this one are dropped, not queued, while releaseMode is false. A setting made
	 * then must be repeated after the flag turns true before MobclickAgent sees it.
	 */
	public static void setAutoLocation(boolean autoLocation) {
			if (SdkClient.releaseMode) {
				MobclickAgent.setAutoLocation(autoLocation);
			}
	}

	public static void setWrapper(String wrapperType, String wrapperVersion) {
		if (SdkClient.releaseMode) {
			MobclickAgent.setWrapper(wrapperType, wrapperVersion);
		}
	}

	public static void setSessionContinueMillis(long interval) {
		if (SdkClient.releaseMode) {
			MobclickAgent.setSessionContinueMillis(interval);
		}
	}

	public static void setEnableEventBuffer(boolean enabled) {
		if (SdkClient.releaseMode) {
			MobclickAgent.setEnableEventBuffer(enabled);
		}
	}

	public static void setOnlineConfigureListener(
			UmengOnlineConfigureListener listener) {
		if (SdkClient.releaseMode) {
			MobclickAgent.setOnlineConfigureListener(listener);
		}
	}

	public static void setOpenGLContext(GL10 gl) {
		if (SdkClient.releaseMode) {
			MobclickAgent.setOpenGLContext(gl);
		}
	}

	public static void openActivityDurationTrack(boolean track) {
		if (SdkClient.releaseMode) {
			MobclickAgent.openActivityDurationTrack(track);
		}
	}

	public static void onPageStart(String pageName) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onPageStart(pageName);
		}
	}

	public static void onPageEnd(String pageName) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onPageEnd(pageName);
		}
	}

	public static void setDebugMode(boolean debugMode) {
		if (SdkClient.releaseMode) {
			MobclickAgent.setDebugMode(debugMode);
		}
	}

	public static void setDefaultReportPolicy(Context context, int reportPolicy) {
		if (SdkClient.releaseMode) {
			MobclickAgent.setDefaultReportPolicy(context, reportPolicy);
		}
	}

	/**
	 * The flag is read on each call, so if releaseMode changes between onResume and the matching
	 * onPause, only one half of the pair reaches MobclickAgent.
	 */
	public static void onResume(Context context) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onResume(context);
		}
	}

	public static void onPause(Context context) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onPause(context);
		}
	}

	/**
	 * Maps to the three-argument MobclickAgent.onResume, passing activityName and pageName through
	 * unchanged.
	 */
	public static void onResumeWithPage(Context context, String activityName,
			String pageName) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onResume(context, activityName, pageName);
		}
	}

	public static void onError(Context context) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onError(context);
		}
	}

	/**
	 * Maps to the two-argument MobclickAgent.onError, not to reportError; reportErrorMessage below
	 * is the one that sends a string to reportError.
	 */
	public static void onErrorWithMessage(Context context, String error) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onError(context, error);
		}
	}

	public static void reportErrorMessage(Context context, String error) {
		if (SdkClient.releaseMode) {
			MobclickAgent.reportError(context, error);
		}
	}

	/**
	 * Uses the same MobclickAgent.reportError name as reportErrorMessage, but the Throwable
	 * parameter type selects the other overload.
	 */
	public static void reportError(Context context, Throwable e) {
		if (SdkClient.releaseMode) {
			MobclickAgent.reportError(context, e);
		}
	}

	public static void flush(Context context) {
		if (SdkClient.releaseMode) {
			MobclickAgent.flush(context);
		}
	}

	/**
	 * The methods in this group map onto MobclickAgent.onEvent overloads, chosen by argument list.
	 * This one sends eventId alone; onEvent adds an int accumulation, onEventWithLabelAndCount a
	 * tag and count, onEventWithLabel a tag, and onEventWithAttributes a parameter map.
	 */
	public static void onEventSimple(Context context, String eventId) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onEvent(context, eventId);
		}
	}

	public static void onEvent(Context context, String eventId, int accumulation) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onEvent(context, eventId, accumulation);
		}
	}

	public static void onEventWithLabelAndCount(Context context, String eventId,
			String tag, int count) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onEvent(context, eventId, tag, count);
		}
	}

	public static void onEventWithLabel(Context context, String eventId, String tag) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onEvent(context, eventId, tag);
		}
	}

	public static void onEventWithAttributes(Context context, String eventId,
			HashMap<String, String> parameters) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onEvent(context, eventId, parameters);
		}
	}

	/**
	 * Duration is passed as given, with no check on sign or unit; the label and map forms below
	 * select the matching onEventDuration overloads.
	 */
	public static void onEventDuration(Context context, String eventId, long duration) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onEventDuration(context, eventId, duration);
		}
	}

	public static void onEventDurationWithLabel(Context context, String eventId,
			String tag, long duration) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onEventDuration(context, eventId, tag, duration);
		}
	}

	public static void onEventDurationWithAttributes(Context context, String eventId,
			HashMap<String, String> parameters, long duration) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onEventDuration(context, eventId, parameters, duration);
		}
	}

	/**
	 * Begin and end are forwarded separately and nothing is recorded here, so an end without an
	 * earlier begin still reaches MobclickAgent.
	 */
	public static void onEventBegin(Context context, String eventId) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onEventBegin(context, eventId);
		}
	}

	public static void onEventEnd(Context context, String eventId) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onEventEnd(context, eventId);
		}
	}

	public static void onEventBeginWithLabel(Context context, String eventId,
			String tag) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onEventBegin(context, eventId, tag);
		}
	}

	public static void onEventEndWithLabel(Context context, String eventId, String tag) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onEventEnd(context, eventId, tag);
		}
	}

	/**
	 * primaryKey is the value onKVEventEnd must later pass with the same eventId; nothing here
	 * checks that the two match.
	 */
	public static void onKVEventBegin(Context context, String eventId,
			HashMap<String, String> parameters, String primaryKey) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onKVEventBegin(context, eventId, parameters, primaryKey);
		}
	}

	public static void onKVEventEnd(Context context, String eventId, String primaryKey) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onKVEventEnd(context, eventId, primaryKey);
		}
	}

	/**
	 * Returns MobclickAgent's value unchanged in release mode. Otherwise it warns and falls
	 * through to the final return, so callers must handle null.
	 */
	public static String getConfigParams(Context context, String key) {
		if (SdkClient.releaseMode) {
			return MobclickAgent.getConfigParams(context, key);
		} else {
			LogUtil.warn(TAG, "Not support without release mode.");
		}
		return null;
	}

	public static void updateOnlineConfigWithParams(Context context, String appkey,
			String channel) {
		if (SdkClient.releaseMode) {
			MobclickAgent.updateOnlineConfig(context, appkey, channel);
		}
	}

	public static void updateOnlineConfig(Context context) {
		if (SdkClient.releaseMode) {
			MobclickAgent.updateOnlineConfig(context);
		}
	}

	public static void onKillProcess(Context context) {
		if (SdkClient.releaseMode) {
			MobclickAgent.onKillProcess(context);
		}
	}
}
