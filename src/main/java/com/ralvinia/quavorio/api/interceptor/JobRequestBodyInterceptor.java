/*
 * Adds a shared set of device, app, location, signature and role parameters to each outgoing call
 * before passing it on. The parameters are gathered into one map and then merged by HTTP method.
 * GET calls get them appended to the URL query. Form-encoded POST calls get a rebuilt form with
 * the original fields first. Multipart POST calls get only the user and company ids added to the
 * query, and any other method or body type goes through unchanged.
 */
package com.ralvinia.quavorio.api.interceptor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ralvinia.quavorio.base.QuavoRioApplication;
import com.ralvinia.quavorio.kotlin.extentions.JobExtentionsKt;
import com.ralvinia.quavorio.kotlin.manager.LocationManager;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.utils.JobUtils;
import com.quavorio.netmodule.util.DeviceUtils;
import com.google.gson.JsonSyntaxException;
import com.peldavik.base.util.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 公共参数拦截器
 */
public class JobRequestBodyInterceptor implements Interceptor {

    /**
     * Context held for the interceptor's whole lifetime and used for the version, channel metadata
     * and device identifiers; the signature uses the application's base context instead.
     */
    private Context mContext;

    public JobRequestBodyInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        String url = request.url().toString();

        try {

            // A HashMap, so the order in which the added parameters appear in the URL or form is
            // unspecified; empty values are dropped later in both the GET and the form paths.
            Map<String, String> params = new HashMap<String, String>();
            long timestamp = System.currentTimeMillis();
            params.put("device", DeviceUtils.getDeviceModel()); // 设备名称
            params.put("app_version", JobUtils.getLocalVersion(mContext)); // 设备app版本
            params.put("os", DeviceUtils.getOs()); // 设备系统
            params.put("channel", DeviceUtils.getAppMetaData(mContext, "UMENG_CHANNEL")); // apk信道
            params.put("imei", DeviceUtils.getIMEI(mContext)); // 手机识别号
            params.put("androidid", DeviceUtils.getAndroidId(mContext)); // app识别号
            params.put("openudid", DeviceUtils.getDeviceUniqueId(mContext));
            params.put("client_type", "android"); // 平台id
            params.put("channel_type", "dp"); // 频道
            params.put("lat", String.valueOf(LocationManager.Companion.instance().getCurrentLocation().getLat())); // 纬度
            params.put("lng", String.valueOf(LocationManager.Companion.instance().getCurrentLocation().getLng())); // 经度
            params.put("timestamp", String.valueOf(timestamp));
            // The signature is derived from the same timestamp value stored under "timestamp", so
            // both come from one clock reading.
            params.put("sign", generateSign(timestamp));//签名
            if (JobExtentionsKt.isCompanyRole()) {
                params.put("link_type", "company");
            } else if (JobExtentionsKt.isUserRole()) {
                params.put("link_type", "user");
            }
            String user_id = RoleManager.Companion.getInstance().getUser().getUser_id();
            String company_id = RoleManager.Companion.getInstance().getCompany().getCompany_id();

            // Ids equal to the empty string are left out of the map; any other value is added and
            // logged.
            if (!"".equals(user_id)) {
                params.put("user_id", user_id);
                Log.v("user_id", user_id);
            }
            if (!"".equals(company_id)) {
                params.put("company_id", company_id);
                Log.v("company_id", company_id);
            }

            if ("GET".equals(method)) {
                Set<String> bookingParameterNames = request.url().queryParameterNames();
                // A sign or timestamp already in the query wins: the generated one is dropped so
                // the key is not sent twice.
                if (bookingParameterNames.contains("sign")) { //去除重复字段
                    params.remove("sign");
                }
                if (bookingParameterNames.contains("timestamp")) {
                    params.remove("timestamp");
                }
                StringBuilder param = new StringBuilder();
                param.append(url);
                // Chooses the joiner: "/a" becomes "/a?", "/a?x=1" becomes "/a?x=1&", and "/a?"
                // gets nothing extra because the ? is already last.
                if (url.contains("?")) {
                    if (url.indexOf("?") != url.length() - 1) { // ?不在url的最后
                        param.append("&");
                    }
                } else {
                    param.append("?");
                }
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (StringUtil.isEmpty(entry.getValue())) {
                        continue;
                    }
                    // Each kept entry is written as key=value& without percent-encoding, so the
                    // trailing & after the last pair has to be removed below.
                    param.append(entry.getKey()).append("=");
                    param.append(entry.getValue()).append("&");
                }
                // Deletes the last & in the built string; if every parameter was empty and the URL
                // already had a query, this removes the joiner added above, turning "/a?x=1&" back
                // into "/a?x=1".
                if (param.indexOf("&") != -1) {
                    param.deleteCharAt(param.lastIndexOf("&"));
                }
                String cUrl = param.toString();
                request = request.newBuilder().url(cUrl).build();
            } else if ("POST".equals(method)) {
                RequestBody oldRequestBody = request.body();
                if (oldRequestBody instanceof FormBody) {
                    FormBody formBody = null;
                    FormBody oldFormBody = (FormBody) oldRequestBody;
                    // Scans every field instead of stopping at the first match and compares
                    // encoded names, so a sign or timestamp already in the form keeps the
                    // generated one out.
                    for (int i = 0; i < oldFormBody.size(); i++) {// 去除重复的字段
                        if (oldFormBody.encodedName(i).equals("sign")) { //去除重复字段
                            params.remove("sign"); // 这里不用break是防止有多个sign字段
                        }
                        if (oldFormBody.encodedName(i).equals("timestamp")) {
                            params.remove("timestamp");
                        }
                    }
                    // 重新添加内容
                    FormBody.Builder formEncodingBuilder = new FormBody.Builder();

                    // Set when the original form has a non-empty user_id or company_id; that value
                    // is then kept and the generated one is skipped.
                    boolean containsUserID = false;
                    boolean containsCompanyID = false;


                    for (int i = 0; i < oldFormBody.size(); i++) {
                        if (TextUtils.equals(oldFormBody.name(i), "user_id") && !TextUtils.isEmpty(oldFormBody.value(i))) {
                            containsUserID = true;
                        }
                        if (TextUtils.equals(oldFormBody.name(i), "company_id") && !TextUtils.isEmpty(oldFormBody.value(i))) {
                            containsCompanyID = true;
                        }
                        formEncodingBuilder.add(oldFormBody.name(i), oldFormBody.value(i));
                    }
                    for (Map.Entry<String, String> entry : params.entrySet()) { //添加新的参数
                        if (StringUtil.isEmpty(entry.getValue())) {
                            continue;
                        }
                        if (containsUserID && TextUtils.equals(entry.getKey(), "user_id")) {
                            continue;
                        }
                        if (containsCompanyID && TextUtils.equals(entry.getKey(), "company_id")) {
                            continue;
                        }
                        formEncodingBuilder.add(entry.getKey(), entry.getValue());
                    }
                    formBody = formEncodingBuilder.build();
                    // The URL is set to its own string and the rebuilt form replaces the body, so
                    // only the body changes on this path.
                    request = request.newBuilder().url(url).post(formBody).build();
                } else if (oldRequestBody instanceof okhttp3.MultipartBody) {
                    // Multipart forms are sent as built; the role ids go in the query, which the
                    // backend reads as well.
                    okhttp3.HttpUrl.Builder withIds = request.url().newBuilder();
                    // addQueryParameter appends, so an id already present in the query would be
                    // sent twice.
                    if (!"".equals(user_id)) withIds.addQueryParameter("user_id", user_id);
                    if (!"".equals(company_id)) withIds.addQueryParameter("company_id", company_id);
                    request = request.newBuilder().url(withIds.build()).build();
                }
            }
        } catch (JsonSyntaxException e) {
            // Only JsonSyntaxException is caught; because request is reassigned only at the end of
            // each branch, the request then proceeds as it arrived, while any other exception
            // leaves intercept.
            e.printStackTrace();
        }

        Log.d("URL LOGGER", request.url().toString());
        return chain.proceed(request);
    }

    private String generateSign(long time) {
        return JobUtils.getSign(QuavoRioApplication.getInstance().getBaseContext(), time);
    }


}
