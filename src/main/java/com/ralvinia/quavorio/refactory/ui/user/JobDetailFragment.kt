/*
 * Shows one job's details. refreshJob loads the job through JobViewModel once both ids are known
 * and passes each emission to handleResource. subscribeUI receives the loaded JobDetailData, binds
 * it, and wires the clicks for favorite, interview questions, edit, stop, chat, share and videos.
 * A locked video (is_show "0") checks the count of prop "11", then either offers a use-prop dialog
 * or opens the purchase screen. Returning from the edit screen with request code 100 reloads the
 * job, and the companion binding adapter fills welfare tags into a FlowLayout.
 */
package com.ralvinia.quavorio.refactory.ui.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.activity.CompanyDetailActivity
import com.ralvinia.quavorio.databinding.FragmentJobDetailBinding
import com.ralvinia.quavorio.dz.EditRecruitActivity
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.dp2px
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.kotlin.ui.activity.company.PayPropActivity
import com.ralvinia.quavorio.kotlin.view.dialog.JobDetailWishDialog
import com.ralvinia.quavorio.kotlin.view.dialog.UsePropDialog
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.JobDetailData
import com.ralvinia.quavorio.refactory.model.data.JobQuestionData
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.refactory.ui.ChatActivity
import com.ralvinia.quavorio.refactory.ui.DpBaseFragment
import com.ralvinia.quavorio.refactory.viewmodels.JobViewModel
import com.ralvinia.quavorio.refactory.viewmodels.PropViewModel
import com.ralvinia.quavorio.refactory.viewmodels.ShareViewModel
import com.ralvinia.quavorio.refactory.views.dialog.ShareDialog
import com.ralvinia.quavorio.utils.JobUtils
import com.ralvinia.quavorio.view.DefaultItemDecoration
import com.ralvinia.quavorio.view.FlowLayout
import com.xm.androidlv.net.resource.Resource
import com.peldavik.base.ui.view.navigation.NavigationListener
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

