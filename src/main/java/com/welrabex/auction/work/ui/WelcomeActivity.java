package com.welrabex.auction.work.ui;

import android.content.Context;
import android.content.Intent;

import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;
import com.welrabex.auction.work.util.UserInfoUtils;

public class WelcomeActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }

    @Override
    protected void initialize() {

        // A first start opens the consent screen, later starts the main screen; either way this
        // screen finishes, so it is not left on the back stack.
        if (UserInfoUtils.isFirstStart(this)) {
            StartPrivacyActivity.start(this);
            finish();
        } else {
            startMain();
        }
    }

    private void startMain() {
        MainActivity.start(this);
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_welcome;
    }

}
