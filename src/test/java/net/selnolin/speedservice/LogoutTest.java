/*
 * Checks the two ways a logged-in rider's session ends and what each leaves behind. One is another
 * device logging in with the same phone; the other is the logout button in settings. Both tests
 * start from loggedIn() and must end on the login screen with earlier activities finishing and the
 * stored user info emptied. The first also checks the stopped location service and the emptied
 * order cache; the second checks the activity stack and the server-side token.
 */
package net.selnolin.speedservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

import net.selnolin.mobile.lib_common.activity.ActivityHelper;
import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.speedservice.db.OrdersDao;
import net.selnolin.speedservice.service.AMapLocationService;
import net.selnolin.speedservice.ui.view.activity.loginregister.LoginActivity;
import net.selnolin.speedservice.ui.view.activity.personal.PersonalCenterActivity;
import net.selnolin.speedservice.ui.view.activity.personal.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LogoutTest extends AppTestCase {

    @Test
    public void sessionTakenElsewhereLogsOutOnTheNextRequest() {
        Activity main = loggedIn();
        // The cache must be filled first, so the later empty check proves the logout cleared it
        // rather than that nothing had loaded.
        waitUntil(() -> OrdersDao.getInstance().getOrders(7).size() == 3);
        server.loginElsewhere(PHONE);
        click(main, "我的");
        Activity center = next();
        // Two activities start in turn: the personal centre from the tap, then the login screen
        // once the centre's request is rejected.
        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("您的账号在另外一台设备登录！！！", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing() && center.isFinishing());
        assertEquals(AMapLocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(OrdersDao.getInstance().getOrders(7).isEmpty());
        assertEquals("", SharedPreferencesHelper.getInstanse().getParam("userInfo", ""));
    }

    @Test
    public void settingsLogoutEndsTheSessionAndReturnsToLogin() {
        Activity main = loggedIn();
        click(main, "我的");
        Activity center = next();
        assertEquals(PersonalCenterActivity.class, center.getClass());
        ArrayList<View> gear = new ArrayList<>();
        // The settings gear is matched by its content description, not by visible text.
        center.getWindow().getDecorView().findViewsWithText(gear, "设置", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        gear.get(0).performClick();
        Activity settings = next();
        assertEquals(SettingActivity.class, settings.getClass());
        click(settings, "退出登录");
        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(main.isFinishing() && center.isFinishing() && settings.isFinishing());
        // Only the login activity is left in the helper's stack; every earlier screen was removed
        // from it.
        assertEquals(1, ActivityHelper.getInstance().getActivityStack().size());
        assertNull(server.rider(PHONE).token);
        assertEquals("", SharedPreferencesHelper.getInstanse().getParam("userInfo", ""));
    }
}
