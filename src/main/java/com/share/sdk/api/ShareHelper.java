/*
 * Sends one share to the target package as a text/plain ACTION_SEND intent and reports, as a
 * result code, whether an activity took it. The extras are the caller's bundle plus the appId,
 * extraInfo and ShareParams fields.
 */
package com.share.sdk.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hands a share to the host app as an ACTION_SEND intent aimed at its package.
 */
class ShareHelper {

    static final int RESULT_OK = 0;

    /** No activity in the host app took the intent. */
    static final int RESULT_NO_ACTIVITY = -1;

    private final Context context;

    private final String targetPackage;

    private final ShareParams params;

    /**
     * True only while share() is inside startActivity; isAvailable reports its inverse.
     */
    private boolean sharing;

    ShareHelper(Context context, String targetPackage, ShareParams params) {
        this.context = context;
        this.targetPackage = targetPackage;
        this.params = params;
    }

    boolean isAvailable() {
        return !sharing;
    }

    int share(String appId, Bundle extras, String extraInfo) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(targetPackage);
        intent.setType("text/plain");
        if (extras != null) {
            // Caller extras go in first, so the fixed keys below replace any entries of the same
            // name.
            intent.putExtras(extras);
        }
        intent.putExtra("appId", appId);
        intent.putExtra("type", params.getType());
        intent.putExtra("title", params.getTitle());
        intent.putExtra("content", params.getContent());
        intent.putExtra("link", params.getLink());
        intent.putExtra("extraInfo", extraInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharing = true;
        try {
            context.startActivity(intent);
            return RESULT_OK;
        } catch (ActivityNotFoundException e) {
            // When no activity in targetPackage takes the intent, the caller gets -1 instead of an
            // exception.
            return RESULT_NO_ACTIVITY;
        } finally {
            // Reset on both outcomes, so a failed start does not leave the helper unavailable.
            sharing = false;
        }
    }
}
