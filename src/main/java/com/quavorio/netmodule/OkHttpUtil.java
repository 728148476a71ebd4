package com.quavorio.netmodule;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Static entry points. Each shorter overload passes null for what it omits down to the longest
 * overload, which builds a new OkHttpRequest and calls execute on it.
 */
public class OkHttpUtil {

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_PUT = "PUT";
    public static final String METHOD_DELETE = "DELETE";

    /**
     * Values for the fileType argument of the upload methods; one type applies to every file sent
     * in a call.
     */
    public static final String FILE_TYPE_IMAGE = "image/*";
    public static final String FILE_TYPE_AUDIO = "audio/*";
    public static final String FILE_TYPE_VIDEO = "video/*";
    public static final String FILE_TYPE_FILE = "file/*";


    //-------------------------------------------  get --------------------------------------------------

    /**
     * Get请求
     *
     * @param url      请求地址
     * @param callBack 返回数据
     */
    public static void get(Context context, String url, OkHttpCallBack callBack) {
        get(context, url, null, null, callBack);
    }

    /**
     * Get请求
     *
     * @param url      请求地址
     * @param params   参数
     * @param callBack 返回数据
     */
    public static void get(Context context, String url, Map<String, String> params, OkHttpCallBack callBack) {
        get(context, url, params, null, callBack);
    }

    /**
     * Get请求
     *
     * @param url      请求地址
     * @param params   参数
     * @param headers  header
     * @param callBack 返回数据
     */
    public static void get(Context context, String url, Map<String, String> params, Map<String, String> headers, OkHttpCallBack callBack) {
        // params and headers arrive as null when a shorter overload calls in.
        new OkHttpRequest(context, METHOD_GET, url, params, headers, callBack).execute();
    }

    //-------------------------------------------  post --------------------------------------------------

    /**
     * Post请求
     *
     * @param url      请求地址
     * @param callBack 返回数据
     */
    public static void post(Context context, String url, OkHttpCallBack callBack) {
        post(context, url, null, callBack);
    }

    /**
     * Post请求
     *
     * @param url      请求地址
     * @param params   参数
     * @param callBack 返回数据
     */
    public static void post(Context context, String url, Map<String, String> params, OkHttpCallBack callBack) {
        post(context, url, params, null, callBack);
    }

    /**
     * Post请求
     *
     * @param url      请求地址
     * @param params   参数
     * @param headers  头参数
     * @param callBack 返回数据
     */
    public static void post(Context context, String url, Map<String, String> params, Map<String, String> headers, OkHttpCallBack callBack) {
        // Same constructor as get; only the method name differs, as with put and delete below.
        new OkHttpRequest(context, METHOD_POST, url, params, headers, callBack).execute();
    }

    //-------------------------------------------  put --------------------------------------------------

    /**
     * Put请求
     *
     * @param url      请求地址
     * @param callBack 返回数据
     */
    public static void put(Context context, String url, OkHttpCallBack callBack) {
        put(context, url, null, callBack);
    }

    /**
     * Put请求
     *
     * @param url      请求地址
     * @param params   参数
     * @param callBack 返回数据
     */
    public static void put(Context context, String url, Map<String, String> params, OkHttpCallBack callBack) {
        put(context, url, params, null, callBack);
    }

    /**
     * Put请求
     *
     * @param url      请求地址
     * @param params   参数
     * @param headers  头参数
     * @param callBack 返回数据
     */
    public static void put(Context context, String url, Map<String, String> params, Map<String, String> headers, OkHttpCallBack callBack) {
        new OkHttpRequest(context, METHOD_PUT, url, params, headers, callBack).execute();
    }

    //-------------------------------------------  delete --------------------------------------------------

    /**
     * Delete请求
     *
     * @param url      请求地址
     * @param callBack 返回数据
     */
    public static void delete(Context context, String url, OkHttpCallBack callBack) {
        delete(context, url, null, callBack);
    }

    /**
     * Delete请求
     *
     * @param url      请求地址
     * @param params   参数
     * @param callBack 返回数据
     */
    public static void delete(Context context, String url, Map<String, String> params, OkHttpCallBack callBack) {
        delete(context, url, params, null, callBack);
    }

    /**
     * Delete请求
     *
     * @param url      请求地址
     * @param params   参数
     * @param headers  头参数
     * @param callBack 返回数据
     */
    public static void delete(Context context, String url, Map<String, String> params, Map<String, String> headers, OkHttpCallBack callBack) {
        new OkHttpRequest(context, METHOD_DELETE, url, params, headers, callBack).execute();
    }


    //-------------------------------------------  postJson --------------------------------------------------

    /**
     * PostJson请求
     *
     * @param url      请求地址
     * @param json     请求json
     * @param callBack 返回数据
     */
    public static void postJson(Context context, String url, String json, OkHttpCallBack callBack) {
        postJson(context, url, json, null, callBack);
    }

    /**
     * Post请求
     *
     * @param url      请求地址
     * @param json     请求json
     * @param headers  头参数
     * @param callBack 返回数据
     */
    public static void postJson(Context context, String url, String json, Map<String, String> headers, OkHttpCallBack callBack) {
        // The String json argument selects a different OkHttpRequest constructor than the params
        // map used by post, while the method stays POST.
        new OkHttpRequest(context, METHOD_POST, url, json, headers, callBack).execute();
    }

    //-------------------------------------------  upload --------------------------------------------------

    /**
     * 上传单个文件
     *
     * @param url      请求地址
     * @param file     上传的文件
     * @param fileKey  key
     * @param fileType 文件类型
     * @param callBack 返回数据
     */
    public static void uploadFile(Context context, String url, File file, String fileKey, String fileType, OkHttpCallBack callBack) {
        uploadFile(context, url, file, fileKey, fileType, null, callBack);
    }

