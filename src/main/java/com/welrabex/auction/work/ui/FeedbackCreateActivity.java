/*
 * Screen where the user types feedback and submits it. The submit button's onClick rejects empty
 * text and returns focus to the field; otherwise submitFeedback sends the text through HelpClient.
 * Success shows a toast and closes the screen, while failure shows a toast and keeps the text for
 * another try.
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
import com.welrabex.auction.work.web.HelpClient;

import io.reactivex.functions.Consumer;

public class FeedbackCreateActivity extends BaseActivity {

    @BindView(R.id.feedback_content)
    EditText content;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackCreateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initialize() {
        setToolbar("意见反馈", true);
    }

    @OnClick(R.id.feedback_submit)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.feedback_submit) {
            // Empty means null or zero length; text made only of spaces is sent as it is.
            if (TextUtils.isEmpty(content.getText())) {
                ToastUtils.showToast(this, "请输入反馈内容");
                content.requestFocus();
                return;
            }
            // 创建反馈
            submitFeedback();
        }
    }

    private void submitFeedback() {
        // The text is read once here, so edits made while the request is in flight are not sent.
        String contentString = content.getText().toString();
        addDisposable(HelpClient.getInstance().submitFeedback(contentString).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                ToastUtils.showToast(FeedbackCreateActivity.this, "提交反馈成功");
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An ApiException's message is shown after the failure prefix; other failures show
                // a generic retry text.
                if (throwable instanceof ApiException) {
                    ToastUtils.showToast(FeedbackCreateActivity.this, "提交反馈失败：" + throwable.getMessage());
                } else {
                    ToastUtils.showToast(FeedbackCreateActivity.this, "提交反馈失败，请稍后重试");
                }
            }
        }));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_feedback_create;
    }
}
