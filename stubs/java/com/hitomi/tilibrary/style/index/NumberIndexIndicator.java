// Stand-in for transferee's NumberIndexIndicator (com.hitomi.tilibrary.style.index): the "n/m" text at the
// top of the image viewer.
package com.hitomi.tilibrary.style.index;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NumberIndexIndicator {
    private TextView mText;

    public void attach(FrameLayout parent) {
        mText = new TextView(parent.getContext());
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(16);
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        mText.setPadding(pad, pad, pad, pad);
        parent.addView(mText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void onShow(int position, int count) {
        if (mText != null) mText.setText((position + 1) + "/" + count);
    }
}
