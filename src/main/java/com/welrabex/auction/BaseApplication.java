package com.welrabex.auction;

import android.app.Application;

import com.welrabex.auction.base.util.LogUtils;

/**
 * The application registered in the manifest; the network clients read it through getInstance.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LogUtils.init(true);
    }
}
