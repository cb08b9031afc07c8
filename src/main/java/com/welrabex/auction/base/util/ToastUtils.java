/*
 * Shows short or long toasts from any thread by posting to a main-looper Handler. All four methods
 * share one static Toast: the first call creates it, and later calls reuse it with new text and
 * duration. A new message therefore replaces the one on screen instead of queuing behind it.
 */
package com.welrabex.auction.base.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtils {
    private static Toast    toast;
    /**
     * Built on first use from the first caller's context; later calls reuse it whatever context
     * they pass.
     */
    private static Handler handler = null;

    public static void showToast(final Context context, final int res) {
        sharedHandler(context).post(new Runnable() {
            @Override
            public void run() {
                // Every post runs on the main looper, so reads and writes of toast happen one at a
                // time there.
                if (null != toast) {
                    toast.setText(res);
                    toast.setDuration(Toast.LENGTH_SHORT);
                } else {
                    // The toast holds the application context, not the caller's.
                    toast = Toast.makeText(context.getApplicationContext(), res, Toast.LENGTH_SHORT);
                }
                toast.show();
            }
        });
    }

    public static void showToast(final Context context, final String text) {
        sharedHandler(context).post(new Runnable() {
            @Override
            public void run() {
                if (null != toast) {
                    toast.setText(text);
                    toast.setDuration(Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
                }
                toast.show();
            }
        });
    }

    /**
     * Same flow as showToast but with LENGTH_LONG; duration is reset on reuse because the shared
     * toast may last have been short.
     */
    public static void showLongToast(final Context context, final int res) {
        sharedHandler(context).post(new Runnable() {
            @Override
            public void run() {
                if (null != toast) {
                    toast.setText(res);
                    toast.setDuration(Toast.LENGTH_LONG);
                } else {
                    toast = Toast.makeText(context.getApplicationContext(), res, Toast.LENGTH_LONG);
                }
                toast.show();
            }
        });
    }

    public static void showLongToast(final Context context, final String text) {
        sharedHandler(context).post(new Runnable() {
            @Override
            public void run() {
                if (null != toast) {
                    toast.setText(text);
                    toast.setDuration(Toast.LENGTH_LONG);
                } else {
                    toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
                }
                toast.show();
            }
        });
    }

    private static Handler sharedHandler(Context ctx) {
        if (handler == null) {
            // A context's main looper is the application's main looper, so the cached handler
            // serves every caller.
            handler = new Handler(ctx.getMainLooper());
        }
        return handler;
    }
}
