/*
 * Shows a pager of job detail screens, one page per two-element string array holding a merchant id
 * and a job id. Binding a page fetches that job's detail LiveData from JobViewModel, observes it
 * on the host's lifecycle, and on data fills the data-bound layout, wires its click actions and
 * builds the video section. Locked videos go through PropViewModel: a count check opens either a
 * use dialog or the purchase screen, and a successful use rebinds every page. Observers, dialogs
 * and back navigation cast mContext to LifecycleOwner and Activity, so the host must be both.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.activity.CompanyDetailActivity
import com.ralvinia.quavorio.databinding.FragmentJobDetailBinding
import com.ralvinia.quavorio.dz.EditRecruitActivity
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.dp2px
import com.ralvinia.quavorio.kotlin.extentions.getLines
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.toastHide
import com.ralvinia.quavorio.kotlin.extentions.toastLoading
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.kotlin.ui.activity.company.PayPropActivity
import com.ralvinia.quavorio.kotlin.view.dialog.BaseDialog
import com.ralvinia.quavorio.kotlin.view.dialog.JobDetailWishDialog
import com.ralvinia.quavorio.kotlin.view.dialog.UsePropDialog
import com.ralvinia.quavorio.refactory.model.data.JobDetailData
import com.ralvinia.quavorio.refactory.model.data.JobQuestionData
import com.ralvinia.quavorio.refactory.model.data.ShareData
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.refactory.ui.ChatActivity
import com.ralvinia.quavorio.refactory.ui.NoRoleVideoPlayActivity
import com.ralvinia.quavorio.refactory.ui.user.InterviewQuestionActivity
import com.ralvinia.quavorio.refactory.ui.user.JobDetailFragment
import com.ralvinia.quavorio.refactory.ui.user.UserRemoteInterviewActivity
import com.ralvinia.quavorio.refactory.viewmodels.JobViewModel
import com.ralvinia.quavorio.refactory.viewmodels.PropViewModel
import com.ralvinia.quavorio.refactory.viewmodels.ShareViewModel
import com.ralvinia.quavorio.refactory.views.dialog.ShareDialog
import com.ralvinia.quavorio.utils.JobUtils
import com.ralvinia.quavorio.view.DefaultItemDecoration
import com.ralvinia.quavorio.view.FlowLayout
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.adapter.BaseViewHolder
import com.xm.androidlv.extentions.doOnActionEx
import com.peldavik.base.ui.view.navigation.NavigationListener
import org.jetbrains.anko.startActivity

/**
 * The value of from only matters in subscribeVideoUI, where "mine" keeps the video list visible
 * even when it is empty.
 */
