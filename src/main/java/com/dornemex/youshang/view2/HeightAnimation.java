/*
 * Grows a view's height from 0 to a target over the animation by rewriting its LinearLayout params
 * each frame.
 */
package com.dornemex.youshang.view2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class HeightAnimation extends Animation {
	  private View view;
	  private int targetHeight;
	  private LinearLayout.LayoutParams layoutParams;

	  public HeightAnimation(View view, int durationMillis) {
	    // Targets the current height; before layout this is 0, so the view stays collapsed.
	    this(view, durationMillis, view.getHeight());
	  }

	  public HeightAnimation(View view, int durationMillis, int targetHeight) {
	    setDuration(durationMillis);
	    this.view = view;
	    this.targetHeight = targetHeight;
	    // The cast fails unless the view's params are LinearLayout.LayoutParams, as under a
	    // LinearLayout.
	    this.layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
	  }

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation t) {
	      super.applyTransformation(interpolatedTime, t);
	      view.setVisibility(View.VISIBLE);
	      // E.g. a target of 200 at interpolatedTime 0.5 gives a height of 100 pixels.
	      layoutParams.height = (int) (targetHeight * interpolatedTime);
	      view.requestLayout();
	}
}
