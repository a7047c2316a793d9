/*
 * Drives a HeightAnimation by hand, calling getTransformation at chosen times. It checks the
 * layout height the animation writes, that it makes a GONE view visible and that it asks for a new
 * layout.
 */
package com.dornemex.youshang.view2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeightAnimationTest {

	@Test
	public void growsTheHeightWithTheProgressAndShowsTheView() {
		LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
		View view = new View(parent.getContext());
		parent.addView(view, new LinearLayout.LayoutParams(10, 0));
		view.setVisibility(View.GONE);

		HeightAnimation anim = new HeightAnimation(view, 100, 200);
		anim.setInterpolator(new LinearInterpolator());
		anim.setStartTime(1000);
		// The animation is linear, starts at 1000 and lasts 100 ms. At 1025 the progress is 0.25,
		// and 0.25 of 200 is 50.
		anim.getTransformation(1025, new Transformation());
		assertEquals(50, view.getLayoutParams().height);
		assertEquals(View.VISIBLE, view.getVisibility());
		assertTrue(view.isLayoutRequested());
		anim.getTransformation(1100, new Transformation());
		assertEquals(200, view.getLayoutParams().height);

		// Without a target, the view's current height is the target.
		view.layout(0, 0, 10, 80);
		anim = new HeightAnimation(view, 100);
		anim.setStartTime(0);
		// The view was laid out 80 px tall, so the end of the animation sets the height to 80.
		anim.getTransformation(100, new Transformation());
		assertEquals(80, view.getLayoutParams().height);
	}
}
