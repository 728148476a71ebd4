/*
 * Uploads a cover image and a video to Aliyun VOD, then registers the result with the app server.
 * upload fetches temporary credentials, keeps them in videoSign, signs a CreateUploadImage request
 * and starts the image upload. uploadVideo must follow, reusing videoSign to sign
 * CreateUploadVideo and storing the returned sign on mCallBack. updateServer comes last and reads
 * the VOD video id from mCallBack. Failures and progress go to mCallBack.
 */
package com.ralvinia.quavorio.kotlin.mvp.model

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.aliyun.auth.common.AliyunVodSignature
import com.aliyun.qupai.editor.AliyunIVodCompose
import com.aliyun.qupai.editor.impl.AliyunVodCompose
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.base.QuavoRioApplication
import com.ralvinia.quavorio.bean.VideoSignBean
import com.ralvinia.quavorio.kotlin.data.AliyunSignVideoData
import com.ralvinia.quavorio.kotlin.extentions.isCompanyRole
import com.ralvinia.quavorio.kotlin.mvp.presenter.VideoReleasePresenter
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil
import com.quavorio.netmodule.util.DeviceUtils
import com.peldavik.base.util.StringUtil
import com.peldavik.base.util.Util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.SimpleTimeZone
import java.util.UUID

class VideoUploadModel {

    /**
     * Performs the actual uploads; while null, both upload steps still fetch their signs but
     * upload nothing.
     */
    var mClient : AliyunVodCompose? = null

    var mCallBack : VideoReleasePresenter.UploadCallBack? = null

    /**
     * Set by upload; uploadVideo dereferences it with !!, so upload must have succeeded first.
     */
    var videoSign : VideoSignBean? = null
    var aliYunVideoSign : AliyunSignVideoData? = null


    fun upload(imgPath : String) {
        // The credentials are cached in doOnNext before flatMap uses them, so uploadVideo can sign
        // later without fetching again.
        Api.getInstance().videoSign
                .observeOn(Schedulers.io())
                .doOnNext({
                    videoSign = it
                })
                .flatMap {
                    val hasAddParams = hashMapOf("Action" to "CreateUploadImage",
                            "ImageType" to "cover",
                            "Format" to "JSON")
                    addPublicParams(hasAddParams, it!!)
                    Api.getInstance().getAliyunImgSign(hasAddParams)
                }
                .subscribe({
                    Log.d("getAliyunSign", "image upload sign received")
                    mClient?.uploadImageWithVod(imgPath, it.UploadAddress, it.UploadAuth, mCallBack)
                }, {
                    it.printStackTrace()
                    // Errors from either the credential fetch or the image sign request end here,
                    // with the exception class name as code and its message or an empty string.
                    mCallBack?.onUploadFailed(it.javaClass.simpleName, it.message ?: "")
                })
    }

    fun uploadVideo(videoPath : String) {
        // This throws at once, outside the Observable chain, if no sign was stored by upload.
        Observable.just(videoSign!!)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap {
                     // File name and byte length go into the request; a missing file gives a
                     // length of 0.
                     val file = File(videoPath)
                     val hasAddParams = hashMapOf("Action" to "CreateUploadVideo",
                             "Title" to "video",
                             "FileName" to file.name,
                             "FileSize" to file.length().toString(),
                             "Format" to "JSON")
                     addPublicParams(hasAddParams, it!!)
                     Api.getInstance().getAliyunSign(hasAddParams)
                }
                .doOnNext({ aliYunVideoSign = it })
                .subscribe({
                    Log.d("getAliyunVideoSign", "videoId=" + it.VideoId)
                    // Stored on the callback so updateServer can read VideoId afterwards.
                    mCallBack?.aliyunVideoSign = it
                    mClient?.uploadVideoWithVod(videoPath, it.UploadAddress, it.UploadAuth, mCallBack)
                }, {
                    it.printStackTrace()
                    mCallBack?.onUploadFailed(it.javaClass.simpleName, it.message ?: "")
                })
    }

