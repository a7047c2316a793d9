// Stand-in for the Umeng SDK class of this name (not the vendor's code). It keeps the default
// text and image and each platform's own content; openShare shows a panel (AlertDialog) of the
// configured platforms and hands the chosen platform's content to Android's own intents
// (SMS: ACTION_SENDTO smsto:, EMAIL: ACTION_SEND message/rfc822, others: ACTION_SEND text/plain).
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {
	private static final String TAG = "UMSocialService";

	private final SocializeConfig config = new SocializeConfig();

	private final Map<SHARE_MEDIA, BaseShareContent> contents = new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);

	private String text;

	private UMImage image;

	UMSocialService() {
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String text) {
		this.text = text;
	}

	public void setShareMedia(UMImage image) {
		this.image = image;
	}

	/**
	 * A WeiXinShareContent, CircleShareContent or SmsShareContent: the content of its platform.
	 */
	public void setShareMedia(BaseShareContent content) {
		contents.put(content.getTargetPlatform(), content);
	}

	/**
	 * The flag is accepted and not used.
	 */
	public void openShare(Activity activity, boolean flag) {
		List<SHARE_MEDIA> medias = config.getPanelPlatforms();
		String[] names = new String[medias.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = medias.get(i).getDisplayName();
		}
		new AlertDialog.Builder(activity)
				.setTitle("分享到")
				.setItems(names, new PanelClickListener(this, activity, medias))
				.show();
	}

	/**
	 * The platform's own text and image when set, else the defaults; the image URL and, for
	 * WeiXin, the link follow on new lines.
	 */
	private String shareText(SHARE_MEDIA media) {
		BaseShareContent content = contents.get(media);
		String shareText = text;
		UMImage shareImage = image;
		if (content != null && content.getShareContent() != null) {
			shareText = content.getShareContent();
		}
		if (content != null && content.getShareImage() != null) {
			shareImage = content.getShareImage();
		}
		StringBuilder result = new StringBuilder(shareText == null ? "" : shareText);
		if (shareImage != null) {
			appendLine(result, shareImage.getUrl());
		}
		if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {
			appendLine(result, config.getLink(media));
		}
		return result.toString();
	}

	private static void appendLine(StringBuilder text, String line) {
		if (line != null && line.length() > 0) {
			text.append('\n').append(line);
		}
	}

	private void share(Activity activity, SHARE_MEDIA media) {
		String shareText = shareText(media);
		Intent intent;
		if (media == SHARE_MEDIA.SMS) {
			intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			intent.putExtra("sms_body", shareText);
		} else if (media == SHARE_MEDIA.EMAIL) {
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("message/rfc822");
			intent.putExtra(Intent.EXTRA_SUBJECT, config.getMailSubject());
			intent.putExtra(Intent.EXTRA_TEXT, shareText);
		} else {
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, shareText);
		}
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.w(TAG, "No app takes the share to " + media, e);
		}
	}

	private static class PanelClickListener implements DialogInterface.OnClickListener {
		private final UMSocialService service;

		private final Activity activity;

		private final List<SHARE_MEDIA> medias;

		PanelClickListener(UMSocialService service, Activity activity, List<SHARE_MEDIA> medias) {
			this.service = service;
			this.activity = activity;
			this.medias = medias;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			service.share(activity, medias.get(which));
		}
	}
}
