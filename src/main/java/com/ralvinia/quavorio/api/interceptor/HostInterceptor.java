package com.ralvinia.quavorio.api.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one backend setting: {@code backend.url}, a base URL such as {@code http://127.0.0.1:8080/}.
 * It is read from the system property of that name. When it is set, every request of every client
 * the app builds goes to that scheme, host and port, keeping its own path and query (a path in the
 * setting is put in front). Unset, the host the code names is kept.
 */
public class HostInterceptor implements Interceptor {

    public static final String KEY = "backend.url";

    /** The backend base URL, or null when none is set. */
    public static HttpUrl backend() {
        String value = System.getProperty(KEY);
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }

    /** The url moved to the backend, or unchanged when no backend is set. */
    public static HttpUrl rewrite(HttpUrl url) {
        HttpUrl base = backend();
        if (base == null || url == null) {
            return url;
        }
        HttpUrl.Builder builder = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port());
        String prefix = base.encodedPath();
        if (prefix.length() > 1) {
            builder.encodedPath(prefix.substring(0, prefix.length() - (prefix.endsWith("/") ? 1 : 0)) + url.encodedPath());
        }
        return builder.build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = rewrite(request.url());
        return chain.proceed(url == request.url() ? request : request.newBuilder().url(url).build());
    }
}
