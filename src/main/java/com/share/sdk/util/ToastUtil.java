package com.share.sdk.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Shows a short toast; must be called on a thread with a Looper, as Toast requires.
     */
    public static void show(String text, Context context) {
        // Toast.makeText fails on a thread that has no Looper.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
