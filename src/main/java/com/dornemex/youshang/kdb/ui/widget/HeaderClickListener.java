/*
 * Sends clicks on a HeaderView's left or right text view to that header's callback, matched by
 * view id; the callback is read at click time, so one set later still applies, and clicks are
 * dropped while none is set.
 */
package com.dornemex.youshang.kdb.ui.widget;

import android.view.View;

import com.dornemex.youshang.kdb.R;

class HeaderClickListener implements View.OnClickListener {
    final HeaderView header;

    HeaderClickListener(HeaderView view) {
        header = view;
    }

    @Override
    public void onClick(View v) {
        if (header.clickCallback != null
                && v.getId() == R.id.headerview_left_txv) {
            header.clickCallback.onLeftClick();
        } else if (header.clickCallback != null
                && v.getId() == R.id.headerview_right_txv) {
            header.clickCallback.onRightClick();
        }
    }
}
