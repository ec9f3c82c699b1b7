package net.selnolin.speedservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import java.util.Collections;

import net.selnolin.mobile.lib_common.activity.ActivityHelper;
import net.selnolin.speedservice.base.BaseActivity;
import net.selnolin.speedservice.receiver.NetWorkReceiver;
import net.selnolin.speedservice.service.AMapLocationService;
import net.selnolin.speedservice.ui.view.activity.home.MainActivity;
import net.selnolin.speedservice.ui.view.activity.loginregister.LoginActivity;
import net.selnolin.speedservice.ui.viewmodel.activity.personal.PersonalCenterVM;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** S7: what every screen does through BaseActivity: the network watch and the activity stack (exit, logout). */
public class ScreenPlumbingTest extends AppTestCase {

    private long netWatches() {
        return shadowOf(app).getRegisteredReceivers().stream().map(ShadowApplication.Wrapper::getBroadcastReceiver)
                .filter(r -> r instanceof NetWorkReceiver).count();
    }

    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void screensWatchTheNetworkWhileAliveBackTwiceExits() {
        Activity login = launch();
        type(login, "请输入手机号", PHONE);
        type(login, "请输入密码", PASSWORD);
        click(login, "登录");
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        long watches = netWatches();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started[0]).setup();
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
    }

    @Test
    public void logoutFinishesEveryScreenAndOpensLogin() {
        Activity main = loggedIn();
        click(main, "我的");
        Activity centre = next();
        ((PersonalCenterVM) ((BaseActivity) centre).getVM()).toSetting();
        Activity settings = next();
        click(settings, "退出登录");
        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(main.isFinishing() && centre.isFinishing() && settings.isFinishing());
        assertEquals(Collections.singletonList(login), ActivityHelper.getInstance().getActivityStack());
    }
}
