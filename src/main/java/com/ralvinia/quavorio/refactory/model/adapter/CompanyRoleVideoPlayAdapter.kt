/*
 * Runs a paged video player for company-role users on top of VideoPlayCoreAdapter, pairing each
 * video with a user record gathered from the repository's user live data. Selecting a page posts
 * the video to the shared view model, requests its detail, then passes the matching user and video
 * to the callback set through setOnSelect. Binding fills the item's binding variables and cover,
 * and wires the report, follow, like and share clicks. Every live data is observed with mContext
 * cast to LifecycleOwner, so the context must be one.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.activity.ReportVideoActivity
import com.ralvinia.quavorio.databinding.LayoutCompanyRoleVideoPlayControllerBinding
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.UserIndexData
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.refactory.model.repository.CompanyRoleVideoPlayRepo
import com.ralvinia.quavorio.refactory.views.dialog.ShareDialog
import com.ralvinia.quavorio.refactory.viewmodels.ShareViewModel
import com.xm.androidlv.adapter.BaseViewHolder
import com.xm.androidlv.net.resource.Resource

import org.jetbrains.anko.startActivity

class CompanyRoleVideoPlayAdapter(context: Context, repo: CompanyRoleVideoPlayRepo) :
    VideoPlayCoreAdapter(context, repo) {

    /**
     * Holds user records from every successful load, in arrival order; adapter positions index
     * straight into it, so it needs an entry for each bound or selected position.
     */
    private val userData = mutableListOf<UserIndexData>()

    /**
     * Keeps the single observer each holder has on the shared video data, so a rebind can detach
     * the earlier one.
     */
    private val videoObservers = mutableMapOf<BaseViewHolder, Observer<VideoData>>()

    init {
        // Appends instead of replacing, so each successful load extends the list; a Success whose
        // data is null throws at the !! below.
        repo.userLiveData.observe(mContext as LifecycleOwner, Observer {
            if (it is Resource.Success) {
                userData.addAll(it.data!!)
            }
        })
    }

    /**
     * Stays null until setOnSelect is called, and then selection only updates the view model.
     */
    private var onSelected: ((user: UserIndexData, video: VideoData) -> Unit)? =
        null
    val shareViewModel = InjectorUtil.providerShareViewModelFactory()
        .create(ShareViewModel::class.java)

    override fun onSelect(data: VideoData, position: Int) {

        // postValue delivers on the main thread later, and every bound item's observer from
        // onBindItem then fires.
        videoViewModel.videoData.postValue(data)
        // The detail result is observed with an empty observer, so nothing here reacts to the
        // response.
        videoViewModel.getVideoDetail(videoId = data.video_id)
            .observe(mContext as LifecycleOwner, Observer {
            })
        // One position indexes both lists; position 2 pairs the third user with this video.
        onSelected?.invoke(userData[position], data)
    }

    fun setOnSelect(action: (user: UserIndexData, video: VideoData) -> Unit) {
        onSelected = action
    }

    override fun onDoubleTap(position: Int) {
        val dataItem = getDataItem(position)
        // A null item, which getDataItem may return, is skipped without liking anything.
        if (dataItem != null) {
            addLike(dataItem)
        }
    }

    private fun addLike(data: VideoData) {
        // Toggles the status: "1" sends "0", and any other value, null included, sends "1";
        // is_like itself is not changed here.
        val action = if (data.is_like == "1") "0" else "1"
        videoViewModel.addLike(videoId = data.video_id, status = action)
            .observe(mContext as LifecycleOwner, Observer {})
    }

    override fun onBindItem(holder: BaseViewHolder, data: VideoData, position: Int) {
        super.onBindItem(holder, data, position)
        val binding = holder.getViewBinding() as LayoutCompanyRoleVideoPlayControllerBinding
        // Replaces this holder's previous observer on every bind. When the shared video data changes, it rebinds this
        // item's own data, not the posted value.
        videoObservers.remove(holder)?.let { videoViewModel.videoData.removeObserver(it) }
        val videoObserver = Observer<VideoData> {
            holder.getViewBinding().setVariable(BR.video, data)
        }
        videoObservers[holder] = videoObserver
        videoViewModel.videoData.observe(mContext as LifecycleOwner, videoObserver)
        holder.getViewBinding().setVariable(BR.user, userData[position])
        Glide.with(mContext).load(data.cover_url)
            .into(binding.videoPlayCover)
        // Restarts any requests that were paused on this context's Glide request manager.
        Glide.with(mContext).resumeRequests()
        resizeThump(data, binding.videoPlayCover)
        handleClick(binding, data, userData[position])

    }

    private fun handleClick(
        binding: LayoutCompanyRoleVideoPlayControllerBinding,
        data: VideoData,
        userData: UserIndexData
    ) {
        binding.imgReport._onClickWithoutFast {
            // The report screen receives the video id under the "video_id" extra.
            mContext.startActivity<ReportVideoActivity>(
                "video_id" to data.video_id
            )
        }
        binding.follow._onClickWithoutFast {
            // The ids are prefixed strings; for example, company 12 and user 34 give "dpz12" and
            // "dpy34".
            val rid = "dpz" + RoleManager.getInstance().getCompany().company_id
            val uid = "dpy" + userData.user_id
            videoViewModel.addFollow(fromId = rid, toId = uid)
                .observe(mContext as LifecycleOwner, Observer { })
        }
        binding.imgLike._onClickWithoutFast {
            addLike(data)
        }
        binding.rlShare._onClickWithoutFast {
            shareViewModel.shareVideo(videoId = data.video_id)
                .observe(mContext as LifecycleOwner, Observer {
                    // The dialog opens only on success, so a failure shows nothing, and a success
                    // with null data throws at the !!.
                    if (it.isSuccess) {
                        ShareDialog(mContext, it.data!!, isShowDownload = true).show()
                    }
                })
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.layout_company_role_video_play_controller
    }

}
