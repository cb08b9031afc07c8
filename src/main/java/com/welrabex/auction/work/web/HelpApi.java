/*
 * Declares the feedback endpoints: a paged list of submitted feedback, and a POST that sends new
 * feedback as a FeedbackCreateRequest body.
 */
package com.welrabex.auction.work.web;

import com.welrabex.auction.base.network.Response;
import com.welrabex.auction.work.bean.FeedbackCreateRequest;
import com.welrabex.auction.work.bean.FeedbackListResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The add path has no leading slash, so Retrofit resolves it relative to the base URL's path.
 */
public interface HelpApi {

    /**
     * 意见反馈列表
     */
    @GET("/api/feedback/list")
    Observable<Response<FeedbackListResponse>> getFeedbackList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 意见反馈
     */
    @POST("api/feedback/add")
    Observable<Response<String>> submitFeedback(@Body FeedbackCreateRequest body);

}
