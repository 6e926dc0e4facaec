/*
 * Builds a typed service for one base URL on top of the OkHttpClient it is given, so that client's
 * interceptors and timeouts apply to each call the service makes.
 */
package com.brilafen.mvp.http;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 接口创建: JSON bodies through Gson, calls as RxJava 2 Flowables.
 */
public class RetrofitHelper {

    public static <T> T createService(Class<T> api, String baseUrl, OkHttpClient client) {
        // A new Retrofit is built on every call, and Retrofit's build rejects a baseUrl whose path
        // does not end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(api);
    }
}
