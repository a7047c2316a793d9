// Stand-in for the Umeng SDK's share configuration, what UMSocialService.getConfig() returns
// (not the vendor's code). It keeps the sign-in handlers by request code, the platform order,
// the platforms to offer and to remove, the mail subject and the WeiXin platform settings, and
// works out which platforms the share panel lists.
package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocializeConfig {
	private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();

	private final Map<SHARE_MEDIA, WXPlatform> wxPlatforms = new EnumMap<SHARE_MEDIA, WXPlatform>(SHARE_MEDIA.class);

	private final EnumSet<SHARE_MEDIA> removed = EnumSet.noneOf(SHARE_MEDIA.class);

	private List<SHARE_MEDIA> order = new ArrayList<SHARE_MEDIA>();

	private List<SHARE_MEDIA> platforms = null;

	private String mailSubject;

	public void setSsoHandler(UMSsoHandler handler) {
		ssoHandlers.put(handler.getRequestCode(), handler);
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return ssoHandlers.get(requestCode);
	}

	public void setPlatformOrder(SHARE_MEDIA... medias) {
		order = Arrays.asList(medias);
	}

	public void removePlatform(SHARE_MEDIA... medias) {
		removed.addAll(Arrays.asList(medias));
	}

	public void setPlatforms(SHARE_MEDIA... medias) {
		platforms = Arrays.asList(medias);
	}

	public void setMailSubject(String subject) {
		mailSubject = subject;
	}

	public String getMailSubject() {
		return mailSubject;
	}

	public WXPlatform supportWXPlatform(Context context, String appId, String url) {
		return putWXPlatform(SHARE_MEDIA.WEIXIN, url);
	}

	public WXPlatform supportWXCirclePlatform(Context context, String appId, String url) {
		return putWXPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, url);
	}

	private WXPlatform putWXPlatform(SHARE_MEDIA media, String url) {
		WXPlatform platform = new WXPlatform(url);
		wxPlatforms.put(media, platform);
		return platform;
	}

	/**
	 * The link given to supportWX* for WEIXIN / WEIXIN_CIRCLE, or null.
	 */
	public String getLink(SHARE_MEDIA media) {
		WXPlatform platform = wxPlatforms.get(media);
		return platform == null ? null : platform.getLink();
	}

	/**
	 * The platforms set by setPlatforms (or, when it was never called, those of
	 * setPlatformOrder), the ones named by the order first and in that order, without the
	 * removed ones.
	 */
	public List<SHARE_MEDIA> getPanelPlatforms() {
		List<SHARE_MEDIA> offered = platforms != null ? platforms : order;
		List<SHARE_MEDIA> result = new ArrayList<SHARE_MEDIA>();
		for (SHARE_MEDIA media : order) {
			if (offered.contains(media) && !result.contains(media)) {
				result.add(media);
			}
		}
		for (SHARE_MEDIA media : offered) {
			if (!result.contains(media)) {
				result.add(media);
			}
		}
		result.removeAll(removed);
		return result;
	}
}
