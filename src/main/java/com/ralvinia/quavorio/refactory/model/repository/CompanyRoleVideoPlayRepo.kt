/*
 * Serves paged videos for one job type, seeding the first page from a list the caller already has
 * and fetching later pages through the service. Each page posts its full user records to
 * userLiveData but passes only their play_info videos to the paging callback.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.ralvinia.quavorio.refactory.model.data.UserIndexData
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.launch

class CompanyRoleVideoPlayRepo(
    val jobType: String,
    private val initPageNo: Int,
    private val initVideoList: List<UserIndexData>
) : BasePageRepository<VideoData>() {

    /**
     * 响应结果
     */
    val userLiveData = MutableLiveData<Resource<List<UserIndexData>>>()


    override fun pageInit(initSize: Int, onPage: (List<VideoData>, Int) -> Unit) {
        userLiveData.postValue(Resource.Success(initVideoList))
        // The supplied list stands for page initPageNo, so the callback gets initPageNo + 1; a
        // list from page 1 passes 2.
        onPage.invoke(initVideoList.map { userIndexData -> userIndexData.play_info }, initPageNo + 1)
    }

    override fun getDataByPage(page: Int, size: Int, onPage: (List<VideoData>) -> Unit) {
        launch {
            val resource = repos { mService.homeVideoUserList(jobType, page.toString()) }
            val data = resource.data?.map { it.play_info }
            handlePageStatus(resource, data) {
                // resource.data is asserted non-null here, inside handlePageStatus's callback.
                userLiveData.postValue(Resource.Success(resource.data!!))
                onPage.invoke(it)
            }
        }
    }

}
