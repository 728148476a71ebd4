/*
 * Lists a company's posted jobs in two sections, the ones still recruiting and the ones that have
 * stopped, and lets the user open a job's detail screen or go on to post a new one. The presenter
 * is attached when the activity is built. request() calls its start(), and it answers through
 * showRecruiting and showStopRecruit with one list each. Both lists use the same item layout and
 * lead to goManage, and the presenter is detached in onDestroy.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.company

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.activity.ChoosePositionActivity
import com.ralvinia.quavorio.adapter.BaseAdapter
import com.ralvinia.quavorio.adapter.BaseHolder
import com.ralvinia.quavorio.bean.PublishJobListResp
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.extentions._setOnClickListenerHandleFastClick
import com.ralvinia.quavorio.kotlin.mvp.contract.JobManageContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.JobManagePresenter
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration
import com.peldavik.base.util.DimenUtils

import kotlinx.android.synthetic.main.activity_job_manage.*
import org.jetbrains.anko.startActivity

//职位管理
class JobManageActivity : KotlinBaseActivity(), JobManageContract.View {

    /**
     * The init block below reads this lazy value, so the presenter is created and attached while
     * the activity is being constructed, before initView or request run.
     */
    private val mPresenter by lazy { JobManagePresenter() }
    init {
        mPresenter.attachView(this)
    }

    override fun initView() {
        super.initView()
        // Each RecyclerView gets its own LinearLayoutManager, since one manager instance cannot be
        // shared between two views.
        recruitView.layoutManager = LinearLayoutManager(this)
        stopRecruitView.layoutManager = LinearLayoutManager(this)
        // Both lists get the same light grey decoration, sized from 15dp turned into pixels so the
        // gap looks alike across screen densities.
        recruitView.addItemDecoration(DefaultItemDecoration(Color.parseColor("#f8f8f8"),0,DimenUtils.dp2px(15)))
        stopRecruitView.addItemDecoration(DefaultItemDecoration(Color.parseColor("#f8f8f8"),0,DimenUtils.dp2px(15)))
    }

    override fun initListener() {
        super.initListener()
        addRecruit._setOnClickListenerHandleFastClick {
            startActivity<ChoosePositionActivity>()
        }
    }

    override fun request() {
        mPresenter.start()
    }

    override fun showRecruiting(recruits: List<PublishJobListResp.ListBeanX.ListBean>?) {
        // A null or empty list only hides the section label and returns early, so any adapter set
        // by an earlier call stays on the view.
        if (recruits.isNullOrEmpty()) {
            label_recruit.visibility = View.GONE
            return
        }

        // A new adapter is built on every call and replaces the old one; getItemCount reads mData,
        // which setData fills below.
        recruitView.adapter = object: BaseAdapter<PublishJobListResp.ListBeanX.ListBean>(this,R.layout.item_job_manage){
            override fun getItemCount() = mData.size
            override fun onBindData(holder: BaseHolder, data: PublishJobListResp.ListBeanX.ListBean, position: Int) {
                holder.getView<TextView>(R.id.name).text = data.title
                holder.getView<TextView>(R.id.num).text = data.head_count
                holder.getView<TextView>(R.id.wages).text = data.base_treatment
                // Kotlin templates print a null field as "null". A job in Shanghai with "1-3
                // years" and "Bachelor" shows "Shanghai | 1-3 years | Bachelor".
                val labelText = "${data.job_city} | ${data.work_experience_title} | ${data.education}"
                holder.getView<TextView>(R.id.subTitle).text = labelText
                // Only the manage button opens the detail screen on the recruiting list; tapping
                // elsewhere on the row does nothing.
                holder.getView<View>(R.id.manage)._setOnClickListenerHandleFastClick {
                    goManage(data)
                }
            }
        }.apply { setData(recruits) }
    }

    override fun showStopRecruit(recruits: List<PublishJobListResp.ListBeanX.ListBean>?) {
        if (recruits.isNullOrEmpty()) {
            label_stop.visibility = View.GONE
            return
        }

        stopRecruitView.adapter = object: BaseAdapter<PublishJobListResp.ListBeanX.ListBean>(this,R.layout.item_job_manage){
            override fun getItemCount() = mData.size
            override fun onBindData(holder: BaseHolder, data: PublishJobListResp.ListBeanX.ListBean, position: Int) {
                holder.getView<TextView>(R.id.name).text = data.title
                holder.getView<TextView>(R.id.num).text = data.head_count
                holder.getView<TextView>(R.id.wages).text = data.base_treatment
                val labelText = "${data.job_city} | ${data.work_experience_title} | ${data.education}"
                holder.getView<TextView>(R.id.subTitle).text = labelText
                holder.getView<View>(R.id.manage)._setOnClickListenerHandleFastClick {
                    goManage(data)
                }
            }
        }.apply { setData(recruits) }.apply {
            setItemClickListener(object : BaseAdapter.onItemClickListener<PublishJobListResp.ListBeanX.ListBean> {
                override fun onClick(view: View, bean: PublishJobListResp.ListBeanX.ListBean, i: Int) {
                    goManage(bean)
                }
            })
        }

    }

    fun goManage(bean: PublishJobListResp.ListBeanX.ListBean) {
        // Passes "publish" as the from extra, so the detail screen gets this activity's job_id and
        // title along with that marker.
        startActivity<MyPositionDetailActivity>("job_id" to bean.job_id, "title" to bean.title,"from" to "publish")
    }
    override fun bindContext() = this

    override fun bindLayoutId() = R.layout.activity_job_manage

    override fun startLoading() {
        showLoading()
    }

    /**
     * Every result closes the loading indicator the same way, whatever the status, message or
     * request code.
     */
    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {
        showEndLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here stops the presenter from calling back into an activity that has already
        // been destroyed.
        mPresenter.detachView()
    }
}
