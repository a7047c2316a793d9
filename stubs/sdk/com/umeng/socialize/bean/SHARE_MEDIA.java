// Stand-in for the Umeng SDK enum of this name (not the vendor's code). The platforms the app
// names, each with the display name shown in the share panel.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA("新浪微博"),
	TENCENT("腾讯微博"),
	WEIXIN("微信"),
	WEIXIN_CIRCLE("微信朋友圈"),
	EMAIL("邮件"),
	SMS("短信"),
	DOUBAN("豆瓣"),
	QZONE("QQ空间"),
	RENREN("人人网");

	private final String displayName;

	SHARE_MEDIA(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}
