package com.welrabex.auction.work.web;

import com.welrabex.auction.BaseApplication;
import com.welrabex.auction.base.network.CommonClient;
import com.welrabex.auction.work.bean.AuctionDetailResponse;
import com.welrabex.auction.work.bean.AuctionListResponse;
import com.welrabex.auction.work.bean.CollectRequest;

import io.reactivex.Observable;

public class AuctionClient extends CommonClient {

    private static AuctionClient client;
    private AuctionApi api;

    /**
     * Built once on first request and shared after that.
     */
    public static AuctionClient getInstance() {
        if (client == null) {
            client = new AuctionClient();
        }
        return client;
    }

    // 构造函数
    private AuctionClient() {
        // The service proxy is created here, once per instance.
        api = getRetrofit(BaseApplication.getInstance()).create(AuctionApi.class);
    }

    /**
     * @param search   绑定参数 search false
     * @param pageSize 绑定参数 pageSize true
     * @param pageNum  绑定参数 pageNum true
     * @return Observable<AuctionListResponse>
     */
    public Observable<AuctionListResponse> getList(String search, int pageSize, int pageNum) {
        // search may be null and is then dropped from the query. pageSize and pageNum are passed
        // through unchecked.
        return api.auctionList(search, pageSize, pageNum).compose(flatResult());
    }


    /**
     * @param id 绑定参数 id true
     * @return Observable<AuctionDetailResponse>
     */
    public Observable<AuctionDetailResponse> getDetail(long id) {
        return api.auctionDetail(id).compose(flatResult());
    }


    /**
     * 拍品编辑
     *
     * @param data data
     * @return Observable<AuctionDetailResponse>
     */
    public Observable<AuctionDetailResponse> editAuction(AuctionDetailResponse data) {
        // Sends the whole detail object as the body. The returned detail comes from the server
        // reply.
        return api.auctionEdit(data).compose(flatResult());
    }

    /**
     * 拍品删除
     *
     * @param id id
     * @return Observable<String>
     */
    public Observable<String> deleteAuction(long id) {
        return api.auctionDelete(id).compose(flatResult());
    }

    /**
     * 收藏拍品
     *
     * @param id 拍品id
     * @return Observable<Boolean>
     */
    public Observable<Boolean> collectAuction(long id) {
        // The id goes inside a CollectRequest body here. Cancelling sends it as a query parameter
        // instead.
        return api.collectAuction(new CollectRequest(id)).compose(flatResult());
    }

    /**
     * 取消收藏拍品
     *
     * @param id 拍品id
     * @return Observable<Boolean>
     */
    public Observable<Boolean> cancelCollectAuction(long id) {
        return api.cancelCollectAuction(id).compose(flatResult());
    }

    /**
     * 拍品收藏列表
     *
     * @param pageSize pageSize
     * @param pageNum  pageNum
     * @return Observable<AuctionListResponse>
     */
    public Observable<AuctionListResponse> getCollectionList(int pageSize, int pageNum) {
        // Paging values go straight to the query string without validation.
        return api.collectList(pageSize, pageNum).compose(flatResult());
    }
}
