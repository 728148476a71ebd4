/*
 * Loads a paged list of user index data from the home user list service, filtered by job type,
 * optional position and city fields and extra filter parameters. pageInit blocks while it fetches
 * page 1 and reports 2 as the next page. getDataByPage fetches later pages asynchronously. Both
 * pass each response through handlePageStatus before handing the items to the caller.
 */
package com.ralvinia.quavorio.refactory.model.repository

import com.ralvinia.quavorio.refactory.model.data.UserIndexData
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class CompanyJobPageRepo(
        var jobType: String,
        var positionId: String?,
        var cityName: String?,
        var cityId: String?,
        var filterParams: Map<String, String>?
) : BasePageRepository<UserIndexData>() {

    /**
     * Reset to 1 by pageInit; getDataByPage overwrites it only with positive page numbers.
     */
    var currentPage = 1

    override fun pageInit(initSize: Int, onPage: (List<UserIndexData>, Int) -> Unit) {
        currentPage = 1
        repoStatus.postValue(Resource.Loading())
        // runBlocking keeps pageInit from returning until the first request and its
        // handlePageStatus callback have finished, which blocks the calling thread.
        runBlocking {
            val paramsAll =
                    mutableMapOf(
                            "user_type" to jobType,
                            "page_id" to 1.toString()
                    )
            positionId?.apply {
                paramsAll["position_id"] = this
            }
            cityName?.apply {
                paramsAll["city_name"] = this
            }
            cityId?.apply {
                paramsAll["city_id"] = this
            }
            // putAll runs after the fixed keys, so a filter entry named "city_id" replaces the
            // value set above.
            filterParams?.apply {
                paramsAll.putAll(this)
            }
            repos{
                mService.getHomeUserList(paramsAll)
            }.apply {
                // the next page to request after the first one is 2
                handlePageStatus(this, data,true){
                    onPage(it,2)
                }
            }
        }
    }

    override fun getDataByPage(page: Int, size: Int, onPage: (List<UserIndexData>) -> Unit) {
        // A page of 0 leaves currentPage unchanged, yet "0" is still sent as page_id.
        if (page > 0) currentPage = page
        // Unlike pageInit, this returns at once, and onPage runs later from the launched
        // coroutine.
        launch {
            val paramsAll =
                    mutableMapOf(
                            "user_type" to jobType,
                            "page_id" to page.toString()
                    )
            positionId?.apply {
                paramsAll["position_id"] = this
            }
            cityName?.apply {
                paramsAll["city_name"] = this
            }
            cityId?.apply {
                paramsAll["city_id"] = this
            }
            filterParams?.apply {
                paramsAll.putAll(this)
            }
            repos{
                mService.getHomeUserList(paramsAll)
            }.apply {
                // The third argument that pageInit passes as true is omitted here.
                handlePageStatus(this, data){
                    onPage(it)
                }
            }

        }
    }
}
