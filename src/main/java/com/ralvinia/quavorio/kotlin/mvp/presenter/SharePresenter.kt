/*
 * Builds one shared Platform.ShareParams from a share item and sends it through ShareSDK to
 * WeChat, WeChat Moments, QQ or QZone, then reports the outcome to the attached view. setShareMsg
 * must run before any share method, because every share method sends the params it filled. The
 * Moments, QQ and QZone methods overwrite some fields in place, so what one share call writes
 * carries over to later calls on the same presenter. The presenter registers itself as the
 * platform listener, and ShareSDK's callbacks go on to the view's onShare, onCancel or onError.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import android.text.TextUtils
import android.widget.Toast

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.ralvinia.quavorio.bean.ShareResp
import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.mvp.contract.ShareContract

class SharePresenter : BasePresenter<ShareContract.View>(), ShareContract.Presenter, PlatformActionListener {

    /**
     * Kept so the Moments, QQ and QZone methods can read the item's own fields. It is null until
     * setShareMsg runs, and then those methods skip the image step or write a null link.
     */
    private var mShareList: ShareResp.ListBean? = null


    /**
     * Created on first use and shared by every share method, so it holds whatever the last
     * setShareMsg or share call wrote.
     */
    private val mShareParams by lazy { Platform.ShareParams() }


    override fun setShareMsg(share: ShareResp.ListBean) {
        mShareList = share
        mShareParams.title = share.title
        mShareParams.text = share.content
        mShareParams.url = share.url
        // The image is chosen in this order: imgUrl if it is not empty, else the bitmap, else
        // img_url, which is not checked at all.
        if (!TextUtils.isEmpty(share.imgUrl)) {
            mShareParams.imageUrl = share.imgUrl
        } else if (share.imgBitmap != null) {
            mShareParams.imageData = share.imgBitmap
        } else {
            mShareParams.imageUrl = share.img_url
        }
        // Mini-program items go to WeChat as a mini program named by app_name and app_path. Every
        // other item is shared as a web page.
        if (share.isMiniProgram()) {
            mShareParams.shareType = Platform.SHARE_WXMINIPROGRAM
            mShareParams.wxUserName = share.app_name
            mShareParams.wxPath = share.app_path
        } else {
            mShareParams.shareType = Platform.SHARE_WEBPAGE
        }
    }


    override fun shareWeChat() {
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        // The share runs only when the WeChat client is installed. If it is missing, a short toast
        // is shown instead and the listener is never set.
        if (wechat.isClientValid) {
            wechat.setPlatformActionListener(this)
            wechat.share(mShareParams)
        } else {
            Toast.makeText(mContext, "您未安装微信", Toast.LENGTH_SHORT).show()
        }
    }

    override fun shareWeChatCircle() {
        // Moments uses the wechat_moment image first, then the bitmap, then img_url, and this
        // replaces the image that setShareMsg chose.
        mShareList?.apply {
            if (!TextUtils.isEmpty(wechat_moment.img_url)) {
                mShareParams.imageUrl = wechat_moment.img_url
            } else if (imgBitmap != null) {
                mShareParams.imageData = imgBitmap
            } else {
                mShareParams.imageUrl = img_url
            }
        }
        // The share is an image when wechat_moment says so, else a web page. A null item or a null
        // wechat_moment falls to web page, and either type overrides a mini-program type.
        if (mShareList?.wechat_moment?.isImg() == true) {
            mShareParams.shareType = Platform.SHARE_IMAGE
        } else {
            mShareParams.shareType = Platform.SHARE_WEBPAGE
        }
        val wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME)
        if (wechatMoments.isClientValid) {
            wechatMoments.setPlatformActionListener(this)
            wechatMoments.share(mShareParams)
        } else {
            Toast.makeText(mContext, "您未安装微信", Toast.LENGTH_SHORT).show()
        }
    }

    override fun shareQQ() {
        // QQ takes titleUrl as the title's link. It is copied from the item's url and stays set
        // for later shares.
        mShareParams.titleUrl = mShareList?.url
        val qq = ShareSDK.getPlatform(QQ.NAME)
        if (qq.isClientValid) {
            qq.setPlatformActionListener(this)
            qq.share(mShareParams)
        } else {
            Toast.makeText(mContext, "您未安装QQ", Toast.LENGTH_SHORT).show()
        }
    }

    override fun shareQQZone() {
        val qqZone = ShareSDK.getPlatform(QZone.NAME)
        mShareParams.titleUrl = mShareList?.url
        // Sets a fixed comment text for the QZone post; it also stays in the shared params
        // afterwards.
        mShareParams.comment = "推荐"
        if (qqZone.isClientValid) {
            qqZone.setPlatformActionListener(this)
            qqZone.share(mShareParams)
        } else {
            Toast.makeText(mContext, "您未安装QQ", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each ShareSDK callback passes only the platform on to the view, and the action code and
     * result data are dropped.
     */
    override fun onComplete(platform: Platform, action: Int, data: HashMap<String, Any>) {
        mView?.onShare(platform)
    }

    override fun onCancel(platform: Platform, action: Int) {
        mView?.onCancel(platform)
    }

    override fun onError(platform: Platform, action: Int, t: Throwable?) {
        mView?.onError(platform)
    }
}
