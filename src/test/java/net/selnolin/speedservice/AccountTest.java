/*
 * Drives account flows through the real screens against the test backend: login to the order board
 * and the relaunch that skips login, login with a site topic, denied permissions, refused logins
 * and password reset by SMS. Tests start from launch, which grants every permission, and wait with
 * next and waitUntil for work the app does on other threads.
 */
package net.selnolin.speedservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import net.selnolin.mobile.lib_common.sharedPreferences.SharedPreferencesHelper;
import net.selnolin.speedservice.db.OrdersDao;
import net.selnolin.speedservice.service.AMapLocationService;
import net.selnolin.speedservice.ui.view.activity.home.MainActivity;
import net.selnolin.speedservice.ui.view.activity.loginregister.ForgetPwdActivity;
import net.selnolin.speedservice.ui.view.activity.loginregister.LoginActivity;
import net.selnolin.speedservice.ui.view.activity.loginregister.RegisterActivity;
import net.selnolin.speedservice.ui.view.activity.loginregister.RegisterAuditActivity;
import net.selnolin.speedservice.ui.view.activity.loginregister.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestCase {

    @Test
    public void loginOpensTheOrderBoardAndTheNextStartGoesStraightThere() {
        Activity login = launch();
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(AMapLocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        type(login, "请输入手机号", PHONE);
        type(login, "请输入密码", PASSWORD);
        click(login, "登录");
        Activity main = next();
        assertEquals(MainActivity.class, main.getClass());
        // The extra is -1 after login and 100 on the relaunch below, which reuses the stored
        // login.
        assertEquals(-1, main.getIntent().getIntExtra("refreshOrderListType", 0));
        assertTrue(login.isFinishing());
        // Orders arrive on other threads, so the test polls until the tab shows the count 3.
        waitUntil(() -> texts(main).toString().contains("待抢订单3"));
        // MyApp's greenDAO keeps the board, its prefs the login; the public push tag is set
        waitUntil(() -> OrdersDao.getInstance().getOrders(7).size() == 3);
        // The userInfo preference keeps the rider's token from the backend.
        assertTrue(((String) SharedPreferencesHelper.getInstanse().getParam("userInfo", "")).contains(server.rider(PHONE).token));
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").stream().anyMatch(l -> l.msg.contains("addTags #1003 [alert")));

        Activity again = launch();
        assertEquals(MainActivity.class, again.getClass());
        assertEquals(100, again.getIntent().getIntExtra("refreshOrderListType", 0));
    }

    @Test
    public void loginWithATopicThePushTagsRefuseStillOpensTheBoard() {
        int site = server.rider(PHONE).site_id;
        // Gives the rider's site the public topic site-1; the test checks only that login still
        // reaches MainActivity.
        server.sites.stream().filter(s -> s.site_id == site).findFirst().get().public_topic = "site-1";
        Activity login = launch();
        type(login, "请输入手机号", PHONE);
        type(login, "请输入密码", PASSWORD);
        click(login, "登录");
        assertEquals(MainActivity.class, next().getClass());
        assertTrue(login.isFinishing());
    }

    @Test
    public void deniedPermissionsEndTheSplash() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Built without launch, so nothing is granted and the splash must ask.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // permission 1.1.2 opens its PermissionActivity twice: to check for a rationale, then to ask
        Activity ask = next();
        // If the first PermissionActivity requested nothing, the asking one is the next start.
        if (shadowOf(ask).getLastRequestedPermission() == null) ask = next();
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Answers every asked permission as denied, under the activity's own request code.
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, asked, denied);
        waitUntil(splash::isFinishing);
        // Denial ends the splash and leaves an alert dialog showing.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void loginRefusesEmptyFieldsWrongPasswordsAndUnauditedRiders() {
        Activity login = launch();
        click(login, "登录");
        // Empty fields are caught on the device: the phone field shakes while both are empty, then
        // the password field once only it is empty, and no request reaches the server.
        assertEquals(1, shadowOf((View) login.findViewById(R.id.id_et_phone_login)).getAnimations().size());
        type(login, "请输入手机号", PHONE);
        click(login, "登录");
        assertEquals(1, shadowOf((View) login.findViewById(R.id.id_et_pwd_login)).getAnimations().size());
        assertTrue(server.requests.isEmpty());
        type(login, "请输入密码", "wrong1");
        click(login, "登录");
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // find matches a hint only on an empty field, so filled fields are set by id through edit.
        edit(login, R.id.id_et_phone_login, "13800138002");
        edit(login, R.id.id_et_pwd_login, PASSWORD);
        click(login, "登录");
        Activity audit = next();
        // 13800138002 gets only as far as RegisterAuditActivity, which reports the review as
        // pending.
        assertEquals(RegisterAuditActivity.class, audit.getClass());
        assertTrue(texts(audit).contains("审核中..."));

        server.rejectRegistration("13800138002", "身份证照片不清晰");
        // After the backend rejects the registration, the same filled-in login screen tries again
        // and the audit screen shows the rejection and its reason.
        click(login, "登录");
        audit = next();
        assertTrue(texts(audit).toString(), texts(audit).containsAll(Arrays.asList("您的申请被驳回", "身份证照片不清晰")));
        click(audit, "重新注册");
        assertEquals(RegisterActivity.class, next().getClass());
        assertTrue(audit.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        Activity login = launch();
        click(login, "忘记密码？");
        Activity forget = next();
        assertEquals(ForgetPwdActivity.class, forget.getClass());
        type(forget, "请输入手机号", PHONE);
        click(forget, "获取验证码");
        // The code is read back from the backend once it has recorded an SMS for the phone.
        waitUntil(() -> server.lastSmsCode(PHONE) != null);
        type(forget, "请输入验证码", server.lastSmsCode(PHONE));
        type(forget, "请输入新密码", "new456");
        click(forget, "确定");
        waitUntil(forget::isFinishing);
        // The reset closes the screen and the backend now holds new456, which the still-open login
        // screen uses next.
        assertEquals("new456", server.rider(PHONE).password);
        edit(login, R.id.id_et_phone_login, PHONE);
        edit(login, R.id.id_et_pwd_login, "new456");
        click(login, "登录");
        assertNotNull(next());
    }

    /**
     * Sets a field's text by view id whatever it shows, then idles the main looper so text
     * listeners run before the next step.
     */
    static void edit(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }
}
