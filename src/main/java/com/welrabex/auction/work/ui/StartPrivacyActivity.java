/*
 * Shows a consent notice with two buttons and two tappable spans in its text; each span opens an
 * agreement page in WebActivity. Agreeing records consent through UserInfoUtils, opens
 * MainActivity and closes this screen, while disagreeing only closes it. The back key is
 * swallowed, so the two buttons are the only way out. WelcomeActivity reads the flag written on
 * agreement to decide whether to show this screen on later starts.
 */
package com.welrabex.auction.work.ui;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;
import com.welrabex.auction.work.util.UserInfoUtils;

public class StartPrivacyActivity extends BaseActivity {

    @BindView(R.id.content)
    TextView content;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StartPrivacyActivity.class));
    }

    @Override
    protected void initialize() {


        SpannableString spannableString = new SpannableString("尊敬的用户，你好：\n\n为了加强对你个人信息的保护，根据最新法律法规要求，我们更新了隐私政策，请你仔细阅读并确认“用户协议”和“隐私政策”，我们将严格按照政策内容使用和保护你的个人信息，为你提供更好的服务，感谢你的信任。");
        // The span ranges are fixed, half-open character offsets into the string above (56 up to
        // but not including 60). Any edit to the text must move these offsets with it.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebActivity.start(StartPrivacyActivity.this, "用户协议","http://app.portal.example/user");
            }
        }, 56, 60, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebActivity.start(StartPrivacyActivity.this, "隐私政策", "http://app.portal.example/userPrivacy");
            }
        }, 63, 67, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(spannableString);
    }

    @OnClick({R.id.start_privacy_agree, R.id.start_privacy_disagree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_privacy_agree:
                //同意隐私政策
                UserInfoUtils.startDone(this);
                MainActivity.start(this);
                finish();
                break;
            // Nothing is saved on this path, so isFirstStart stays true and the notice appears
            // again on the next launch.
            case R.id.start_privacy_disagree:
                finish();
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_start_privacy;
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
