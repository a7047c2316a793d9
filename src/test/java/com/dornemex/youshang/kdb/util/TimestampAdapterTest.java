/*
 * Round-trips a java.sql.Timestamp through Gson with TimestampAdapter registered. It checks the
 * local date-time text such as 2020-01-02 03:04:05, and that other date text or a JSON object
 * fails with JsonParseException.
 */
package com.dornemex.youshang.kdb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.sql.Timestamp;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class TimestampAdapterTest {

	@Test
	public void writesAndReadsTheLocalDateTimeText() {
		Locale locale = Locale.getDefault();
		TimeZone zone = TimeZone.getDefault();
		// The expected text depends on the default zone and locale, so both are pinned here and
		// restored in finally for the tests that run later.
		try {
			Locale.setDefault(Locale.US);
			TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
			Gson gson = new GsonBuilder().registerTypeAdapter(Timestamp.class, new TimestampAdapter()).create();
			// 1577905445000 ms is 2020-01-01 19:04:05 UTC, which at GMT+08:00 reads 2020-01-02
			// 03:04:05.
			Timestamp t = new Timestamp(1577905445000L);
			assertEquals("\"2020-01-02 03:04:05\"", gson.toJson(t));
			assertEquals(t, gson.fromJson("\"2020-01-02 03:04:05\"", Timestamp.class));
			assertThrows(JsonParseException.class, () -> gson.fromJson("\"2020/01/02\"", Timestamp.class));
			assertThrows(JsonParseException.class, () -> gson.fromJson("{}", Timestamp.class));
		} finally {
			Locale.setDefault(locale);
			TimeZone.setDefault(zone);
		}
	}
}
