/*
 * Fetches job listings page by page through mService.getJobList and passes each page's results to
 * a caller's callback. Both methods build the same filter map from the constructor values,
 * differing only in page_id. pageInit resets to page 1, posts Loading on repoStatus, and blocks
 * until the first page is handled. getDataByPage runs in a launched coroutine and uses
 * currentPage.
 */
package com.ralvinia.quavorio.refactory.model.repository

import com.ralvinia.quavorio.bean.JobBean
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class UserJobPageRepo : BasePageRepository<JobBean> {
    constructor(jobType:String, positionId:String?, cityName:String?, cityId:String?, filterParams: Map<String, String>?) {
        this.jobType = jobType
        this.positionId = positionId
        this.cityName = cityName
        this.cityId = cityId
        this.filterParams = filterParams
    }

    var jobType: String
    var positionId: String? = null
    var cityName: String? = null
    var cityId: String? = null
    var filterParams: Map<String, String>? = null
    var currentPage:Int = 1

    override fun pageInit(initSize: Int, onPage:  (List<JobBean>, Int) -> Unit) {
        currentPage = 1
        repoStatus.postValue(Resource.Loading())
        // runBlocking holds the calling thread until the request and onPage callback finish.
        runBlocking {
            val filterMap = mutableMapOf<String, String>()
            filterMap["job_type"] = jobType
            filterMap["page_id"] = 1.toString()
            positionId?.run { filterMap["position_id"] = this}
            cityName?.run { filterMap["city_name"] = this}
            cityId?.run { filterMap["city_id"] = this}
            filterParams?.run {
                // Added last, so a filterParams entry keyed job_type or page_id replaces the value
                // set above.
                filterMap.putAll(this)
            }
            val jobsResource = repos { mService.getJobList(filterMap) }
            handlePageStatus(jobsResource, jobsResource.data, true) {
                // The 2 is one past the page_id of 1 requested above.
                onPage(it, 2)
            }
        }
    }

    override fun getDataByPage(page: Int, size: Int, onPage: (List<JobBean>) -> Unit) {
        // A page of zero or less keeps the previous currentPage, so that page is requested again.
        if (page > 0) currentPage = page
        launch {
            val filterMap = mutableMapOf<String, String>()
            filterMap["job_type"] = jobType
            filterMap["page_id"] = currentPage.toString()
            positionId?.run { filterMap["position_id"] = this}
            cityName?.run { filterMap["city_name"] = this}
            cityId?.run { filterMap["city_id"] = this}
            filterParams?.run {
                filterMap.putAll(this)
            }
            val jobsResource = repos { mService.getJobList(filterMap) }
            handlePageStatus(jobsResource, jobsResource.data) {
                onPage(it)
            }
        }
    }

}
