// Stand-in for the Umeng SDK class of this name (not the vendor's code): the text and image
// shared to WEIXIN.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class WeiXinShareContent extends BaseShareContent {
	public WeiXinShareContent(UMImage image) {
		super(SHARE_MEDIA.WEIXIN, image);
	}
}
