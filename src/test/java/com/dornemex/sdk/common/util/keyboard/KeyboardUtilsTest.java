/*
 * Checks two keyboard helpers under Robolectric. postShowSoftInput shows the soft keyboard after a
 * 100 ms delay on the given handler, and only if the field is still empty then.
 * hideSoftInputOnFocus sets both the window's soft-input state and the field's own flag. Time is
 * moved forward by idling the paused main looper, so the test never really waits.
 */
package com.dornemex.sdk.common.util.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
public class KeyboardUtilsTest {
    /**
     * Made once per test instance; this activity supplies both the InputMethodManager and the
     * window that the assertions inspect.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showsTheSoftInputAfterTheDelayOnlyIfTheTextIsStillEmpty() {
        ShadowInputMethodManager imm = shadowOf(
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        Handler handler = new Handler(Looper.getMainLooper());
        EditText typed = new EditText(activity);
        KeyboardUtils.postShowSoftInput(handler, activity, typed);
        // Typing before the delay ends must stop the show: when the posted task runs it finds "x"
        // in the field and leaves the keyboard hidden.
        typed.setText("x");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(imm.isSoftInputVisible());

        KeyboardUtils.postShowSoftInput(handler, activity, new EditText(activity));
        // Splitting the wait into 99 ms and then 1 ms shows the keyboard comes up at exactly 100
        // ms and not before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertFalse(imm.isSoftInputVisible());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(imm.isSoftInputVisible());
    }

    @Test
    public void hideSoftInputOnFocusHidesItForTheWindowAndTheField() {
        EditText edit = new EditText(activity);
        KeyboardUtils.hideSoftInputOnFocus(activity, edit);
        // The mask keeps only the state bits, because softInputMode also carries adjust flags that
        // would spoil a plain comparison.
        assertEquals(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
                activity.getWindow().getAttributes().softInputMode & LayoutParams.SOFT_INPUT_MASK_STATE);
        assertFalse(edit.getShowSoftInputOnFocus());
    }
}
