package com.welrabex.auction.work.ui;

import android.content.Context;
import android.content.Intent;

import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }

    @Override
    protected void initialize() {

        // Forwards straight to the main screen and finishes, so this screen is not left on the
        // back stack.
        startMain();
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
