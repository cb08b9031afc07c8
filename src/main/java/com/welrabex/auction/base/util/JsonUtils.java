/*
 * Lazily created process-wide Gson wrapper; the holder class builds it on first getInstance, so
 * all callers share one configuration.
 */
package com.welrabex.auction.base.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.List;

public class JsonUtils {
    private Gson mJson;

    private JsonUtils() {
        // Dates use yyyy-MM-dd HH:mm:ss both ways; complex map keys serialize as arrays of
        // key-value pairs, not via toString.
        mJson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .enableComplexMapKeySerialization()
                .create();
    }

    public static JsonUtils getInstance() {
        return JsonUtilsHolder.HOLDER;
    }

    public Gson getGson(){
        return mJson;
    }

    public String toJson(Object object){
        return mJson.toJson(object);
    }

    public <T> T fromJson(String json,Class<T> cls){
        return mJson.fromJson(json,cls);
    }

    public <T> List<T> toList(String json,Class<T[]> cls){
        T[] array = mJson.fromJson(json, cls);
        // Arrays.asList returns a fixed-size view, so add and remove throw.
        return Arrays.asList(array);
    }


    /**
     * 利用内部类进行单利模式，该方法应用广泛。避免了同步，采用volatile效率低
     * 注意，一定要定义为private，否则可以被其他类访问。造成单例过多。达不到单例目的
     */
    private static class JsonUtilsHolder {
        private static final JsonUtils HOLDER = new JsonUtils();
    }
}
