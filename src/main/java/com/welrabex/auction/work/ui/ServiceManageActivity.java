/*
 * Lets the user view and edit a company summary: it loads the current text into an edit field at
 * start, and the save menu item sends the field's text back through ServiceClient. A box in the
 * layout opens ExampleListActivity. Load and save errors show a toast, with the server's message
 * for an ApiException and a generic message otherwise.
 */
package com.welrabex.auction.work.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;
import com.welrabex.auction.base.network.ApiException;
import com.welrabex.auction.base.util.ToastUtils;
import com.welrabex.auction.work.bean.ServiceSummaryResponse;
import com.welrabex.auction.work.web.ServiceClient;

import io.reactivex.functions.Consumer;

public class ServiceManageActivity extends BaseActivity {
    @BindView(R.id.service_manage_company_summary)
    EditText companySummary;

    public static void start(Context context) {
        Intent intent = new Intent(context, ServiceManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initialize() {
        setToolbar("服务管理", true);
        // The load is asynchronous, so the field may still be empty or partly typed in when it
        // completes.
        getSummary();
    }

    @OnClick({R.id.service_manage_example_box})
    public void onClick(View view) {
        // The switch has only one case, matching the single id bound in @OnClick.
        switch (view.getId()) {
            case R.id.service_manage_example_box:
                ExampleListActivity.start(this);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.service_manage, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.service_manage_save) {
            // Empty input is rejected locally, and true is still returned because the menu click
            // was handled.
            if (TextUtils.isEmpty(companySummary.getText())) {
                ToastUtils.showToast(this, "内容为空，请输入");
                return true;
            }
            submitSummary();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void getSummary() {
        addDisposable(ServiceClient.getInstance().getSummary().subscribe(new Consumer<ServiceSummaryResponse>() {
            @Override
            public void accept(ServiceSummaryResponse serviceSummaryResponse) throws Exception {
                // If the server returns an empty value the field keeps whatever it already holds,
                // instead of being cleared.
                if (!TextUtils.isEmpty(serviceSummaryResponse.getValue())) {
                    companySummary.setText(serviceSummaryResponse.getValue());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    ToastUtils.showToast(ServiceManageActivity.this, "获取简介失败：" + throwable.getMessage());
                } else {
                    ToastUtils.showToast(ServiceManageActivity.this, "获取简介失败，请稍后重试");
                }
            }
        }));
    }

    /**
     * Sends the field's current text; the request returns no result on which to check the save.
     */
    private void submitSummary() {
        String summary = companySummary.getText().toString();
        addDisposable(ServiceClient.getInstance().editSummary(summary)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The returned string is ignored; reaching this callback alone means the
                        // save is reported as successful.
                        ToastUtils.showToast(ServiceManageActivity.this, "保存简介成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same error handling as the load: the server's message for an
                        // ApiException, a generic retry message otherwise.
                        if (throwable instanceof ApiException) {
                            ToastUtils.showToast(ServiceManageActivity.this, "保存简介失败：" + throwable.getMessage());
                        } else {
                            ToastUtils.showToast(ServiceManageActivity.this, "保存简介失败，请稍后重试");
                        }
                    }
                }));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_service_manage;
    }
}
