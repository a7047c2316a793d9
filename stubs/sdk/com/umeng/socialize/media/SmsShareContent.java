// Stand-in for the Umeng SDK class of this name (not the vendor's code): the text and image
// shared by SMS.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SmsShareContent extends BaseShareContent {
	public SmsShareContent(UMImage image) {
		super(SHARE_MEDIA.SMS, image);
	}
}
