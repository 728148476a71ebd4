/*
 * Passes each request on untouched and returns a response rebuilt from the one received; when the
 * request behind it has no non-blank download-id header, the original body is set again on the
 * rebuilt response.
 */
package com.ralvinia.quavorio.api.interceptor;

import com.peldavik.base.util.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 下载进度监听器
 */
public class DownloadProgressInterceptor implements Interceptor {

    private static final String TAG = "DownloadProgressInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originResponse = chain.proceed(chain.request());
        Response.Builder builder = originResponse.newBuilder();

        String header = originResponse.request().header("download-id");

        if (!StringUtil.isNotBlank(header)) {
            builder.body(originResponse.body());
        }

        return builder.build();
    }
}
