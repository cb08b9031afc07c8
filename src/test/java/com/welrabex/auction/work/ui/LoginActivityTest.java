/*
 * Tests the login screen. open launches it, fills account and password, and clicks login. A
 * registered account must close the screen, post exactly one event with what 100 and code 101 on
 * the default EventBus, and store a token that the server resolves to the same account. Empty
 * fields each give their own toast, and a wrong password shows the server's refusal while the
 * screen stays open.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.R;
import com.welrabex.auction.work.event.EventBean;
import com.welrabex.auction.work.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** The login screen. */
public class LoginActivityTest extends AppTestCase {

    /**
     * Filled by onEvent while this test is registered on the bus. Each entry is written as
     * what/code.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBean bean) {
        events.add(bean.getWhat() + "/" + bean.getCode());
    }

    private LoginActivity open(String account, String password) {
        LoginActivity login = launch(new Intent(app(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_login).performClick();
        return login;
    }

    /** Login stores the user's token, posts 100/101 and closes. */
    @Test
    public void loginStoresTokenPostsEventAndCloses() {
        String phone = newPhone();
        register(phone);
        // Registered only around the login, so no other events are counted. It is unregistered
        // before the assert so the test object is not left on the default bus.
        EventBus.getDefault().register(this);
        LoginActivity login = open(phone, PASSWORD);
        waitFor(login::isFinishing);
        EventBus.getDefault().unregister(this);
        assertEquals("[100/101]", events.toString());
        // The token read back through UserInfoUtils must belong to the account that logged in.
        String token = UserInfoUtils.getUserToken(app());
        assertEquals(phone, call("/api/user/me", null, token).getAsJsonObject("data").get("account").getAsString());
    }

    /** Empty fields are refused before a request; a wrong password shows the server's refusal. */
    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        String phone = newPhone();
        register(phone);
        // Each click finds one more problem: the account first, then the password, then the
        // server's answer.
        LoginActivity login = open("", "");
        waitForToast("请输入账号");
        ((EditText) login.findViewById(R.id.login_account)).setText(phone);
        login.findViewById(R.id.login_login).performClick();
        waitForToast("请输入密码");
        ((EditText) login.findViewById(R.id.login_password)).setText("wrong");
        login.findViewById(R.id.login_login).performClick();
        waitForToast("登录失败：账号或密码错误");
        // After the refusal the screen must still be open.
        assertFalse(login.isFinishing());
    }
}
