package com.quavorio.netmodule;

import com.quavorio.netmodule.util.StringUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Interceptor that logs GET and POST request lines and every response body, then returns a
 * response whose body is an in-memory copy.
 */
public class OkHttpLogger implements Interceptor {

    public static String TAG = "OkHttpLogger";

    // Logger's adapter list is walked by every OkHttp thread that logs, so it is filled once
    // here instead of being cleared and refilled on each request.
    static {
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        System.currentTimeMillis();

        // The body can only be read once, so it is rebuilt from the read content below
        MediaType mediaType = response.body().contentType();
        // The whole body is held in memory as bytes before the response is passed on.
        byte[] bytes = response.body().bytes();
        String content = ResponseBody.create(mediaType, bytes).string();
        String method = request.method();
        // PUT, DELETE and other methods match no case, so only their response body gets logged.
        switch (method) {
            case "POST":
                StringBuilder stringBuilder_p = new StringBuilder();
                // POSTs with any other body type, such as JSON or multipart, log no request line.
                if (request.body() instanceof FormBody) {
                    FormBody formBody = (FormBody) request.body();
                    for (int i = 0; i < formBody.size(); i++) {
                        // Pairs with an empty name or value are left out; a=1&b=2 logs as
                        // "a/1/b/2" once the trailing slash is cut.
                        if (!StringUtils.isEmpty(formBody.encodedName(i)) && !StringUtils.isEmpty(formBody.encodedValue(i)))
                            stringBuilder_p.append(formBody.encodedName(i) + "/" + formBody.encodedValue(i) + "/");
                    }
                    // Drop the trailing separator
                    if (stringBuilder_p.length() > 0) {
                        stringBuilder_p.delete(stringBuilder_p.length() - 1, stringBuilder_p.length());
                    }
                    Logger.d("| Request：POST" + " | " + request.url() + "/" + stringBuilder_p.toString() + " |");
                }
                break;
            case "GET":
                StringBuilder stringBuilder_g = new StringBuilder();

                Logger.d("| Request：GET" + " | " + request.url() + stringBuilder_g.toString() + " |");
                break;
        }
        // The response body is logged at error level for every method.
        Logger.e(content);

        return response.newBuilder().body(ResponseBody.create(mediaType, bytes)).build();
    }
}
