/*
 * Screen that shows the installed app's version name and opens one of two in-app web pages, the
 * user agreement or the privacy policy, when its row is tapped.
 */
package com.welrabex.auction.work.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.about_version)
    TextView version;

    /**
     * Launches this screen from any context with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initialize() {
        setToolbar("关于我们", true);

        // Prefixes V to the version name; if the lookup failed, getVersion returns an empty string
        // and only V shows.
        version.setText("V" + getVersion());
    }

    @OnClick({R.id.about_user_box, R.id.about_privacy_box})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_user_box:
                WebActivity.start(this, "用户协议", "http://app.auction.example/user");
                break;
            case R.id.about_privacy_box:
                WebActivity.start(this, "隐私政策", "http://app.auction.example/userPrivacy");
                break;
        }
    }

    /**
     * Reads versionName from the package manager for this app's own package with no flags; any
     * exception is swallowed and leaves the empty default.
     */
    public String getVersion() {
        String versionName = "";
        try {
            PackageManager pm = getPackageManager();
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {

        }
        return versionName;
    }

}
