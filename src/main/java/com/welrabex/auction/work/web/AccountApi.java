/*
 * Declares the account endpoints as a Retrofit interface: registration, requesting an SMS code,
 * login, reading and saving the current user's profile, changing and resetting the password, and
 * image upload. Each method returns an Observable of the server's Response envelope, and
 * AccountClient wraps every one to unwrap it.
 */
package com.welrabex.auction.work.web;

import com.welrabex.auction.base.network.Response;
import com.welrabex.auction.work.bean.LoginRequest;
import com.welrabex.auction.work.bean.LoginResponse;
import com.welrabex.auction.work.bean.PasswordChangeRequest;
import com.welrabex.auction.work.bean.RegisterRequest;
import com.welrabex.auction.work.bean.UserResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths with a leading slash resolve from the host root. The two password paths have no leading
 * slash, so they resolve relative to the base URL's path. Both forms reach the same place only
 * when the base URL has no path. A call is sent when its Observable is subscribed, not when the
 * method is invoked.
 */
public interface AccountApi {

    /**
     * 用户注册
     *
     * @param body body
     * @return Response
     */
    @POST("/api/user/register")
    Observable<Response<LoginResponse>> register(@Body RegisterRequest body);

    /**
     * 获取验证码
     *
     * @param phone 手机号
     * @return Response
     */
    @GET("/api/sms/login")
    Observable<Response<Boolean>> loginSms(@Query("phone") String phone);

    /**
     * 用户登录
     *
     * @param body body
     * @return Response
     */
    @POST("/api/login")
    Observable<Response<LoginResponse>> login(@Body LoginRequest body);

    /**
     * 获取用户信息
     *
     * @return Response
     */
    @GET("/api/user/me")
    Observable<Response<UserResponse>> getUserInfo();

    /**
     * 保存用户信息
     *
     * @param body body
     * @return Response
     */
    @POST("/api/user/edit")
    Observable<Response<UserResponse>> saveUserInfo(@Body UserResponse body);

    /**
     * 修改密码
     *
     * @param body body
     * @return Response
     */
    @POST("api/user/change/password")
    Observable<Response<String>> changePassword(@Body PasswordChangeRequest body);

    /**
     * 忘记密码
     */
    @POST("api/user/forget/password")
    Observable<Response<String>> forgetPassword(@Body RegisterRequest body);

    /**
     * 图片上传
     */
    @Multipart
    @POST("/api/image/upload")
    Observable<Response<String>> uploadImage(@Part MultipartBody.Part file);

}
