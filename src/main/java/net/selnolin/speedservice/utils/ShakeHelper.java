/*
 * Plays a 500 ms sideways shake on a view: CycleInterpolator(5) swings the 10-pixel offset back
 * and forth five times, ending where the view started.
 */
package net.selnolin.speedservice.utils;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 控件左右抖动提示
 */
public class ShakeHelper {

    public static void shake(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(5));
        animation.setDuration(500);
        view.startAnimation(animation);
    }
}
