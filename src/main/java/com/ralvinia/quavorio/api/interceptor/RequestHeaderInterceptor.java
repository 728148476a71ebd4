/*
 * Adds a Content-Type header and a freshly generated request id to each call before it proceeds. A
 * separate helper assembles a user-agent style string from the app version, OS version, device
 * model and current network type.
 */
package com.ralvinia.quavorio.api.interceptor;

import android.os.Build;

import com.ralvinia.quavorio.api.RequestManager;
import com.peldavik.base.util.MobileUtil;
import com.peldavik.base.util.NetworkUtils;
import com.peldavik.base.util.StringUtil;
import com.peldavik.base.util.Util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头拦截器
 */
public class RequestHeaderInterceptor implements Interceptor {

    /**
     * On every call, adds a multipart Content-Type header and registers a fresh UUID with
     * RequestManager, sent as the request-id header that ResponseInterceptor reads.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        getUserAgent();
        chain.request().headers();
        chain.request().body();

        // 构造自己的Request.Builder对象
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends rather than replaces, so any Content-Type already on the request stays
        // alongside this one.
        builder.addHeader("Content-Type", "multipart/form-data");

        // 生成本次请求标识并登记
        String requestId = StringUtil.getUUID();
        // Registered before proceeding, so the id is already in RequestManager's list by the time
        // the response comes back.
        RequestManager.getInstance().addRequestId(requestId);
        builder.addHeader("request-id", requestId);

        return chain.proceed(builder.build());
    }

    private String getUserAgent() {
        StringBuilder ua = new StringBuilder();
        // 1、获取app版本号
        String versionName = MobileUtil.getVersionName(Util.getContext());
        ua.append("zhen22/" + versionName);
        // 2、获取手机系统版本
        String systemVeriosn = MobileUtil.getSystemVeriosn();
        ua.append(" Android/" + systemVeriosn);
        // 3、获取手机型号
        ua.append(" (" + Build.MODEL + ")");
        // 4、根据当前网络环境，返回请求类型
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Any network type other than WiFi, 2G, 3G or 4G, including no network, is reported as
        // NET/mobile.
        if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            ua.append(" NET/WIFI");
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            ua.append(" NET/2G");
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            ua.append(" NET/3G");
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            ua.append(" NET/4G");
        } else {
            ua.append(" NET/mobile");
        }

        ua.append(" U/0");
        return ua.toString();
    }
}
