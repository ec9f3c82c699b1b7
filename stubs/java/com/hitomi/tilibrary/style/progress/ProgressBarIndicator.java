// Stand-in for transferee's ProgressBarIndicator (com.hitomi.tilibrary.style.progress): a spinner in the
// middle of an image page while its image loads.
package com.hitomi.tilibrary.style.progress;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ProgressBarIndicator {
    public View attach(FrameLayout page) {
        ProgressBar bar = new ProgressBar(page.getContext());
        bar.setIndeterminate(true);
        page.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return bar;
    }
}
