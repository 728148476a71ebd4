/*
 * Shows the signed-in user's own resume and sends each section to its editor. The presenter is
 * attached when the activity is built. request() asks it for the resume of the current user id,
 * and it answers through showMyResume or the show*Empty callbacks. showMyResume stores the resume
 * in a field and then fills the base info, work, education, life photo and video sections. The
 * work tag rows and editWork read that field, so they rely on showMyResume having run first.
 * Before filling, the show methods check the decoration count and clear the tag layouts, so
 * repeated loads do not stack spacing or duplicate tags.
 */
package com.ralvinia.quavorio.kotlin.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.adapter.BaseAdapter
import com.ralvinia.quavorio.adapter.BaseHolder
import com.ralvinia.quavorio.bean.PreviewResumeResp
import com.ralvinia.quavorio.bean.VideoBean
import com.ralvinia.quavorio.dy.ExperienceListActivity
import com.ralvinia.quavorio.dy.ResumeUploadPicActivity
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions._setOnClickListenerHandleFastClick
import com.ralvinia.quavorio.kotlin.extentions.dp2px
import com.ralvinia.quavorio.kotlin.extentions.getBitmap
import com.ralvinia.quavorio.kotlin.extentions.isFastClick
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.kotlin.mvp.contract.MyResumeContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.MyResumePresenter
import com.ralvinia.quavorio.kotlin.ui.activity.user.MyResumeAddVideoActivity
import com.ralvinia.quavorio.refactory.RouterUtil
import com.ralvinia.quavorio.refactory.ui.ContainerActivity
import com.ralvinia.quavorio.refactory.ui.company.ResumePagerFragment
import com.ralvinia.quavorio.refactory.ui.user.EditUserBaseInfoActivity
import com.ralvinia.quavorio.refactory.ui.user.MyJobIntentionActivity
import com.ralvinia.quavorio.shortvideo.player.DyVideoPlayActivityBak
import com.xm.androidlv.views.DefaultItemDecoration
import com.peldavik.base.util.DimenUtils
import com.peldavik.base.util.StringUtil

import kotlinx.android.synthetic.main.activity_my_resume.*

import org.jetbrains.anko.startActivity

/**
 * 我的简历--我的模块
 */
class MyResumeActivity : KotlinBaseActivity(), MyResumeContract.View {
    /**
     * Created lazily, but the init block touches it right away, so the presenter exists as soon as
     * the activity is constructed.
     */
    private val mPresenter by lazy {
        MyResumePresenter()
    }

    /**
     * Attaching here binds the view before any lifecycle callback can trigger a request; onDestroy
     * undoes it.
     */
    init {
        mPresenter.attachView(this)
    }

    override fun initListener() {
        super.initListener()
        //预览
        preview._setOnClickListenerHandleFastClick {
            // The resume pager gets a one-element list holding only the current user's id, so the
            // preview shows just this user's resume.
            ContainerActivity.goAndContainerFragment(
                this,
                ResumePagerFragment(
                    mutableListOf(
                        RoleManager.getInstance().user.user_id
                    ),
                    false
                )
            )
        }
        portrait.setOnClickListener {
            // Hands the preview screen a bitmap taken from the portrait view as it is currently
            // displayed.
            PhotoPreviewActivity.go(this, (it as ImageView).getBitmap())
        }
    }


    override fun request() {
        // The result does not return here; the presenter delivers it later through showMyResume or
        // the empty-state callbacks.
        mPresenter.getMyResume(RoleManager.getInstance().user.user_id)
    }

    override fun bindLayoutId(): Int {
        return R.layout.activity_my_resume
    }

    /**
     * Null until the first showMyResume call. editWork and the work tag binding dereference it
     * with !!, while editEdu skips its action when it is null.
     */
    private var resume: PreviewResumeResp.ListBean? = null

    /**
     * Caches the resume before binding any list, because the work adapter reads the cached field
     * when it binds rows.
     */
    override fun showMyResume(resume: PreviewResumeResp.ListBean) {
        this.resume = resume
        showBaseInfo(resume.resumeInfo)
        showWorkList(resume.workList)
        showEduList(resume.educationList)
        showLifePicList(resume.resumeInfo.photoList)
        showVideoList(resume.resumeInfo.videoList)
    }

