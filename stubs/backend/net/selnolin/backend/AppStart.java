// The start: stands in for the device that launches the app, and starts the stand-in for the app's backend server
// (which can't be had here) in-process. Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
package net.selnolin.backend;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import net.selnolin.speedservice.http.base.URLConstants;
import net.selnolin.speedservice.ui.view.activity.loginregister.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer();
        // Before any model is built: RetrofitServiceGenerator reads the base URL once.
        URLConstants.BASE_URL = server.start();
        System.out.println("Backend stand-in at " + URLConstants.BASE_URL + " (rider 13800138000 / abc123)");
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The user allows everything the splash asks for.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // When the package manager yields no launch intent, one aimed at SplashActivity is
            // built by hand; a device resolves it from the manifest's launcher entry instead.
            if (launcher == null) {
                launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
            }
            Robolectric.buildActivity(SplashActivity.class, launcher).setup();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
            // The splash's 3-second timer runs on an RxJava thread in real time and posts its result to the main looper.
            Intent next = shadowOf(app).getNextStartedActivity();
            for (long end = System.currentTimeMillis() + 15000; next == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(100);
                shadowOf(getMainLooper()).idle();
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next == null) {
                System.out.println("No activity followed the splash screen.");
                return;
            }
            Class<? extends Activity> shown = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Only this one started activity is built and shown; anything it starts in turn stays
            // in the queue, where a device would go on to show it.
            Activity activity = Robolectric.buildActivity(shown, next).setup().get();
            shadowOf(getMainLooper()).idle();
            System.out.println("Activity shown: " + shown.getName());
            printTexts(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (tv.getText().length() > 0) System.out.println("  " + tv.getText());
            else if (tv instanceof EditText && tv.getHint() != null) System.out.println("  [" + tv.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
