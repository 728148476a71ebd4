/*
 * Shows the job seekers who were recently in conversation about one job, using the paging and list
 * handling of KotlinBaseListActivity. This activity only supplies the request, the row adapter,
 * the click action and the screen texts.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.company

import android.content.Context
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.UserInfoAdapter
import com.ralvinia.quavorio.kotlin.base.KotlinBaseListActivity
import com.ralvinia.quavorio.kotlin.data.UserInfoData
import com.ralvinia.quavorio.kotlin.net.response.BaseResponseList
import com.ralvinia.quavorio.refactory.ui.ContainerActivity
import com.ralvinia.quavorio.refactory.ui.company.ResumePagerFragment
import com.peldavik.base.util.StringUtil
import io.reactivex.Observable
import org.jetbrains.anko.startActivity

class CompanyRecentConnectActivity : KotlinBaseListActivity<UserInfoData>() {
    override fun getDataObservable(): Observable<BaseResponseList<UserInfoData>> {
        // A blank or missing "job_id" is sent as an empty string; pageNo comes from the base
        // class.
        val jobId = intent.getStringExtra("job_id").let { if (StringUtil.isBlank(it)) "" else it }
        return Api.getInstance().getTalkByJob(jobId, pageNo)
    }

    override fun getAdapter(): BaseAdapter<UserInfoData> {
        return UserInfoAdapter(this)
    }

    override fun onItemClick(data: UserInfoData, position: Int) {
        // Opens the resume pager holding only the tapped user's resume.
        ContainerActivity.goAndContainerFragment(this, ResumePagerFragment(mutableListOf(data.user_id), false))
    }

    override fun emptyMsg(): String = "没有最近沟通的求职者"

    override fun getNavigationTitle(): String {
        return "最近沟通"
    }

    companion object {
        /**
         * Launches this screen for one job, passing the id under "job_id", which getDataObservable
         * reads.
         */
        fun startActivity(context: Context, jobId: String) {
            context.startActivity<CompanyRecentConnectActivity>("job_id" to jobId)
        }
    }
}
