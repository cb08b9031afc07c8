/*
 * Home tab showing an image banner above a searchable, paged list of auction items, 10 per
 * request. A search action on the keyboard triggers autoRefresh. onRefresh then copies the search
 * text into keyword and loads page 1, and onLoadMore reuses that keyword for later pages.
 * getDataList uses the same paging rules as the feedback list: the server's page number replaces
 * pageIndex, and a failed later page steps it back. The banner is fetched once at start and plays
 * only while the fragment is resumed.
 */
package com.welrabex.auction.work.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.geek.banner.Banner;
import com.geek.banner.loader.BannerEntry;
import com.geek.banner.loader.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseFragment;
import com.welrabex.auction.base.network.ApiException;
import com.welrabex.auction.base.util.ToastUtils;
import com.welrabex.auction.work.adapter.HomeListAdapter;
import com.welrabex.auction.work.bean.BannerResponse;
import com.welrabex.auction.work.web.AdClient;
import com.welrabex.auction.work.web.AuctionClient;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Filled in by HomeFragment_ViewBinding from the fragment's root view.
     */
    @BindView(R.id.search_content)
    EditText searchEdit;
    @BindView(R.id.home_banner)
    Banner banner;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.item_list)
    RecyclerView recyclerView;
    private HomeListAdapter homeListAdapter;
    /**
     * 1 after a refresh; otherwise the page last requested or confirmed by the server.
     */
    private int pageIndex;
    /**
     * The text of the last refresh or search, which load-more pages go on with.
     */
    private String keyword;

    /**
     * Passes an empty arguments bundle; the fragment reads no arguments.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initialize(View view) {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key reloads; returning false leaves the action unconsumed so the
                // editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshLayout.autoRefresh();
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        homeListAdapter = new HomeListAdapter(getActivity());
        homeListAdapter.setShowMenu(false);
        homeListAdapter.setOnClickListener((position, item) -> {
            // Only the item's id is handed to the detail screen.
            DetailActivity.start(getActivity(), item.getId());
        });
        recyclerView.setAdapter(homeListAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The list and the banner load as two independent requests.
        refreshLayout.autoRefresh();
        getBanner();
    }

    private void onRefresh(RefreshLayout refreshLayout){
        pageIndex = 1;
        // Re-enabled because reaching the last page turns load-more off.
        refreshLayout.setEnableLoadMore(true);
        // The keyword is read here, so load-more pages go on with the last search, not with text
        // typed since.
        keyword = searchEdit.getText().toString();
        getDataList(keyword, refreshLayout);
    }

    /**
     * Uses the stored keyword; on failure the error handler undoes this increment.
     */
    private void onLoadMore(RefreshLayout refreshLayout){
        pageIndex ++;
        getDataList(keyword, refreshLayout);
    }

    private void getDataList(String name, RefreshLayout layout) {
        // name is passed as typed, so an empty search box sends an empty string.
        addDisposable(AuctionClient.getInstance().getList(name, 10, pageIndex)
                .subscribe(response -> {
                    // Spinners close before the null check, so an empty response still stops the
                    // animation.
                    if (pageIndex == 1) {
                        layout.finishRefresh();
                    } else {
                        layout.finishLoadMore();
                    }
                    // Null data leaves both the list and pageIndex unchanged.
                    if (response.getData() == null) {
                        return;
                    }
                    if (pageIndex == 1) {
                        homeListAdapter.put(response.getData());
                    } else {
                        homeListAdapter.add(response.getData());
                    }
                    pageIndex = response.getPageNum();
                    // With pages 4, receiving pageNum 4 disables load-more until the next refresh.
                    if (response.getPageNum() == response.getPages()) {
                        layout.setEnableLoadMore(false);
                    }
                }, throwable -> {
                    if (pageIndex == 1) {
                        layout.finishRefresh();
                    } else {
                        layout.finishLoadMore();
                        // If page 3 fails, pageIndex drops back to 2, so the next load-more asks
                        // for page 3 again.
                        pageIndex--;
                    }
                    if (throwable instanceof ApiException) {
                        ToastUtils.showToast(getActivity(), "获取列表失败："+throwable.getMessage());
                    } else {
                        ToastUtils.showToast(getActivity(), "获取列表失败，请稍后重试");
                    }
                }));
    }

    /**
     * Runs only from initialize; a failure shows a toast and the banner stays empty.
     */
    private void getBanner() {
        addDisposable(AdClient.getInstance().getBanner()
                .subscribe(new Consumer<List<BannerResponse>>(){
                    @Override
                    public void accept(List<BannerResponse> list) throws Exception {
                        showBanner(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ToastUtils.showToast(getActivity(), "获取轮播图失败："+throwable.getMessage());
                        } else {
                            ToastUtils.showToast(getActivity(), "获取轮播图失败，请稍后重试");
                        }
                    }
                }));
    }

    /**
     * Each entry's image path is loaded into the banner's ImageView through Glide.
     */
    private void showBanner(List<BannerResponse> list) {
        banner.setBannerLoader(new ImageLoader() {
            @Override
            public void loadView(Context context, BannerEntry entry, int adapterPosition, View view) {
                // AUTOMATIC lets Glide choose what to keep on disk for each image source.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(context).load(entry.getBannerPath()).apply(options).into((ImageView) view);
            }
        });
        banner.loadImagePaths(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play starts on resume and stops on pause, so the banner does not cycle while
        // hidden.
        banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }
}
