/*
 * Appends fixed channel fields to outgoing calls, adds JSON and language accept headers, and logs
 * each exchange with its timing. Form POST bodies are re-serialised as text with the channel
 * fields joined on. Multipart POST bodies are rebuilt with one extra empty part, and other POST
 * bodies are kept. Every non-POST call gets an extra deviceOs query parameter, and the whole
 * response body is read for the log and then returned in a fresh body.
 */
package com.ralvinia.quavorio.api.interceptor;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * 日志拦截器
 */
public class RequestBodyInterceptor implements Interceptor {
    public final static String TAG = "RequestBodyInterceptor";

    public static final String CHANNEL_TYPE_VALUE    = "drjp";

    public static final String CHANNEL = "DRJP_MK_XM";
    public static final String APP_ID = "10006";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        // Holds the POST body text, which becomes the new form body and is also printed in the
        // log.
        String result = "";
        HttpUrl.Builder httpUrlBuilder = null;
        Request.Builder builder = null;
        if ("POST".equals(method)) {
            if ( request.body() instanceof FormBody) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                bodyBuilder.add("channel_type", CHANNEL_TYPE_VALUE);
                bodyBuilder.add("app_id", APP_ID);
                bodyBuilder.add("channel", CHANNEL);
                builder = request.newBuilder();
                FormBody formBody = bodyBuilder.build();
                String postBodyString = bodyToString(request.body());
                // Joins the old body and the channel fields with & only when the old body is
                // non-empty: "a=1" becomes
                // "a=1&channel_type=drjp&app_id=10006&channel=DRJP_MK_XM", and an empty form
                // becomes just the channel fields.
                result += (postBodyString + (postBodyString.length() > 0 ? "&" : "") + bodyToString(formBody));
                // 重新设置请求Body
                builder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), result));
            } else if (request.body() instanceof MultipartBody) {

                MultipartBody oldBody = (MultipartBody) request.body();
                List<MultipartBody.Part> oldPartList = oldBody.parts();

                MultipartBody.Builder newBodyBuilder = new MultipartBody.Builder();
                newBodyBuilder.setType(MultipartBody.FORM);
                // 创建一个临时的空part
                RequestBody dumpStubBody = RequestBody.create(MediaType.parse("text/plain"), "");

                // 1. 先加上原有请求body
                for (MultipartBody.Part part : oldPartList) {
                    newBodyBuilder.addPart(part);
                    // Each part body is written out in full only to build the log text, so file
                    // parts are loaded into memory.
                    result += bodyToString(part.body()) + "\n";
                }
                // 2. 再加上新的body
                result += bodyToString(dumpStubBody) + "\n";
                // The appended part is an empty text/plain body with no headers of its own.
                newBodyBuilder.addPart(dumpStubBody);

                builder = request.newBuilder();
                builder.post(newBodyBuilder.build());
                Log.e(TAG, "MultipartBody," + request.url());
            } else {
                builder = request.newBuilder();
            }
        } else {
            // 非POST请求，追加url参数
            httpUrlBuilder = request.url().newBuilder()
                    .scheme(request.url().scheme())
                    .host(request.url().host())
                    .addQueryParameter("deviceOs", "");
            // Keeps the method and body, and swaps in a URL with the same scheme and host plus a
            // deviceOs parameter that has an empty value.
            builder = request.newBuilder()
                    .method(request.method(), request.body())
                    .url(httpUrlBuilder.build());
        }
        Request newquest = builder
                .addHeader("Accept", "application/json")
                .addHeader("Accept-Language", "zh")
                .build();

        // The timing covers the rest of the chain and the network, measured in wall-clock
        // milliseconds.
        long t1 = System.currentTimeMillis();

        Response response = chain.proceed(newquest);
        long t2 = System.currentTimeMillis();
        // 响应时间
        long responseTime = t2 - t1;
        // The content type is read before string() because string() consumes and closes the body,
        // which can only be read once.
        MediaType mediaType = response.body().contentType();
        String rspSrt = response.body().string();
        int code = response.code();
        Log.d("RequestBodyInterceptor",
                "-------start:" + method + "|" + newquest.toString() + "\n|" + (method.equalsIgnoreCase("POST") ? "post参数{" + result + "}\n|" : "") +
                        "httpCode=" + code + ";Response:" + rspSrt + "\n|" +
                        "----------End:" + responseTime + "毫秒----------");
        // 响应体已被读取，这里需要用读取的内容重新构建response
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, rspSrt))
                .build();
    }

    /**
     * Serialises a request body by writing it into an in-memory buffer; a null body gives an empty
     * string and a write failure gives the fixed text "did not work".
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
}
