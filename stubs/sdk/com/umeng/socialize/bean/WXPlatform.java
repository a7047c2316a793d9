// Stand-in for the WeiXin platform setting that the Umeng SDK's config hands back from
// supportWXPlatform / supportWXCirclePlatform (not the vendor's code). It keeps the link given
// there (appended to that platform's share text) and the title set on it.
package com.umeng.socialize.bean;

public class WXPlatform {
	private final String link;

	private String title;

	WXPlatform(String link) {
		this.link = link;
	}

	public String getLink() {
		return link;
	}

	public void setWXTitle(String title) {
		this.title = title;
	}

	public void setCircleTitle(String title) {
		this.title = title;
	}
}
