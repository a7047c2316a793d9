// Stand-in for the Umeng SDK class of this name (not the vendor's code). It keeps the URL or the
// bitmap it was made from; only the URL is shared (appended to the text).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
	private final String url;

	private final Bitmap bitmap;

	public UMImage(Context context, String url) {
		this.url = url;
		this.bitmap = null;
	}

	public UMImage(Context context, Bitmap bitmap) {
		this.url = null;
		this.bitmap = bitmap;
	}

	/**
	 * The URL the image was made from, or null when it was made from a bitmap.
	 */
	public String getUrl() {
		return url;
	}
}
