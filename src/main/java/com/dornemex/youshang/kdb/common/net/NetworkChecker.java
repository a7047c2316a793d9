package com.dornemex.youshang.kdb.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态检查.
 */
public class NetworkChecker {

	/**
	 * True when the active network is connected; no active network gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when the device has no active network.
		NetworkInfo info = cm.getActiveNetworkInfo();
		// isConnected is false while the network is still connecting.
		return info != null && info.isConnected();
	}
}
