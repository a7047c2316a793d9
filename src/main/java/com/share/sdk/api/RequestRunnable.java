/*
 * Performs one share for a ShareClient. Each run reads the owner's helper, flags, appId and
 * extraInfo at that moment, not at construction. It either starts the SDK download or sends the
 * request URI through the helper.
 */
package com.share.sdk.api;

import android.content.Context;
import android.content.Intent;
import com.share.sdk.util.ToastUtil;

class RequestRunnable implements Runnable {
    final ShareClient owner;

    private final Context context;
    private final String requestUri;
    private final ShareTask.ShareCallback callback;

    RequestRunnable(ShareClient owner, Context context, String requestUri, ShareTask.ShareCallback callback) {
        this.owner = owner;
        this.context = context;
        this.requestUri = requestUri;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The busy toast does not end the run; the install check and share still follow.
        if (!this.owner.shareHelper.isAvailable()) {
            ToastUtil.show("来往很忙,请稍后再试", ShareClient.getAppContext());
        }

        if (!this.owner.sdkInstalled) {
            ShareClient.downloadSdk(this.context, this.owner.extraInfo);
        } else {
            if (this.owner.needsUpdate) {
                ToastUtil.show("及时更新来往哦,惊喜在后面", ShareClient.getAppContext());
            }

            // The Intent only gathers the two extras, and share receives its extras Bundle.
            Intent intent = new Intent();
            intent.putExtra("shareType", "ANSEWR");
            intent.putExtra("reqeustURI", this.requestUri);
            int result = this.owner.shareHelper.share(this.owner.appId, intent.getExtras(), this.owner.extraInfo);
            // The download path reports nothing, and a null callback skips reporting.
            if (this.callback != null) {
                this.callback.onResult(result);
            }
        }
    }
}