    /**
     * A non-empty list gets a fresh adapter on every call; an empty one switches to the
     * placeholder layout.
     */
    private fun showVideoList(videoList: List<VideoBean>) {
        if (videoList.isNotEmpty()) {
            rvVideo.visibility = View.VISIBLE
            llNoVideo.visibility = View.GONE
            // Only one decoration is added, so reloading the screen does not add the 10dp gap
            // again and again.
            if (rvVideo.itemDecorationCount == 0) {
                rvVideo.addItemDecoration(DefaultItemDecoration(0, dp2px(10), 0))
            }
            val adapter: BaseAdapter<VideoBean> = object : BaseAdapter<VideoBean>(this, R.layout.item_resume_video_list) {
                // One more than the number of videos, leaving a slot for the add-video footer
                // defined below; three videos give four items.
                override fun getItemCount(): Int {
                    return mData.size + 1
                }

                override fun onBindData(holder: BaseHolder, data: VideoBean, position: Int) {
                    Glide.with(mContext).load(data.cover_url).into(holder.getView<View>(R.id.image) as ImageView)
                    // Every video row here hides the lock overlay and shows the play icon.
                    holder.getView<View>(R.id.rlLock).visibility = View.GONE
                    holder.getView<View>(R.id.ivPlay).visibility = View.VISIBLE
                }

                override fun getFooterView(parent: ViewGroup): View {
                    return LayoutInflater.from(mContext).inflate(R.layout.item_add_video, parent, false)
                }

                override fun onBindFooter(holder: FooterViewHolder) {
                    holder.rootView._onClickWithoutFast {
                        goToAddVideo()
                    }
                }
            }
            adapter.setItemClickListener(object : BaseAdapter.onItemClickListener<VideoBean> {
                override fun onClick(view: View, bean: VideoBean, position: Int) {
                    val intent = Intent(this@MyResumeActivity, DyVideoPlayActivityBak::class.java)
                    // The player receives the tapped position together with the whole video list,
                    // so it can start at that item and page through the rest.
                    intent.putExtra("currentItem", position)
                    intent.putExtra("list", videoList as ArrayList<*>)
                    startActivity(intent)
                }
            })
            adapter.setData(videoList)
            rvVideo.adapter = adapter
        } else {
            showNoVideoView()
        }
    }

    private fun showNoVideoView() {
        rvVideo.visibility = View.GONE
        llNoVideo.visibility = View.VISIBLE
        // The empty-state button and the list footer both call goToAddVideo, so there is one path
        // to adding a video.
        btnAddVideo._onClickWithoutFast {
            goToAddVideo()
        }
    }


    private fun goToAddVideo() {
        this.startActivity<MyResumeAddVideoActivity>()
    }


    private fun showLifePicList(photoList: List<PreviewResumeResp.ListBean.ResumeInfoBean.PhotoListBean>) {
        // Life photos scroll horizontally and do not take focus.
        myResumeLifePicsList.let {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            it.isFocusable = false
        }
        if (myResumeLifePicsList.itemDecorationCount == 0) {
            myResumeLifePicsList.addItemDecoration(DefaultItemDecoration(0, 10, 0))
        }
        val adapter = object : BaseAdapter<PreviewResumeResp.ListBean.ResumeInfoBean.PhotoListBean>(this, R.layout.item_resume_pic_list) {
            override fun onBindData(holder: BaseHolder, data: PreviewResumeResp.ListBean.ResumeInfoBean.PhotoListBean, position: Int) {
                Glide.with(mContext).load(data.content).into(holder.getView<View>(R.id.pic) as ImageView)
            }

            override fun getItemCount(): Int = mData.size
        }
        adapter.setData(photoList)
        myResumeLifePicsList.adapter = adapter
        // Visibility is only switched on here. Hiding the list for an empty photo set is left to
        // showLifePicEmpty.
        if (photoList.isNotEmpty()) {
            myResumeLifePicsList.visibility = View.VISIBLE
            lifePicEmpty.visibility = View.GONE
        }
        // Tapping the whole section opens the photo upload screen, the same target as the
        // empty-state button.
        layoutLifePic.setOnClickListener {
            editLife()
        }
    }

    /**
     * Shared setup for the work and education lists: nested scrolling and focus are turned off so
     * the list does not take scroll or focus from its parent, and the caller supplies the layout
     * manager.
     */
    private fun initRecyclerView(rc: RecyclerView, layoutManager: RecyclerView.LayoutManager) {
        rc.run {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            isFocusable = false
            this.layoutManager = layoutManager
        }
    }

