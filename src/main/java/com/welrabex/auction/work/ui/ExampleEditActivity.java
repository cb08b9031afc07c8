/*
 * Screen that creates or edits one service example text. initialize reads an optional
 * ServiceExampleResponse from the launch intent: without one the screen is in add mode, and with
 * one it shows the existing content for editing. The save menu action checks that the text is
 * non-empty and asks for confirmation in a dialog; only after confirmation does submitContent send
 * the item through ServiceClient. On success it posts a refresh event for the list screen and
 * closes; on failure it shows a toast and stays open.
 */
package com.welrabex.auction.work.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;
import com.welrabex.auction.base.network.ApiException;
import com.welrabex.auction.base.util.ToastUtils;
import com.welrabex.auction.work.bean.ServiceExampleResponse;
import com.welrabex.auction.work.event.EventBean;
import com.welrabex.auction.work.event.EventCode;
import com.welrabex.auction.work.util.DialogUtils;
import com.welrabex.auction.work.web.ServiceClient;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class ExampleEditActivity extends BaseActivity {

    /**
     * Intent extra key for the item being edited; the second start method writes it and initialize
     * reads it back with getSerializableExtra.
     */
    public static final String EXAMPLE_KEY = "example_key";

    @BindView(R.id.example_content)
    EditText exampleContent;

    /**
     * In add mode this stays null until the first save, when submitContent creates it; a retry
     * after a failed save reuses that same object.
     */
    private ServiceExampleResponse item;

    /**
     * Starts the screen with no extra, which initialize treats as adding a new example.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ExampleEditActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, ServiceExampleResponse response) {
        Intent intent = new Intent(context, ExampleEditActivity.class);
        intent.putExtra(EXAMPLE_KEY, response);
        context.startActivity(intent);
    }

    @Override
    protected void initialize() {
        item = (ServiceExampleResponse) getIntent().getSerializableExtra(EXAMPLE_KEY);
        if (item == null) {
            setToolbar("案例新增", true);
        } else {
            setToolbar("案例编辑", true);
            exampleContent.setText(item.getContent());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.service_manage, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.service_manage_save) {
            // TextUtils.isEmpty treats null or zero-length text as empty, so text made only of
            // spaces still passes.
            if (TextUtils.isEmpty(exampleContent.getText())) {
                ToastUtils.showToast(ExampleEditActivity.this, "案例内容为空");
                return true;
            }
            // The save happens only in the confirm callback; cancel does nothing and the typed
            // text stays in the field.
            DialogUtils.baseDialog(this, "保存确认", "您是否确认保存？", null, () -> {
                // 确认
                submitContent();
            }, null, () -> {
                // 取消
            });
            // Returning true marks the save item as handled so it is not passed on to the base
            // class.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void submitContent() {
        String content = exampleContent.getText().toString();
        if (this.item == null) {
            this.item = new ServiceExampleResponse();
        }
        // In edit mode this overwrites content on the object read from the intent, so its other
        // fields go into the request unchanged.
        this.item.setContent(content);
        addDisposable(ServiceClient.getInstance().exampleEdit(this.item).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The list screen reloads only for this what and code, so both must match its
                // onEvent check.
                EventBus.getDefault().post(new EventBean(EventCode.WHAT_EXAMPLE, EventCode.CODE_EXAMPLE_REFRESH));
                ToastUtils.showToast(ExampleEditActivity.this, "保存案例成功");
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An ApiException's message is shown after the failure prefix; any other error
                // gets a generic retry message.
                if (throwable instanceof ApiException) {
                    ToastUtils.showToast(ExampleEditActivity.this, "保存案例失败：" + throwable.getMessage());
                } else {
                    ToastUtils.showToast(ExampleEditActivity.this, "保存案例失败，请稍后重试");
                }
            }
        }));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_example_edit;
    }
}
