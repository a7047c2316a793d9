package com.dornemex.youshang.kdb.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.dornemex.sdk.common.log.LogUtil;

/**
 * Receives the network location update that LocationUtil requests; it only logs the fix.
 */
class LocationUpdateListener implements LocationListener {

	/**
	 * Goes through LogUtil.debug, so it is printed only while the threshold is DEBUG or lower.
	 */
	@Override
	public void onLocationChanged(Location location) {
		LogUtil.debug("LocationUtil", "onLocationChanged: " + location);
	}

	/**
	 * Status and provider changes are ignored.
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
