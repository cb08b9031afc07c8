/*
 * Shows the user's auction items as a paged list with pull-to-refresh and load-more. From the list
 * the user can open an item for editing, create a new item, or delete one after a confirmation
 * dialog. initialize wires the refresh layout, the adapter callbacks and the RecyclerView, then
 * calls autoRefresh, which runs onRefresh and so getDataList. Refresh and load-more share
 * pageIndex and getDataList, which uses pageIndex == 1 to pick both the indicator to stop and
 * whether the list is replaced or extended. The activity is registered with EventBus from
 * initialize until onDestroy, so a product-edit refresh event reloads the list.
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
import com.welrabex.auction.work.adapter.HomeListAdapter;
import com.welrabex.auction.work.bean.AuctionListResponse;
import com.welrabex.auction.work.event.EventBean;
import com.welrabex.auction.work.event.EventCode;
import com.welrabex.auction.work.util.DialogUtils;
import com.welrabex.auction.work.web.AuctionClient;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductManageActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.item_list)
    RecyclerView recyclerView;

    /**
     * Created in initialize. It takes the replaced list on page 1 and appended rows on later
     * pages, and it drops a row after a successful delete.
     */
    private HomeListAdapter homeListAdapter;
    /**
     * The page last requested, or the page the server reports. 1 means the list is being rebuilt.
     * Refresh resets it, load-more increments it (a failed one steps it back), and each response
     * overwrites it with the server's pageNum.
     */
    private int pageIndex;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProductManageActivity.class));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_manage;
    }

    @Override
    protected void initialize() {
        setToolbar(R.string.product_manage_title, true);
        // Paired with the unregister in onDestroy; without it onEvent never receives the
        // edit-refresh event.
        EventBus.getDefault().register(this);

        // Both listeners receive the RefreshLayout that getDataList later finishes, so the right
        // indicator stops.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        homeListAdapter = new HomeListAdapter(this, "删除");
        homeListAdapter.setShowMenu(true);
        homeListAdapter.setOnClickListener(new HomeListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, AuctionListResponse.Item item) {
                ProductEditActivity.start(ProductManageActivity.this, item.getId());
            }
        });
        homeListAdapter.setOnMenuListener(new HomeListAdapter.OnMenuListener() {
            @Override
            public void onMenuClick(int position, AuctionListResponse.Item item) {
                // Only the first lambda calls deleteAuction; the last one does nothing, so nothing
                // is deleted without confirmation.
                DialogUtils.baseDialog(ProductManageActivity.this, "删除确认",
                        "您是否确认删除？", null, () -> {
                            deleteAuction(position, item);
                        }, null, () -> {});
            }
        });
        recyclerView.setAdapter(homeListAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Triggers the refresh listener, so the first page loads through onRefresh exactly as a
        // manual pull would.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.product_create})
    public void onClick(View v) {
        // Only the create button is bound to this handler, so any other id is ignored.
        if (v.getId() == R.id.product_create) {
            ProductEditActivity.start(this);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Reset to page 1 and re-enable load-more, because reaching the last page in an earlier
        // load disables it.
        pageIndex = 1;
        refreshLayout.setEnableLoadMore(true);
        getDataList(refreshLayout);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; the error handler steps it back if the request fails.
        pageIndex++;
        getDataList(refreshLayout);
    }

    private void getDataList(final RefreshLayout refreshLayout) {
        // Asks for 10 items of page pageIndex and passes an empty string as the first argument.
        addDisposable(AuctionClient.getInstance().getList("", 10, pageIndex)
                .subscribe(new Consumer<AuctionListResponse>() {
                    @Override
                    public void accept(AuctionListResponse response) throws Exception {
                        // pageIndex is still the requested page here. For example, a refresh sends
                        // 1 and stops the refresh spinner, while load-more sends 2 or more and
                        // stops the load-more footer.
                        if (pageIndex == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                        // With null data the indicator has already stopped, but the list and
                        // pageIndex stay as they were. After a load-more, pageIndex therefore
                        // stays incremented.
                        if (response.getData() == null) {
                            return;
                        }

                        if (pageIndex == 1) {
                            homeListAdapter.put(response.getData());
                        } else {
                            homeListAdapter.add(response.getData());
                        }
                        // The server's page number replaces the local counter, so the next
                        // load-more continues from the page the server reports.
                        pageIndex = response.getPageNum();

                        // For example, with pages = 3 a response with pageNum 3 disables
                        // load-more. Only an exact match turns it off.
                        if (response.getPageNum() == response.getPages()) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                }, throwable -> {
                    if (pageIndex == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        // Only load-more steps back, so a retry asks for the same page. For
                        // example, a failed request for page 3 leaves pageIndex at 2.
                        pageIndex--;
                    }

                    // ApiException messages are shown to the user; any other error gets a generic
                    // retry message.
                    if (throwable instanceof ApiException) {
                        ToastUtils.showToast(this, "获取列表失败：" + throwable.getMessage());
                    } else {
                        ToastUtils.showToast(this, "获取列表失败，请稍后重试");
                    }
                }));
    }

    private void deleteAuction(final int position, AuctionListResponse.Item item) {
        addDisposable(AuctionClient.getInstance().deleteAuction(item.getId())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        ToastUtils.showToast(ProductManageActivity.this, "删除成功");
                        // Removes the row at the position captured when its menu was tapped, and
                        // only after the server reports success.
                        homeListAdapter.remove(position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ToastUtils.showToast(ProductManageActivity.this, "删除失败：" + throwable.getMessage());
                        } else {
                            ToastUtils.showToast(ProductManageActivity.this, "删除失败，请稍后重试");
                        }
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // ThreadMode.MAIN makes autoRefresh run on the UI thread. Only the product edit refresh
        // reloads the list.
        if (eventBean.getWhat() == EventCode.WHAT_PRODUCT_EDIT
                && eventBean.getCode() == EventCode.CODE_PRODUCT_EDIT_REFRESH) {
            // Goes through onRefresh, so the list is rebuilt from page 1 and load-more is
            // re-enabled.
            refreshLayout.autoRefresh();
        }
    }
}
