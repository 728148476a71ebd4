// Stand-in for the Aliyun short-video SDK's common helpers. backendUrl is this stand-in's own: the
// upload and download stand-ins send their HTTP requests through it, so that when the system
// property backend.url (a base URL such as http://127.0.0.1:8080) is set, the scheme, host and
// port of the URL are replaced by it and the path and query are kept.
package com.aliyun.common.utils;

import android.os.Environment;

import java.net.URI;

public class CommonUtil {
    /** Free bytes on external storage. */
    public static long SDFreeSize() {
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }

    public static String backendUrl(String url) {
        String base = System.getProperty("backend.url");
        if (base == null || base.isEmpty() || url == null || !url.startsWith("http")) return url;
        URI u = URI.create(url);
        String rest = (u.getRawPath() == null ? "" : u.getRawPath()) + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery());
        return base.replaceAll("/+$", "") + (rest.startsWith("/") ? rest : "/" + rest);
    }
}
