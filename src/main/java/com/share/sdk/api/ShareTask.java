package com.share.sdk.api;

import android.content.Context;
import android.net.Uri;

/**
 * One share built by RequestFactory.buildShare; run() performs it on the caller's thread.
 */
public class ShareTask {

    public interface ShareCallback {
        void onResult(int result);
    }

    private final ShareClient owner;

    private final Context context;

    private final ShareParams params;

    ShareTask(ShareClient owner, Context context, ShareParams params) {
        this.owner = owner;
        this.context = context;
        this.params = params;
    }

    public ShareParams getParams() {
        return params;
    }

    /**
     * The callback gets ShareHelper's result code; it is not called when the host app is missing.
     */
    public void run(ShareCallback callback) {
        // run() is called directly rather than on a new thread, so this returns only after the
        // request finishes.
        new RequestRunnable(owner, context, requestUri(params), callback).run();
    }

    /**
     * For example share://1?title=a%20b&content=c&link=http%3A%2F%2Fx; null values become empty.
     */
    static String requestUri(ShareParams p) {
        // The type is an int and goes in unencoded; only the three text values are escaped.
        return "share://" + p.getType() + "?title=" + encode(p.getTitle())
                + "&content=" + encode(p.getContent()) + "&link=" + encode(p.getLink());
    }

    private static String encode(String value) {
        // Uri.encode escapes spaces as %20, not "+".
        return value == null ? "" : Uri.encode(value);
    }
}
