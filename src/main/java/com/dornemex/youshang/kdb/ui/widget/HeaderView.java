/*
 * A title bar: a LinearLayout that inflates the headerview layout and exposes its left, title and
 * right text views through setters. One HeaderClickListener is bound to both side views at
 * construction and forwards their clicks to the HeaderClickCallback last passed to
 * setOnHeaderClickListener. setStyle chooses which side views are visible.
 */
package com.dornemex.youshang.kdb.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornemex.youshang.kdb.R;

public class HeaderView extends LinearLayout {
    private TextView titleTextView;//标题
    private TextView leftTextView;//左边文本
    private TextView rightTextView;//右边文本
    /**
     * Package-visible so HeaderClickListener can read it on each click; it stays null until
     * setOnHeaderClickListener is called, and side clicks are ignored until then.
     */
    HeaderClickCallback clickCallback;

    public HeaderView(Context context) {
        super(context);
        initViews();
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a non-null root and no attach flag, inflate attaches the layout to this view, so
        // the lookups below find the views inside it.
        View view = inflater.inflate(R.layout.headerview, this);

        leftTextView = (TextView) view.findViewById(R.id.headerview_left_txv);
        rightTextView = (TextView) view
                .findViewById(R.id.headerview_right_txv);
        titleTextView = (TextView) view
                .findViewById(R.id.headerview_title_txv);

        setupListeners();
    }

    private void setupListeners() {
        bindClickListeners();
    }

    private void bindClickListeners() {
        HeaderClickListener listener = new HeaderClickListener(this);

        leftTextView.setOnClickListener(listener);
        rightTextView.setOnClickListener(listener);
    }

    /**
     * LEFT shows only the left view, RIGHT only the right, and any other value, ALL here, shows
     * both; a hidden side is INVISIBLE, not GONE, so it keeps its space. type must not be null,
     * since equals is called on it.
     */
    public void setStyle(HeaderType type) {
        if (type.equals(HeaderType.LEFT)) {
            leftTextView.setVisibility(View.VISIBLE);
            rightTextView.setVisibility(View.INVISIBLE);
        } else if (type.equals(HeaderType.RIGHT)) {
            leftTextView.setVisibility(View.INVISIBLE);
            rightTextView.setVisibility(View.VISIBLE);
        } else {
            leftTextView.setVisibility(View.VISIBLE);
            rightTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftText(String s) {
        leftTextView.setText(s);
    }
  
    public void setRightText(String s) {
        rightTextView.setText(s);
    }
    
    public void setTitle(String s) {
        titleTextView.setText(s);
    }
    
    public CharSequence getTitle() {
        return titleTextView.getText();
    }
    
    public void setLeftBackground(Drawable drawable) {
        leftTextView.setBackgroundDrawable(drawable); 
    }
    
    public void setRightBackground(Drawable drawable) {
        rightTextView.setBackgroundDrawable(drawable); 
    }

    public void setOnHeaderClickListener(HeaderClickCallback callback) {
        clickCallback = callback;
    }

    public enum HeaderType {
        LEFT, RIGHT, ALL;
    }

    /**
     * An inner, non-static class, so creating one needs an enclosing HeaderView; both methods do
     * nothing by default, so a subclass overrides only the side it handles.
     */
    public class HeaderClickCallback {
        public void onLeftClick() {
        }

        public void onRightClick() {
        }
    }

}
