/*
 * Holds a lazily created singleton around the AdApi proxy. It exposes the banner list with the
 * Response envelope removed by flatResult(), so callers get List<BannerResponse> directly.
 */
package com.welrabex.auction.work.web;

import com.welrabex.auction.BaseApplication;
import com.welrabex.auction.base.network.CommonClient;
import com.welrabex.auction.work.bean.BannerResponse;

import io.reactivex.Observable;

import java.util.List;

public class AdClient extends CommonClient {

    private static AdClient client;
    private AdApi api;

    public static AdClient getInstance() {
        if (client == null) {
            client = new AdClient();
        }
        return client;
    }

    // 构造函数
    private AdClient() {
        api = getRetrofit(BaseApplication.getInstance()).create(AdApi.class);
    }

    /**
     * Nothing is requested until the result is subscribed.
     */
    public Observable<List<BannerResponse>> getBanner() {
        return api.getBanner().compose(flatResult());
    }
}
