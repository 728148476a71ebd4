/*
 * Pages job videos, using the list passed in as the first page and then fetching later pages from
 * homeVideoJobList by job type, position id and page number. The company records of each page are
 * posted to companyLiveData, and their video_info entries go to the paging callback.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData

import com.ralvinia.quavorio.refactory.model.data.CompanyData
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.xm.androidlv.net.resource.Resource

import kotlinx.coroutines.launch

/**
 * 岗位视频分页:
 * * 首页使用传入的视频列表，之后按页请求
 * * companyLiveData 同步当前页的公司数据
 */
class UserRoleVideoPlayRepo(
    private val jobType: String, private val positionId: String,
    private val initPageNo: Int,
    private val initVideoList: List<CompanyData>
) : BasePageRepository<VideoData>() {
    val companyLiveData = MutableLiveData<Resource<List<CompanyData>>>()
    override fun pageInit(initSize: Int, onPage: (List<VideoData>, page: Int) -> Unit) {
        companyLiveData.postValue(Resource.Success(initVideoList))
        // Passes the next page to request, so initPageNo 1 gives 2.
        onPage(initVideoList.map { it.video_info }, initPageNo + 1)
    }

    override fun getDataByPage(page: Int, size: Int, onPage: (List<VideoData>) -> Unit) {
        launch {
            val res = repos { mService.homeVideoJobList(jobType, page.toString(), positionId) }
            handlePageStatus(res, res.data?.map { data -> data.video_info }) {
                // Companies are posted before onPage runs, so observers get the companies behind
                // these videos.
                companyLiveData.postValue(Resource.Success(res.data!!))
                onPage(it)
            }
        }
    }
}
