/*
 * Runnable posted by KeyboardUtils; when run, it shows the soft keyboard for its view only if that
 * view's text is empty at that moment.
 */
package com.dornemex.sdk.common.util.keyboard;

import android.content.Context;
import android.widget.TextView;

/**
 * 文本为空时弹出软键盘的任务
 * 
 */
class SoftInputTask implements Runnable {
    private final TextView view;
    private final Context context;

    SoftInputTask(TextView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void run() {
        if (KeyboardUtils.isTextEmpty(view)) {
            KeyboardUtils.showSoftInput(context, view);
        }
    }

}