class JobPagerAdapter(
    context: Context,
    private val from: String,
    val jobViewModel: JobViewModel,
    private val propViewModel: PropViewModel,
    val shareViewModel: ShareViewModel
) : BasePageAdapter<Array<String>>(context, diff) {

    companion object {

        /**
         * Identity and contents use the same test on the first two elements, so a page whose
         * merchant id and job id are unchanged is never rebound by diffing; every array must have
         * at least two elements.
         */
        private val diff = object : DiffUtil.ItemCallback<Array<String>>() {
            override fun areItemsTheSame(oldItem: Array<String>, newItem: Array<String>): Boolean {
                return (oldItem[0] == newItem[0] && oldItem[1] == newItem[1])
            }

            override fun areContentsTheSame(oldItem: Array<String>, newItem: Array<String>): Boolean {
                return (oldItem[0] == newItem[0] && oldItem[1] == newItem[1])
            }
        }

        /**
         * Data binding calls this for app:job_detail_tags, with the view hidden up front so null,
         * blank or comma-only input leaves it hidden. For "a,b," the split gives ["a","b",""], the
         * trailing empty string is dropped and two tags are shown; ",," drops to an empty array
         * and returns.
         */
        @BindingAdapter("app:job_detail_tags")
        @JvmStatic
        fun showWelfareTags(tagLayout: FlowLayout, welfare_tags: String?) {
            tagLayout.visibility = View.GONE
            if (welfare_tags.isNullOrBlank()) {
                return
            }

            val tags = welfare_tags.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            if (tags.isEmpty()) return

            tagLayout.visibility = View.VISIBLE
            // Tags from an earlier binding of the same layout are removed so they do not pile up.
            tagLayout.removeAllViews()
            tags.forEach {
                val tagText = TextView(tagLayout.context).also { tagText ->
                    tagText.text = it
                    tagText.textSize = 13F
                    tagText.setPadding(5.dp2px(), 3.dp2px(), 5.dp2px(), 3.dp2px())
                    tagText.setTextColor(Color.parseColor("#626262"))
                    tagText.background = ContextCompat.getDrawable(tagLayout.context, R.drawable.shape_base_tag)
                    tagLayout.addView(tagText, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        }
    }

    /**
     * Shared by every page of the adapter: after any page has loaded once, later loading states on
     * any page no longer show the loading overlay.
     */
    private var layoutLoaded = false

    private var shareData: ShareData? = null

    override fun onBindItem(holder: BaseViewHolder, data: Array<String>, position: Int) {
        val binding = holder.viewBinding as FragmentJobDetailBinding

        // Destructuring reads elements 0 and 1, so a shorter array throws here.
        val (merchantId, jobId) = data
        shareData = null

        val detail = jobViewModel.getJobDetail(merchantId, jobId)
        // mContext must be a LifecycleOwner. The observer is tied to the host, not to this holder,
        // so the holder keeps the detail it observes and a rebind drops the previous page's one.
        (holder.itemView.tag as? LiveData<*>)?.removeObservers(mContext as LifecycleOwner)
        holder.itemView.tag = detail
        detail.observe(mContext as LifecycleOwner, Observer {
            // The loading lambda only acts before the first load; a success carrying null data
            // changes nothing, so the overlay stays up.
            doOnActionEx(it, loading = {
                if (!layoutLoaded) binding.layoutLoading.visibility = View.VISIBLE
            }) { jobData ->
                if (jobData != null) {
                    // Both variables must be set before the layout's expressions, including the
                    // tag binding adapter above, can resolve.
                    holder.viewBinding.setVariable(BR.job, jobData)
                    holder.viewBinding.setVariable(BR.viewModel, jobViewModel)
                    subscribeUi(binding, jobData)
                    subscribeVideoUI(binding, jobData)
                    binding.layoutLoading.visibility = View.GONE
                    layoutLoaded = true
                }
            }
        })

        // Only the left button acts, sending the host Activity back; the two right-side callbacks
        // are left empty.
        binding.navigation.setOnNavigationListener(object : NavigationListener {
            override fun onLeftClick() {
                (mContext as Activity).onBackPressed()
            }

            override fun onRightClick() {
            }

            override fun onRightSecondClick() {
            }
        })
    }

    private fun subscribeUi(mBinding: FragmentJobDetailBinding, data: JobDetailData) {
        // The line count arrives via callback after layout, so the check-all row's visibility is
        // decided late.
        mBinding.tvPositionDesc.getLines { lines ->
            //判断 可以5行显示
            if (lines > 5) {
                mBinding.rlCheckAll.visibility = View.VISIBLE
            } else {
                mBinding.rlCheckAll.visibility = View.GONE
            }
        }
        mBinding.rlCheckAll._onClickWithoutFast {
            // The tag starts unset, so toString gives "null" and toBoolean gives false: the first
            // tap expands to 100 lines, the second goes back to 5, and the tag flips each time.
            val status = (it.tag.toString()).toBoolean()
            if (!status) {
                mBinding.tvPositionDesc.setMaxLines(100)
                mBinding.tvCheckAll.text = "收起"
            } else {
                mBinding.tvPositionDesc.setMaxLines(5)
                mBinding.tvCheckAll.text = "查看全部"
            }
            it.tag = !status
        }
        mBinding.includeCompanyInfo.info._onClickWithoutFast {
            mContext.startActivity<CompanyDetailActivity>("company_id" to data.company_id)
        }
        // Returning true consumes every touch event, so the checkbox never toggles itself; its
        // state changes only after the server call succeeds and the job is rebound.
        mBinding.cbFav.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The requested value is the opposite of the current flag: is_collect 1 sends 0,
                // and any other value sends 1.
                val isCollected = data.is_collect == 1
                val value = if (isCollected) 0 else 1
                // Each tap starts a new request and a new observer on the host lifecycle.
                jobViewModel.favoriteJob(
                    data.merchant_id,
                    data.job_id,
                    value.toString(),
                    data.collect_id
                ).observe(mContext as LifecycleOwner, Observer { _result ->
                    doOnActionEx(
                        _result,
                        error = { _, message ->
                            mContext.toastError(message)
                        }
                    ) { _favoriteData ->
                        data.is_collect = value
                        // Reassigning the binding's job refreshes the checkbox from the updated
                        // is_collect.
                        mBinding.job = data
                    }
                })
            }
            true
        }

        // Edit and stop handlers are attached only when the view model reports this job as the
        // viewer's own preview.
        jobViewModel.isMineJobPreview(data).yes {
            mBinding.rlEdit._onClickWithoutFast {
                mContext.startActivity<EditRecruitActivity>("job_id" to data.job_id)
            }

            mBinding.rlStop._onClickWithoutFast {
                jobViewModel.stopOrContinueRecruit(data).observe(mContext as LifecycleOwner, Observer {
                    doOnActionEx(it) {
                        // The returned object replaces the bound job, so the layout reflects the
                        // new recruiting state.
                        mBinding.job = it
                    }
                })
            }
        }

        mBinding.tvSubmitChat._onClickWithoutFast {
            // The chat target id is company_id with a fixed prefix, and the job id goes along with
            // it.
            ChatActivity.goWithJobId(mContext, "dpz${data.company_id}", data.job_id)
        }
        mBinding.share._onClickWithoutFast {
            // The loading toast is hidden when a result arrives; a null share payload hides it
            // without showing a dialog.
            shareViewModel.shareJob(data.job_id).observe(mContext as LifecycleOwner, Observer { result ->
                doOnActionEx(
                    result,
                    error = { _, message ->
                        mContext.toastError(message)
                    },
                    loading = {
                        mContext.toastLoading()
                    }
                ) { shareInfo ->
                    mContext.toastHide()
                    if (shareInfo != null) {
                        ShareDialog(mContext, shareInfo).show()
                    }
                }
            })
        }

        // Built once per data load and shared by both interview branches below, so the same dialog
        // instance is shown again on later taps.
        var dialog = BaseDialog(mContext).create {
            setCustomView(R.layout.dialog_tip) {
                text(R.id.tv_title, "远程面试")
                text(R.id.tv_content, "邀约对方参加远程通话并确认面试时间是否前去邀约")
                click(R.id.btn_cancel) { _, dialog ->
                    dialog.dismiss()
                }
                click(R.id.btn_confirm) { _, dialog ->
                    UserRemoteInterviewActivity.go(mContext, data.company_id, data.job_id, data.job_title)
                    dialog.dismiss()
                }
            }
            init {
                defaultConfig(it)
            }
        }

        mBinding.tvInterview._onClickWithoutFast {
            // With no questions the remote-interview confirmation opens directly; otherwise a
            // bottom sheet offers the question screen or that same confirmation.
            if (data.question_list.isNullOrEmpty()) {
                dialog.show()
            } else {
                BaseDialog(mContext).show {
                    setCustomView(R.layout.layout_job_chat_bottom) {
                        // The question list is cast to ArrayList for the question screen, so it
                        // must really be one at runtime.
                        click(R.id.btn_question) { _, dialog ->
                            InterviewQuestionActivity.go(mContext, data.job_id, data.merchant_id, data.company_title, data.question_list as ArrayList<JobQuestionData>)
                            dialog.dismiss()
                        }
                        // Opens the confirmation on top without dismissing the bottom sheet.
                        click(R.id.btn_remote_invite) { _, _ ->
                            dialog.show()
                        }
                    }
                    init {
                        bottomConfig(it)
                    }
                }
            }
        }
    }

    /**
     * Binds video thumbnails into the given RecyclerView and changes that view's padding depending
     * on how many videos it holds.
     */
    class Adapter(context: Context, private val rv: RecyclerView) : BaseAdapter<VideoData>(context, R.layout.item_resume_video_list) {

        private var justOneVideo = false

        /**
         * The justOneVideo flag is computed in getItemCount, which RecyclerView calls before
         * binding, so it is current here. With one video the thumbnail takes the full screen width
         * and 245dp height and the list padding is zero; otherwise the padding is 5dp on every
         * side.
         */
        override fun onBindData(holder: com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder, data: VideoData, position: Int) {
            if (justOneVideo) {
                holder.getView<ImageView>(R.id.item_video_resume_img).layoutParams.also {
                    it.width = JobUtils.getScreenWidth(mContext)
                    it.height = 245.dp2px()
                }
                rv.setPadding(0, 0, 0, 0)
            } else {
                5.dp2px().also {
                    rv.setPadding(it, it, it, it)
                }
            }

            Glide.with(mContext).load(data.cover_url).into(holder.getView<ImageView>(R.id.item_video_resume_img))
            holder.getView<TextView>(R.id.title).text = data.title

            // An is_show of "0" shows the lock overlay and hides the play icon and title; any
            // other value shows the unlocked state.
            if (data.is_show == "0") {
                holder.getView<View>(R.id.rlLock).visibility = View.VISIBLE
                holder.getView<View>(R.id.ivPlay).visibility = View.GONE
                holder.getView<View>(R.id.title).visibility = View.GONE
            } else {
                holder.getView<View>(R.id.rlLock).visibility = View.GONE
                holder.getView<View>(R.id.ivPlay).visibility = View.VISIBLE
                holder.getView<View>(R.id.title).visibility = View.VISIBLE
            }
        }

        /**
         * Counting doubles as the place that records whether the list has exactly one item.
         */
        override fun getItemCount(): Int {
            justOneVideo = myData.size == 1

            return super.getItemCount()
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.fragment_job_detail
    }

    /**
     * The wish panel shows only when there are no videos and from is not "mine"; in every other
     * case the list is shown, even when it is empty.
     */
    private fun subscribeVideoUI(mBinding: FragmentJobDetailBinding, data: JobDetailData) {
        // 博主没有视频
        val videos = data.video_list
        if (videos.isEmpty() && from != "mine") {
            // 设置视频提醒
            mBinding.rlVideoWish.visibility = View.VISIBLE
            mBinding.videoList.visibility = View.GONE
            // When the dialog reports back, the tapped button is relabelled and disabled so the
            // reminder cannot be sent twice.
            mBinding.btnWish._onClickWithoutFast {
                JobDetailWishDialog(mContext, data.company_id) {
                    (it as Button).text = "已提醒"
                    it.isEnabled = false
                }
            }
        } else {
            // 视频列表
            mBinding.videoList.visibility = View.VISIBLE
            mBinding.rlVideoWish.visibility = View.GONE
            with(mBinding.videoList) {
                if (videos.size > 1) {
                    // The layout is reused across pages, so the decoration is added only if none
                    // exists yet; a list first bound with one video gets it later, when a page
                    // with more videos binds.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(DefaultItemDecoration(10, 10))
                    }
                }
                // A new adapter is made on every data load and replaces whatever the list held
                // before.
                val adapter = JobDetailFragment.Adapter(mContext, this)
                adapter.setItemClickListener(object : BaseAdapter.ItemClickLintener<VideoData> {
                    override fun onItemClick(data: VideoData, i: Int) {
                        // Locked videos start the prop flow for that video id; unlocked ones open
                        // the player with the whole list and the tapped index.
                        if (data.is_show == "0") {
                            subscribeVideoProp(data.video_id)
                        } else {
                            NoRoleVideoPlayActivity.go(adapter.mContext, videos, i)
                        }
                    }
                })
                // The cast requires video_list to already be a mutable list at runtime.
                adapter.setData(videos as MutableList<VideoData>)
                this.adapter = adapter
            }
        }
    }

    /**
     * Fetches the count for prop type "11". A positive count opens a use dialog whose two
     * callbacks both call observeResumeVideoCard, while zero or less opens the purchase screen;
     * the loading toast is hidden only when the count is not null.
     */
    private fun subscribeVideoProp(videoId: String) {
        propViewModel.getPropCount("11").observe(mContext as LifecycleOwner, Observer { result ->
            doOnActionEx(
                result,
                error = { _, message ->
                    mContext.toastError(message)
                },
                loading = {
                    mContext.toastLoading()
                }
            ) {
                if (it != null) {
                    mContext.toastHide()
                    val count = it
                    if (count > 0) {
                        UsePropDialog(mContext,
                            "视频卡",
                            count,
                            { _, _ -> observeResumeVideoCard(videoId) },
                            { _, _ -> observeResumeVideoCard(videoId) })
                    } else {
                        // 前往购买
                        PayPropActivity.go(mContext, "11")
                    }
                }
            }
        })
    }

    /**
     * A successful use calls notifyDataSetChanged, which rebinds every page, refetching each
     * detail so the unlocked video shows as playable.
     */
    private fun observeResumeVideoCard(videoId: String) {
        propViewModel.resumeProp("11", videoId).observe(mContext as LifecycleOwner, Observer {
            doOnActionEx(it) {
                notifyDataSetChanged()
            }
        })
    }
}
