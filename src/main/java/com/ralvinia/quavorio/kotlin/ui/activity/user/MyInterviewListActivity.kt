/*
 * Shows the user's interviews as a paged list on top of KotlinBaseListActivity. That base class
 * takes pages from getDataObservable, binds rows through getAdapter, and uses emptyMsg and
 * getNavigationTitle for its texts. Each row shows the job title, salary wording, interview time,
 * company, a person's name and an avatar. Tapping a row opens the job detail from job_id and
 * merchant_id. Tapping the communicate view opens a chat keyed on company_id.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.user

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.kotlin.base.KotlinBaseListActivity
import com.ralvinia.quavorio.kotlin.data.CompanyInfoData
import com.ralvinia.quavorio.kotlin.net.response.BaseResponseList
import com.ralvinia.quavorio.refactory.RouterUtil
import com.ralvinia.quavorio.refactory.ui.ChatActivity

import io.reactivex.Observable

class MyInterviewListActivity : KotlinBaseListActivity<CompanyInfoData>() {
    override fun onItemClick(data: CompanyInfoData, position: Int) {
        // Passes one two-slot array: slot 0 holds job_id and slot 1 holds merchant_id.
        RouterUtil.routeJobDetail(this, mutableListOf(Array(2) { i ->
            if (i == 0) {
                data.job_id
            } else {
                data.merchant_id
            }
        }), false)
    }

    /**
     * pageNo is the base class's page counter, and each call requests that page.
     */
    override fun getDataObservable(): Observable<BaseResponseList<CompanyInfoData>> = Api.getInstance().getUserInterview(pageNo)

    override fun getAdapter(): BaseAdapter<CompanyInfoData> {
        return object : BaseAdapter<CompanyInfoData>(this, R.layout.item_interview) {
            override fun onBindData(holder: BaseViewHolder, data: CompanyInfoData, position: Int) {
                (holder.getView(R.id.tvTitle) as TextView).text = data.title_alias
                (holder.getView(R.id.tvSalary) as TextView).text = data.base_treatment_word
                (holder.getView(R.id.tvInterviewTime) as TextView).text = getString(R.string.interview_time, data.interview_time)
                (holder.getView(R.id.tv_company) as TextView).text = data.company_title
                (holder.getView(R.id.tv_user) as TextView).text = data.true_name

                // Loaded on every bind so a recycled row shows this row's avatar. A failed load
                // shows default_job_photo.
                Glide.with(mContext)
                        .load(data.avatar)
                        .apply(RequestOptions().error(mContext.resources.getDrawable(R.drawable.default_job_photo)))
                        .into(holder.getView(R.id.user_logo) as ImageView)

                (holder.getView(R.id.tv_communicate) as TextView).setOnClickListener(object : View.OnClickListener {
                    // The listener is replaced on every bind, so the captured data always matches
                    // the row now shown.
                    override fun onClick(p0: View) {
                        getChatMsg(data)
                    }

                })
            }

            /**
             * 打开与该公司的聊天
             */
            private fun getChatMsg(item: CompanyInfoData) {
                // The chat id is the fixed prefix "dpz" followed by company_id.
                ChatActivity.go(mContext, "dpz" + item.company_id)
            }
        }
    }

    override fun emptyMsg(): String = "没有面试"
    override fun getNavigationTitle(): String = "面试"
}
