/*
 * Tab that lists the user's collected auctions in pages of ten with pull-to-refresh and load-more,
 * opens a row in DetailActivity, and removes a row from the collection after a confirm dialog. It
 * also listens on the event bus to reload. Both pull gestures feed getDataList, which reads the
 * shared pageIndex to choose between replacing and appending rows and to pick which indicator to
 * finish. A login cover is shown whenever no user token is stored, and an empty cover when the
 * first page has no items.
 */
package com.welrabex.auction.work.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseFragment;
import com.welrabex.auction.base.network.ApiException;
import com.welrabex.auction.base.util.ToastUtils;
import com.welrabex.auction.work.adapter.HomeListAdapter;
import com.welrabex.auction.work.bean.AuctionListResponse;
import com.welrabex.auction.work.event.EventBean;
import com.welrabex.auction.work.event.EventCode;
import com.welrabex.auction.work.util.DialogUtils;
import com.welrabex.auction.work.util.UserInfoUtils;
import com.welrabex.auction.work.web.AuctionClient;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionFragment extends BaseFragment {
    @BindView(R.id.collection_login_cover)
    View loginCover;
    @BindView(R.id.collection_empty_cover)
    View emptyCover;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.item_list)
    RecyclerView recyclerView;

    /**
     * Built in initialize with the per-row menu turned on; that menu opens the cancel dialog.
     */
    private HomeListAdapter homeListAdapter;
    /**
     * The 1-based page to request. Refresh resets it to 1, each response sets it to the page
     * number the server returns, and a failed load-more steps it back.
     */
    private int pageIndex;

    /**
     * Creates the fragment with an empty arguments bundle; nothing here reads arguments.
     */
    public static CollectionFragment newInstance() {
        Bundle args = new Bundle();
        CollectionFragment fragment = new CollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initialize(View parentView) {
        setToolbar(parentView, R.string.collection_title, false);

        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // and its bound fields exist.
        EventBus.getDefault().register(this);

        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> onLoadMore(refreshLayout));

        homeListAdapter = new HomeListAdapter(getActivity());
        homeListAdapter.setShowMenu(true);
        recyclerView.setAdapter(homeListAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        homeListAdapter.setOnClickListener(new HomeListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, AuctionListResponse.Item item) {
                DetailActivity.start(getActivity(), item.getId());
            }
        });
        homeListAdapter.setOnMenuListener(new HomeListAdapter.OnMenuListener() {
            @Override
            public void onMenuClick(int position, AuctionListResponse.Item item) {
                // Confirms first; one dialog callback runs cancelCollect with the tapped row's
                // position and auction id, and the others do nothing.
                DialogUtils.baseDialog(getActivity(),
                        "收藏取消",
                        "您确认取消收藏？",
                        null,
                        () -> cancelCollect(position, item.getId()),
                        null,
                        () -> {
                        });
            }
        });

        // Starts a refresh, which goes through onRefresh and so loads page 1; the token check
        // below only sets the cover's first visibility.
        refreshLayout.autoRefresh();

        if (TextUtils.isEmpty(UserInfoUtils.getUserToken(getActivity()))) {
            loginCover.setVisibility(View.VISIBLE);
        } else {
            loginCover.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_collection;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1 and turns load-more back on, since reaching the last
        // page may have turned it off.
        pageIndex = 1;
        refreshLayout.setEnableLoadMore(true);
        getDataList(refreshLayout);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before the request; the error handler steps back if the request fails.
        pageIndex++;
        getDataList(refreshLayout);
    }

    private void getDataList(RefreshLayout refreshLayout) {
        // Without a token no request is made: the cover is shown and whichever indicator is
        // running is finished, so it does not spin forever.
        if (TextUtils.isEmpty(UserInfoUtils.getUserToken(getActivity()))) {
            loginCover.setVisibility(View.VISIBLE);

            if (pageIndex == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            return;
        }

        loginCover.setVisibility(View.GONE);

        // Requests ten items of the current page; the subscription is handed to addDisposable.
        addDisposable(AuctionClient.getInstance()
                .getCollectionList(10, pageIndex)
                .subscribe(new Consumer<AuctionListResponse>() {
                    @Override
                    public void accept(AuctionListResponse response) throws Exception {
                        // The indicators finish before the null check, so a response without data
                        // still stops the spinner; pageIndex then stays as it was.
                        if (pageIndex == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                        if (response.getData() == null) {
                            return;
                        }

                        // Page 1 goes through put and later pages through add; only page 1 decides
                        // between showing the list and the empty cover.
                        if (pageIndex == 1) {
                            homeListAdapter.put(response.getData());

                            if (response.getData().size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyCover.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                emptyCover.setVisibility(View.VISIBLE);
                            }
                        } else {
                            homeListAdapter.add(response.getData());
                        }

                        // Adopts the server's page number and turns off load-more on the last
                        // page. For example, with pages 3, the response for page 3 disables it
                        // until the next refresh.
                        pageIndex = response.getPageNum();
                        if (response.getPageNum() == response.getPages()) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (pageIndex == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            // Undoes the increment from onLoadMore: after page 3 fails, pageIndex
                            // is 2 again and the next pull retries page 3.
                            pageIndex--;
                        }

                        // Server-side errors show their own message; anything else gets a generic
                        // retry hint.
                        if (throwable instanceof ApiException) {
                            ToastUtils.showToast(getActivity(), "获取列表失败：" + throwable.getMessage());
                        } else {
                            ToastUtils.showToast(getActivity(), "获取列表失败，请稍后重试");
                        }
                    }
                }));
    }

    /**
     * Asks the server to remove the auction from the collection. On success it drops the row at
     * the position captured when the menu was tapped, without reloading the list.
     */
    private void cancelCollect(final int position, long id) {
        addDisposable(AuctionClient.getInstance()
                .cancelCollectAuction(id)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        homeListAdapter.remove(position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ToastUtils.showToast(getActivity(), "取消收藏失败：" + throwable.getMessage());
                        } else {
                            ToastUtils.showToast(getActivity(), "取消收藏失败，请稍后重试");
                        }
                    }
                }));
    }

    /**
     * Runs on the main thread. Collect refreshes come from DetailActivity after a collect or
     * cancel. Any account event updates the login cover, and only the account-info code also
     * reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        if (eventBean.getWhat() == EventCode.WHAT_COLLECT) {
            int code = eventBean.getCode();
            if (code == EventCode.CODE_COLLECT_REFRESH) {
                refreshLayout.autoRefresh();
            }
        } else if (eventBean.getWhat() == EventCode.WHAT_ACCOUNT) {
            if (TextUtils.isEmpty(UserInfoUtils.getUserToken(getActivity()))) {
                loginCover.setVisibility(View.VISIBLE);
            } else {
                loginCover.setVisibility(View.GONE);
            }
            int code = eventBean.getCode();
            if (code == EventCode.CODE_ACCOUNT_INFO) {
                refreshLayout.autoRefresh();
            }
        }
    }

}
