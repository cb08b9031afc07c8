/*
 * Adds pull-to-refresh and load-more to BaseActivity. After the base onCreate has set the content
 * view and called initialize, it finds the SmartRefreshLayout by the subclass's id and forwards
 * both gestures to the abstract onRefresh and onLoadMore.
 */
package com.welrabex.auction.base.main;

import android.os.Bundle;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseRefreshActivity extends BaseActivity {

    protected SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after initialize, so refreshLayout is still null inside a subclass's
        // initialize.
        refreshLayout = findViewById(getRefreshLayout());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Qualified because an unqualified onRefresh would call this listener's own
                // method.
                BaseRefreshActivity.this.onRefresh(refreshLayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                BaseRefreshActivity.this.onLoadMore(refreshLayout);
            }
        });
    }

    protected abstract int getRefreshLayout();

    protected abstract void onRefresh(RefreshLayout refreshLayout);

    protected abstract void onLoadMore(RefreshLayout refreshLayout);
}