    /**
     * 上传单个文件
     *
     * @param url      请求地址
     * @param file     上传的文件
     * @param fileKey  key
     * @param fileType 文件类型
     * @param params   参数
     * @param callBack 返回数据
     */
    public static void uploadFile(Context context, String url, File file, String fileKey, String fileType, Map<String, String> params, OkHttpCallBack callBack) {
        uploadFile(context, url, file, fileKey, fileType, params, null, callBack);
    }

    /**
     * Single-file upload sent as POST; params and headers are null when the shorter overloads call
     * in.
     */
    public static void uploadFile(Context context, String url, File file, String fileKey, String fileType, Map<String, String> params, Map<String, String> headers, OkHttpCallBack callBack) {
        new OkHttpRequest(context, METHOD_POST, url, params, file, fileKey, fileType, headers, callBack).execute();
    }

    /**
     * 上传文件
     *
     * @param url      请求地址
     * @param files    上传的文件集合
     * @param fileKey  key
     * @param fileType 文件类型
     * @param callBack 返回数据
     */
    public static void uploadListFile(Context context, String url, List<File> files, String fileKey, String fileType, OkHttpCallBack callBack) {
        // params comes before files in this family, unlike uploadFile where it follows fileType,
        // so arguments must be reordered when switching between them.
        uploadListFile(context, url, null, files, fileKey, fileType, callBack);
    }

    /**
     * 上传文件
     *
     * @param url      请求地址
     * @param params   参数
     * @param files    上传的文件集合
     * @param fileKey  key
     * @param fileType 文件类型
     * @param callBack 返回数据
     */
    public static void uploadListFile(Context context, String url, Map<String, String> params, List<File> files, String fileKey, String fileType, OkHttpCallBack callBack) {
        uploadListFile(context, url, params, files, fileKey, fileType, null, callBack);
    }

    /**
     * 上传文件
     *
     * @param url      请求地址
     * @param params   参数
     * @param files    上传的文件集合
     * @param fileKey  key
     * @param fileType 文件类型
     * @param callBack 返回数据
     */
    public static void uploadListFile(Context context, String url, Map<String, String> params, List<File> files, String fileKey, String fileType, Map<String, String> headers, OkHttpCallBack callBack) {
        // One fileKey and one fileType are shared by every file in the list.
        new OkHttpRequest(context, METHOD_POST, url, params, files, fileKey, fileType, headers, callBack).execute();
    }

    /**
     * 上传文件
     *
     * @param url      请求地址
     * @param fileList 文件map key:fileKey value:文件
     * @param fileType 文件类型
     * @param callBack 返回数据
     */
    public static void uploadMapFile(Context context, String url, Map<String, File> fileList, String fileType, OkHttpCallBack callBack) {
        // The map keys take the place of fileKey, so each file carries its own key while all files
        // share the one fileType.
        uploadMapFile(context, url, fileList, fileType, null, callBack);
    }

    /**
     * 上传文件
     *
     * @param url      请求地址
     * @param fileList 文件map key:fileKey value:文件
     * @param fileType 文件类型
     * @param callBack 返回数据
     */
    public static void uploadMapFile(Context context, String url, Map<String, File> fileList, String fileType, Map<String, String> params, OkHttpCallBack callBack) {
        uploadMapFile(context, url, fileList, fileType, params, null, callBack);
    }

    /**
     * 上传文件
     *
     * @param url      请求地址
     * @param fileList 文件map key:fileKey value:文件
     * @param fileType 文件类型
     * @param callBack 返回数据
     */
    public static void uploadMapFile(Context context, String url, Map<String, File> fileList, String fileType, Map<String, String> params, Map<String, String> headers, OkHttpCallBack callBack) {
        // Here params and headers follow fileType, unlike uploadListFile where params precedes the
        // files.
        new OkHttpRequest(context, METHOD_POST, url, params, fileList, fileType, headers, callBack).execute();
    }

    //-------------------------------------------   download  --------------------------------------------------

    /**
     * 下载文件
     *
     * @param url          请求地址
     * @param callBackFile 返回数据
     */
    public static void downloadFile(Context context, String url, OkHttpCallBack.CallBackFile callBackFile) {
        // A download is a plain GET without headers; the CallBackFile goes through the same get
        // overload as any OkHttpCallBack, so only the callback type sets it apart.
        downloadFile(context, url, null, callBackFile);
    }

    /**
     * 下载文件
     *
     * @param url          请求地址
     * @param params       参数
     * @param callBackFile 返回数据
     */
    public static void downloadFile(Context context, String url, Map<String, String> params, OkHttpCallBack.CallBackFile callBackFile) {
        get(context, url, params, null, callBackFile);
    }

    //-------------------------------------------  getBitmap --------------------------------------------------

    /**
     * 获取bitmap
     *
     * @param url          请求地址
     * @param callBackFile 返回数据
     */
    public static void getBitmap(Context context, String url, OkHttpCallBack.CallBackBitmap callBackFile) {
        // Like downloadFile, a plain GET without headers that differs only in the callback passed
        // on.
        getBitmap(context, url, null, callBackFile);
    }

    /**
     * 获取bitmap
     *
     * @param url          请求地址
     * @param params       参数
     * @param callBackFile 返回数据
     */
    public static void getBitmap(Context context, String url, Map<String, String> params, OkHttpCallBack.CallBackBitmap callBackFile) {
        get(context, url, params, null, callBackFile);
    }

}
