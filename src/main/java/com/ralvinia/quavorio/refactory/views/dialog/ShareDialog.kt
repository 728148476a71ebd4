/*
 * Shows a bottom-anchored sheet that shares the given ShareData to WeChat, WeChat Moments, QQ or
 * QZone through ShareSDK, and can also download a video. onCreate inflates the layout, then init
 * sizes the window and calls initUI. initUI hides entries with no data and wires each button. Each
 * share button builds a Platform.ShareParams and passes it to doShare, which makes this dialog the
 * platform's action listener. The ShareSDK callbacks are forwarded to the optional ShareListener.
 */
package com.ralvinia.quavorio.refactory.views.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.aliyun.downloader.DownloaderManager
import com.aliyun.downloader.FileDownloaderModel
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.net.response.VideoDownloaderCallback
import com.ralvinia.quavorio.refactory.model.data.ShareData
import kotlinx.android.synthetic.main.dialog_share.*

class ShareDialog(
        context: Context,
        val shareData: ShareData,
        val isShowDownload: Boolean = false,
        val listener: ShareListener? = null)
    : Dialog(context, R.style.transparentFrameWindowStyleSharePhoto), PlatformActionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before init, because initUI uses the synthetic view references that this
        // layout provides.
        setContentView(R.layout.dialog_share)
        init()
    }

    private fun init() {
        val window = window!!
        window.setWindowAnimations(R.style.main_menu_animstyle)
        // Edits to wl only reach the window when onWindowAttributesChanged is called at the end of
        // init.
        val wl = window.attributes
        wl.x = 0
        window.setGravity(Gravity.BOTTOM)
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
        initUI()
        this.onWindowAttributesChanged(wl)
        // 设置点击外围可取消
        setCanceledOnTouchOutside(true)
    }

    private fun initUI() {
        // The save button appears only when both conditions hold: for example, isShowDownload true
        // with a blank download_url still hides it.
        if (isShowDownload && !shareData.download_url.isNullOrBlank()) {
            save.visibility = View.VISIBLE
            save._onClickWithoutFast {
                startDownLoad()
            }
        } else {
            save.visibility = View.GONE
        }

        // The plain WeChat entry is never hidden. The other three are hidden when their data is
        // null, which keeps the !! in their click handlers from being reached with null.
        if (shareData.wechat_moment == null) {
            wechat_moment.visibility = View.GONE
        }
        if (shareData.qq_share == null) {
            qq.visibility = View.GONE
        }
        if (shareData.qq_zone == null) {
            qq_zone.visibility = View.GONE
        }
        rlCancel._onClickWithoutFast {
            dismiss()
        }
        wechat._onClickWithoutFast {
            shareData.wechat.let {
                val sendParams = Platform.ShareParams()
                sendParams.setTitle(it.title)
                sendParams.setText(it.content)
                sendParams.setUrl(it.url)
                sendParams.setImageUrl(it.img_url)

                // Only the exact value "small_app" shares a mini program using app_name and
                // app_path. Any other content_type is shared as a web page.
                if (it.content_type == "small_app") {
                    //分享类型
                    sendParams.shareType = Platform.SHARE_WXMINIPROGRAM
                    //分享跳转到小程序原始id
                    sendParams.wxUserName = it.app_name
                    //分享跳转小程序路径
                    sendParams.wxPath = it.app_path
                } else {
                    sendParams.shareType = Platform.SHARE_WEBPAGE
                }
                doShare(sendParams, Wechat.NAME, "微信")
            }
        }

        wechat_moment._onClickWithoutFast {
            shareData.wechat_moment!!.let {
                val sendParams = Platform.ShareParams()
                sendParams.setTitle(it.title)
                sendParams.setText(it.content)
                sendParams.setUrl(it.url)
                sendParams.setImageUrl(it.img_url)
                // Only "img" is sent as an image share. Any other value is sent as a web page.
                sendParams.shareType = if (it.content_type == "img") Platform.SHARE_IMAGE else Platform.SHARE_WEBPAGE
                doShare(sendParams, WechatMoments.NAME, "微信")
            }
        }

        qq_zone._onClickWithoutFast {
            shareData.qq_zone!!.let {
                val sendParams = Platform.ShareParams()
                sendParams.setTitle(it.title)
                sendParams.setText(it.content)
                sendParams.setUrl(it.url)
                sendParams.setImageUrl(it.img_url)
                // QZone and QQ also need a title link, which reuses the same url, plus a fixed
                // comment.
                sendParams.setTitleUrl(it.url)
                sendParams.setComment("推荐")
                doShare(sendParams, QZone.NAME, "QQ")
            }
        }

        qq._onClickWithoutFast {
            shareData.qq_share!!.let {
                val sendParams = Platform.ShareParams()
                sendParams.setTitle(it.title)
                sendParams.setText(it.content)
                sendParams.setUrl(it.url)
                sendParams.setImageUrl(it.img_url)
                sendParams.setTitleUrl(it.url)
                sendParams.setComment("推荐")
                doShare(sendParams, QQ.NAME, "QQ")
            }
        }
    }

    // Looks up the platform by name. If its client is not installed, it shows an error naming
    // clientName and the dialog stays open.
    private fun doShare(shareParams: Platform.ShareParams, shareName: String, clientName: String) {
        val platform = ShareSDK.getPlatform(shareName)
        if (platform.isClientValid) {
            platform.platformActionListener = this
            platform.share(shareParams)
            // The dialog closes right after the share is started, so the result arrives later
            // through the callbacks below.
            dismiss()
        } else {
            context.toastError("未安装$clientName")
        }
    }

    private fun startDownLoad() {
        // Saves to the external storage root under a millisecond-timestamp name, e.g.
        // 1234567890123.mp4.
        val path: String = Environment.getExternalStorageDirectory().toString() + "/"
        val file = "${System.currentTimeMillis()}" + ".mp4"
        val modeId: FileDownloaderModel = DownloaderManager.getInstance().addTask(shareData.download_url, path + file)
        // The callback is attached by task id before startTask, so it is in place when the task
        // begins.
        DownloaderManager.getInstance().addFileDownloadListener(modeId.taskId, VideoDownloaderCallback(context))
        DownloaderManager.getInstance().startTask(modeId.taskId)
        dismiss()
    }

    // Optional receiver of share results; its parameters are nullable, though the callbacks below
    // always pass non-null values.
    interface ShareListener {
        fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?)

        fun onError(platform: Platform?, i: Int, throwable: Throwable?)

        fun onCancel(platform: Platform?, i: Int)
    }

    override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
        listener?.onComplete(platform, i, hashMap)
    }

    override fun onError(platform: Platform, i: Int, throwable: Throwable) {
        // Prints the stack trace before forwarding the error, so failures are logged even when no
        // listener is set.
        throwable.printStackTrace()
        listener?.onError(platform, i, throwable)
    }

    override fun onCancel(platform: Platform, i: Int) {
        listener?.onCancel(platform, i)
    }

}
