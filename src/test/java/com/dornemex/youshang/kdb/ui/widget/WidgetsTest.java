/*
 * Checks ErrorView and HeaderView, built directly from the application context. ErrorView's show,
 * hide and showError set the visibility of both the view and its text. HeaderView's style decides
 * which side texts are visible, its setters reach the two side text views, and clicks reach a
 * HeaderClickCallback only after one has been set. JUnit makes a new instance for each test, so
 * every test starts with a fresh header.
 */
package com.dornemex.youshang.kdb.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.dornemex.youshang.kdb.R;
import com.dornemex.youshang.kdb.ui.widget.HeaderView.HeaderType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ErrorView and HeaderView. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final HeaderView header = new HeaderView(context);
	/**
	 * These are looked up once from the header's layout, so the setters must change these same
	 * views for state() to see the changes.
	 */
	private final TextView left = (TextView) header.findViewById(R.id.headerview_left_txv);
	private final TextView right = (TextView) header.findViewById(R.id.headerview_right_txv);

	@Test
	public void errorViewShowsAndHidesTheErrorAndItsText() {
		ErrorView view = new ErrorView(context);
		TextView text = (TextView) view.findViewById(R.id.errorview_errortext);
		view.hide();
		view.hideErrorText();
		// Joining both visibilities into one string lets a single assertion check the view and its
		// text together.
		assertEquals(View.INVISIBLE + "|" + View.INVISIBLE, view.getVisibility() + "|" + text.getVisibility());
		view.showError("oops");
		assertEquals("oops", text.getText().toString());
		assertEquals(View.VISIBLE + "|" + View.VISIBLE, view.getVisibility() + "|" + text.getVisibility());
		view.hide();
		// show after hide makes the view visible again without another showError.
		view.show();
		assertEquals(View.VISIBLE, view.getVisibility());
	}

	private String state() {
		return left.getText() + "|" + header.getTitle() + "|" + right.getText() + "|"
				+ (left.getVisibility() == View.VISIBLE) + "|" + (right.getVisibility() == View.VISIBLE);
	}

	@Test
	public void headerSetsTextsBackgroundsAndStyles() {
		header.setTitle("Title");
		header.setLeftText("Back");
		header.setRightText("Share");
		// LEFT shows only the left text and RIGHT only the right. The texts keep their values
		// through every style change.
		header.setStyle(HeaderType.LEFT);
		assertEquals("Back|Title|Share|true|false", state());
		header.setStyle(HeaderType.RIGHT);
		assertEquals("Back|Title|Share|false|true", state());
		header.setStyle(HeaderType.ALL);
		assertEquals("Back|Title|Share|true|true", state());
		ColorDrawable l = new ColorDrawable(1), r = new ColorDrawable(2);
		header.setLeftBackground(l);
		header.setRightBackground(r);
		assertSame(l, left.getBackground());
		assertSame(r, right.getBackground());
	}

	@Test
	public void headerClicksReachTheCallbackOnlyOnceSet() {
		StringBuilder clicks = new StringBuilder();
		// A click before any listener is set must not fail and records nothing, which is why only
		// one L and one R are expected.
		left.performClick();
		header.setOnHeaderClickListener(header.new HeaderClickCallback() {
			@Override
			public void onLeftClick() {
				clicks.append('L');
			}

			@Override
			public void onRightClick() {
				clicks.append('R');
			}
		});
		left.performClick();
		right.performClick();
		assertEquals("LR", clicks.toString());
	}
}
