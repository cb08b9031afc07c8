/*
 * Help screen whose only action opens the feedback creation screen; the button's click is wired by
 * HelpActivity_ViewBinding.
 */
package com.welrabex.auction.work.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;

public class HelpActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_help;
    }

    @Override
    protected void initialize() {
        setToolbar("帮助反馈", true);
    }

    /**
     * Dispatches by view id; any id other than create_feedback is ignored.
     */
    @OnClick({R.id.create_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_feedback:
                FeedbackCreateActivity.start(this);
                break;
            default:
                break;
        }
    }
}
