/*
 * Declares the auction item endpoints: a paged list with optional search text, detail by id, edit,
 * delete, adding and removing a favorite, and the paged favorites list. Ids travel as query
 * parameters, except when adding a favorite, which posts a CollectRequest body. Edit posts the
 * whole AuctionDetailResponse.
 */
package com.welrabex.auction.work.web;

import com.welrabex.auction.base.network.Response;
import com.welrabex.auction.work.bean.AuctionDetailResponse;
import com.welrabex.auction.work.bean.AuctionListResponse;
import com.welrabex.auction.work.bean.CollectRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuctionApi {

    /**
     * @param search   绑定参数 search false
     * @param pageSize 绑定参数 pageSize true
     * @param pageNum  绑定参数 pageNum true
     * @return Observable<Response < AuctionListResponse>>
     */
    @GET("/api/auction/list")
    Observable<Response<AuctionListResponse>> auctionList(@Query("search") String search, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);


    /**
     * @param id 绑定参数 id true
     * @return Observable<Response < AuctionDetailResponse>>
     */
    @GET("/api/auction/detail")
    Observable<Response<AuctionDetailResponse>> auctionDetail(@Query("id") long id);

    /**
     * 拍品编辑
     */
    @POST("/api/auction/edit")
    Observable<Response<AuctionDetailResponse>> auctionEdit(@Body AuctionDetailResponse body);

    /**
     * 拍品删除
     */
    @POST("/api/auction/del")
    Observable<Response<String>> auctionDelete(@Query("id") long id);

    /**
     * 收藏拍品
     */
    @POST("/api/fabulous/add")
    Observable<Response<Boolean>> collectAuction(@Body CollectRequest body);

    /**
     * 取消收藏拍品
     */
    @GET("/api/fabulous/del")
    Observable<Response<Boolean>> cancelCollectAuction(@Query("id") long id);

    /**
     * 收藏列表
     */
    @GET("/api/fabulous/my")
    Observable<Response<AuctionListResponse>> collectList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);
}
