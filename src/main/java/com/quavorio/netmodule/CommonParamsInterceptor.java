/*
 * Adds a shared set of client parameters to outgoing OkHttp requests before passing them down the
 * chain. intercept builds one map from device details, SharedPreferences values, a timestamp and a
 * signature from getSign. It also adds user_id and company_id, read back through deSerialize. GET
 * requests get the map appended to the query string, and POST requests with a form body get a
 * rebuilt body merging caller fields with the map; every other request passes through unchanged. A
 * sign or timestamp the caller already sent is kept, and the generated one is dropped.
 */
package com.quavorio.netmodule;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quavorio.netmodule.util.DeviceUtils;
import com.quavorio.netmodule.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class CommonParamsInterceptor implements Interceptor {

    /**
     * Used both to open the shared preferences file and to query device identifiers and manifest
     * meta-data.
     */
    private Context mContext;

    public CommonParamsInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request request;
        String method = originalRequest.method();
        String url = originalRequest.url().toString();

        try {
            // The same preferences file is read again in getSign for the stored user and company
            // ids.
            SharedPreferences preferences = mContext.getSharedPreferences("shared_preference_id", Context.MODE_PRIVATE);
            HashMap<String, String> map = new HashMap<String, String>();
            long timestamp = System.currentTimeMillis();
            map.put(NetConstant.device, DeviceUtils.getDeviceModel());
            map.put(NetConstant.os, DeviceUtils.getOs());
            map.put(NetConstant.channel, DeviceUtils.getAppMetaData(mContext, "UMENG_CHANNEL"));
            map.put(NetConstant.openudid, DeviceUtils.getDeviceUniqueId(mContext));
            map.put(NetConstant.client_type, "android");
            // Always empty, so it appears as channel_type= in GET URLs but is skipped by the
            // empty-value filter in the POST branch.
            map.put(NetConstant.channel_type, "");
            map.put(NetConstant.IMEI, DeviceUtils.getIMEI(mContext));
            map.put(NetConstant.ANDROID_ID, DeviceUtils.getAndroidId(mContext));
            // One timestamp feeds both the timestamp parameter and the signature, so the two
            // always agree for a given request.
            map.put(NetConstant.TIMESTAMP, String.valueOf(timestamp));
            map.put(NetConstant.SIGN, getSign(mContext, timestamp));
            map.put(NetConstant.lat, preferences.getString("current_lat", ""));
            map.put(NetConstant.lng, preferences.getString("current_lng", ""));


            // Any failure here is caught below and only leaves the ids out, for example an empty
            // preference, which gives ObjectInputStream no stream header, or a role without the
            // expected key. Both ids are read before either is put, so a failure on either role
            // drops both.
            try {
                Object objUserRole = deSerialize(preferences.getString("role_data_user", ""));
                Object objCompanyRole = deSerialize(preferences.getString("role_data_company", ""));
                Gson gson = new Gson();
                // The deserialized object is turned into JSON by Gson and read by field name, so
                // any class whose serialized fields include user_id or company_id works here.
                JSONObject mUserRole=new JSONObject(gson.toJson(objUserRole));
                JSONObject mCompanyRole=new JSONObject(gson.toJson(objCompanyRole));
                String userId = mUserRole.getString("user_id");
                String companyId = mCompanyRole.getString("company_id");
                if (!TextUtils.isEmpty(userId)) {
                    map.put("user_id", userId);
                }
                if (!TextUtils.isEmpty(companyId)) {
                    map.put("company_id", companyId);
                }


            }catch (Exception e) {
                e.printStackTrace();
            }

            if ("GET".equals(method)) {
                Set<String> queryParameterNames = originalRequest.url().queryParameterNames();
                // A sign or timestamp already in the URL wins; removing ours keeps the key from
                // being sent twice.
                if (queryParameterNames.contains(NetConstant.SIGN)) {
                    map.remove(NetConstant.SIGN);
                }
                if (queryParameterNames.contains(NetConstant.TIMESTAMP)) {
                    map.remove(NetConstant.TIMESTAMP);
                }

                StringBuilder sb = new StringBuilder();
                sb.append(url);

                if (url.contains("?")) {
                    if (url.indexOf("?") != url.length() - 1) {
                        sb.append("&");
                    }
                } else {
                    sb.append("?");
                }
                // HashMap gives no fixed iteration order, so parameter order in the URL can differ
                // between requests; empty values are still written as key=.
                for (Map.Entry entry : map.entrySet()) {
                    sb.append(entry.getKey());
                    sb.append("=");
                    sb.append(entry.getValue());
                    sb.append("&");
                }
                // Drops the trailing & left by the loop, e.g. ?device=x&os=y& becomes
                // ?device=x&os=y.
                if (sb.indexOf("&") != -1) {
                    sb.deleteCharAt(sb.lastIndexOf("&"));
                }
                String newUrl = sb.toString();
                request = originalRequest.newBuilder().url(newUrl).build();
            } else if ("POST".equals(method)) {
                RequestBody originalBody = originalRequest.body();

                // Only form-encoded bodies are merged; a POST with any other body type is sent as
                // is.
                if (originalBody instanceof FormBody) {
                    FormBody formBody = (FormBody) originalBody;
                    for (int i = 0; i < formBody.size(); i++) {
                        // encodedName is compared, which equals the plain name for these ASCII
                        // keys.
                        if (formBody.encodedName(i).equals(NetConstant.SIGN)) {
                            map.remove(NetConstant.SIGN);
                        }
                        if (formBody.encodedName(i).equals(NetConstant.TIMESTAMP)) {
                            map.remove(NetConstant.TIMESTAMP);
                        }
                    }

                    FormBody.Builder builder = new FormBody.Builder();
                    boolean hasUserId = false, hasCompanyId = false;

                    // Caller fields are copied first. A non-empty user_id or company_id from the
                    // caller takes precedence over the stored one; an empty one gives way to it.
                    for (int i = 0; i < formBody.size(); i++) {
                        if (TextUtils.equals(formBody.name(i), "user_id") && !TextUtils.isEmpty(formBody.value(i))) {
                            hasUserId = true;
                        }
                        if (TextUtils.equals(formBody.name(i), "company_id") && !TextUtils.isEmpty(formBody.value(i))) {
                            hasCompanyId = true;
                        }
                        // An empty caller value is dropped only when the map holds that key; if
                        // the stored id was not loaded, the empty field is kept.
                        if (TextUtils.isEmpty(formBody.value(i)) && (TextUtils.equals(formBody.name(i), "user_id")
                                || TextUtils.equals(formBody.name(i), "company_id")) && map.containsKey(formBody.name(i))) {
                            continue;
                        }
                        builder.add(formBody.name(i), formBody.value(i));
                    }

                    // Map entries with empty values are skipped, so lat and lng are left out when
                    // no location was stored.
                    for (Map.Entry entry : map.entrySet()) {
                        if (StringUtils.isEmpty((String) entry.getValue())) {
                            continue;
                        }
                        if (hasUserId && TextUtils.equals((String) entry.getKey(), "user_id")) {
                            continue;
                        }
                        if (hasCompanyId && TextUtils.equals((String) entry.getKey(), "company_id")) {
                            continue;
                        }
                        builder.add((String) entry.getKey(), (String) entry.getValue());
                    }
                    FormBody newBody = builder.build();

                    // Rebuilds with the same URL and replaces only the body; the method stays
                    // POST.
                    request = originalRequest.newBuilder().url(url)
                            .post(newBody).build();
                } else {
                    request = originalRequest;
                }
            } else {
                request = originalRequest;
            }
        }catch (JsonSyntaxException e) {
            e.printStackTrace();
            request = originalRequest;
        }

        return chain.proceed(request);
    }

    /**
     * Returns the SHA-1 hex of the timestamp followed by the stored user_id, the stored company_id
     * and a fixed suffix. These ids come from the plain user_id and company_id preference keys,
     * not from the role objects used in intercept. Example: timestamp 12345 with user_id 7 and no
     * company_id hashes 123457 plus the suffix.
     */
    private String getSign(Context context, long timestamp) {
        SharedPreferences preferences = context.getSharedPreferences("shared_preference_id", Context.MODE_PRIVATE);
        String parameter = null;
        ReentrantLock lock = new ReentrantLock();
        lock.lock();
        parameter = String.valueOf(timestamp) + preferences.getString("user_id","") + preferences.getString("company_id","") + "<SIGN_SALT>";
        String sign = encryptToSHA1(parameter);
        lock.unlock();
        return sign;
    }

    /**
     * Hashes the string's bytes in the platform default charset; SHA-1 yields 20 bytes, which
     * byte2hex turns into 40 lowercase hex characters.
     */
    private String encryptToSHA1(String info) {
        byte[] digesta = null;
        try {
            MessageDigest alga = MessageDigest.getInstance("SHA-1");
            alga.update(info.getBytes());
            digesta = alga.digest();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return byte2hex(digesta);
    }

    /**
     * Masks each signed byte with 0xFF to get 0 to 255 before formatting, then pads single digits:
     * byte -1 gives ff and byte 10 gives 0a.
     */
    private String byte2hex(byte[] b) {
        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            stmp = (Integer.toHexString(b[n] & 0XFF));
            if (stmp.length() == 1)
                hs = hs + "0" + stmp;
            else
                hs = hs + stmp;
        }
        return hs;
    }

    private class UserRole {
        public String user_id;
    }

    private class CompanyRole {
        public String company_id;
    }

    /**
     * Expects a URL-encoded string whose characters each stand for one byte of a Java-serialized
     * object. After URL decoding, ISO-8859-1 maps each character from 0 to 255 back to exactly one
     * byte. One object is then read and cast unchecked to the caller's type.
     */
    private <A> A deSerialize(String str) throws IOException, ClassNotFoundException {
        String redStr = URLDecoder.decode(str, "UTF-8");
        ByteArrayInputStream bis = new ByteArrayInputStream(redStr.getBytes(Charset.forName("ISO-8859-1")));
        ObjectInputStream ois = new ObjectInputStream(bis);
        A obj = (A) ois.readObject();
        ois.close();
        bis.close();
        return obj;
    }
}
