// Stand-in for the Umeng SDK class of this name (not the vendor's code). No Tencent Weibo
// sign-in: it only answers its request code; UMSsoHandler logs the callback.
package com.umeng.socialize.sso;

public class TencentWBSsoHandler extends UMSsoHandler {
	public static final int REQUEST_CODE = 5658;

	@Override
	public int getRequestCode() {
		return REQUEST_CODE;
	}
}
