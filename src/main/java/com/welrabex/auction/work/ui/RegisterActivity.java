/*
 * Registers a new account from a mobile number, an SMS code and a password typed twice, checking
 * each input locally before calling AccountClient. The agreement checkbox drives the submit
 * button's enabled state, and the submit branch reads that flag back as proof the agreement was
 * accepted. Asking for a code needs a mobile number that matches MOBILE_MATCH; a successful send
 * starts a 60-second countdown on the code button. A successful registration saves the token,
 * posts two account events on the default EventBus and closes the screen. Every request and timer
 * goes through addDisposable.
 */
package com.welrabex.auction.work.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;
import com.welrabex.auction.base.network.ApiException;
import com.welrabex.auction.base.util.ToastUtils;
import com.welrabex.auction.work.event.EventBean;
import com.welrabex.auction.work.event.EventCode;
import com.welrabex.auction.work.util.UserInfoUtils;
import com.welrabex.auction.work.web.AccountClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.register_mobile)
    EditText mobile;
    @BindView(R.id.register_code_button)
    TextView codeButton;
    @BindView(R.id.register_code)
    EditText code;
    @BindView(R.id.register_password)
    EditText password;
    @BindView(R.id.register_password_verify)
    EditText passwordVerify;
    @BindView(R.id.register_agreement_check)
    CheckBox agreementCheck;
    @BindView(R.id.register_submit)
    Button submit;

    /**
     * Accepts exactly 11 digits: a three-digit prefix from the listed groups followed by eight
     * digits. For example "13812345678" matches as "138" plus eight digits. Any number starting
     * "154" fails because of 15[^4].
     */
    static final String MOBILE_MATCH
            = "^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$";

    /**
     * Starts the screen with no extras, because it needs no input from the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initialize() {
        setToolbar("注册账号", true);
        // This listener is the only code here that changes submit's enabled state and background,
        // so the two always change together when the box is toggled.
        agreementCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            submit.setEnabled(isChecked);
            if (isChecked) {
                submit.setBackgroundResource(R.drawable.common_button_bg);
            } else {
                submit.setBackgroundResource(R.drawable.common_button_disabled);
            }
        });
    }

    @OnClick({R.id.register_user_agreement, R.id.register_privacy_policy, R.id.register_submit, R.id.register_code_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_user_agreement:
                WebActivity.start(this, "用户协议", "http://app.shop.example/user");
                break;
            case R.id.register_privacy_policy:
                WebActivity.start(this, "隐私政策", "http://app.shop.example/userPrivacy");
                break;
            case R.id.register_code_button:
                // isEmpty only rejects a field with no characters at all; input made of spaces
                // gets past this check and then fails the regex below.
                if (TextUtils.isEmpty(mobile.getText())) {
                    ToastUtils.showToast(this, "手机为空");
                    return;
                }
                String mobileStr = mobile.getText().toString();
                if (!mobileStr.matches(MOBILE_MATCH)) {
                    ToastUtils.showToast(this, "请输入正确手机号");
                    return;
                }
                // Reached only after both checks pass, so sendSms always gets a non-empty number
                // in the accepted pattern.
                sendSms(mobile.getText().toString());
                break;
            case R.id.register_submit:
                // Relies on the checkbox listener: submit is enabled only while the agreement box
                // is checked.
                if (!submit.isEnabled()) {
                    ToastUtils.showToast(this, "请先阅读用户协议和隐私政策");
                    return;
                }
                if (TextUtils.isEmpty(mobile.getText())) {
                    ToastUtils.showToast(this, "手机为空");
                    return;
                }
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
                // The two passwords are compared as exact strings, so case and trailing spaces
                // count.
                if (!Objects.equals(password.getText().toString(), passwordVerify.getText().toString())) {
                    ToastUtils.showToast(this, "密码两次输入不匹配");
                    return;
                }
                // The code is only checked for being non-empty; its correctness is left to the
                // register request.
                submit();
                break;
        }
    }

    private void sendSms(String mobile) {
        addDisposable(AccountClient.getInstance()
                .loginSms(mobile)
                .subscribe(success -> {
                    // The countdown starts only on a true result, so a false result or an error
                    // leaves the code button clickable for an immediate retry.
                    if (success) {
                        ToastUtils.showToast(this, "发送验证码成功");
                        countdownSmsSend(60);
                    } else {
                        ToastUtils.showToast(this, "发送验证码失败，请重试");
                    }
                }, throwable -> {
                    // An ApiException carries a message worth showing, so it is appended to the
                    // toast; any other throwable gets a generic retry message.
                    if (throwable instanceof ApiException) {
                        ToastUtils.showToast(this, "发送验证码失败：" + throwable.getMessage());
                    } else {
                        ToastUtils.showToast(this, "发送验证码失败，请稍后重试");
                    }
                }));
    }

    private void submit() {
        String mobileStr = mobile.getText().toString();
        String codeStr = code.getText().toString();
        String passwordStr = password.getText().toString();
        // The values are passed as mobile, password, code, which is not the order they were read
        // in above.
        addDisposable(AccountClient.getInstance()
                .register(mobileStr, passwordStr, codeStr)
                .subscribe(loginResponse -> {
                    // The token is stored before either event is posted, so a subscriber that
                    // reads the stored token when it gets these events finds the new one.
                    UserInfoUtils.saveUserToken(this, loginResponse.getToken());
                    EventBus.getDefault().post(new EventBean(EventCode.WHAT_ACCOUNT, EventCode.CODE_ACCOUNT_INFO));
                    EventBus.getDefault().post(new EventBean(EventCode.WHAT_ACCOUNT, EventCode.CODE_ACCOUNT_CLOSE_LOGIN));
                    ToastUtils.showToast(this, "注册成功");
                    finish();
                }, throwable -> {
                    if (throwable instanceof ApiException) {
                        ToastUtils.showToast(this, "注册失败：" + throwable.getMessage());
                    } else {
                        ToastUtils.showToast(this, "注册失败，请稍后重试");
                    }
                }));
    }

    private void countdownSmsSend(int second) {
        // The button is disabled at once because the first timer tick arrives only after a
        // one-second delay.
        codeButton.setClickable(false);
        // intervalRange(1, second, 1, 1, SECONDS) emits 1 to second, one per second, after a 1 s
        // delay. With 60 the ticks are 1..60, so the labels run 59s, 58s, … 1s, and the last tick
        // gives 0 and resets the button.
        addDisposable(Observable.intervalRange(1, second, 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    int remain_second = second - count.intValue();
                    // remain_second reaches 0 only on the final tick, when count equals second;
                    // that is the single point where the button is re-enabled.
                    if (remain_second == 0) {
                        codeButton.setText("验证码");
                        codeButton.setClickable(true);
                    } else {
                        codeButton.setText(remain_second + "s后发送验证码");
                        codeButton.setClickable(false);
                    }
                }));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_register;
    }
}
