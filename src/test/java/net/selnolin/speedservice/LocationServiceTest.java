package net.selnolin.speedservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.jpush.android.api.JPushInterface;
import net.selnolin.backend.BackendServer;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.speedservice.service.AMapLocationService;
import net.selnolin.speedservice.ui.model.entry.other.AMapLocationBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** The location service the app starts, fed by the device's GPS through the AMap client. */
public class LocationServiceTest extends AppTestCase {
    private ServiceController<AMapLocationService> service;
    private int startId;

    @After
    public void stopService() {
        if (service != null) service.destroy();
        RxJavaPlugins.reset();
    }

    /** The rider picks a work state in the popup under the state label (a tap on the label toggles it). */
    static void workState(Application app, Activity main, String from, String to) {
        click(main, from);
        if (!shadowOf(app).getLatestPopupWindow().isShowing()) click(main, from);
        find(shadowOf(app).getLatestPopupWindow().getContentView(), to).performClick();
        waitUntil(() -> texts(main).contains(to));
    }

    /** Runs the service for every startService the app made, as the system does. */
    private void runStartedService() {
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (!i.getComponent().getClassName().equals(AMapLocationService.class.getName())) continue;
            if (service == null) service = Robolectric.buildService(AMapLocationService.class, i).create();
            service.withIntent(i).startCommand(0, ++startId);
        }
    }

    /** The device's GPS reports a real fix (satellites, altitude) each second until the condition holds. */
    private void gps(double lat, double lng, BooleanSupplier until) throws InterruptedException {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < 200 && !until.getAsBoolean(); i++) {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setAccuracy(5);
            l.setAltitude(12);
            Bundle extras = new Bundle();
            extras.putInt("satellites", 9);
            l.setExtras(extras);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(l);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        waitUntil(until);
    }

    private static AMapLocationBean stored() {
        return new Gson().fromJson((String) SharedPreferencesHelper.getInstanse().getParam("aMapLocationInfo", ""), AMapLocationBean.class);
    }

    /** The JPush stand-in's state (it has no getter). */
    private static Object jpush(String field) {
        return field(JPushInterface.class, null, field);
    }

    private static boolean tagged(String... tags) {
        Collection<?> now = (Collection<?>) jpush("sTags");
        return tags.length == 0 ? now.isEmpty() : now.containsAll(Arrays.asList(tags));
    }

    private static Object field(Class<?> type, Object owner, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private boolean looping() {
        return (boolean) field(AMapLocationService.class, service.get(), "isStartInterval");
    }

    @Test
    public void workingRiderSendsFixesAndJoinsPushTargetsRestingStops() throws Exception {
        JPushInterface.deleteAlias(app, 0); // a fresh install has no alias yet
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity main = loggedIn();
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        workState(app, main, "休息中", "接单中");
        runStartedService();
        BackendServer.Rider me = server.rider(PHONE);
        gps(22.5431, 114.0579, () -> me.lat != null);
        assertEquals(22.5431, me.lat, 0.01);
        assertEquals(114.0579, me.lng, 0.01);
        assertEquals(stored().getLat(), me.lat, 1e-9);
        assertTrue(tagged("site1", "ws105"));
        assertEquals("1", jpush("sAlias"));
        waitUntil(this::looping);

        // Resting: the app drops the tags, the 3-minute loop sees the rest and ends; back at work the tags return.
        workState(app, main, "接单中", "休息中");
        assertTrue(tagged());
        clock.advanceTimeBy(3, TimeUnit.MINUTES);
        waitUntil(() -> !looping());
        workState(app, main, "休息中", "接单中");
        runStartedService();
        assertTrue(tagged("site1", "ws105"));

        // A fix while resting is kept but not sent, and the tags go.
        workState(app, main, "接单中", "休息中");
        double sent = me.lat;
        gps(22.5434, 114.0579, () -> stored().getLat() > sent + 0.0002);
        Thread.sleep(300);
        assertEquals(sent, me.lat, 1e-9);
        assertTrue(tagged());

        // On leave the service stops, as it does when the app starts in that state.
        workState(app, main, "休息中", "请假中");
        assertEquals(AMapLocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
