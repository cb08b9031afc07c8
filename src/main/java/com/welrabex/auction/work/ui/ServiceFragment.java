/*
 * Shows a text summary and a vertical list of examples, both fetched from ServiceClient when the
 * fragment initializes. The adapter is created and attached before either request starts, so the
 * list callback can always put results into it. Each request reports failure as a toast, using the
 * server's message for an ApiException and a generic message otherwise.
 */
package com.welrabex.auction.work.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseFragment;
import com.welrabex.auction.base.network.ApiException;
import com.welrabex.auction.base.util.ToastUtils;
import com.welrabex.auction.work.adapter.ServiceExampleAdapter;
import com.welrabex.auction.work.bean.ServiceExampleResponse;
import com.welrabex.auction.work.bean.ServiceSummaryResponse;
import com.welrabex.auction.work.web.ServiceClient;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ServiceFragment extends BaseFragment {
    @BindView(R.id.service_summary)
    TextView summaryText;
    @BindView(R.id.service_list)
    RecyclerView exampleList;

    private ServiceExampleAdapter exampleAdapter;

    /**
     * The arguments bundle is empty, since the fragment reads nothing from it.
     */
    public static ServiceFragment newInstance() {
        Bundle args = new Bundle();

        ServiceFragment fragment = new ServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initialize(View view) {
        exampleAdapter = new ServiceExampleAdapter(getActivity());
        exampleList.setAdapter(exampleAdapter);
        exampleList.setItemAnimator(new DefaultItemAnimator());
        exampleList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // The two requests are independent; either one can finish first or fail without affecting
        // the other.
        getSummary();
        getExampleList();
    }

    private void getSummary() {
        addDisposable(ServiceClient.getInstance().getSummary().subscribe(new Consumer<ServiceSummaryResponse>() {
            @Override
            public void accept(ServiceSummaryResponse serviceSummaryResponse) throws Exception {
                // An empty or missing value clears the text, so the field never keeps old content.
                if (!TextUtils.isEmpty(serviceSummaryResponse.getValue())) {
                    summaryText.setText(serviceSummaryResponse.getValue());
                } else {
                    summaryText.setText("");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    ToastUtils.showToast(getActivity(), "获取简介失败：" + throwable.getMessage());
                } else {
                    ToastUtils.showToast(getActivity(), "获取简介失败，请稍后重试");
                }
            }
        }));
    }

    private void getExampleList() {
        addDisposable(ServiceClient.getInstance().exampleList().subscribe(new Consumer<List<ServiceExampleResponse>>() {
            @Override
            public void accept(List<ServiceExampleResponse> serviceExampleResponses) throws Exception {
                // An empty list leaves the adapter untouched.
                if (serviceExampleResponses.size() == 0) {
                    return;
                }
                // The adapter's put method decides how the new items are combined with any already
                // shown.
                exampleAdapter.put(serviceExampleResponses);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    ToastUtils.showToast(getActivity(), "获取案例失败：" + throwable.getMessage());
                } else {
                    ToastUtils.showToast(getActivity(), "获取案例失败，请稍后重试");
                }
            }
        }));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_service;
    }
}
