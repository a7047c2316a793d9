/*
 * Opens two SharedPreferences stores through a lazily built singleton and keeps the login count in
 * the default one. Both stores come from the SDK client's context, and the temp store's file name
 * is the client ID plus .temp, opened in private mode.
 */
package com.dornemex.youshang.kdb.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dornemex.sdk.client.SdkClient;

public class LoginPrefs {
	
	private static LoginPrefs instance;
	private static final byte[] LOCK = new byte[0];
	private static SharedPreferences tempPrefs;
	private static SharedPreferences defaultPrefs;

	private LoginPrefs() {
		tempPrefs = createTempPrefs(SdkClient.getInstance().getContext());
		defaultPrefs = createDefaultPrefs(SdkClient.getInstance().getContext());
	}

	/**
	 * Builds the instance on the first call and returns that same one afterwards.
	 */
	public static LoginPrefs getInstance() {
		if (instance == null) {
			synchronized (LOCK) {
				instance = new LoginPrefs();
			}
		}
		return instance;
	}

	private SharedPreferences createTempPrefs(Context context) {
		return context.getSharedPreferences(SdkClient.getInstance()
				.getClientInfo().getClientId() + ".temp", Context.MODE_PRIVATE);
	}

	private SharedPreferences createDefaultPrefs(Context applicationContext) {
		return PreferenceManager.getDefaultSharedPreferences(applicationContext);
	}

	public interface LoginPrefsMarker {
	}
	
	public int getLoginCount() {
		// Gives 0 when no count has been stored yet.
		return  defaultPrefs.getInt(PrefKeys.LOGIN_COUNT, 0);
	}
	
	public void setLoginCount(int count) {
		SharedPreferences.Editor editor = defaultPrefs.edit();
		editor.putInt(PrefKeys.LOGIN_COUNT, count);
		// commit() writes synchronously before returning.
		editor.commit();
	}
}