@Deprecated("use JobDetailPagerFragment")
class JobDetailFragment(
    var jobId: String? = null,
    var merchantId: String? = null,
    private val from: String = "job",
) : DpBaseFragment<JobDetailData>() {

    /**
     * Assigned in bindLayout; touching it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentJobDetailBinding
    /**
     * Lazily created, fragment-scoped view model; refreshJob and the click handlers read jobDetail
     * and call requests through it.
     */
    val viewModel by viewModels<JobViewModel> {
        InjectorUtil.providerJobViewModelFactory()
    }
    private val propViewModel by viewModels<PropViewModel> {
        InjectorUtil.providerPropViewModelFactory()
    }
    val shareViewModel by viewModels<ShareViewModel> {
        InjectorUtil.providerShareViewModelFactory()
    }

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_detail, container, false)
        return mBinding.root
    }

    override fun initializeUI() {
        super.initializeUI()

        // Only the left button does anything; both right-button callbacks are empty.
        mBinding.navigation.setOnNavigationListener(object : NavigationListener {
            override fun onRightSecondClick() {
            }

            override fun onRightClick() {

            }

            override fun onLeftClick() {
                requireActivity().onBackPressed()
            }

        })

    }

    override fun observableUI(observer: Observer<Resource<JobDetailData>>) {
        // If either id is missing, nothing loads here; a later refreshJob call with both ids
        // starts the load instead.
        if (jobId.isNullOrBlank() || merchantId.isNullOrBlank()) return
        refreshJob(jobId!!, merchantId!!)
    }

    /**
     * Stores the ids so later reloads after prop use or editing can reuse them with !!; each call
     * attaches a new observer.
     */
    fun refreshJob(jobId: String, merchantId: String) {
        this.jobId = jobId
        this.merchantId = merchantId
        viewModel.refreshJobDetail(jobId, merchantId).observe(this@JobDetailFragment, Observer {
            handleResource(it)
        })
    }

    override fun subscribeUI(data: JobDetailData) {
        super.subscribeUI(data)
        mBinding.job = data
        mBinding.viewModel = viewModel

        subscribeVideoUI(data)
        mBinding.includeCompanyInfo.info._onClickWithoutFast {
            requireContext().startActivity<CompanyDetailActivity>("company_id" to data.company_id)
        }
        // 收藏
        mBinding.cbFav._onClickWithoutFast {
            // The third argument is always an empty string; when doOnAction runs its block, only
            // the local is_collect is set to 1.
            viewModel.favoriteJob(data.merchant_id, data.job_id, "", data.collect_id).observe(this@JobDetailFragment, Observer {
                doOnAction(it) {
                    data.is_collect = 1
                }
            })
        }
        mBinding.tvInterview._onClickWithoutFast {
            // The cast requires question_list to be an ArrayList at runtime, otherwise it throws
            // ClassCastException.
            InterviewQuestionActivity.go(requireContext(), data.job_id, data.merchant_id, data.company_title, data.question_list as ArrayList<JobQuestionData>)
        }
        // 职位可编辑
        viewModel.isMineJobPreview().yes {
            mBinding.rlEdit._onClickWithoutFast {
                startActivityForResult(android.content.Intent(requireContext(), EditRecruitActivity::class.java).putExtra("job_id", jobId), 100)
            }
        }

        // 停止招聘
        mBinding.rlStop._onClickWithoutFast {
            // Toggles the flag locally: "0" becomes "1", and any other value, including "1",
            // becomes "0".
            data.is_hcenough = if (data.is_hcenough == "0") "1" else "0"
        }

        mBinding.tvSubmitChat._onClickWithoutFast {
            // Reads the view model's current value instead of data; both !! throw if no successful
            // result is held.
            val jobDetailData = viewModel.jobDetail.value!!.data!!

            // The chat id is "dpz" plus the company id, e.g. company_id "42" gives "dpz42".
            ChatActivity.go(requireContext(), "dpz" + jobDetailData.company_id)
        }

        mBinding.share._onClickWithoutFast {
            shareViewModel.shareJob(data.job_id).observe(this@JobDetailFragment, Observer {
                doOnAction(it) { shareData ->
                    ShareDialog(requireContext(), shareData).show()
                }
            })
        }
    }

    private fun subscribeVideoUI(data: JobDetailData) {

        val videoList = data.video_list
        // An empty list shows the wish panel and skips the adapter, unless from is "mine", which
        // hides the panel and binds an empty adapter.
        if (videoList.isEmpty() && from != "mine") {
            mBinding.rlVideoWish.visibility = View.VISIBLE
            mBinding.btnWish._onClickWithoutFast {
                JobDetailWishDialog(requireContext(), data.company_id) {
                    (it as Button).text = "已提醒"
                    it.isEnabled = false
                }
            }
            return
        } else mBinding.rlVideoWish.visibility = View.GONE

        val videos = mBinding.videoList
        if (videoList.size > 1) {
            // The count guard stops a second decoration being added when subscribeUI runs again
            // after a reload.
            if (videos.itemDecorationCount == 0) videos.addItemDecoration(DefaultItemDecoration(10, 10))
        }
        // A new adapter is built on every bind and replaces the old one.
        val adapter = Adapter(requireContext(), videos)
        adapter.setItemClickListener(object : BaseAdapter.ItemClickLintener<VideoData> {
            override fun onItemClick(vd: VideoData, position: Int) {
                // Only locked videos react to clicks; unlocked items do nothing here.
                if (vd.is_show == "0") {
                    // 付费
                    subscribeVideoProp(vd.video_id)
                }
            }
        })
        adapter.setData(videoList as MutableList<VideoData>)
        videos.adapter = adapter
    }

    private fun subscribeVideoProp(vId: String) {
        // Prop type "11" is the same code later passed to resumeProp and PayPropActivity; a count
        // above zero offers the dialog, and zero goes to purchase.
        propViewModel.getPropCount("11").observe(this@JobDetailFragment, Observer {
            doOnAction(it) {
                if (it > 0) {
                    // Both dialog callbacks do the same thing and ignore their two arguments.
                    UsePropDialog(requireContext(), "视频卡", it, { v, d ->
                        observeResumeVideoCard(vId)
                    }, { v, d ->
                        observeResumeVideoCard(vId)
                    })
                } else {
                    PayPropActivity.go(requireContext(), "11")
                }
            }
        })
    }

    private fun observeResumeVideoCard(vId: String) {
        propViewModel.resumeProp("11", vId).observe(this@JobDetailFragment, Observer {
            doOnAction(it) {
                // Reuses the ids stored by refreshJob; !! throws if they were never set.
                viewModel.refreshJobDetail(jobId!!, merchantId!!)
            }
        })
    }


    /**
     * Left empty, so no loading indicator is shown from this fragment.
     */
    override fun showLoading(loadingString: String) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK){
                    // Only request 100 with RESULT_OK reloads; cancelled edits keep the current
                    // data.
                    refreshJob(jobId!!, merchantId!!)
                }
            }
        }
    }

    class Adapter(context: Context, private val rv: RecyclerView) : BaseAdapter<VideoData>(context, R.layout.item_resume_video_list) {
        /**
         * Set in getItemCount, which RecyclerView calls before binding, so onBindData sees the
         * current size.
         */
        private var justOneVideo = false
        override fun onBindData(holder: BaseViewHolder, data: VideoData, position: Int) {
            if (justOneVideo) {
                val imageView = holder.getView<ImageView>(R.id.ivCover)
                imageView.layoutParams.apply {
                    // A single video fills the screen width at a fixed 245dp height, and the list
                    // padding is removed.
                    width = JobUtils.getScreenWidth(mContext)
                    height = 245.dp2px()
                }

                rv.setPadding(0, 0, 0, 0)
            } else {
                val p = 5.dp2px()
                // With several videos, every bind pads the RecyclerView by 5dp on all sides.
                rv.setPadding(p, p, p, p)
            }

            Glide.with(mContext).load(data.cover_url).into(holder.getView<ImageView>(R.id.ivCover))
            // "0" shows the lock overlay and hides the play icon; any other value does the
            // reverse.
            if (data.is_show == "0") {
                holder.getView<View>(R.id.rlLock).visibility = View.VISIBLE
                holder.getView<View>(R.id.ivPlay).visibility = View.GONE
            } else {
                holder.getView<View>(R.id.rlLock).visibility = View.GONE
                holder.getView<View>(R.id.ivPlay).visibility = View.VISIBLE
            }
        }

        override fun getItemCount(): Int {
            justOneVideo = myData.size == 1
            return super.getItemCount()
        }
    }

    companion object {

        @JvmStatic
        @BindingAdapter("app:job_detail_tags")
        fun showWelfareTags(tagLayout: FlowLayout, welfare_tags: String?) {
            // Hidden first, so blank or all-comma input leaves the layout hidden without clearing
            // old tags.
            tagLayout.visibility = View.GONE
            if (welfare_tags.isNullOrBlank()) return

            // Trailing empty pieces are dropped: "a,b,," gives [a, b], and ",," gives an empty
            // array, which returns next. Inner blanks stay, so "a,,b" makes an empty tag.
            val data = welfare_tags.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            if (data.isEmpty()) return

            tagLayout.visibility = View.VISIBLE

            // Clears earlier tags so a rebind does not append duplicates.
            tagLayout.removeAllViews()

            data.forEach {
                val tv = TextView(tagLayout.context).apply {
                    text = it
                    textSize = 13f
                    setPadding(5.dp2px(), 3.dp2px(), 5.dp2px(), 3.dp2px())
                    setTextColor(Color.parseColor("#626262"))
                    background = ContextCompat.getDrawable(tagLayout.context, R.drawable.shape_base_tag)
                }
                // -2 is WRAP_CONTENT for both width and height.
                tagLayout.addView(tv, ViewGroup.MarginLayoutParams(-2, -2))
            }
        }
    }
}
