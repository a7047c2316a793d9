// Stand-in for the Umeng SDK's common base of the per-platform share contents (not the vendor's
// code). It holds the platform the content is for, its text and its UMImage.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class BaseShareContent {
	private final SHARE_MEDIA platform;

	private final UMImage image;

	private String text;

	protected BaseShareContent(SHARE_MEDIA platform, UMImage image) {
		this.platform = platform;
		this.image = image;
	}

	public SHARE_MEDIA getTargetPlatform() {
		return platform;
	}

	public UMImage getShareImage() {
		return image;
	}

	public void setShareContent(String text) {
		this.text = text;
	}

	public String getShareContent() {
		return text;
	}
}
