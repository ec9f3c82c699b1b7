package net.selnolin.speedservice;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.selnolin.backend.BackendServer;
import net.selnolin.backend.QiniuServer;
import net.selnolin.speedservice.http.base.URLConstants;
import net.selnolin.speedservice.ui.view.activity.loginregister.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the app under Robolectric against a fresh backend stand-in, driven as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final String PHONE = "13800138000", PASSWORD = "abc123";
    /** The app reads BASE_URL once, so every server of this class loader stands on the same port. */
    private static int port;
    protected BackendServer server;
    /** Qiniu's storage, which the real SDK reaches by name; it must stand before the SDK's first use in the JVM. */
    protected QiniuServer qiniu = new QiniuServer();
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer();
        String url = server.start(port);
        if (port == 0) {
            URLConstants.BASE_URL = url;
            port = Integer.parseInt(url.replaceAll(".*:(\\d+)/$", "$1"));
        }
        qiniu.start();
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps the roots of the first test's app folders; every test has new ones.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopServer() throws Exception {
        // What the app still has in flight lands while this test's app lives, not in the next test's.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            idle();
        }
        server.stop();
        qiniu.stop();
    }

    /** Launches the app as the launcher does; the user allows every permission the splash asks for. */
    protected Activity launch() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        return next();
    }

    /** Launches the app and logs in with the seeded rider: returns MainActivity. */
    protected Activity loggedIn() {
        Activity login = launch();
        type(login, "请输入手机号", PHONE);
        type(login, "请输入密码", PASSWORD);
        click(login, "登录");
        return next();
    }

    /** Waits for the activity the app starts next and brings it up. */
    protected Activity next() {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    protected Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; requests and timers run on real threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every shown text of the activity's window, hints of empty fields in brackets. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            out.add(tv.getText().length() > 0 ? tv.getText().toString() : "[" + tv.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The shown view whose text (or hint) is the given one. */
    protected static TextView find(View root, String text) {
        List<TextView> found = new ArrayList<>();
        findAll(root, text, found);
        assertNotNull("no view shows " + text, found.isEmpty() ? null : found.get(0));
        return found.get(0);
    }

    protected static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static void findAll(View view, String text, List<TextView> found) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (text.contentEquals(tv.getText()) || (tv.getText().length() == 0 && tv.getHint() != null
                    && text.contentEquals(tv.getHint()))) found.add(tv);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findAll(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    protected static void type(Activity activity, String hint, String text) {
        find(activity, hint).setText(text);
        idle();
    }

    protected static void click(Activity activity, String text) {
        find(activity, text).performClick();
        idle();
    }
}
