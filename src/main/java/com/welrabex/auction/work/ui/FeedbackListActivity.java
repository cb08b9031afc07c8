/*
 * Shows a paged list of the user's past feedback entries, 20 per request, with pull-to-refresh and
 * load-more. initialize wires the refresh layout and adapter, then calls autoRefresh, which runs
 * onRefresh to reset pageIndex to 1 and fetch. Both onRefresh and onLoadMore go through
 * getDataList. Inside getDataList, pageIndex being 1 decides which spinner to close and whether
 * items replace or extend the list. Tapping an item opens its detail screen.
 */
package com.welrabex.auction.work.ui;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;
import com.welrabex.auction.base.network.ApiException;
import com.welrabex.auction.base.util.ToastUtils;
import com.welrabex.auction.work.adapter.FeedbackListAdapter;
import com.welrabex.auction.work.bean.FeedbackListResponse;
import com.welrabex.auction.work.web.HelpClient;

import io.reactivex.functions.Consumer;

/**
 *  历史反馈列表
 */
public class FeedbackListActivity extends BaseActivity {
    /**
     * Filled in by FeedbackListActivity_ViewBinding, which looks each view up by these ids.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.item_list)
    RecyclerView recyclerView;

    private FeedbackListAdapter adapter;
    /**
     * Page number shared by the listeners and both subscribe callbacks; 1 means the list is being
     * rebuilt from the top.
     */
    private int pageIndex;

    /**
     * Opens the screen with no extras; the list is always fetched fresh.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_feedback_manage;
    }

    @Override
    protected void initialize() {
        setToolbar("用户反馈", true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        adapter = new FeedbackListAdapter(this);
        adapter.setOnClickListener((position, item) -> FeedbackDetailActivity.start(this, item));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Fires the refresh listener, so opening the screen loads page 1 with the spinner shown.
        refreshLayout.autoRefresh();
    }

    private void onRefresh(RefreshLayout refreshLayout){
        pageIndex = 1;
        // Load-more is switched off once the last page arrives, so each refresh must turn it back
        // on.
        refreshLayout.setEnableLoadMore(true);
        getDataList();
    }

    private void onLoadMore(RefreshLayout refreshLayout){
        // This is incremented before the request. On success it is replaced by the page number the
        // server returns, and on failure it steps back.
        pageIndex ++;
        getDataList();
    }

    private void getDataList() {
        // Asks for 20 items of page pageIndex; the subscription is handed to addDisposable.
        addDisposable(HelpClient.getInstance().getFeedbackList(20, pageIndex)
                .subscribe(new Consumer<FeedbackListResponse>(){
                    @Override
                    public void accept(FeedbackListResponse response) throws Exception {
                        // The spinner is closed before the null check, so it stops even when the
                        // response carries no data.
                        if (pageIndex == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        // With null data the list and pageIndex stay as they are and load-more
                        // stays enabled.
                        if (response.getData() == null) {
                            return;
                        }
                        if (pageIndex == 1) {
                            adapter.put(response.getData());
                        } else {
                            adapter.add(response.getData());
                        }
                        pageIndex = response.getPageNum();
                        // Only exact equality ends paging: pageNum 3 of pages 3 disables
                        // load-more, but pageNum 1 with pages 0 leaves it on.
                        if (response.getPageNum() == response.getPages()) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed first page leaves the old items on screen and pageIndex at 1.
                        if (pageIndex == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            pageIndex--;
                        }
                        // Server-side errors show their own message; network or parsing errors get
                        // a generic retry hint.
                        if (throwable instanceof ApiException) {
                            ToastUtils.showToast(FeedbackListActivity.this, "获取列表失败："+throwable.getMessage());
                        } else {
                            ToastUtils.showToast(FeedbackListActivity.this, "获取列表失败，请稍后重试");
                        }
                    }
                }));
    }
}
