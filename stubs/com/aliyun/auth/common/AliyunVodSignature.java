// Stand-in for the Aliyun VOD signing helper: Aliyun's documented RPC request signature
// (percent-encoded "k=v" pairs, sorted and joined with '&', HMAC-SHA1 keyed with secret + "&",
// Base64).
package com.aliyun.auth.common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AliyunVodSignature {
    public static List<String> getAllParams(Map<String, String> publicParams, Map<String, String> privateParams) {
        List<String> out = new ArrayList<>();
        for (Map<String, String> m : java.util.Arrays.asList(publicParams, privateParams)) {
            if (m == null) continue;
            for (Map.Entry<String, String> e : m.entrySet()) out.add(percentEncode(e.getKey()) + "=" + percentEncode(e.getValue()));
        }
        return out;
    }

    /** The canonicalized query string: the encoded pairs sorted and joined with '&'. */
    public static String getCQS(List<String> allParams) {
        List<String> sorted = new ArrayList<>(allParams);
        Collections.sort(sorted);
        return String.join("&", sorted);
    }

    public static String percentEncode(String value) {
        if (value == null) return "";
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hmacSHA1Signature(String accessKeySecret, String stringToSign) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(((accessKeySecret == null ? "" : accessKeySecret) + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
