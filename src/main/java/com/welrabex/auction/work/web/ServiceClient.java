/*
 * Wraps ServiceApi in a lazily created singleton and removes the Response envelope from each
 * result with flatResult(). Callers receive the case list, the company summary or a String
 * payload.
 */
package com.welrabex.auction.work.web;

import com.welrabex.auction.BaseApplication;
import com.welrabex.auction.base.network.CommonClient;
import com.welrabex.auction.work.bean.ServiceExampleResponse;
import com.welrabex.auction.work.bean.ServiceSummaryResponse;

import io.reactivex.Observable;

import java.util.List;

public class ServiceClient extends CommonClient {

    private static ServiceClient client;
    private ServiceApi api;

    public static ServiceClient getInstance() {
        if (client == null) {
            client = new ServiceClient();
        }
        return client;
    }

    // 构造函数
    private ServiceClient() {
        api = getRetrofit(BaseApplication.getInstance()).create(ServiceApi.class);
    }

    /**
     * 案例列表
     *
     * @return Observable<List < ServiceExampleResponse>>
     */
    public Observable<List<ServiceExampleResponse>> exampleList() {
        return api.exampleList().compose(flatResult());
    }

    /**
     * 案例编辑
     *
     * @return Observable<String>
     * @param data data
     */
    public Observable<String> exampleEdit(ServiceExampleResponse data) {
        // The caller's object is sent as the request body without changes, and this method adds
        // nothing to it.
        return api.exampleEdit(data).compose(flatResult());
    }

    /**
     * 公司简介
     */
    public Observable<ServiceSummaryResponse> getSummary() {
        return api.getSummary().compose(flatResult());
    }

    /**
     * 公司简介编辑
     */
    public Observable<String> editSummary(String value) {
        // A fresh ServiceSummaryResponse carries only the new value, and any other fields it has
        // stay at their defaults when sent.
        ServiceSummaryResponse body = new ServiceSummaryResponse();
        body.setValue(value);
        return api.editSummary(body).compose(flatResult());
    }
}
