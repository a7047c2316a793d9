/*
 * A RelativeLayout that inflates the errorview layout into itself and shows an error message in
 * its text view. showError sets the text and makes both the text and the whole view visible,
 * hideErrorText hides only the text, and hide and show toggle the whole view. Hiding uses
 * INVISIBLE, so the view keeps its space in the parent's layout.
 */
package com.dornemex.youshang.kdb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dornemex.youshang.kdb.R;

/**
 * 错误提示显示框
 * 
 * */
public class ErrorView extends RelativeLayout {
    private TextView errorTextView;

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ErrorView(Context context) {
        this(context, null);
    }
    
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the layout's children are added to this view and the returned
        // view is this one.
        View view = inflater.inflate(R.layout.errorview, this, true);

        errorTextView = (TextView) view.findViewById(R.id.errorview_errortext);
    }

    public void setErrorText(CharSequence s) {
        errorTextView.setText(s);
    }

    public void showError(CharSequence s) {
        setErrorText(s);
        errorTextView.setVisibility(View.VISIBLE);

        setVisibility(View.VISIBLE);
    }

    public void hideErrorText() {
        errorTextView.setVisibility(View.INVISIBLE);
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }
}
