package net.selnolin.speedservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.mapcore.util.fv;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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

    /** A tap on a button the app throttles to one per 500 ms: the rider's taps come further apart. */
    protected static void tap(Activity activity, String text) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(activity, text);
    }

    protected View popup() {
        PopupWindow w = shadowOf(app).getLatestPopupWindow();
        return w == null || !w.isShowing() ? null : w.getContentView();
    }

    /** Whether a shown view under root shows the text. */
    protected static boolean shows(View root, String text) {
        if (!root.isShown()) return false;
        if (root instanceof TextView) return text.contentEquals(((TextView) root).getText());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /** The first view of the type under root, depth first. */
    protected static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = first(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    /**
     * Opens a screen with an AMap MapView. On a device the map's GL surface coming up adds AMap's own
     * widgets (logo, zoom, scale ...) to the map's overlay group; the renderer can't run here, so the
     * test does that step (MapOverlayViewGroup.n()) before the first layout.
     */
    protected Activity openMap(Class<? extends Activity> type, Intent intent, int mapId) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).create();
        ((fv) ((ViewGroup) c.get().findViewById(mapId)).getChildAt(0)).n();
        Activity a = c.start().postCreate(null).resume().visible().get();
        idle();
        return a;
    }

    /**
     * The device's part of AMap location: the GPS gives real fixes (satellites, altitude, speed: AMap
     * drops bare ones as mocked) about once a second of the device's clock until the condition holds.
     */
    protected void gpsFix(double lat, double lng, BooleanSupplier until) {
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setAltitude(12);
        fix.setSpeed(1);
        fix.setBearing(90);
        Bundle extras = new Bundle();
        extras.putInt("satellites", 8);
        fix.setExtras(extras);
        for (int i = 0; i < 30 && !until.getAsBoolean(); i++) {
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        waitUntil(until);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
