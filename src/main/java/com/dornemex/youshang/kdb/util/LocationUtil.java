package com.dornemex.youshang.kdb.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationUtil {
	/**
	 * Returns latitude at index 0 and longitude at index 1; both stay 0.0 when no last known fix
	 * exists.
	 */
	public static double[] getLocation(Context context) {
		double latitude = 0.0;// 纬度
		double longitude = 0.0; 	//经度
		
		LocationManager lm;
		lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// When GPS is off, a single network update is requested, but the returned value is only
		// the last cached fix, not the result of that request.
		if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			// GPS未开启，改用网络定位
			lm.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new LocationUpdateListener(), null);
			Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location != null) {
				latitude = location.getLatitude(); 
				longitude = location.getLongitude(); 
			} 
		} else {// GPS已开启
			Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location != null) {
				// 获取纬度
				latitude = location.getLatitude(); 
				// 获取经度
				longitude = location.getLongitude(); 
			}
		}
		double[] arrs = new double[2];
		arrs[0] = latitude;
		arrs[1] = longitude;

		return arrs;
	}

}
