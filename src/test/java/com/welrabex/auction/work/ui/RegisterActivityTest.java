/*
 * Tests registration, reached from the login screen's register link. Both screens are kept in
 * fields, so the test can check that a successful registration also finishes the login screen.
 * set() fills a field, and click() taps a given button and waits for one toast. The tests cover
 * the full success path, the phone check on the code button, and the order of submit's checks
 * followed by the server's refusals.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.R;
import com.welrabex.auction.work.util.UserInfoUtils;

import org.junit.Test;

/** Registration, opened from the login screen. */
public class RegisterActivityTest extends AppTestCase {

    /**
     * Kept so the success test can assert that login finished too.
     */
    private LoginActivity login;
    private RegisterActivity screen;

    private void open() {
        login = launch(new Intent(app(), LoginActivity.class));
        login.findViewById(R.id.login_register).performClick();
        screen = next();
    }

    private void set(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void click(int id, String toast) {
        screen.findViewById(id).performClick();
        waitForToast(toast);
    }

    /** The sent code registers the account with the typed password, stores the token and closes login. */
    @Test
    public void registerWithSentCodeStoresTokenAndClosesLogin() {
        open();
        String phone = newPhone();
        set(R.id.register_mobile, phone);
        screen.findViewById(R.id.register_code_button).performClick();
        waitForToast("发送验证码成功");
        // After a sent code the button is not clickable. The code typed next comes from
        // SERVER.lastCode(phone).
        assertFalse(screen.findViewById(R.id.register_code_button).isClickable());
        ((CheckBox) screen.findViewById(R.id.register_agreement_check)).setChecked(true);
        set(R.id.register_code, SERVER.lastCode(phone));
        set(R.id.register_password, "typed12");
        set(R.id.register_password_verify, "typed12");
        screen.findViewById(R.id.register_submit).performClick();
        waitFor(screen::isFinishing);
        // Success closes both the register screen and the login screen under it.
        assertTrue(login.isFinishing());
        String token = UserInfoUtils.getUserToken(app());
        // The stored token belongs to the new account: /api/user/me returns the phone as its
        // account.
        assertEquals(phone, call("/api/user/me", null, token).getAsJsonObject("data").get("account").getAsString());
        String body = "{\"phone\":\"" + phone + "\",\"password\":\"typed12\"}";
        // The typed password, typed12, now works for login.
        assertEquals(200, call("/api/login", body, null).get("code").getAsInt());
    }

    /** The code button's empty and pattern checks; only numbers that pass get a code. */
    @Test
    public void codeButtonChecksThePhonePattern() {
        open();
        // The empty check comes first. 13812345678 and 17712345678 pass, while 15412345678 and
        // 12345678901 fail, though all four have 11 digits, so the pattern checks more than the
        // length.
        click(R.id.register_code_button, "手机为空");
        set(R.id.register_mobile, "15412345678");
        click(R.id.register_code_button, "请输入正确手机号");
        set(R.id.register_mobile, "13812345678");
        click(R.id.register_code_button, "发送验证码成功");
        set(R.id.register_mobile, "12345678901");
        click(R.id.register_code_button, "请输入正确手机号");
        set(R.id.register_mobile, "17712345678");
        click(R.id.register_code_button, "发送验证码成功");
    }

    /** Submit's checks in order, then the stand-in's refusals of a wrong code and a taken phone. */
    @Test
    public void submitChecksInOrderThenServerRefusals() {
        open();
        // The agreement box is checked before any field, even with everything empty.
        click(R.id.register_submit, "请先阅读用户协议和隐私政策");
        ((CheckBox) screen.findViewById(R.id.register_agreement_check)).setChecked(true);
        click(R.id.register_submit, "手机为空");
        set(R.id.register_mobile, newPhone());
        click(R.id.register_submit, "验证码为空");
        set(R.id.register_code, "000000");
        click(R.id.register_submit, "密码为空");
        set(R.id.register_password, "typed12");
        click(R.id.register_submit, "密码验证为空");
        set(R.id.register_password_verify, "typed13");
        click(R.id.register_submit, "密码两次输入不匹配");
        set(R.id.register_password_verify, "typed12");
        // 000000 passes every local check, so this refusal comes from the server.
        click(R.id.register_submit, "注册失败：验证码错误");
        String taken = newPhone();
        register(taken);
        set(R.id.register_mobile, taken);
        // The code is still the wrong 000000, yet the server reports the taken phone, so that
        // refusal comes first here.
        click(R.id.register_submit, "注册失败：手机号已注册");
    }
}