    /**
     * 教育经历展示
     */
    private fun showEduList(educationList: List<PreviewResumeResp.ListBean.EducationListBean>) {
        myResumeEduList.run {
            // The layout manager reports that it cannot scroll vertically, so the rows never
            // scroll within the list.
            initRecyclerView(this, object : LinearLayoutManager(this@MyResumeActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
        }

        val adapter = object : BaseAdapter<PreviewResumeResp.ListBean.EducationListBean>(this, R.layout.item_resume_edu_list) {
            override fun onBindData(holder: BaseHolder, data: PreviewResumeResp.ListBean.EducationListBean, position: Int) {
                // The default portrait serves as both placeholder and error image, so a school
                // with no logo still shows a picture. Blank content is shown as "无", and the time
                // reads start-end, for example "2015-2019".
                Glide.with(mContext).load(data.logo).apply(
                    RequestOptions()
                        .placeholder(R.mipmap.portrait_role_user)
                        .error(R.mipmap.portrait_role_user)
                ).into(holder.getView<View>(R.id.logo) as ImageView)
                (holder.getView<View>(R.id.title) as TextView).text = data.school_name
                (holder.getView<View>(R.id.education) as TextView).text = data.title
                (holder.getView<View>(R.id.tv_content) as TextView).text = if (data.content.isNullOrBlank()) "无" else data.content
                (holder.getView<View>(R.id.time) as TextView).text = String.format("%s-%s", data.start_time, data.end_time)
            }

            override fun getItemCount(): Int = mData.size
        }
        adapter.setData(educationList)
        myResumeEduList.adapter = adapter
        if (educationList.isNotEmpty()) {
            myResumeEduList.visibility = View.VISIBLE
            eduEmpty.visibility = View.GONE
        }
        layoutEduExp.setOnClickListener {
            editEdu()
        }
    }

    private fun showWorkList(workList: List<PreviewResumeResp.ListBean.WorkListBean>) {
        myResumeWorkList.run {
            initRecyclerView(this, object : LinearLayoutManager(this@MyResumeActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
        }

        val adapter = object : BaseAdapter<PreviewResumeResp.ListBean.WorkListBean>(this, R.layout.item_resume_work_list) {
            override fun onBindData(holder: BaseHolder, data: PreviewResumeResp.ListBean.WorkListBean, position: Int) {
                (holder.getView<View>(R.id.title) as TextView).text = data.title
                (holder.getView<View>(R.id.content) as TextView).text = if (data.content.isNullOrBlank()) "无" else data.content
                (holder.getView<View>(R.id.work_time) as TextView).text = "${data.start_time}-${data.end_time}"
                val tagLayout = holder.getView<LinearLayout>(R.id.ll_tags)
                // Holders are recycled, so tags left from a previous binding are removed before
                // new ones are added.
                tagLayout.removeAllViews()
                // Each work row shows the same resume-level work_experience_tags, not tags
                // belonging to that single job. It needs resume to be set.
                resume!!.work_experience_tags.forEach {
                    val tagView = LayoutInflater.from(mContext).inflate(R.layout.base_tags, null, false)
                    val tvTag = tagView.findViewById<TextView>(R.id.title)
                    tvTag.text = it.title
                    tagLayout.addView(tagView)
                }
            }

            override fun getItemCount(): Int = mData.size
        }
        adapter.setData(workList)
        myResumeWorkList.adapter = adapter
        if (workList.isNotEmpty()) {
            myResumeWorkList.visibility = View.VISIBLE
            workEmpty.visibility = View.GONE
        }

        layoutWorkExp.setOnClickListener {
            editWork()
        }
    }

    /**
     * A null resumeInfo leaves the whole base section and its click handlers untouched.
     */
    private fun showBaseInfo(resumeInfo: PreviewResumeResp.ListBean.ResumeInfoBean?) {
        resumeInfo?.run {
            Glide.with(this@MyResumeActivity).load(avatar).into(portrait)
            myResumeName.text = full_name
            val buffer = StringBuffer()
            // Joins the parts that are present with " / ", and an age of "0" counts as missing.
            // For example, gender G, age 25, degree D and experience 3 give "G / 25 / D / 3年工作经验".
            if (StringUtil.isNotBlank(gender)) {
                buffer.append(gender)
            }
            if (StringUtil.isNotBlank(age) && age!="0") {
                buffer.append(" / ").append(age)
            }
            if (StringUtil.isNotBlank(highest_degree)) {
                buffer.append(" / ").append(highest_degree)
            }
            if (StringUtil.isNotBlank(work_experience)) {
                buffer.append(" / ")
                    .append(work_experience)
                .append("年工作经验")
            }
            subTitle.text = buffer.toString()


            clBaseInfo.setOnClickListener {
                isFastClick {
                    startActivity<EditUserBaseInfoActivity>()
                }
            }

            // Rebuilds the expected-position tags from the comma-separated string before showing
            // city and salary.
            inflateExpectJobTags(expected_job_position)
            expectCity.text = expected_city

            // Salary reads as min-max per month, for example 5000-8000/月.
            expectWages.text = "$expected_treatment_min-$expected_treatment_max/月"
            cl_intention.setOnClickListener {
                startActivity<MyJobIntentionActivity>()
            }

            cl_self._onClickWithoutFast {
                // The self-evaluation editor gets the current profile text so it can start from
                // the existing value.
                RouterUtil.routeEditSelfEvaluate(this@MyResumeActivity, profile)
            }
            tv_self_evaluate.text = profile
        }
    }

    /**
     * Clears the old tags first, then adds one TextView per comma-separated piece and skips empty
     * pieces, so "a,,b" gives two tags. All tags share one LayoutParams: 20dp high with a 5dp
     * right margin.
     */
    private fun inflateExpectJobTags(expected_job_position: String?) {
        llJob.removeAllViews()
        expected_job_position?.run {
            this.split(",").let { arr ->
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    DimenUtils.dp2px(20)
                )
                lp.rightMargin = DimenUtils.dp2px(5)
                lp.gravity = Gravity.CENTER_VERTICAL
                arr.forEach {
                    if (it.isEmpty()) return@forEach
                    val textView = TextView(this@MyResumeActivity)
                    textView.text = it
                    textView.setTextColor(Color.parseColor("#6F6F6F"))
                    textView.gravity = Gravity.CENTER_VERTICAL
                    textView.textSize = 11f
                    llJob.addView(textView, lp)
                }
            }
        }
    }

    /**
     * Returning true asks the base activity to request again on resume, so edits made in child
     * screens show up when the user comes back.
     */
    override fun requestOnResume(): Boolean = true

    override fun startLoading() {
        showLoading()
    }

    /**
     * The status, message and request code are ignored; any outcome just hides the loading
     * indicator.
     */
    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {
        showEndLoading()
    }

    override fun bindContext(): Context = this


    /**
     * Presenter callback for an empty work history: it shows the placeholder, hides the list and
     * points the add button at the work editor.
     */
    override fun showWorkExpEmpty() {
        workEmpty.run {
            visibility = View.VISIBLE
            myResumeWorkList.visibility = View.GONE
            addWork.setOnClickListener {
                editWork()
            }
        }
    }

    /**
     * Presenter callback for empty education: it swaps the list for the placeholder and points the
     * add button at the education list.
     */
    override fun showEduEmpty() {
        eduEmpty.run {
            visibility = View.VISIBLE
            myResumeEduList.visibility = View.GONE
            addEdu.setOnClickListener {
                editEdu()
            }
        }
    }

    /**
     * Presenter callback for no life photos: it swaps the list for the placeholder and points the
     * add button at the upload screen.
     */
    override fun showLifePicEmpty() {
        lifePicEmpty.run {
            visibility = View.VISIBLE
            myResumeLifePicsList.visibility = View.GONE
            addLifePic.setOnClickListener {
                editLife()
            }
        }
    }

    /**
     * Passes a "from" marker and the resume id, so it requires resume to have been loaded by
     * showMyResume.
     */
    private fun editWork() {
        startActivity<ExperienceListActivity>(
            "from" to "preview_resume",
            "resume_id" to resume!!.resumeInfo.resume_id
        )
    }

    /**
     * Does nothing until a resume has been loaded, because the route needs its resume id.
     */
    private fun editEdu() {
        resume?.let {
            RouterUtil.routeEducationList(this, it.resumeInfo.resume_id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching drops the presenter's reference to this view once the activity is gone.
        mPresenter.detachView()
    }

    private fun editLife() {
        // Unlike the work and education editors, the upload screen gets no resume id.
        startActivity<ResumeUploadPicActivity>()
    }
}
