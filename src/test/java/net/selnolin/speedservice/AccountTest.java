package net.selnolin.speedservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import net.selnolin.speedservice.ui.view.activity.home.MainActivity;
import net.selnolin.speedservice.ui.view.activity.loginregister.LoginActivity;

import org.junit.Test;

public class AccountTest extends AppTestCase {

    @Test
    public void loginOpensTheOrderBoard() {
        Activity login = launch();
        assertEquals(LoginActivity.class, login.getClass());
        type(login, "请输入手机号", PHONE);
        type(login, "请输入密码", PASSWORD);
        click(login, "登录");
        Activity main = next();
        assertEquals(MainActivity.class, main.getClass());
        waitUntil(() -> texts(main).toString().contains("待抢订单3"));
        System.out.println(texts(main));
    }
}
