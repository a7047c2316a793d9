// Stand-in for the Umeng SDK class of this name (not the vendor's code), with an update server
// that knows no version newer than the installed one. update and forceUpdate post an answer to
// the main thread; when it runs it goes to the listener set at that time, if any, as status 1
// (no update) with the installed versionName.
package com.umeng.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UmengUpdateAgent {
	private static final String TAG = "UmengUpdateAgent";

	private static final int STATUS_NO_UPDATE = 1;

	private static volatile UmengUpdateListener listener;

	private UmengUpdateAgent() {
	}

	/**
	 * This stub only logs the flag; in the Umeng SDK it limits update checks to Wi-Fi.
	 */
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		Log.i(TAG, "setUpdateOnlyWifi(" + onlyWifi + ")");
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void update(Context context) {
		postAnswer(context);
	}

	public static void forceUpdate(Context context) {
		postAnswer(context);
	}

	private static void postAnswer(Context context) {
		String version = null;
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.w(TAG, "Installed version not found", e);
		}
		new Handler(Looper.getMainLooper()).post(new AnswerRunnable(new UpdateResponse(false, version)));
	}

	private static class AnswerRunnable implements Runnable {
		private final UpdateResponse response;

		AnswerRunnable(UpdateResponse response) {
			this.response = response;
		}

		@Override
		public void run() {
			UmengUpdateListener current = listener;
			if (current != null) {
				current.onUpdateReturned(STATUS_NO_UPDATE, response);
			}
		}
	}
}
