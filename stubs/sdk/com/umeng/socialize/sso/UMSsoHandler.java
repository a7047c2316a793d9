// Stand-in for the Umeng SDK class of this name (not the vendor's code). No sign-in service is
// rebuilt here: a handler only has a fixed request code, and authorizeCallBack logs the result
// (tag "UMSsoHandler").
package com.umeng.socialize.sso;

import android.content.Intent;
import android.util.Log;

public abstract class UMSsoHandler {
	public abstract int getRequestCode();

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		Log.i("UMSsoHandler", getClass().getSimpleName() + ".authorizeCallBack(" + requestCode
				+ ", " + resultCode + ", " + data + ")");
	}
}
