/*
 * Configures the Logger library with a pretty format and a debug switch, then forwards leveled
 * calls to it. AlignLogStrategy writes each formatted line to logcat under a tag prefixed with a
 * digit that differs from the previous line's.
 */
package com.welrabex.auction.base.util;

import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * Logger日志打印
 */
public class LogUtils {
    /**
     * @param isDebug true: 会打印日志
     *                false: 不会打印日志
     */
    public static void init(final boolean isDebug) {
        //Logger日志初始化
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .logStrategy(new AlignLogStrategy())
                .tag("BaseLog")
                .build();
        // isLoggable ignores priority and tag, so isDebug alone decides whether anything is
        // printed.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return isDebug;
            }
        });
    }

    public static class AlignLogStrategy implements LogStrategy {
        private static final String DEFAULT_TAG = "NO_TAG";
        /**
         * Starts at 0, so the first prefix is never 0; shared by every line this strategy writes.
         */
        private int last = 0;

        @Override public void log(int priority, String tag, String message) {
            if (tag == null) {
                tag = DEFAULT_TAG;
            }
            // The digit is prepended to the tag, so two consecutive lines never carry the same
            // logcat tag.
            Log.println(priority, randomKey() + tag, message);
        }

        /**
         * 返回0-9之间与上一次不同的随机数字，作为TAG前缀
         */
        private String randomKey() {
            // Math.random is in [0,1), so random is 0 to 9; on a clash it moves up one with wrap,
            // e.g. last 9 and random 9 gives 0.
            int random = (int)(10 * Math.random());
            if (random == last) {
                random = (random + 1) % 10;
            }
            last = random;
            return String.valueOf(random);
        }
    }

    public static void v(String msg){
        Logger.v(msg);
    }
    /**
     * Logger.t sets the extra tag for the next log call only, so tagSupply does not carry over to
     * later calls.
     */
    public static void v(String tagSupply,String msg){
        Logger.t(tagSupply).v(msg);
    }
    public static void d(String msg){
        Logger.d(msg);
    }
    public static void d(String tagSupply,String msg){
        Logger.t(tagSupply).d(msg);
    }
    public static void i(String msg){
        Logger.i(msg);
    }
    public static void i(String tagSupply,String msg){
        Logger.t(tagSupply).i(msg);
    }
    public static void w(String msg){
        Logger.w(msg);
    }
    public static void w(String tagSupply,String msg){
        Logger.t(tagSupply).w(msg);
    }
    public static void e(String msg){
        Logger.e(msg);
    }
    public static void e(String tagSupply,String msg){
        Logger.t(tagSupply).e(msg);
    }
    public static void json(String msg){
        Logger.json(msg);
    }
    public static void json(String tagSupply,String msg){
        Logger.t(tagSupply).json(msg);
    }
}
