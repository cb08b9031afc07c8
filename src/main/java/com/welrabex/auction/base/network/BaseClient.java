/*
 * Builds a Retrofit instance for the host it is given: an OkHttp client with getInterceptor as its
 * one application interceptor, Gson conversion through the shared JsonUtils Gson, and RxJava 2
 * call adapters. Subclasses supply a BaseHost through the constructor and may override
 * getInterceptor to rewrite each request or response.
 */
package com.welrabex.auction.base.network;

import android.content.Context;

import com.welrabex.auction.base.util.JsonUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit on the host; every call passes through getInterceptor.
 */
public abstract class BaseClient {

    private final BaseHost host;

    protected BaseClient(BaseHost host) {
        this.host = host;
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit; the base URL is host.getHost(), which
     * Retrofit rejects unless it ends in a slash.
     */
    protected Retrofit getRetrofit(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(this::getInterceptor)
                .build();
        return new Retrofit.Builder()
                .baseUrl(host.getHost())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.getInstance().getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The default passes chain.request() on unchanged; an override can build a changed request,
     * for example with extra headers, before calling proceed.
     */
    protected okhttp3.Response getInterceptor(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
