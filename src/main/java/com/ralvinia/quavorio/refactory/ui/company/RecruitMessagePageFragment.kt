/*
 * Lists company messages page by page and sends a tapped message to a job detail, web page, resume
 * or interview status screen, chosen by its link_type. The repository fetches page 1 by blocking
 * the caller and reports 2 as the next page. Later pages are fetched in a coroutine using the
 * requested page number. Both paths pass the response through handlePageStatus before calling
 * back.
 */
package com.ralvinia.quavorio.refactory.ui.company

import android.content.Intent

import com.ralvinia.quavorio.dy.InterviewStatusActivity
import com.ralvinia.quavorio.kotlin.extentions.isCompanyRole
import com.ralvinia.quavorio.kotlin.ui.activity.WebActivity
import com.ralvinia.quavorio.refactory.RouterUtil
import com.ralvinia.quavorio.refactory.model.adapter.SimpleMessagePageAdapter
import com.ralvinia.quavorio.refactory.model.data.SimpleMessageData
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.ui.BasePageFragment
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.net.resource.Resource

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RecruitMessagePageFragment : BasePageFragment<SimpleMessageData>() {
    override fun bindAdapter(): BasePageAdapter<SimpleMessageData> =
        SimpleMessagePageAdapter(requireContext())

    override fun provideRepository(): BasePageRepository<SimpleMessageData> =
        object : BasePageRepository<SimpleMessageData>() {
            // The initSize argument is ignored, and the request always asks for page 1.
            override fun pageInit(initSize: Int, onPage: (List<SimpleMessageData>, Int) -> Unit) {
                repoStatus.postValue(Resource.Loading())
                // Because runBlocking holds the calling thread until the response is handled,
                // onPage has run by the time pageInit returns.
                runBlocking {
                    val response =
                        repos { mService.getCompanyMessage(1) }
                    handlePageStatus(response, response.data, true) {
                        // The value 2 is handed back as the next page number, because page 1 has
                        // just been loaded.
                        onPage.invoke(it, 2)
                    }
                }
            }

            override fun getDataByPage(
                page: Int,
                size: Int,
                onPage: (List<SimpleMessageData>) -> Unit
            ) {
                // Unlike init, this runs asynchronously, and the size argument is never sent to
                // the service.
                launch {
                    val response =
                        repos { mService.getCompanyMessage(page) }
                    handlePageStatus(response, response.data) {
                        onPage.invoke(it)
                    }
                }
            }
        }

    override fun onItemClick(data: SimpleMessageData, position: Int) {
        // The link_type value selects the destination; any value not listed falls through to the
        // resume route.
        when (data.link_type) {
            "job_info" -> {
                // The router takes a list of id pairs; here it is a single pair of job_id and
                // link_id.
                RouterUtil.routeJobDetail(
                    requireContext(),
                    mutableListOf(arrayOf(data.job_id, data.link_id)),
                    false
                )
            }
            "url" -> {
                WebActivity.go(requireContext(), data.url, data.title)
            }
            "interview" -> {
                // A company role sees the sender's resume. Any other role opens the interview
                // status screen, with link_id passed as "interview_id".
                if (isCompanyRole()) {
                    RouterUtil.routeResume(requireContext(), arrayListOf(data.from_user_id), false)
                } else {
                    startActivity(
                        Intent(requireContext(), InterviewStatusActivity::class.java).apply {
                            putExtra(
                                "interview_id",
                                data.link_id
                            )
                        }
                    )
                }
            }
            else -> {
                // Other link types open the sender's resume, the same as the company-role
                // interview case.
                RouterUtil.routeResume(requireContext(), arrayListOf(data.from_user_id), false)
            }
        }
    }

}
