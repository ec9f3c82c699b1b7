package net.selnolin.speedservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.widget.PopupWindow;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Helpers for the order jobs: a tall screen so every row of a list is laid out. */
@Config(qualifiers = "h2000dp")
public abstract class OrderTestCase extends AppTestCase {

    /** The view of the home tab whose fragment is of the given class. */
    protected static View tab(Activity main, Class<? extends Fragment> type) {
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no tab " + type);
    }

    /** The list row that shows the given text. */
    protected static View row(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    protected static void click(View root, String text) {
        find(root, text).performClick();
        idle();
    }

    protected void setWorkState(Activity main, String state) {
        // the header toggles the popup: after a change it takes a second tap to open it again
        while (popup() == null) {
            main.findViewById(R.id.id_tv_rider_state).performClick();
            idle();
        }
        click(popup(), state);
        waitUntil(() -> texts(main).get(1).equals(state));
    }

    protected View popup() {
        PopupWindow w = shadowOf(app).getLatestPopupWindow();
        return w == null || !w.isShowing() ? null : w.getContentView();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
