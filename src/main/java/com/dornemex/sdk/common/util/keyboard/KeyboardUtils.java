/*
 * Helpers for the soft keyboard: showing it for a text view, keeping it from appearing when an
 * edit field gains focus, and testing whether a view's text is empty. The postShowSoftInput
 * variants post a SoftInputTask on the caller's Handler. When that task runs, it calls isTextEmpty
 * and then showSoftInput, so the keyboard appears only if the view is still empty at that moment.
 */
package com.dornemex.sdk.common.util.keyboard;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Method;

/**
 * 软键盘处理工具
 * 
 */
public class KeyboardUtils {
    /**
     * 
     * 功能描述：延迟提交任务，文本为空时弹出软键盘<br>
     * 
     * @param handler
     * @param context
     * @param view
     */
    public static void postShowSoftInput(Handler handler, Context context, TextView view) {
        // Waits 100 ms before checking the view.
        postShowSoftInputDelayed(handler, context, view, 100L);
    }

    /**
     * 
     * 功能描述：立即提交任务，文本为空时弹出软键盘<br>
     * 
     * @param handler
     * @param context
     * @param view
     */
    public static void postShowSoftInputImmediately(Handler handler, Context context, TextView view) {
        postShowSoftInputDelayed(handler, context, view, 0L);
    }

    /**
     * 
     * 功能描述：按指定延迟提交任务，文本为空时弹出软键盘<br>
     * 
     * @param handler
     * @param context
     * @param view
     * @param delayMillis
     */
    public static void postShowSoftInputDelayed(Handler handler, Context context, TextView view, long delayMillis) {
        // The emptiness check happens when the task runs, not now, so text set during the delay
        // keeps the keyboard hidden; the task runs on the handler's thread, which must be the one
        // that may touch the view.
        handler.postDelayed(new SoftInputTask(view, context), delayMillis);
    }

    /**
     * 
     * 功能描述：弹出软键盘<br>
     * 
     * @param context
     * @param view
     */
    public static void showSoftInput(Context context, View view) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard without the implicit or forced flags; the system may still
        // decline the request.
        imm.showSoftInput(view, 0);
    }

    /**
     * 
     * 功能描述：禁止输入框获得焦点时弹出软键盘<br>
     * 
     * @param activity
     * @param edit
     */
    public static void hideSoftInputOnFocus(Activity activity, EditText edit) {
        // On API 10 and below the field gets TYPE_NULL, so no input method edits it. Newer
        // versions hide the window's keyboard and call setShowSoftInputOnFocus(false) by
        // reflection; if that call fails, the error is printed and only the window setting
        // applies.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            edit.setInputType(InputType.TYPE_NULL);
        } else {
            activity.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(edit, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否为空
     * @param current
     * @return
     */
    public static boolean isTextEmpty(TextView current) {
        if (current == null) {
            throw new NullPointerException("TextView can not be null.");
        }
        // Throws for a null view; a view whose getText() is null counts as not empty, so the
        // keyboard is not shown for it.
        return current.getText() != null && TextUtils.isEmpty(current.getText().toString());
    }
}
