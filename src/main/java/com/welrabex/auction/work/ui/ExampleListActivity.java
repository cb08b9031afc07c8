/*
 * Screen listing service examples with pull-to-refresh. initialize registers with EventBus, wires
 * the adapter so tapping a row opens ExampleEditActivity for that item, and starts an automatic
 * refresh; the refresh listener calls getExampleList to fetch from ServiceClient and hand the
 * results to the adapter. The create button opens the editor empty. After a save there, the posted
 * event makes onEvent refresh this list again. The registration in initialize is paired with
 * unregistering in onDestroy.
 */
package com.welrabex.auction.work.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;
import com.welrabex.auction.base.network.ApiException;
import com.welrabex.auction.base.util.ToastUtils;
import com.welrabex.auction.work.adapter.ServiceExampleAdapter;
import com.welrabex.auction.work.bean.ServiceExampleResponse;
import com.welrabex.auction.work.event.EventBean;
import com.welrabex.auction.work.event.EventCode;
import com.welrabex.auction.work.web.ServiceClient;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExampleListActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.item_list)
    RecyclerView recyclerView;

    /**
     * Created in initialize before the first refresh, so results always have an adapter to go to.
     */
    private ServiceExampleAdapter exampleAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExampleListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initialize() {
        setToolbar("案例管理", true);
        // Registering here, before any edit screen can be opened, lets this screen receive the
        // refresh event posted on save.
        EventBus.getDefault().register(this);
        exampleAdapter = new ServiceExampleAdapter(this);
        exampleAdapter.setOnClickListener(new ServiceExampleAdapter.OnClickListener() {
            @Override
            public void onClick(int position, ServiceExampleResponse item) {
                ExampleEditActivity.start(ExampleListActivity.this, item);
            }
        });
        recyclerView.setAdapter(exampleAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Only pull-down refresh is enabled and load-more is off, so the whole list comes from one
        // exampleList call.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> getExampleList(refreshLayout));
        // autoRefresh fires the refresh listener, so the first load takes the same getExampleList
        // path as a manual pull.
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.example_create)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.example_create) {
            ExampleEditActivity.start(this);
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so touching refreshLayout here is
     * allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Only the refresh event posted by ExampleEditActivity after a save triggers a reload.
        if (event.getWhat() == EventCode.WHAT_EXAMPLE && event.getCode() == EventCode.CODE_EXAMPLE_REFRESH) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The layout passed in is the one that started the refresh; both the success and the error
     * path call finishRefresh on it, which ends the refresh state.
     */
    private void getExampleList(RefreshLayout layout) {
        addDisposable(ServiceClient.getInstance().exampleList().subscribe(new Consumer<List<ServiceExampleResponse>>() {
            @Override
            public void accept(List<ServiceExampleResponse> responses) throws Exception {
                layout.finishRefresh();
                if (responses.size() == 0) {
                    return;
                }
                exampleAdapter.put(responses);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                layout.finishRefresh();
                // An ApiException's message is shown after the failure prefix; any other error
                // gets a generic retry text.
                if (throwable instanceof ApiException) {
                    ToastUtils.showToast(ExampleListActivity.this, "获取案例失败：" + throwable.getMessage());
                } else {
                    ToastUtils.showToast(ExampleListActivity.this, "获取案例失败，请稍后重试");
                }
            }
        }));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_example_list;
    }
}
