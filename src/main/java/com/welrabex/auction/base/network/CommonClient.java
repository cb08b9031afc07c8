/*
 * Base for API clients that share one server address, one OkHttp interceptor and one Rx
 * transformer. Each request passes through getInterceptor, which adds the stored user token when
 * there is one and times the call. It then hands request and response to printRequestAndResponse
 * for a debug log, which also rebuilds the response body. Subclasses pipe their Response<T>
 * streams through flatResult, which subscribes on IO threads, observes on the main thread and
 * turns each wrapper into either its data or an ApiException.
 */
package com.welrabex.auction.base.network;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.welrabex.auction.BaseApplication;
import com.welrabex.auction.base.util.LogUtils;
import com.welrabex.auction.base.util.StringUtils;
import com.welrabex.auction.work.util.UserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.Buffer;

public abstract class CommonClient extends BaseClient {

    private static final String TAG = "Client";    //日志TAG头
    //输出规则
    private static final String OUTPUT = ">>>\n%1$s %2$s\n>>>\n%3$s\n>>>\n%4$s\n>>>\n" +
            "%5$s\n>>>\n%6$s\n>>>\nTime: %7$dms\n>>>";
    //输出Buffer
    private static final Buffer BUFFER = new Buffer();

    /**
     * The lambda re-reads the system property on every getHost call rather than once here.
     */
    protected CommonClient() {
        super(getBaseHost());
    }

    private static BaseHost getBaseHost() {
        // The system property auction.host points the app at another server.
        return () -> System.getProperty("auction.host", "http://server.example");
    }

    /**
     * 默认retrofit Transform，用于（1）过滤掉code != 200的错误（2）拦截掉data为null的数据（3）线程调度
     */
    protected <T> ObservableTransformer<Response<T>, T> flatResult() {
        // The shared transformer is raw-typed, so it is returned unchecked for any T; its flatMap
        // casts each upstream item to Response.
        return mObservableTransformer;
    }

    /**
     * 拦截器
     */
    @Override
    protected okhttp3.Response getInterceptor(Interceptor.Chain chain) throws IOException {

        //首先获得原始请求Request
        Request orgRequest = chain.request();
        //获取请求Builder,构建新的Request
        Request.Builder builder = orgRequest.newBuilder();
        // 获取用户的token
        String token = UserInfoUtils.getUserToken(BaseApplication.getInstance());
        // 将用户token添加到Header
        if (!TextUtils.isEmpty(token)) {
            // With an empty or null token no header is sent.
            builder.addHeader("accessToken", token);
        }

        //重新生成新的请求
        Request request = builder.build();
        // The timer brackets only chain.proceed, so the logged time excludes the body read done
        // later in printRequestAndResponse.
        long startMs = System.currentTimeMillis();
        okhttp3.Response response = chain.proceed(request);
        long endMs = System.currentTimeMillis();
        return printRequestAndResponse(request, response, endMs - startMs);
    }

    private okhttp3.Response printRequestAndResponse(Request request,
                                                     okhttp3.Response response, long time) {
        // Bodies default to empty strings so a body-less request, a null response body or an
        // IOException still gives a complete log entry.
        String reqBody = "", resBody = "";
        // 请求方式
        String reqMethod = request.method();
        // 请求地址
        String url = request.url().toString();
        // 请求的头
        String reqHeaders = request.headers().toString();
        // 获得请求响应的头
        String resHeaders = response.headers().toString();
        try {

            // writeTo fills the shared BUFFER and readUtf8 drains it, leaving it empty for the
            // next request.
            if (request.body() != null) {
                // 保存请求内容到缓冲区
                request.body().writeTo(BUFFER);
                // 从缓冲区读取出请求内容
                reqBody = BUFFER.readUtf8();
            }

            // 获取响应的内容
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // 读取响应内容并转换unicode字符
                resBody = StringUtils.unicodeToString(responseBody.string());
                //需要重新创建响应，否则后面的body没有内容
                responseBody = ResponseBody.create(responseBody.contentType(), resBody);
                // The rebuilt body holds the unicode-decoded text with the original content type,
                // so downstream parsing sees that decoded string.
                response = response.newBuilder().body(responseBody).build();
            }
        } catch (IOException e) {
            Logger.e(e, "error occur when logging request content");
        }

        // The seven OUTPUT slots are method, URL, request headers, request body, response headers,
        // response body and elapsed milliseconds, each section fenced by >>> lines.
        LogUtils.d(String.format(Locale.CHINA,
                OUTPUT,
                reqMethod, url, reqHeaders, reqBody, resHeaders, resBody, time));
        return response;
    }

    //====================================================================================

    private ObservableTransformer mObservableTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            // Because observeOn comes before flatMap, handleResult and its token removal run on
            // the Android main thread.
            return upstream
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function() {
                        @Override
                        public Object apply(Object tResponse) throws Exception {
                            return handleResult((Response) tResponse);
                        }
                    });
        }
    };


    /**
     * Maps the code to one outcome: 200 with data emits the data; 200 with null data, 401 and any
     * other code emit an ApiException, other codes using the server msg.
     */
    private <T> Observable<T> handleResult(final Response<T> response) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                if (response.getCode() == 200) { //这里是正确请求后返回的
                    if (!emitter.isDisposed()) {
                        if (response.getData() != null) {
                            emitter.onNext(response.getData());
                        } else { //过滤掉data为null的错误
                            emitter.onError(new ApiException("数据为空"));
                        }
                    }
                } else if(response.getCode() == 401){ //如果是401，请重新登录
                    //清除token
                    UserInfoUtils.removeUserToken(BaseApplication.getInstance());
                    // The stored token is removed before this check, so it is cleared even when
                    // the subscriber is already disposed.
                    if (!emitter.isDisposed()) {
                        emitter.onError(new ApiException("请重新登录"));
                    }
                }else{
                    if (!emitter.isDisposed()) {
                        emitter.onError(new ApiException(response.getMsg()));
                    }
                }
                // After onError the RxJava create emitter reports itself disposed, so onComplete
                // is reached only after a successful onNext.
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            }
        });
    }
}
