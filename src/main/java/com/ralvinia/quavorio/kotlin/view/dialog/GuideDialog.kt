/*
 * Shows a guide dialog whose layout and behaviour depend on the GuideType given at construction:
 * onCreate inflates the matching layout and init sizes the window and wires its views. In the
 * red-package flow, tapping the package calls the open API, and on success changeGuide swaps in
 * the resume layout, fills up to two returned items and shows four share buttons backed by a
 * lazily built SharePresenter. When a share completes, onShare asks the server for the package by
 * the stored log_id and only then arms buttons leading to the prop screens.
 */
package com.ralvinia.quavorio.kotlin.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.sharesdk.framework.Platform
import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.bean.ShareResp
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.data.DayPackageData
import com.ralvinia.quavorio.kotlin.extentions.*
import com.ralvinia.quavorio.kotlin.manager.AnimationManager
import com.ralvinia.quavorio.kotlin.mvp.contract.ShareContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.SharePresenter
import com.ralvinia.quavorio.kotlin.ui.activity.company.PropCenterActivity
import com.ralvinia.quavorio.kotlin.ui.activity.company.PropDetailListActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.dialog_guide_red_package.*
import org.jetbrains.anko.startActivity

/**
 * 引导弹层
 */
class GuideDialog : Dialog, ShareContract.View {

    enum class GuideType {
        VIDEO, RED_PACKAGE, RESUME
    }

    /**
     * Only a default; the constructor always overwrites it with the type passed in.
     */
    private var mType = GuideType.VIDEO

    constructor(context: Context?, type: GuideType) : super(context) {
        this.mType = type
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(inflateLayout())
        window.setBackgroundDrawableResource(android.R.color.transparent)
        init()
    }

    /**
     * onCreate reads mType to pick the layout and setup, so a change made here after the dialog
     * has been created does not alter what it shows.
     */
    fun setGuideType(type: GuideType) {
        mType = type
    }

    /**
     * The when covers all three types, so it yields a layout id without an else branch.
     */
    private fun inflateLayout(): Int {
        return when (mType) {
            GuideType.VIDEO -> R.layout.dialog_guide_video
            GuideType.RED_PACKAGE -> R.layout.dialog_guide_red_package
            GuideType.RESUME -> R.layout.dialog_guide_resume
        }
    }

    private var packageData: DayPackageData? = null
    private fun init() {
        when (mType) {
            GuideType.VIDEO -> {
                // The attributes are edited and then assigned back to the window, which is what
                // makes the new gravity and size take effect.
                window.attributes.apply {
                    gravity = Gravity.BOTTOM
                    width = RelativeLayout.LayoutParams.WRAP_CONTENT
                    height = RelativeLayout.LayoutParams.WRAP_CONTENT
                    window.attributes = this
                }
                findViewById<RelativeLayout>(R.id.rlGuide).apply {
                    onInflate {
                        // floats the guide up and down around its laid-out position
                        ofFloat(it, AnimationManager.AnimBuilder().buildDuration(5 * 1000L).buildRepeatCount(-1), it.y, it.y - dp2px(15), it.y + dp2px(15), it.y) { view, f ->
                            view.y = f
                        }
                    }
                }
            }
            GuideType.RED_PACKAGE -> {
                window.attributes.apply {
                    gravity = Gravity.CENTER
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    window.attributes = this
                }

                // With MATCH_PARENT width, 16dp of side padding on the decor view keeps the dialog
                // off the screen edges.
                window.decorView.setPadding(dp2px(16), 0, dp2px(16), 0)
                // Outside touches no longer close it, so ivClose is the way to dismiss before
                // opening.
                setCanceledOnTouchOutside(false)
                ivClose.onClickWithoutFast {
                    dismiss()
                }
                ivPackage.onClickWithoutFast {
                    openPackage()
                }
            }
            // No setup here; the resume layout is reached through changeGuide instead.
            GuideType.RESUME -> {
            }
        }
    }


