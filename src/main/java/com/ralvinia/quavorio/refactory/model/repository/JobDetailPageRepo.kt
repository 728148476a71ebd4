/*
 * Pages job entries, each stored as a two-element array of job_id and merchant_id, starting from a
 * list the caller already holds. pageInit reports success and hands over that list with the next
 * page number. For example, an initPageNo of 3 makes 4 the next page. When needLoadMore is false,
 * getDataByPage does nothing and never calls onPage.
 */
package com.ralvinia.quavorio.refactory.model.repository

import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.launch

/**
 * app的岗位信息
 */
class JobDetailPageRepo(
    private val initJobs: MutableList<Array<String>>,
    private val initPageNo: Int,
    val cityId: String?,
    val cityName: String,
    val jobType:String,
    val positionId:String,
    private val needLoadMore: Boolean = true
) : BasePageRepository<Array<String>>() {

    override fun pageInit(initSize: Int, onPage: (List<Array<String>>, Int) -> Unit) {
        //成功
        repoStatus.postValue(Resource.Success(true))
        onPage(initJobs, initPageNo + 1)
    }

    /**
     * 获取岗位信息
     */
    override fun getDataByPage(page: Int, size: Int, onPage: (List<Array<String>>) -> Unit) {
        if (needLoadMore) {
            launch {
                val map = hashMapOf<String, String>().apply {
                    this["city_name"] = cityName
                    // city_name is always sent, but city_id is added only when it is non-blank.
                    if (!cityId.isNullOrBlank()) {
                        this["city_id"] = cityId
                    }
                    this["page_id"]=page.toString()
                    this["user_type"] = jobType
                    this["position_id"] = positionId
                }
                val resp = repos { mService.getJobList(map) }
                handlePageStatus(resp, false) {
                    val data = resp.data!!
                    //转成 job_id 与 merchant_id 数组
                    val jobs = data.map { arrayOf(it.job_id,it.merchant_id) }
                    onPage(jobs)
                }

            }
        }
    }
}
