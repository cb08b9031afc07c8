/*
 * Collects the old password and the new one typed twice, checks them in order and sends the change
 * through AccountClient.changePassword. onClick stops at the first failed check with a toast
 * naming it, so submit runs only with three non-empty fields whose new entries match. On success
 * the screen toasts and closes; on failure it stays open and shows the server's message for an
 * ApiException or a generic retry message otherwise.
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
import com.welrabex.auction.work.web.AccountClient;

import java.util.Objects;

/**
 * Changes the logged-in user's password: the old one, then the new one twice.
 */
public class PasswordChangeActivity extends BaseActivity {
    @BindView(R.id.password_change_old)
    EditText oldPassword;
    @BindView(R.id.password_change_new)
    EditText newPassword;
    @BindView(R.id.password_change_verify)
    EditText passwordVerify;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PasswordChangeActivity.class));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_password_change;
    }

    @Override
    protected void initialize() {
        setToolbar("修改密码", true);
    }

    @OnClick({R.id.password_change_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.password_change_submit) {
            if (TextUtils.isEmpty(oldPassword.getText())) {
                ToastUtils.showToast(this, "请输入原密码");
                return;
            }
            if (TextUtils.isEmpty(newPassword.getText())) {
                ToastUtils.showToast(this, "请输入新密码");
                return;
            }
            if (TextUtils.isEmpty(passwordVerify.getText())) {
                ToastUtils.showToast(this, "请再次输入新密码");
                return;
            }
            // Compared as plain untrimmed strings: "abc" and "abc " count as different.
            if (!Objects.equals(newPassword.getText().toString(), passwordVerify.getText().toString())) {
                ToastUtils.showToast(this, "密码两次输入不匹配");
                return;
            }
            submit();
        }
    }

    /**
     * The fields are read when submit runs, after the checks in onClick have passed.
     */
    private void submit() {
        addDisposable(AccountClient.getInstance()
                .changePassword(oldPassword.getText().toString(), newPassword.getText().toString())
                .subscribe(s -> {
                    ToastUtils.showToast(this, "修改密码成功");
                    // finish runs only on success, so after a failure the typed input stays for
                    // another try.
                    finish();
                }, throwable -> {
                    if (throwable instanceof ApiException) {
                        ToastUtils.showToast(this, "修改密码失败：" + throwable.getMessage());
                    } else {
                        ToastUtils.showToast(this, "修改密码失败，请稍后重试");
                    }
                }));
    }
}