    /**
     * Results are observed on the main thread because both branches touch UI; a failed request
     * simply closes the dialog.
     */
    private fun openPackage() {
        Api.getInstance().openDayPackage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.success == 1) {
                        changeGuide(it)
                    } else {
                        context.toastError(it.msg)
                    }
                }, {
                    dismiss()
                })
    }

    /**
     * Keeps the data for onShare, and passes only its wechat field to the presenter as share
     * content.
     */
    private fun changeGuide(data: DayPackageData) {
        packageData = data
        var packages = data.list
        mPresenter.setShareMsg(ShareResp.ListBean().apply {
            wechat = data.wechat
        })
        val dialogView = layoutInflater.inflate(R.layout.dialog_guide_resume, null, false)
        setContentView(dialogView)
        // Each slot depends on list size: with one item the first slot is filled and the second
        // slot's three views are hidden, since 1 is not greater than 1.
        if (packages.isNotEmpty()) {
            var p = packages[0]
            // A null entry leaves the slot visible with whatever the layout shows by default.
            if (p != null) {
                Glide.with(context).load(p.icon_url).into(dialogView.findViewById<ImageView>(R.id.ivResume))
                dialogView.findViewById<TextView>(R.id.tvOneTitle).text = p.title
            }
        } else {
            dialogView.findViewById<View>(R.id.ivResume).visibility = View.GONE
            dialogView.findViewById<View>(R.id.ivResumeLabel).visibility = View.GONE
            dialogView.findViewById<View>(R.id.ivResumeBg).visibility = View.GONE
        }
        if (packages.size > 1) {
            var p = packages[1]
            if (p != null) {
                Glide.with(context).load(p.icon_url).into(dialogView.findViewById<ImageView>(R.id.ivRefresh))
                dialogView.findViewById<TextView>(R.id.tvTwoTitle).text = p.title
            }
        } else {
            dialogView.findViewById<View>(R.id.ivRefresh).visibility = View.GONE
            dialogView.findViewById<View>(R.id.ivRefreshLabel).visibility = View.GONE
            dialogView.findViewById<View>(R.id.ivRefreshBg).visibility = View.GONE
        }
        // Starts in the share state; onShare later flips these two rows back.
        dialogView.findViewById<LinearLayout>(R.id.llOpen).visibility = View.GONE
        dialogView.findViewById<LinearLayout>(R.id.llShare).visibility = View.VISIBLE
        dialogView.findViewById<View>(R.id.ivWeChat).onClickWithoutFast {
            mPresenter.shareWeChat()
        }
        dialogView.findViewById<View>(R.id.ivWeChatCircle).onClickWithoutFast {
            mPresenter.shareWeChatCircle()
        }
        dialogView.findViewById<View>(R.id.ivQQ).onClickWithoutFast {
            mPresenter.shareQQ()
        }
        dialogView.findViewById<View>(R.id.ivQQSpace).onClickWithoutFast {
            mPresenter.shareQQZone()
        }
    }

    /**
     * findViewById now searches the content set by changeGuide, so these ids come from the resume
     * layout; if packageData is null no request is made.
     */
    override fun onShare(plat: Platform) {
        findViewById<LinearLayout>(R.id.llOpen).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llShare).visibility = View.GONE
        packageData?.apply {
            Api.getInstance().defaultApi.getDayPackage(log_id.toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The open and more buttons get handlers only after the server confirms,
                        // so they do nothing before that.
                        if (it.isSuccess) {
                            findViewById<Button>(R.id.btnOpen).onClickWithoutFast {
                                dismiss()
                                context.startActivity<PropDetailListActivity>()
                            }
                            findViewById<Button>(R.id.btnMore).onClickWithoutFast {
                                dismiss()
                                context.startActivity<PropCenterActivity>()
                            }
                        } else {
                            context.toastError(it.msg)
                        }
                    }, {
                        // A network error is printed and the dialog closed.
                        it.printStackTrace()
                        dismiss()
                    })
        }
    }

    /**
     * A failed or cancelled share leaves the share row showing so the user can try again.
     */
    override fun onError(plat: Platform) {
    }

    override fun onCancel(plat: Platform) {
    }

    /**
     * Created on first use in changeGuide, attaching this dialog as the view that receives
     * onShare.
     */
    private val mPresenter: ShareContract.Presenter by lazy {
        SharePresenter().apply {
            attachView(this@GuideDialog)
        }
    }

    /**
     * Loading states are ignored; the dialog shows no progress of its own.
     */
    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {
    }

    override fun startLoading() {
    }

    override fun bindContext(): Context = context
}
