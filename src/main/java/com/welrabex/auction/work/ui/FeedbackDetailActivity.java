/*
 * Read-only screen that shows one feedback entry's account and content. start hands the entry over
 * in the launch intent, and initialize reads it back and fills both TextViews.
 */
package com.welrabex.auction.work.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;
import com.welrabex.auction.work.bean.FeedbackListResponse;

public class FeedbackDetailActivity extends BaseActivity {

    /**
     * The key is private to this class, so callers pass an item through start.
     */
    private static final String FEEDBACK_CONTENT = "feedback_content";

    @BindView(R.id.feedback_detail_content)
    TextView content;

    @BindView(R.id.feedback_detail_account)
    TextView account;

    public static void start (Context context, FeedbackListResponse.Item item) {
        Intent intent = new Intent(context, FeedbackDetailActivity.class);
        intent.putExtra(FEEDBACK_CONTENT, item);
        context.startActivity(intent);
    }

    @Override
    protected void initialize() {
        setToolbar("详情", true);
        FeedbackListResponse.Item item = (FeedbackListResponse.Item) getIntent().getSerializableExtra(FEEDBACK_CONTENT);
        // With no item in the intent, both text views keep their layout text and only the title is
        // set.
        if (item != null) {
            account.setText(item.getAccount());
            content.setText(item.getContent());
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_feedback_detail;
    }
}
