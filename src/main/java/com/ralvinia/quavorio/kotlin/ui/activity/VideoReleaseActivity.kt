/*
 * Lets the user finish publishing a recorded video by showing the poster's avatar and name,
 * previewing a cover image, and handing the upload to a background service. The video path, id and
 * first thumbnail arrive as intent extras, and the thumbnail field is replaced whenever the cover
 * editor returns a new one. A presenter is attached at construction and detached in onDestroy. It
 * loads covers and reports loading, progress and results through the View callbacks. Pressing
 * release starts VideoServiceManager with the collected fields and returns the stack to
 * MainActivity on its mine tab.
 */
package com.ralvinia.quavorio.kotlin.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import com.aliyun.qupai.editor.impl.AliyunComposeFactory
import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.bean.UserIndexResp
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.extentions.isCompanyRole
import com.ralvinia.quavorio.kotlin.extentions.inCompanyRole
import com.ralvinia.quavorio.kotlin.extentions.inUserRole
import com.ralvinia.quavorio.kotlin.extentions.isUserRole
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.isFastClick
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.kotlin.manager.VideoServiceManager
import com.ralvinia.quavorio.kotlin.mvp.contract.VideoReleaseContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.VideoReleasePresenter
import com.ralvinia.quavorio.refactory.ui.MainActivity
import com.ralvinia.quavorio.shortvideo.ui.CoverEditActivity
import com.xm.androidlv.manager.StackManager
import com.peldavik.base.ui.toast.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_video_release.*

import org.jetbrains.anko.startActivityForResult

class VideoReleaseActivity : KotlinBaseActivity(), VideoReleaseContract.View {
    private val REQUEST_CODE_COVER = 10
    private val mPresenter by lazy { VideoReleasePresenter() }
    private var mVideoThumbnail :String? = null
    private val mVideoPath:String? by lazy { intent.getStringExtra(KEY_PARAM_VIDEO) }
    private val mVideoId:String? by lazy { intent.getStringExtra("video_id") }
    private val mVideoParams:String? by lazy { intent.getStringExtra(KEY_PARAM_VIDEO_PARAMS) }
    private val mComposeClient by lazy {AliyunComposeFactory.createAliyunVodCompose()}

    /**
     * Attaching here means the presenter already holds this view before initView asks it to load
     * the first cover.
     */
    init {
        mPresenter.attachView(this)
    }

    override fun request() {
        // Users and companies keep their ids in different fields, so the role decides which id the
        // profile lookup sends.
        val userId = if (isUserRole()) RoleManager.getInstance().user.user_id else RoleManager.getInstance().company.company_id
        Api.getInstance()
                .getUserIndex(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<UserIndexResp> {
                    // Only a success value of 1 updates the header; any other value leaves the
                    // avatar and name as laid out.
                    if (it.success == 1) {
                        Glide.with(this@VideoReleaseActivity)
                                .load(it.list.user.logo)
                                .into(headImg)
                        tvName.text = it.list.user.true_name
                    }

                }, Consumer{
                    // errors are ignored
                })
    }
    
    override fun bindLayoutId(): Int = R.layout.activity_video_release

    override fun initView() {
        super.initView()
        mVideoThumbnail = intent.getStringExtra(KEY_PARAM_THUMBNAIL)
        // The !! requires the launching intent to carry KEY_PARAM_THUMBNAIL, or initView throws.
        // This first cover is loaded as a URI, while covers from the editor are loaded as BITMAP.
        mPresenter.loadCover(mVideoThumbnail!!, VideoReleasePresenter.CoverType.URI)
        mComposeClient.init(this)
    }

    override fun initListener() {
        super.initListener()
        changeCover.setOnClickListener {
            // The chosen cover comes back in onActivityResult under REQUEST_CODE_COVER.
            startActivityForResult<CoverEditActivity>(REQUEST_CODE_COVER, "vidseo_path" to mVideoPath)
        }
        btnRelease.setOnClickListener {
            isFastClick {
                // The service gets everything it needs as extras, including the description typed
                // so far and the latest thumbnail, so the upload does not depend on this screen
                // staying open.
                val intent = Intent(this@VideoReleaseActivity, VideoServiceManager::class.java)
                intent.putExtra("output_path", mVideoPath)
                intent.putExtra("video_id", mVideoId)
                intent.putExtra("just_release", true)
                intent.putExtra("description", content.text.toString())
                intent.putExtra("thumbnail_path", mVideoThumbnail)
                startService(intent)
                // Both role blocks switch MainActivity to its mine tab and finish every activity
                // above it; the cast expects MainActivity to be on the stack.
                inUserRole {
                    (StackManager.getActivity(MainActivity::class.java) as MainActivity).selectFragment(R.id.mine)
                    StackManager.finishOthersTo(MainActivity::class.java)
                }
                inCompanyRole {
                    (StackManager.getActivity(MainActivity::class.java) as MainActivity).selectFragment(R.id.mine)
                    StackManager.finishOthersTo(MainActivity::class.java)
                }
            }
        }

    }

    override fun showCover(cover: Any?, type: VideoReleasePresenter.CoverType) {
        // The type decides the cast: URI for the intent thumbnail, BITMAP for editor results. An
        // object of the other kind would throw ClassCastException.
        when(type){
            VideoReleasePresenter.CoverType.BITMAP -> this.cover.setImageBitmap(cover as Bitmap)
            VideoReleasePresenter.CoverType.URI -> this.cover.setImageURI(cover as Uri)
        }
    }

    override fun releaseSuccess() {
        toastCorrect(this, text = "上传成功")
        if(isCompanyRole()) StackManager.finishOthersTo(MainActivity::class.java) else StackManager.finishOthersTo(MainActivity::class.java)
    }

    override fun releaseFailed() {
        toastError(this, text = "上传失败")
    }

    override fun startLoading() {
        showLoading("视频上传中")
    }

    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {
        // Every end status is handled the same way, by hiding the loading view; the status,
        // message and code are not read.
        showEndLoading()
    }

    override fun showReleaseProgress(progress: Int) {
        ToastUtil.showToastLoadingWithProgress(this, "上传中", progress)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result keeps the current cover and thumbnail.
        if(resultCode != Activity.RESULT_OK) return
        when(requestCode){
            REQUEST_CODE_COVER -> {
                // The returned path replaces the stored thumbnail, so a later release sends the
                // new cover. A result without the extra makes the !! below throw.
                mVideoThumbnail = data?.getStringExtra("thumbnail")
                mPresenter.loadCover(mVideoThumbnail!!, VideoReleasePresenter.CoverType.BITMAP)
            }
        }
    }

    override fun bindContext(): Context = this

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into a destroyed view.
        mPresenter.detachView()
        mComposeClient?.release()
    }

    companion object {
        /**
         * Callers use these keys to pass the video path, thumbnail and parameters when starting
         * this screen.
         */
        val KEY_PARAM_VIDEO = "video_path"

        val KEY_PARAM_THUMBNAIL = "video_thumbnail"

        val KEY_PARAM_VIDEO_PARAMS = "video_params"

    }

}
