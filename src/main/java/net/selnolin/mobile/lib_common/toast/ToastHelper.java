/*
 * Shows toasts in two ways. The Context overloads reuse one static Toast. The Activity overloads
 * build a new Toast each call and move to the UI thread when called from another thread. The
 * listener variants attach a View.OnAttachStateChangeListener to the toast's view, so the caller
 * hears when that view is attached to and detached from the window.
 */
package net.selnolin.mobile.lib_common.toast;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class ToastHelper {

    /**
     * Created by the first Context call with that call's context and duration. Later calls change
     * only the text, so the first duration stays for every later message.
     */
    private static Toast mToast;

    public static void showToastShort(Context ctx, String msg) {
        showToast(ctx, msg, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(Context ctx, String msg) {
        showToast(ctx, msg, Toast.LENGTH_LONG);
    }

    private static void showToast(Context ctx, String msg, int duration) {
        if (mToast == null) {
            mToast = Toast.makeText(ctx, msg, duration);
        }
        mToast.setText(msg);
        mToast.show();
    }

    public static void showToastShort(final Activity aty, final String msg) {
        showToastNoThread(aty, msg, Toast.LENGTH_SHORT);
    }

    public static void showToastShort(final Activity aty, final String msg, View.OnAttachStateChangeListener stateChangeListener) {
        showToastNoThread(aty, msg, Toast.LENGTH_SHORT, stateChangeListener);
    }

    /**
     * The message is the resource string followed directly by str; for example, "Saved" and " 3"
     * give "Saved 3".
     */
    public static void showToastShort(final Activity aty, int id, String str) {
        showToastNoThread(aty, aty.getString(id) + str, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(final Activity aty, final String msg) {
        showToastNoThread(aty, msg, Toast.LENGTH_LONG);
    }

    public static void showToastLong(final Activity aty, final String msg, View.OnAttachStateChangeListener stateChangeListener) {
        showToastNoThread(aty, msg, Toast.LENGTH_LONG, stateChangeListener);
    }

    public static void showToastLong(final Activity aty, int id, String str) {
        showToastNoThread(aty, aty.getString(id) + str, Toast.LENGTH_LONG);
    }

    private static void showToastListener(Activity aty, final String msg, int duration, View.OnAttachStateChangeListener stateChangeListener) {
        Toast toast = Toast.makeText(aty, msg, duration);
        View view = toast.getView();
        // The listener is added before show(), so the attach that happens when the toast appears
        // is also reported.
        view.addOnAttachStateChangeListener(stateChangeListener);
        toast.show();
    }

    public static void showToastNoThread(final Activity aty, int strId, final int duration) {
        // The string is resolved on the calling thread, before any switch to the UI thread.
        final String msg = aty.getString(strId);
        // The UI thread is recognised by its name "main". Any other thread posts through
        // runOnUiThread, so the Toast is always created on the UI thread.
        if ("main".equals(Thread.currentThread().getName())) {
            Toast.makeText(aty, msg, duration).show();
        } else {
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(aty, msg, duration).show();
                }
            });
        }
    }

    public static void showToastNoThread(final Activity aty, final String msg, final int duration) {
        if ("main".equals(Thread.currentThread().getName())) {
            Toast.makeText(aty, msg, duration).show();
        } else {
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(aty, msg, duration).show();
                }
            });
        }
    }

    public static void showToastNoThread(final Activity aty, final String msg, final int duration, View.OnAttachStateChangeListener stateChangeListener) {
        if ("main".equals(Thread.currentThread().getName())) {
            showToastListener(aty, msg, duration, stateChangeListener);
        } else {
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToastListener(aty, msg, duration, stateChangeListener);
                }
            });
        }
    }


}
