/*
 * Declares the analytics operations the SDK exposes: global settings, page and activity lifecycle
 * hooks, error reports, counted, labelled, timed and keyed events, and online configuration. Each
 * method here has a static method of the same name and parameters in AnalyticsProxy, which
 * forwards to MobclickAgent only when SdkClient.releaseMode is true. That class does not declare
 * that it implements this interface, so the two must be kept in step by hand.
 */
package com.dornemex.sdk.analytics2;

import android.content.Context;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public interface AnalyticsApi {
	public void setAutoLocation(boolean autoLocation);

	public void setWrapper(String wrapperType, String wrapperVersion);

	public void setSessionContinueMillis(long interval);

	public void setEnableEventBuffer(boolean enabled);

	public void setOnlineConfigureListener(
			UmengOnlineConfigureListener listener);

	public void setOpenGLContext(GL10 gl);


	public void openActivityDurationTrack(boolean track);

	public void onPageStart(String pageName);

	public void onPageEnd(String pageName);

	public void setDebugMode(boolean debugMode);

	public void setDefaultReportPolicy(Context context, int reportPolicy);

	public void onResume(Context context);

	public void onPause(Context context);

	/**
	 * Takes an activity name and a page name besides the context; the proxy method of the same
	 * name passes all three to the three-argument MobclickAgent.onResume.
	 */
	public void onResumeWithPage(Context context, String activityName,
			String pageName);

	public void onError(Context context);

	public void onErrorWithMessage(Context context, String error);

	public void reportErrorMessage(Context context, String error);


	public void reportError(Context context, Throwable e);


	public void flush(Context context);


	public void onEventSimple(Context context, String eventId);


	public void onEvent(Context context, String eventId, int accumulation);


	public void onEventWithLabelAndCount(Context context, String eventId,
			String tag, int count);

	public void onEventWithLabel(Context context, String eventId, String tag);


	public void onEventWithAttributes(Context context, String eventId,
			HashMap<String, String> parameters);


	public void onEventDuration(Context context, String eventId, long duration);


	public void onEventDurationWithLabel(Context context, String eventId,
			String tag, long duration);


	public void onEventDurationWithAttributes(Context context, String eventId,
			HashMap<String, String> parameters, long duration);


	/**
	 * The begin and end methods return nothing, so no handle comes back. A caller can tie an end
	 * to its begin only by passing the same eventId, plus the same tag or primaryKey for the
	 * labelled and keyed forms.
	 */
	public void onEventBegin(Context context, String eventId);

	public void onEventEnd(Context context, String eventId);

	public void onEventBeginWithLabel(Context context, String eventId,
			String tag);

	public void onEventEndWithLabel(Context context, String eventId, String tag);

	public void onKVEventBegin(Context context, String eventId,
			HashMap<String, String> parameters, String primaryKey);

	public void onKVEventEnd(Context context, String eventId, String primaryKey);

	/**
	 * The only method here with a result; the proxy's version yields null whenever release mode is
	 * off.
	 */
	public String getConfigParams(Context context, String key);

	public void updateOnlineConfigWithParams(Context context, String appkey,
			String channel);

	public void updateOnlineConfig(Context context);

	public void onKillProcess(Context context);
}
