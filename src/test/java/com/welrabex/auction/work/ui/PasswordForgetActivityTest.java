/*
 * Drives the forgotten password screen, reached from the login screen's forget link. Each test
 * first registers a fresh phone so the server knows the account, then opens the screen into the
 * shared field and fills it through set(). login() then shows whether the server accepts the old
 * PASSWORD or the new password.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.R;

import org.junit.Test;

/** The forgotten password screen, opened from the login screen. */
public class PasswordForgetActivityTest extends AppTestCase {

    /**
     * Filled by open(), and the helpers below rely on it, so open() comes before any set() or
     * click().
     */
    private PasswordForgetActivity screen;

    private void open() {
        LoginActivity login = launch(new Intent(app(), LoginActivity.class));
        login.findViewById(R.id.login_forget).performClick();
        screen = next();
    }

    private void set(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void click(String toast) {
        screen.findViewById(R.id.password_forget_submit).performClick();
        waitForToast(toast);
    }

    /**
     * Inputs are put into the JSON unescaped, and the method returns the response's code field.
     */
    private static int login(String phone, String password) {
        String body = "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}";
        return call("/api/login", body, null).get("code").getAsInt();
    }

    /** Phone, the sent code and a new password twice: the server takes the new password. */
    @Test
    public void sentCodeSetsTheNewPassword() {
        String phone = newPhone();
        register(phone);
        open();
        set(R.id.password_forget_mobile, phone);
        // A code request needs the phone filled first.
        screen.findViewById(R.id.password_forget_code_button).performClick();
        waitForToast("发送验证码成功");
        // After a successful send the code button is no longer clickable. The code typed next is
        // read from the server with SERVER.lastCode(phone).
        assertFalse(screen.findViewById(R.id.password_forget_code_button).isClickable());
        set(R.id.password_forget_code, SERVER.lastCode(phone));
        set(R.id.password_forget_password, "forgot1");
        set(R.id.password_forget_password_verify, "forgot1");
        screen.findViewById(R.id.password_forget_submit).performClick();
        // Finishing marks success. Then forgot1 must give code 200 and the old PASSWORD code 500.
        waitFor(screen::isFinishing);
        assertEquals(200, login(phone, "forgot1"));
        assertEquals(500, login(phone, PASSWORD));
    }

    /** Submit's empty and match checks in order, then the stand-in's refusal of a wrong code. */
    @Test
    public void submitChecksInOrderThenWrongCode() {
        String phone = newPhone();
        register(phone);
        open();
        // With all fields empty, the phone is checked first. Filling one field per step shows the
        // order: phone, code, password, verify, match.
        click("手机为空");
        set(R.id.password_forget_mobile, phone);
        click("验证码为空");
        set(R.id.password_forget_code, "x");
        click("密码为空");
        set(R.id.password_forget_password, "forgot1");
        click("密码验证为空");
        set(R.id.password_forget_password_verify, "forgot2");
        // forgot1 against forgot2 fails the local match check before any request.
        click("密码两次输入不匹配");
        set(R.id.password_forget_password_verify, "forgot1");
        // The code x passes the local empty check but the server refuses it, so the account keeps
        // PASSWORD.
        click("修改密码失败：验证码错误");
        assertEquals(200, login(phone, PASSWORD));
    }
}
