/*
 * Pages through resumes keyed by user id strings and binds each page to the activity_resume
 * layout. Binding an id asks UserViewModel for that user's resume as LiveData and hands it, with
 * the page's binding and holder, to a ResumeObserver that is tied to the context's lifecycle. The
 * internal show methods fill the photo, education, work and video lists and the action buttons
 * from a ResumeData, and any helper class given this adapter can call them. Click handlers are
 * separate action objects built from this adapter plus the id or resume. LoadingVisibilityListener
 * reads the layoutLoaded flag through its observer.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.ActivityResumeBinding
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.kotlin.ui.activity.company.RemarkActivity
import com.ralvinia.quavorio.refactory.model.data.EducationData
import com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo
import com.ralvinia.quavorio.refactory.model.data.ResumeData
import com.ralvinia.quavorio.refactory.model.data.ShareData
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.refactory.model.data.WorkedData
import com.ralvinia.quavorio.refactory.ui.NoRoleVideoPlayActivity
import com.ralvinia.quavorio.refactory.ui.company.ReportResumeActivity
import com.ralvinia.quavorio.refactory.viewmodels.CompanyViewModel
import com.ralvinia.quavorio.refactory.viewmodels.PropViewModel
import com.ralvinia.quavorio.refactory.viewmodels.ShareViewModel
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModel
import com.ralvinia.quavorio.view.DefaultItemDecoration
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.adapter.BaseViewHolder
import com.xm.androidlv.extentions._onClickWithoutFast
import com.peldavik.base.ui.view.navigation.NavigationListener
import org.jetbrains.anko.startActivity

class ResumeAdapter(
    context: Context,
    private val userViewModel: UserViewModel,
    internal val propViewModel: PropViewModel,
    internal val companyViewModel: CompanyViewModel,
    internal val shareViewModel: ShareViewModel
) : BasePageAdapter<String>(context, diff) {

    /**
     * This stays false unless the secondary constructor is called with true, and it decides
     * whether bottomChatLayout is shown on every bound page.
     */
    private var isChatResume: Boolean = false

    constructor(
        context: Context,
        userViewModel: UserViewModel,
        propViewModel: PropViewModel,
        companyViewModel: CompanyViewModel,
        shareViewModel: ShareViewModel,
        isChatResume: Boolean = false
    ) : this(context, userViewModel, propViewModel, companyViewModel, shareViewModel) {
        this.isChatResume = isChatResume
    }

    /**
     * This starts false, and while it is false LoadingVisibilityListener keeps the loading layout
     * visible.
     */
    internal var layoutLoaded = false

    override fun getItemLayoutId(): Int {
        return R.layout.activity_resume
    }

    override fun onBindItem(
        holder: BaseViewHolder,
        data: String,
        position: Int
    ) {
        // The cast holds because getItemLayoutId inflates activity_resume, the layout this binding
        // class belongs to.
        val binding = holder.viewBinding as ActivityResumeBinding

        // If the id being shown is the logged-in user's own user_id, the bottom controls are
        // hidden, so a user viewing their own resume gets no action bar.
        binding.layoutBottomControl.visibility =
                if (data == RoleManager.getInstance().user.user_id)
                    View.GONE else View.VISIBLE

        // The current company id is copied into the shared CompanyViewModel on every bind, so the
        // helpers that read it see the company of the logged-in role.
        companyViewModel.companyId.value =
            RoleManager.getInstance().company.company_id

        val resumeLivedata = userViewModel.getUserResume(data)
        // The context must be a LifecycleOwner or this cast throws; the observer stays attached
        // until that lifecycle is destroyed.
        resumeLivedata.observe(mContext as LifecycleOwner,
            ResumeObserver(this,binding, holder))

        if (isChatResume) {
            binding.bottomChatLayout.visibility = View.VISIBLE
        } else {
            binding.bottomChatLayout.visibility = View.GONE
        }

        binding.chatInvite._onClickWithoutFast(ChatClickAction(this,data))

        binding.chatMsg._onClickWithoutFast(ChatButtonAction(binding))

        binding.ibShare._onClickWithoutFast(ShareResumeAction(this, data))

        binding.ibReport._onClickWithoutFast {
            ReportResumeActivity.go(mContext, data)
        }

        binding.navigation.setOnNavigationListener(object :
            NavigationListener {
            // Back on the navigation bar goes through the hosting Activity's back handling, so the
            // context must also be an Activity.
            override fun onLeftClick() {
                (mContext as Activity).onBackPressed()
            }

            override fun onRightClick() {

            }

            override fun onRightSecondClick() {

            }
        })

    }

    private var shareData: ShareData? = null

    companion object {
        /**
         * Items are bare id strings, so identity and contents are both plain string equality, and
         * an id that comes back unchanged is not rebound.
         */
        private val diff = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

        }
    }

    internal fun showResumeInfo(binding: ActivityResumeBinding, resume: ResumeData) {
        // The subtitle text comes from invoking a ResumeInfoSubTitle instance as a function on the
        // resume.
        binding.subTitle.text = ResumeInfoSubTitle(resume)()
        binding.other.text = resume.resumeInfo.expected_job_welfare_tags

        binding.btnCall._onClickWithoutFast(ShowResumeInfoPhoneClick(this,resume,binding))

        binding.btnFollow._onClickWithoutFast(ShowResumeInfoFollowClick(this,resume,binding))

        binding.btnChat._onClickWithoutFast(ShowResumeInfoTalkClick(this,resume))

        binding.btnMark._onClickWithoutFast {
            // The remark screen gets the resume's resume_id, not the user id this page is keyed
            // by.
            mContext.startActivity<RemarkActivity>("resume_id" to resume.resumeInfo.resume_id)
        }

    }

    internal fun showPicListView(
        binding: ActivityResumeBinding,
        photoList: List<ResumeBaseInfo.ResumePhoto>?
    ) {
        // With no photos, the list is emptied.
        if (photoList.isNullOrEmpty()) {
            // Clearing the adapter removes rows left over from an earlier resume when this view is
            // reused.
            binding.picListView.adapter = null
            return
        }

        binding.picListView.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        val adapter = ResumePhotoAdapter(
            this, mContext, R.layout.item_resume_pic_list
        )

        // The cast passes the same list object to the child adapter without copying it.
        adapter.setData(photoList as MutableList<ResumeBaseInfo.ResumePhoto>)
        adapter.setItemClickListener(PhotoItemClickListener(adapter))
        binding.picListView.adapter = adapter

    }

    internal fun showEduListView(
        binding: ActivityResumeBinding,
        educationList: List<EducationData>?
    ) {
        // When there is no education, a placeholder view is shown and the list setup is skipped;
        // when there is some, the placeholder is hidden again.
        if (educationList.isNullOrEmpty()) {
            binding.noEduction.visibility = View.VISIBLE
            return
        }else{
            binding.noEduction.visibility = View.GONE
        }

        val rv = binding.eduListView
        // The list sits inside the scrolling resume page, so it does not scroll on its own, does
        // not take focus, and uses a layout manager that is given this adapter.
        rv.isNestedScrollingEnabled = false
        rv.setHasFixedSize(true)
        rv.isFocusable = false
        rv.layoutManager = NoScrollLayoutManager(mContext, this)
        val adapter = object : BaseAdapter<EducationData>(mContext, R.layout.item_resume_edu_list
        ) {
            override fun onBindData(
                holder: com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder,
                data: EducationData,
                position: Int
            ) {
                // The default portrait image is used both while the logo loads and when loading
                // fails.
                Glide.with(mContext).load(data.logo).apply(
                         RequestOptions().placeholder(R.mipmap.portrait_role_user)
                         .error(R.mipmap.portrait_role_user))
                    .into(holder.getView(R.id.logo) as ImageView)
                (holder.getView(R.id.title) as TextView).text = data.school_name
                (holder.getView(R.id.education) as TextView).text = data.title
                (holder.getView(R.id.tv_content) as TextView).text = data.contentString
                (holder.getView(R.id.time) as TextView).text =
                    String.format("%s-%s", data.start_time, data.end_time)

            }
        }
        adapter.setData(educationList as MutableList<EducationData>)

        rv.adapter = adapter
    }

    internal fun showWorkListView(
        binding: ActivityResumeBinding,
        workList: List<WorkedData>?,
        resumeData: ResumeData
    ) {
        if (workList.isNullOrEmpty()) {
            binding.workListView.adapter = null
            return
        }

        val rv = binding.workListView
        rv.isNestedScrollingEnabled = false
        rv.setHasFixedSize(true)
        rv.isFocusable = false
        // This mirrors the education list setup, but the work adapter also gets the whole resume
        // along with the work items.
        rv.layoutManager = ResumeWorkLayoutManager(mContext, this)
        val adapter = ResumeWorkAdapter(
            this, resumeData, mContext, R.layout.item_resume_work_list
        )
        adapter.setData(workList as MutableList<WorkedData>)

        rv.adapter = adapter
    }

    internal fun showVideoView(videoView: RecyclerView, videoList: List<VideoData>?) {
        if (videoList.isNullOrEmpty()) {
            videoView.adapter = null
            return
        }

        videoView.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        // A spacing decoration is added only when there are at least two videos and none is
        // attached yet. With three videos, the first bind adds one; a later bind sees a count of 1
        // and adds nothing, so the gaps do not grow.
        if (videoList.size > 1 && videoView.itemDecorationCount == 0) {
            videoView.addItemDecoration(DefaultItemDecoration(10, 10))
        }
        val videoAdapter = ResumeVideoAdapter(
            this, videoView, mContext, R.layout.item_resume_video_list
        )

        videoAdapter.setItemClickListener(object : BaseAdapter.ItemClickLintener<VideoData> {
            override fun onItemClick(data: VideoData, filtPosition: Int) {
                // A click on a locked video starts the unlock flow and passes the clicked item's
                // position on.
                if (data.is_show == "0") {//需要解锁
                    unlockVideo(data.video_id,filtPosition)

                } else {
                    // Locked videos are left out of playback. The start index is the clicked
                    // video's place in that list.
                    val list = videoList.filter {
                        it.is_show != "0"
                    }
                    // For example, with videos A (is_show "1"), B ("0") and C ("1"), clicking C
                    // opens the player with [A, C] starting at index 1.
                    NoRoleVideoPlayActivity.go(
                        mContext,
                        list,
                        list.indexOf(data)
                    )
                }
            }

        })
        videoAdapter.setData(videoList as MutableList<VideoData>)
        videoView.adapter = videoAdapter

    }

    private fun unlockVideo(videoId: String, position: Int) {

        //查询道具数量
        val countResource = propViewModel.getPropCount("6")

        // Each unlock attempt attaches a new observer that is tied to the context's lifecycle. The
        // observer gets a card action carrying the video id and position, so the result can be
        // applied to the clicked item.
        countResource.observe(mContext as LifecycleOwner,
            UnlockVideoObserver(this, UnlockVideoResumeCard(this,videoId,position)))

    }

    fun onAddRemark(view: View) {

    }
}
