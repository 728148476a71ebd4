/*
 * Loads one response from the API and, on success, fills a ViewFlipper with one tip row per entry
 * in list_user_content that rotates every 2 seconds. It also sets handlers on the share button and
 * the rule text. The share button opens a ShareDialog built from the response's share_list and
 * shows a toast for each outcome. The rule text opens a BaseDialog that shows rule_content. A
 * failed response or a request error ends in an error toast. The request's Disposable is kept so
 * onDestroy can cancel it.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.company

import android.widget.TextView
import android.widget.ViewFlipper
import cn.sharesdk.framework.Platform
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.bean.ShareResp
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.data.HelpingHandData
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.view.dialog.BaseDialog
import com.ralvinia.quavorio.view.ShareDialog
import com.peldavik.base.ui.view.BaseButton
import com.peldavik.base.util.StatusBarUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class HelpingHandActivity : KotlinBaseActivity() {
    /**
     * Holds the subscription from request() so onDestroy can dispose it; each request() call
     * overwrites it, so only the latest subscription is tracked.
     */
    private var requestDisposable: Disposable? = null

    override fun onDestroy() {
        // Disposed before super.onDestroy so a response arriving late cannot reach showData and
        // touch views of a destroyed activity.
        requestDisposable?.dispose()
        super.onDestroy()
    }

    override fun initStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, navigationView)
    }

    override fun initListener() {
        super.initListener()

    }

    override fun bindLayoutId(): Int = R.layout.activity_helping_hand

    override fun request() {
        // Results are moved to the main thread because showData inflates and changes views.
        requestDisposable = Api.getInstance().defaultApi.helpingHandIndex.observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (it.success == 1) {
                showData(it)
            } else {
                // In RxJava 2, throwing inside the onNext lambda sends the exception to the error
                // consumer below, so a response whose success is not 1 shows its msg as an error
                // toast.
                throw Exception(it.msg)
            }
        }, {
            // A null message, such as from a null msg, becomes an empty toast text.
            toastError(it.message ?: "")
        })
    }

    private fun showData(data: HelpingHandData) {
        val viewFlipper = findViewById<ViewFlipper>(R.id.vf_tips)

        // A null list adds no pages. Each call appends children without removing earlier ones.
        data.list_user_content?.forEach {
            val child = layoutInflater.inflate(R.layout.item_helping_hand_tips, null)
            child.findViewById<TextView>(R.id.tv_title).text = it.title
            viewFlipper.addView(child)
        }
        // The interval is in milliseconds: 2000 shows each tip for 2 seconds.
        viewFlipper.flipInterval = 2000
        viewFlipper.startFlipping()

        // This handler is set only after a successful response, so it captures that response's
        // data.
        findViewById<BaseButton>(R.id.btn_share)._onClickWithoutFast {
            val share = ShareDialog(this@HelpingHandActivity)
            share.isJustWx = true
            // Wraps share_list in a ShareResp with success set to 1, the type that setShareList
            // takes.
            share.setShareList(ShareResp().also {
                it.success = 1
                it.list = data.share_list
            })
            share.setListener(object : ShareDialog.ShareListener {
                override fun onComplete(platform: Platform?, i: Int, map: HashMap<String, Any>?) {
                    toastCorrect("分享成功")
                }

                override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                    toastError(throwable?.message ?: "分享失败")
                }

                override fun onCancel(platform: Platform?, i: Int) {
                    toastError("取消分享")
                }
            })
            share.show()
        }

        findViewById<TextView>(R.id.tv_rule)._onClickWithoutFast {
            BaseDialog(this@HelpingHandActivity).show {
                init {
                    defaultConfig(it)
                }
                // The rule dialog shows rule_content, and its close icon dismisses it.
                setCustomView(R.layout.dialog_helping_hand_rule) {
                    text(R.id.tv_detail) {
                        text = data.rule_content
                    }
                    click(R.id.iv_close) { _, dialog ->
                        dialog.dismiss()
                    }
                }
            }
        }
    }

}
