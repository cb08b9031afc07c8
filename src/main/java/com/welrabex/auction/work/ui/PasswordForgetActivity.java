/*
 * Resets a password with a verification code sent to the mobile number. The code button checks the
 * number against RegisterActivity.MOBILE_MATCH and asks AccountClient.loginSms to send a code; a
 * true reply starts a 60-second countdown on the button, while false or an error leave it usable.
 * Submit checks the fields in order and calls forgetPassword with mobile, new password and code,
 * closing the screen on success. Both requests report failures by toast, with the server's message
 * for an ApiException and a generic one otherwise.
 */
package com.welrabex.auction.work.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;
import com.welrabex.auction.base.network.ApiException;
import com.welrabex.auction.base.util.ToastUtils;
import com.welrabex.auction.work.web.AccountClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Forgotten password: an SMS code for the mobile, then the new password is set with that code.
 */
public class PasswordForgetActivity extends BaseActivity {
    @BindView(R.id.password_forget_mobile)
    EditText mobile;
    @BindView(R.id.password_forget_code_button)
    TextView codeButton;
    @BindView(R.id.password_forget_code)
    EditText code;
    @BindView(R.id.password_forget_password)
    EditText password;
    @BindView(R.id.password_forget_password_verify)
    EditText passwordVerify;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PasswordForgetActivity.class));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_password_forget;
    }

    @Override
    protected void initialize() {
        setToolbar("忘记密码", true);
    }

    @OnClick({R.id.password_forget_code_button, R.id.password_forget_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.password_forget_code_button:
                // Same checks as RegisterActivity's code button.
                if (TextUtils.isEmpty(mobile.getText())) {
                    ToastUtils.showToast(this, "手机为空");
                    return;
                }
                String mobileStr = mobile.getText().toString();
                // String.matches needs the whole text to match the pattern, so extra characters
                // before or after a valid number fail.
                if (!mobileStr.matches(RegisterActivity.MOBILE_MATCH)) {
                    ToastUtils.showToast(this, "请输入正确手机号");
                    return;
                }
                sendSms(mobileStr);
                break;
            case R.id.password_forget_submit:
                // The checks stop at the first failure, in RegisterActivity's order.
                if (TextUtils.isEmpty(mobile.getText())) {
                    ToastUtils.showToast(this, "手机为空");
                    return;
                }
                // The code is only checked for being non-empty; whether it is right is decided by
                // the server.
                if (TextUtils.isEmpty(code.getText())) {
                    ToastUtils.showToast(this, "验证码为空");
                    return;
                }
                if (TextUtils.isEmpty(password.getText())) {
                    ToastUtils.showToast(this, "密码为空");
                    return;
                }
                if (TextUtils.isEmpty(passwordVerify.getText())) {
                    ToastUtils.showToast(this, "密码验证为空");
                    return;
                }
                // Compared as plain untrimmed strings, so trailing spaces count as a difference.
                if (!Objects.equals(password.getText().toString(), passwordVerify.getText().toString())) {
                    ToastUtils.showToast(this, "密码两次输入不匹配");
                    return;
                }
                submit();
                break;
        }
    }

    private void sendSms(String mobile) {
        addDisposable(AccountClient.getInstance()
                .loginSms(mobile)
                .subscribe(success -> {
                    if (success) {
                        ToastUtils.showToast(this, "发送验证码成功");
                        countdownSmsSend(60);
                    } else {
                        ToastUtils.showToast(this, "发送验证码失败，请重试");
                    }
                }, throwable -> {
                    if (throwable instanceof ApiException) {
                        ToastUtils.showToast(this, "发送验证码失败：" + throwable.getMessage());
                    } else {
                        ToastUtils.showToast(this, "发送验证码失败，请稍后重试");
                    }
                }));
    }

    private void submit() {
        // Passes mobile, new password and code in that order, read from the fields when submit
        // runs.
        addDisposable(AccountClient.getInstance()
                .forgetPassword(mobile.getText().toString(), password.getText().toString(), code.getText().toString())
                .subscribe(s -> {
                    ToastUtils.showToast(this, "修改密码成功");
                    finish();
                }, throwable -> {
                    if (throwable instanceof ApiException) {
                        ToastUtils.showToast(this, "修改密码失败：" + throwable.getMessage());
                    } else {
                        ToastUtils.showToast(this, "修改密码失败，请稍后重试");
                    }
                }));
    }

    /**
     * Blocks the code button for second seconds, showing the time left, as RegisterActivity does.
     */
    private void countdownSmsSend(int second) {
        // Blocked at once, a second before the first tick arrives, so a quick second tap cannot
        // request another code.
        codeButton.setClickable(false);
        // intervalRange(1, second, 1, 1, SECONDS) emits 1 up to second, one per second after a
        // one-second delay; for 60, count 1 shows "59s", count 59 shows "1s" and count 60 reaches
        // 0 and restores the button. observeOn moves each tick to the main thread because the
        // lambda changes the view.
        addDisposable(Observable.intervalRange(1, second, 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    int remain_second = second - count.intValue();
                    if (remain_second == 0) {
                        codeButton.setText("验证码");
                        codeButton.setClickable(true);
                    } else {
                        codeButton.setText(remain_second + "s后发送验证码");
                        // Repeating the block on every tick means only the final tick, at zero,
                        // leaves the button clickable.
                        codeButton.setClickable(false);
                    }
                }));
    }
}
