/*
 * Thin wrapper over SharedPreferences in which type names the preferences file and key names the
 * entry within it. Writes are committed with apply, which updates the in-memory values at once and
 * saves to disk in the background. Reads take a default that is returned when the key is absent.
 * The single instance holds no state, so each call works only on the Context it receives.
 */
package com.welrabex.auction.work.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SPUtils {

    private static SPUtils mUtil;

    private SPUtils() {
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static SPUtils getInstance() {
        if (null == mUtil) {
            mUtil = new SPUtils();
        }
        return mUtil;
    }

    public void save(Context context, String type, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void save(Context context, String type, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void save(Context context, String type, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void save(Context context, String type, Map<String, String> mapValue) {
        SharedPreferences sp = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // All entries are committed by one apply, so they become visible together. A null value
        // removes that key instead of storing it.
        for (Map.Entry<String, String> entry : mapValue.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public String read(Context context, String type, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        if (null == sp) {
            return "";
        }
        // A key must be read with the type it was saved with; for example, reading a String entry
        // with the int overload throws ClassCastException.
        return sp.getString(key, defValue);
    }

    public int read(Context context, String type, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        if (null == sp) {
            return -1;
        }
        return sp.getInt(key, defValue);
    }

    public long read(Context context, String type, String key, long defValue) {
        SharedPreferences sp = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        if (null == sp) {
            return -1L;
        }
        return sp.getLong(key, defValue);
    }

    public void remove(Context context, String type, String key) {
        SharedPreferences sp = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removing an absent key does nothing. removeAll below clears every key in the named file.
        editor.remove(key);
        editor.apply();
    }

    public void removeAll(Context context, String type) {
        SharedPreferences sp = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

}
