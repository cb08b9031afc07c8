/*
 * Login screen: it checks that account and password are both filled in and calls the login API. On
 * success it saves the returned token, posts an account-info event and finishes. It also opens the
 * registration and password-reset screens. It registers with EventBus in initialize and
 * unregisters in onDestroy, so another screen can close it by posting CODE_ACCOUNT_CLOSE_LOGIN.
 */
package com.welrabex.auction.work.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;
import com.welrabex.auction.base.network.ApiException;
import com.welrabex.auction.base.util.ToastUtils;
import com.welrabex.auction.work.bean.LoginResponse;
import com.welrabex.auction.work.event.EventBean;
import com.welrabex.auction.work.event.EventCode;
import com.welrabex.auction.work.util.UserInfoUtils;
import com.welrabex.auction.work.web.AccountClient;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    /**
     * Filled in by LoginActivity_ViewBinding, which also routes the three buttons to onClick.
     */
    @BindView(R.id.login_account)
    EditText account;
    @BindView(R.id.login_password)
    EditText password;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initialize() {
        // Needed for onEvent to receive anything; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.login_register, R.id.login_forget, R.id.login_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_register:
                RegisterActivity.start(this);
                break;
            case R.id.login_forget:
                PasswordForgetActivity.start(this);
                break;
            case R.id.login_login:
                // The account is checked first: with both fields empty only the account hint
                // appears. Whitespace counts as input, since isEmpty checks length only.
                if (TextUtils.isEmpty(account.getText().toString())) {
                    ToastUtils.showToast(this, "请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(password.getText().toString())) {
                    ToastUtils.showToast(this, "请输入密码");
                    return;
                }
                login();
                break;
            default:
                break;
        }
    }

    private void login() {
        // The texts are read again here and sent untrimmed.
        addDisposable(AccountClient.getInstance().login(account.getText().toString(), password.getText().toString())
              .subscribe(new Consumer<LoginResponse>(){
                    @Override
                    public void accept(LoginResponse response) throws Exception {
                        ToastUtils.showToast(LoginActivity.this, "登录成功");
                        // The token is saved before the event is posted.
                        UserInfoUtils.saveUserToken(LoginActivity.this, response.getToken());
                        // onEvent here finishes only on CODE_ACCOUNT_CLOSE_LOGIN, so this post does
                        // not close the screen by itself.
                        EventBus.getDefault().post(new EventBean(EventCode.WHAT_ACCOUNT, EventCode.CODE_ACCOUNT_INFO));
                        // View.post queues finish on the UI thread, so it runs after this callback
                        // returns.
                        account.post(LoginActivity.this::finish);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Server-side errors show their message; any other failure shows a generic
                        // retry hint.
                        if (throwable instanceof ApiException) {
                            ToastUtils.showToast(LoginActivity.this, "登录失败："+throwable.getMessage());
                        } else {
                            ToastUtils.showToast(LoginActivity.this, "登录失败，请稍后重试");
                        }
                    }
                }));
    }

    /**
     * Delivered on the main thread. Only CODE_ACCOUNT_CLOSE_LOGIN finishes the activity; every
     * other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        // Both the group and the code must match; other codes in the account group are ignored.
        if (bean.getWhat() == EventCode.WHAT_ACCOUNT) {
            if (bean.getCode() == EventCode.CODE_ACCOUNT_CLOSE_LOGIN) {
                finish();
            }
        }
    }
}
