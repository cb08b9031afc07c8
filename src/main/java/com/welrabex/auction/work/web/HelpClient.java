/*
 * Exposes the feedback endpoints through a lazily created singleton. Each Response is unwrapped
 * with flatResult(), so callers get FeedbackListResponse or the String payload.
 */
package com.welrabex.auction.work.web;

import com.welrabex.auction.BaseApplication;
import com.welrabex.auction.base.network.CommonClient;
import com.welrabex.auction.work.bean.FeedbackCreateRequest;
import com.welrabex.auction.work.bean.FeedbackListResponse;

import io.reactivex.Observable;

public class HelpClient extends CommonClient {

    private static HelpClient client;
    private HelpApi api;

    public static HelpClient getInstance() {
        if (client == null) {
            client = new HelpClient();
        }
        return client;
    }

    // 构造函数
    private HelpClient() {
        api = getRetrofit(BaseApplication.getInstance()).create(HelpApi.class);
    }

    /**
     * 意见反馈列表
     */
    public Observable<FeedbackListResponse> getFeedbackList(int pageSize, int pageNum) {
        // Page size and page number are passed through unchanged as query parameters.
        return api.getFeedbackList(pageSize, pageNum).compose(flatResult());
    }

    /**
     * 提交意见反馈
     */
    public Observable<String> submitFeedback(String content) {
        // Only the text is supplied, and it is wrapped in a FeedbackCreateRequest as the request
        // body.
        return api.submitFeedback(new FeedbackCreateRequest(content)).compose(flatResult());
    }
}
