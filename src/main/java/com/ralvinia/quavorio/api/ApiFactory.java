/*
 * Creates Retrofit service proxies that parse JSON with Gson and return RxJava 2 types whose calls
 * run on the io scheduler. Two OkHttp clients are built lazily and shared by all services. The
 * common client is derived from the plain one with newBuilder, so it keeps its timeouts,
 * HostInterceptor and connection pool and adds its two interceptors after HostInterceptor.
 */
package com.ralvinia.quavorio.api;

import com.ralvinia.quavorio.api.interceptor.HostInterceptor;
import com.ralvinia.quavorio.api.interceptor.JobRequestBodyInterceptor;
import com.ralvinia.quavorio.api.interceptor.ResultInterceptor;
import com.ralvinia.quavorio.base.QuavoRioApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. Every client goes through HostInterceptor (the backend setting);
 * the backend's own services also get the common request fields and sign
 * (JobRequestBodyInterceptor) and the blocked-account check (ResultInterceptor).
 */
public class ApiFactory {

    /**
     * Built on the first call of either factory method and reused after; commonClient is always
     * derived from it, so it exists first.
     */
    private static OkHttpClient plainClient;
    private static OkHttpClient commonClient;

    public static <T> T createService(String baseUrl, Class<T> service) {
        // A new Retrofit per call, but the OkHttpClient underneath is shared.
        return retrofit(baseUrl, client(true)).create(service);
    }

    /** For outside services whose requests must stay as built (e.g. signed Aliyun calls). */
    public static <T> T createServiceWithoutCommonParams(String baseUrl, Class<T> service) {
        return retrofit(baseUrl, client(false)).create(service);
    }

    private static Retrofit retrofit(String baseUrl, OkHttpClient client) {
        // createWithScheduler makes each returned call subscribe on the io scheduler; observers
        // still pick the thread they receive results on.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    /**
     * Synchronized so two threads asking at once cannot each build a client.
     */
    private static synchronized OkHttpClient client(boolean common) {
        if (plainClient == null) {
            plainClient = new OkHttpClient.Builder()
                    .connectTimeout(ApiConfig.CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(ApiConfig.READ_TIME_OUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(ApiConfig.WRITE_TIME_OUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(new HostInterceptor())
                    .build();
        }
        if (common && commonClient == null) {
            // Interceptors run in the order added: the URL rewrite first, then the body
            // interceptor, then ResultInterceptor. Reads the application context, so the first
            // createService call must come after the app has been attached.
            commonClient = plainClient.newBuilder()
                    .addInterceptor(new JobRequestBodyInterceptor(QuavoRioApplication.getInstance().getApplicationContext()))
                    .addInterceptor(new ResultInterceptor())
                    .build();
        }
        return common ? commonClient : plainClient;
    }
}
