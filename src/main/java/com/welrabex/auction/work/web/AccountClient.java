/*
 * Wraps the generated AccountApi in a lazily created singleton and hands callers plain values.
 * Each method builds the request body from its arguments, calls the matching endpoint and applies
 * flatResult() from CommonClient, turning, say, Response<LoginResponse> into LoginResponse. The
 * Retrofit instance comes from getRetrofit with the BaseApplication instance, so the application
 * object is needed before the first getInstance call.
 */
package com.welrabex.auction.work.web;

import com.welrabex.auction.BaseApplication;
import com.welrabex.auction.base.network.CommonClient;
import com.welrabex.auction.work.bean.LoginRequest;
import com.welrabex.auction.work.bean.LoginResponse;
import com.welrabex.auction.work.bean.PasswordChangeRequest;
import com.welrabex.auction.work.bean.RegisterRequest;
import com.welrabex.auction.work.bean.UserResponse;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AccountClient extends CommonClient {

    private static AccountClient client;
    private AccountApi api;

    /**
     * Builds the client on first use and returns the same object after that, so the Retrofit proxy
     * is created once.
     */
    public static AccountClient getInstance() {
        if (client == null) {
            client = new AccountClient();
        }
        return client;
    }

    // 构造函数
    private AccountClient() {
        // Retrofit generates the AccountApi implementation here, and every endpoint call in this
        // class goes through this proxy.
        api = getRetrofit(BaseApplication.getInstance()).create(AccountApi.class);
    }

    /**
     * 用户注册
     *
     * @param phone    手机号
     * @param password 密码
     * @param code     验证码
     * @return Observable<LoginResponse>
     */
    public Observable<LoginResponse> register(String phone, String password, String code) {
        return api.register(new RegisterRequest(phone, password, code)).compose(flatResult());
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     * @return Observable<Boolean>
     */
    public Observable<Boolean> loginSms(String phone) {
        return api.loginSms(phone).compose(flatResult());
    }

    /**
     * 用户登录
     *
     * @param phone    手机号
     * @param password 密码
     * @return Observable<LoginResponse>
     */
    public Observable<LoginResponse> login(String phone, String password) {
        return api.login(new LoginRequest(phone, password)).compose(flatResult());
    }

    /**
     * 获取用户信息
     * @return Observable<UserResponse>
     */
    public Observable<UserResponse> getUserInfo() {
        return api.getUserInfo().compose(flatResult());
    }

    /**
     * 保存用户信息
     * @param nickname 昵称
     * @param avatar 头像
     * @return Observable<UserResponse>
     */
    public Observable<UserResponse> saveUserInfo(String nickname, String avatar) {
        // UserResponse doubles as the request body, filled with only the nickname and avatar.
        return api.saveUserInfo(new UserResponse(nickname, avatar)).compose(flatResult());
    }

    /**
     * 修改密码
     */
    public Observable<String> changePassword(String oldPassword, String password) {
        return api.changePassword(new PasswordChangeRequest(oldPassword, password)).compose(flatResult());
    }

    /**
     * 忘记密码
     */
    public Observable<String> forgetPassword(String phone, String password, String code) {
        // Reset reuses the registration body: phone, new password and SMS code.
        return api.forgetPassword(new RegisterRequest(phone, password, code)).compose(flatResult());
    }

    /**
     * 图片上传
     */
    public Observable<String> uploadImage(File file) {
        // Every upload is labeled image/jpeg. OkHttp reads the file from disk when the body is
        // written, not here.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // Sends it as the multipart field "file" with the file's own name, e.g. photo.jpg, as the
        // filename.
        final MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return api.uploadImage(part).compose(flatResult());
    }
}
