/*
 * Drives the password change screen end to end. open() registers a fresh phone, stores its token,
 * opens the profile screen and taps its change button, then keeps the screen that opens in the
 * shared field that set() and click() act on. Each test fills fields, submits, and then logs in
 * against the server through login() to see which password it now accepts.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.R;
import com.welrabex.auction.work.util.UserInfoUtils;

import org.junit.Test;

/** Changing the password, opened from the profile screen. */
public class PasswordChangeActivityTest extends AppTestCase {

    /**
     * Set by open(), and set() and click() both read it, so each test must call open() first.
     */
    private PasswordChangeActivity screen;

    private String open() {
        String phone = newPhone();
        UserInfoUtils.saveUserToken(app(), register(phone));
        ProfileActivity profile = launch(new Intent(app(), ProfileActivity.class));
        profile.findViewById(R.id.profile_change).performClick();
        screen = next();
        return phone;
    }

    private void set(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Submits and then waits for one toast, so each call checks exactly one message.
     */
    private void click(String toast) {
        screen.findViewById(R.id.password_change_submit).performClick();
        waitForToast(toast);
    }

    /**
     * Phone and password go into the JSON unescaped, so callers pass only digits and plain letters
     * with no quotes or backslashes. The result is the response's code field.
     */
    private static int login(String phone, String password) {
        String body = "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}";
        return call("/api/login", body, null).get("code").getAsInt();
    }

    /** The old password and the new one twice: the server takes the new password. */
    @Test
    public void changeSetsTheNewPassword() {
        String phone = open();
        set(R.id.password_change_old, PASSWORD);
        set(R.id.password_change_new, "changed1");
        set(R.id.password_change_verify, "changed1");
        screen.findViewById(R.id.password_change_submit).performClick();
        // The screen finishing marks a successful change. After that, the new password must give
        // code 200 and the old PASSWORD code 500.
        waitFor(screen::isFinishing);
        assertEquals(200, login(phone, "changed1"));
        assertEquals(500, login(phone, PASSWORD));
    }

    /** Empty and match checks in order, then the stand-in's refusal of a wrong old password. */
    @Test
    public void submitChecksInOrderThenWrongOldPassword() {
        String phone = open();
        // With every field empty, the old password is the first check hit. Each set() after a
        // click clears one more check, so the toasts prove the order: old, new, verify, match.
        click("请输入原密码");
        set(R.id.password_change_old, "wrong1");
        click("请输入新密码");
        set(R.id.password_change_new, "changed1");
        click("请再次输入新密码");
        set(R.id.password_change_verify, "changed2");
        // changed1 against changed2 fails the local match check.
        click("密码两次输入不匹配");
        set(R.id.password_change_verify, "changed1");
        // Every local check now passes, so this refusal of wrong1 comes from the server, and
        // PASSWORD still logs in afterwards.
        click("修改密码失败：原密码错误");
        assertEquals(200, login(phone, PASSWORD));
    }
}
