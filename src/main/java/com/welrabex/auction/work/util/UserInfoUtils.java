/*
 * Keeps the login token and a first-start flag in two separate SharedPreferences files, both
 * accessed through SPUtils.
 */
package com.welrabex.auction.work.util;

import android.content.Context;

public class UserInfoUtils {


    private static final String USER_INFO = "UserInfo";
    private static final String USER_INFO_TOKEN = "UserInfoToken";

    private static final String FIRST_LOGIN = "FirstLogin";
    private static final String FIRST_LOGIN_TOKEN = "FirstLoginToken";

    //保存用户的Token.
    public static void saveUserToken(Context context, String token) {
        SPUtils.getInstance().save(context, USER_INFO, USER_INFO_TOKEN, token);
    }

    //获得用户的Token.
    public static String getUserToken(Context context) {
        // Returns null when no token has been saved.
        return SPUtils.getInstance().read(context, USER_INFO, USER_INFO_TOKEN, null);
    }

    public static void removeUserToken(Context context) {
        SPUtils.getInstance().remove(context, USER_INFO, USER_INFO_TOKEN);
    }

    public static boolean isFirstStart(Context context) {
        // The flag reads as 0 until startDone writes 1, so the app counts as first started until
        // consent is recorded. Any nonzero value means not first.
        return SPUtils.getInstance().read(context, FIRST_LOGIN, FIRST_LOGIN_TOKEN, 0) == 0;
    }

    public static void startDone(Context context) {
        SPUtils.getInstance().save(context, FIRST_LOGIN, FIRST_LOGIN_TOKEN, 1);
    }

}
