/*
 * Checks LocationUtil.getLocation, which gives latitude and longitude from the GPS last fix when
 * GPS is enabled, otherwise from the network last fix, otherwise zeros. Also checks PhoneInfo,
 * which reads the line number and maps the subscriber id to a carrier name.
 */
package com.dornemex.youshang.kdb.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowTelephonyManager;

/** LocationUtil and PhoneInfo. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private static Location at(String provider, double lat) {
		Location location = new Location(provider);
		location.setLatitude(lat);
		// Longitude is latitude plus 90, which keeps each pair easy to tell apart: 30.5 gives
		// 120.5.
		location.setLongitude(lat + 90);
		return location;
	}

	@Test
	public void locationIsTheGpsFixElseTheNetworkFixElseZeros() {
		ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		lm.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// With GPS off and no network fix yet, the result is {0, 0}.
		assertArrayEquals(new double[] { 0, 0 }, LocationUtil.getLocation(app), 0);
		lm.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, at(LocationManager.NETWORK_PROVIDER, 30.5));
		assertArrayEquals(new double[] { 30.5, 120.5 }, LocationUtil.getLocation(app), 0);
		// Each call asks for one network fix, and no request is left once a fix has come.
		lm.simulateLocation(at(LocationManager.NETWORK_PROVIDER, 30.75));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, lm.getLocationRequests(LocationManager.NETWORK_PROVIDER).size());

		lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// Once GPS is on and has a fix, it wins over the 30.5 network fix set earlier.
		lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, at(LocationManager.GPS_PROVIDER, 31.25));
		assertArrayEquals(new double[] { 31.25, 121.25 }, LocationUtil.getLocation(app), 0);
	}

	@Test
	public void phoneInfoReadsTheNumberAndNamesTheCarrierByImsiPrefix() {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ShadowTelephonyManager tm = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		PhoneInfo info = new PhoneInfo(app);
		tm.setLine1Number("13800138000");
		assertEquals("13800138000", info.getPhoneNumber());
		// Each subscriber id is paired with the carrier name expected for it. An id that matches
		// none of the known prefixes gives null.
		String[][] cases = { { "460001234567890", "中国移动" }, { "460021234567890", "中国移动" },
				{ "460011234567890", "中国联通" }, { "460031234567890", "中国电信" }, { "310260000000000", null } };
		for (String[] c : cases) {
			tm.setSubscriberId(c[0]);
			// The id is passed as the assertion message, so a failing case names itself.
			assertEquals(c[0], c[1], info.getCarrierName());
		}
		// A null id gives null rather than throwing.
		tm.setSubscriberId(null);
		assertNull(info.getCarrierName());
	}
}
