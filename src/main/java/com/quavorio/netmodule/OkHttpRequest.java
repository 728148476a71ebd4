package com.quavorio.netmodule;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralvinia.quavorio.api.interceptor.HostInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request of OkHttpUtil: form fields (query for GET), a JSON body or files (multipart), plus
 * headers. All share one client with the backend setting (HostInterceptor) and the common
 * fields and sign (CommonParamsInterceptor); text replies are also logged (OkHttpLogger).
 */
public class OkHttpRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient client;
    private static OkHttpClient textClient;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final String method;
    private final String url;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final OkHttpCallBack callBack;
    private String json;
    private Map<String, File> files;
    private List<File> fileList;
    private String fileKey;
    private String fileType;

    public OkHttpRequest(Context context, String method, String url, Map<String, String> params,
                         Map<String, String> headers, OkHttpCallBack callBack) {
        this.context = context;
        this.method = method;
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.callBack = callBack;
    }

    public OkHttpRequest(Context context, String method, String url, String json,
                         Map<String, String> headers, OkHttpCallBack callBack) {
        this(context, method, url, (Map<String, String>) null, headers, callBack);
        this.json = json;
    }

    public OkHttpRequest(Context context, String method, String url, Map<String, String> params, File file,
                         String fileKey, String fileType, Map<String, String> headers, OkHttpCallBack callBack) {
        this(context, method, url, params, Collections.singletonList(file), fileKey, fileType, headers, callBack);
    }

    public OkHttpRequest(Context context, String method, String url, Map<String, String> params, List<File> files,
                         String fileKey, String fileType, Map<String, String> headers, OkHttpCallBack callBack) {
        this(context, method, url, params, headers, callBack);
        this.fileList = files;
        this.fileKey = fileKey;
        this.fileType = fileType;
    }

    public OkHttpRequest(Context context, String method, String url, Map<String, String> params,
                         Map<String, File> files, String fileType, Map<String, String> headers, OkHttpCallBack callBack) {
        this(context, method, url, params, headers, callBack);
        this.files = files;
        this.fileType = fileType;
    }

    private static synchronized OkHttpClient client(Context context, boolean text) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new HostInterceptor())
                    .addInterceptor(new CommonParamsInterceptor(context.getApplicationContext()))
                    .build();
            textClient = client.newBuilder().addInterceptor(new OkHttpLogger()).build();
        }
        return text ? textClient : client;
    }

    public void execute() {
        final Request request;
        try {
            request = build();
        } catch (RuntimeException e) {
            MAIN.post(() -> callBack.onFailure(null, e));
            return;
        }
        client(context, callBack instanceof OkHttpCallBack.CallBackString).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                callBack.deliver(call, response, MAIN);
            }
        });
    }

    private Request build() {
        HttpUrl httpUrl = HttpUrl.parse(url == null ? "" : url.trim());
        if (httpUrl == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                builder.addHeader(h.getKey(), h.getValue() == null ? "" : h.getValue());
            }
        }
        if (OkHttpUtil.METHOD_GET.equals(method)) {
            HttpUrl.Builder query = httpUrl.newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> p : params.entrySet()) {
                    query.addQueryParameter(p.getKey(), p.getValue());
                }
            }
            return builder.url(query.build()).get().build();
        }
        return builder.url(httpUrl).method(method, body()).build();
    }

    private RequestBody body() {
        if (json != null) {
            return RequestBody.create(JSON, json);
        }
        if (fileList == null && files == null) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> p : params.entrySet()) {
                    form.add(p.getKey(), p.getValue() == null ? "" : p.getValue());
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                multipart.addFormDataPart(p.getKey(), p.getValue() == null ? "" : p.getValue());
            }
        }
        MediaType type = MediaType.parse(fileType == null ? "application/octet-stream" : fileType);
        if (fileList != null) {
            for (File f : fileList) {
                if (f != null) {
                    multipart.addFormDataPart(fileKey, f.getName(), RequestBody.create(type, f));
                }
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> f : files.entrySet()) {
                if (f.getValue() != null) {
                    multipart.addFormDataPart(f.getKey(), f.getValue().getName(), RequestBody.create(type, f.getValue()));
                }
            }
        }
        return multipart.build();
    }
}
