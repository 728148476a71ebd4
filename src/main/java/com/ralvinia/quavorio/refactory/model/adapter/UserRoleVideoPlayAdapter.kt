/*
 * Shows a list of video play pages, each paired with company data taken at the same index from the
 * repository's company results. Bound items wire report, follow, like, company-detail and share
 * clicks to the view models. One shared video LiveData is used for all pages: selecting a page
 * posts its video, and each bound holder keeps a single observer on that LiveData. Double taps and
 * the like button both go through the same like toggle.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.activity.CompanyDetailActivity
import com.ralvinia.quavorio.activity.ReportVideoActivity
import com.ralvinia.quavorio.databinding.LayoutCompanyVideoPlayControllBinding
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.CompanyData
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.refactory.model.repository.UserRoleVideoPlayRepo
import com.ralvinia.quavorio.refactory.viewmodels.ShareViewModel
import com.ralvinia.quavorio.refactory.views.dialog.ShareDialog
import com.xm.androidlv.adapter.BaseViewHolder
import com.xm.androidlv.net.resource.Resource
import org.jetbrains.anko.startActivity

class UserRoleVideoPlayAdapter(
        context: Context,
        repo: UserRoleVideoPlayRepo) : VideoPlayCoreAdapter(context, repo) {
    /**
     * Company results are appended on each successful load and never cleared, so a video at
     * position n reads the entry at index n here.
     */
    private val companyData: MutableList<CompanyData> = mutableListOf()
    /**
     * Holds one video observer per view holder, so a recycled holder's old observer can be found
     * and removed when it is bound again.
     */
    private val videoObservers = mutableMapOf<BaseViewHolder, Observer<VideoData>>()
    private var onSelected: ((CompanyData, VideoData) -> Unit)? = null
    val shareViewModel: ShareViewModel = InjectorUtil.providerShareViewModelFactory().create(ShareViewModel::class.java)

    init {
        repo.companyLiveData.observe(mContext as LifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {
                    // Non-success resources, such as loading or error, leave the list unchanged.
                    companyData.addAll(it.data!!)
                }
                else -> {}
            }
        })
    }

    override fun getItemLayoutId(): Int {
        return R.layout.layout_company_video_play_controll
    }

    override fun onBindItem(holder: BaseViewHolder, data: VideoData, position: Int) {
        super.onBindItem(holder, data, position)
        val binding = holder.viewBinding as LayoutCompanyVideoPlayControllBinding
        // 7 and 10 are the generated binding variable ids for the video and the company
        videoObservers.remove(holder)?.let { videoViewModel.videoData.removeObserver(it) }
        // The holder's earlier observer has just been removed, so after this one is stored the
        // holder has exactly one registration. Without the removal, each rebind would add another
        // observer.
        val videoObserver = Observer<VideoData> {
            holder.viewBinding.setVariable(BR.video, data)
        }
        videoObservers[holder] = videoObserver
        // The registration is tied to the context's lifecycle, so the context must be a
        // LifecycleOwner or the cast throws.
        videoViewModel.videoData.observe(mContext as LifecycleOwner, videoObserver)
        holder.viewBinding.setVariable(BR.company, companyData[position])
        Glide.with(mContext)
                .load(data.cover_url)
                .into(binding.videoPlayCover)
        // Resumes Glide requests for this context in case they were paused.
        Glide.with(mContext).resumeRequests()

        resizeThump(data, binding.videoPlayCover)
        // Click handlers are set again on every bind, so each button acts on the video and company
        // at the current position.
        handleClick(holder.viewBinding, data, companyData[position])
    }

    private fun handleClick(binding: LayoutCompanyVideoPlayControllBinding, data: VideoData, companyData: CompanyData) {
        binding.imgReport._onClickWithoutFast {
            mContext.startActivity<ReportVideoActivity>("video_id" to data.video_id)
        }
        binding.follow._onClickWithoutFast {
            // Both ids are sent with fixed string prefixes, the current user's id first and then
            // the company's id, and the observer ignores the result.
            videoViewModel.addFollow("dpy${RoleManager.getInstance().getUser().user_id}",
                    "dpz${companyData.company.company_id}")
                    .observe(mContext as LifecycleOwner, Observer {
                    })
        }
        binding.imgLike._onClickWithoutFast {
            addLike(data)
        }
        binding.headCount._onClickWithoutFast {
            mContext.startActivity<CompanyDetailActivity>("company_id" to companyData.company.company_id)
        }
        binding.rlShare._onClickWithoutFast {
            shareViewModel.shareVideo(data.video_id).observe(mContext as LifecycleOwner, Observer {
                if (it.isSuccess) {
                    ShareDialog(mContext, it.data!!, true).show()
                }
            })
        }
    }

    private fun addLike(data: VideoData) {
        // Flips the like state: a video with is_like "1" sends "0", and any other value, including
        // "0" or null, sends "1".
        val likeInt = if (data.is_like == "1") "0" else "1"
        // The returned LiveData is observed only so the request runs; its result is not used here.
        videoViewModel.addLike(data.video_id, likeInt).observe(mContext as LifecycleOwner, Observer {

        })
    }

    override fun onSelect(data: VideoData, position: Int) {
        // postValue delivers the video on the main thread later, so the holder observers update
        // after this call returns.
        videoViewModel.videoData.postValue(data)
        videoViewModel.getVideoDetail(videoId = data.video_id).observe(mContext as LifecycleOwner, Observer {

        })
        // The listener gets the company at the same index as the selected video.
        onSelected?.invoke(companyData[position], data)
    }

    fun setOnSelect(onSelected: ((CompanyData, VideoData) -> Unit)) {
        this.onSelected = onSelected
    }

    override fun onDoubleTap(position: Int) {
        // getDataItem can return null for a position with no item, and in that case the tap does
        // nothing.
        val data = getDataItem(position)
        if (data != null) {
            addLike(data)
        }
    }
}
