/*
 * Declares the single endpoint that fetches the banner list, returned as a List of BannerResponse
 * inside the server's Response envelope.
 */
package com.welrabex.auction.work.web;

import com.welrabex.auction.base.network.Response;
import com.welrabex.auction.work.bean.BannerResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface AdApi {

    /**
     * 获取广告列表
     *
     * @return Response
     */
    @GET("/api/banner/list")
    Observable<Response<List<BannerResponse>>> getBanner();


}
