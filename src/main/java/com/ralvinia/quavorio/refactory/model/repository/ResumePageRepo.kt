/*
 * Serves résumé user ids page by page: the first page is the id list given at construction, and
 * later pages come from the home user list request, filtered by city, user type and position.
 */
package com.ralvinia.quavorio.refactory.model.repository

import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.launch

class ResumePageRepo(
    private val initResumeIds: List<String>, private val initPageNo: Int, val cityId: String?,
    val cityName: String,
    val userType: String,
    val positionId: String,
    private val needLoadMore: Boolean = true
) : BasePageRepository<String>() {

    override fun pageInit(initSize: Int, onPage: (resumeIds: List<String>, nextPageNo: Int) -> Unit) {
        repoStatus.postValue(Resource.Success(true))
        // The next page number is one past the initial page, e.g. an initPageNo of 1 makes the
        // first fetched page 2.
        onPage(initResumeIds, initPageNo + 1)
    }

    override fun getDataByPage(page: Int, size: Int, onPage: (res: List<String>) -> Unit) {
        // When needLoadMore is false, no request runs and onPage is never called.
        if (needLoadMore) {
            launch {
                val params = hashMapOf("city_name" to cityName, "page_id" to page.toString(),
                    "user_type" to userType, "position_id" to positionId)
                // city_id is sent only when it is non-blank.
                if (!cityId.isNullOrBlank()) {
                    params["city_id"] = cityId
                }
                val res = repos { mService.getHomeUserList(params) }
                handlePageStatus(res, false) {
                    val list = res.data!!.map { it.user_id }
                    onPage(list)
                }
            }
        }
    }

}