    fun updateServer(videoId : String?, description : String) {
        val params = hashMapOf("type" to if (isCompanyRole()) "dz" else "dy")
        // An existing video id is sent and the stored video_id preference cleared; video_type is 0
        // either way.
        if (!StringUtil.isBlank(videoId)) {
            params.put("video_id", videoId!!)
            params.put("video_type", "0")
            PreferenceUtil.put("video_id" to "")
        } else {
            params.put("video_type", "0")
        }
        // Needs the sign stored by uploadVideo; without it, !! throws before the request is sent.
        params.put("ali_video_id", mCallBack?.aliyunVideoSign?.VideoId!!)
        params.put("description", description)
        Api.getInstance().uploadVideoId(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    mCallBack?.onUpdateServerSuccess()
                }, {
                    it.printStackTrace()
                    mCallBack?.onUploadFailed(it.javaClass.simpleName, it.message ?: "")
                })
    }

    /**
     * Every parameter, including device, location and stored ids, is added before signing so all
     * are covered; Signature goes in last and is not part of the signed string.
     */
    private fun addPublicParams(map : HashMap<String, String>, signBean : VideoSignBean) {
        map.put("Version", "2017-03-21")
        map.put("SignatureMethod", "Hmac-SHA1")
        map.put("SignatureNonce", generateRandom())
        map.put("SignatureVersion", "1.0")
        map.put("AccessKeyId", signBean.accessKeyId)
        map.put("Timestamp", generateTimestamp())
        map.put("SecurityToken", signBean.securityToken)
        map.put("device", DeviceUtils.getDeviceModel())
        map.put("os", DeviceUtils.getOs())
        map.put("channel", "dp")
        map.put("openudid", DeviceUtils.getDeviceUniqueId(QuavoRioApplication.getInstance().baseContext))
        map.put("client_type", "android")
        map.put("channel_type", "")
        map.put("lat", PreferenceUtil.get("current_lat", "")!!)
        map.put("lng", PreferenceUtil.get("current_lng", "")!!)

        val pf = Util.getContext().getSharedPreferences("shared_preference_id", Context.MODE_PRIVATE)
        val userId = pf.getString("user_id", "")
        val companyId = pf.getString("company_id", "")
        // user_id and company_id are sent only when stored and non-empty.
        if (!TextUtils.isEmpty(userId)) {
            map.put("user_id", userId!!)
        }
        if (!TextUtils.isEmpty(companyId)) {
            map.put("company_id", companyId!!)
        }

        val canonicalizedQueryString = AliyunVodSignature.getCQS(AliyunVodSignature.getAllParams(map, null))
        // The string to sign joins the method, the encoded path and the encoded canonical query
        // with &, and is then HMAC-SHA1 signed with the secret.
        val stringToSign = "GET&" + AliyunVodSignature.percentEncode("/") + "&" + AliyunVodSignature.percentEncode(canonicalizedQueryString)
        val signature = AliyunVodSignature.hmacSHA1Signature(signBean.accessKeySecret, stringToSign)
        map.put("Signature", signature)
    }

    private fun generateTimestamp() : String {
        val date = Date(System.currentTimeMillis())
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        // GMT with a literal Z suffix keeps the stamp in UTC whatever the device zone is.
        df.timeZone = SimpleTimeZone(0, "GMT")
        return df.format(date)
    }

    fun generateRandom() : String {
        // A fresh UUID per call serves as the nonce, so two signs never share one.
        return UUID.randomUUID().toString()
    }

    inner class AliYunCallBack : AliyunIVodCompose.AliyunIVodUploadCallBack {
        override fun onUploadFailed(code : String, msg: String) {
        }

        override fun onUploadRetryResume() {
        }

        override fun onUploadSucceed() {
        }

        override fun onUploadProgress(uploadedSize: Long, totalSize: Long) {
        }

        override fun onUploadTokenExpired() {
        }

        override fun onUploadRetry(code : String, msg : String) {
        }

    }
}
