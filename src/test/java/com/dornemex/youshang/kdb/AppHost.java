package com.dornemex.youshang.kdb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * Does Android's part for this app under Robolectric, and no more: the install-time permissions
 * of the manifest (targetSdk 22), the launch of its launcher activity, the start of the service
 * that a due alarm names, and time for the main looper and the app's threads to settle.
 */
public final class AppHost {

	/**
	 * Grants every permission the manifest requests, as install does for targetSdk 22; Robolectric
	 * grants none by itself.
	 */
	public static void grantManifestPermissions() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
	}

	public static <T extends Activity> ActivityController<T> launch() throws Exception {
		grantManifestPermissions();
		Application app = RuntimeEnvironment.getApplication();
		// The launcher activity comes from the manifest, so a manifest without one fails here.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		@SuppressWarnings("unchecked")
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Runs what is due on the main looper, again and again, while the app's threads work. */
	public static void settle(long millis) throws InterruptedException {
		// Wall-clock time rather than looper time, because the app's threads run in real time. The
		// loop runs at least once.
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		} while (System.currentTimeMillis() < end);
		// One more pass for what the threads posted during the last sleep.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static ScheduledAlarm nextAlarm() {
		AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		return shadowOf(am).getNextScheduledAlarm();
	}

	/** Starts the service that the next alarm's PendingIntent names, as the alarm would. */
	public static Service fireNextAlarm() throws Exception {
		Intent intent = shadowOf(nextAlarm().operation).getSavedIntent();
		Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
		// Create, then onStartCommand with flags 0 and startId 1, in the order Android uses.
		return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
	}
}
