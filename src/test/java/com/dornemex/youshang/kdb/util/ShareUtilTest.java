/*
 * Pins what ShareUtil.isValidUrl accepts: http, https, ftp and file URLs, including ones with a
 * query and fragment. It rejects null, a URL with no scheme, other schemes such as mailto, a URL
 * ending in a period and one with a space inside.
 */
package com.dornemex.youshang.kdb.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ShareUtilTest {

	@Test
	public void acceptsOnlyWebFtpAndFileUrlsNotEndingInPunctuation() {
		assertTrue(ShareUtil.isValidUrl("http://img.example/share.jpg"));
		assertTrue(ShareUtil.isValidUrl("https://a.example/p?x=1&y=2#top"));
		assertTrue(ShareUtil.isValidUrl("ftp://h/f"));
		assertTrue(ShareUtil.isValidUrl("file:///sdcard/a.png"));
		assertFalse(ShareUtil.isValidUrl(null));
		assertFalse(ShareUtil.isValidUrl("www.example.com"));
		assertFalse(ShareUtil.isValidUrl("mailto:a@b.c"));
		assertFalse(ShareUtil.isValidUrl("http://a.example/x."));
		assertFalse(ShareUtil.isValidUrl("http://a.example/x y"));
	}
}
