/*
 * Logs in, builds MainActivity from the intent the login starts, and counts NetWorkReceiver
 * registrations. The screen must add one network watcher while created, keep just that one across
 * pause and resume, and drop it on destroy. The same run presses back twice: the first press only
 * toasts, and the second stops AMapLocationService, finishes the screen and empties
 * ActivityHelper's stack. Last, a splash screen destroyed at once must start nothing after its
 * delay.
 */
package net.selnolin.speedservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;


import net.selnolin.mobile.lib_common.activity.ActivityHelper;
import net.selnolin.speedservice.receiver.NetWorkReceiver;
import net.selnolin.speedservice.service.AMapLocationService;
import net.selnolin.speedservice.ui.view.activity.home.MainActivity;
import net.selnolin.speedservice.ui.view.activity.loginregister.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** What every screen does through BaseActivity: the network watch, and the activity stack the exit by back twice
 * empties (logout is LogoutTest's). */
public class ScreenPlumbingTest extends AppTestCase {

    private long netWatches() {
        // Only NetWorkReceiver instances count, and the test compares against a baseline taken
        // first, since the login screen's watcher may still be registered.
        return shadowOf(app).getRegisteredReceivers().stream().map(ShadowApplication.Wrapper::getBroadcastReceiver)
                .filter(r -> r instanceof NetWorkReceiver).count();
    }

    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void screensWatchTheNetworkWhileAliveBackTwiceExits() throws InterruptedException {
        Activity login = launch();
        type(login, "请输入手机号", PHONE);
        type(login, "请输入密码", PASSWORD);
        click(login, "登录");
        // A one-element array lets the wait's lambda keep the intent it polled.
        // getNextStartedActivity removes the intent from Robolectric's queue, and a local variable
        // cannot be assigned inside a lambda.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        long watches = netWatches();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started[0]).setup();
        assertEquals(watches + 1, netWatches());
        // Pausing and resuming must not register a second watcher.
        main.pause().resume();
        assertEquals(watches + 1, netWatches());
        assertSame(main.get(), ActivityHelper.getInstance().currentActivity());

        back(main.get());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.get().isFinishing());
        back(main.get());
        assertEquals(AMapLocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(main.get().isFinishing());
        assertTrue(ActivityHelper.getInstance().getActivityStack().isEmpty());

        main.pause().stop().destroy();
        assertEquals(watches, netWatches());

        // the app opened again and left before the splash's 3 seconds end: no screen follows
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        // The splash timer runs in real time (see AppStart), so the test sleeps past its 3 seconds
        // and then idles to run anything it posted.
        Thread.sleep(3500);
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
