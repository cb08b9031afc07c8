/*
 * Declares the endpoints for the case list, adding a case, and reading and editing the company
 * summary. The response bean types are also used as request bodies.
 */
package com.welrabex.auction.work.web;

import com.welrabex.auction.base.network.Response;
import com.welrabex.auction.work.bean.ServiceExampleResponse;
import com.welrabex.auction.work.bean.ServiceSummaryResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The case add path has no leading slash, so it resolves relative to the base URL's path, unlike
 * the others.
 */
public interface ServiceApi {

    /**
     * 案例列表
     * @return Observable<Response < List<ServiceExampleResponse>>>
     */
    @GET("/api/case/list")
    Observable<Response<List<ServiceExampleResponse>>> exampleList();

    /**
     * 案例编辑
     * @return Observable<Response < String>>
     * @param data data
     */
    @POST("api/case/add")
    Observable<Response<String>> exampleEdit(@Body ServiceExampleResponse data);


    /**
     * 公司简介
     */
    @GET("/api/company/get")
    Observable<Response<ServiceSummaryResponse>> getSummary();

    /**
     * 公司简介编辑
     */
    @POST("/api/company/edit")
    Observable<Response<String>> editSummary(@Body ServiceSummaryResponse data);
}
