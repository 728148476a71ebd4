/*
 * Serves paged icon lists to BasePageRepository. The first page comes from loadHome and later
 * pages from loadFakeHome, each fetched in a coroutine through repos and then passed to
 * handlePageStatus. That call's block copies the icon list into a new list and hands it to onPage.
 */
package com.xm.androidlv.example

import com.xm.androidlv.architecture.mvvm.model.repository.BasePageRepository
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.launch

class ExamplePageRepo : BasePageRepository<ExampleData.IconList>() {

    override fun pageInit(
        initSize: Int,
        onPage: (list: List<ExampleData.IconList>?) -> Unit
    ) {
        val mData = mutableListOf<ExampleData.IconList>()
        // Loading is posted before the coroutine starts, so observers of repoStatus see it ahead
        // of any result.
        repoStatus.postValue(Resource.Loading())
        launch {
            val res = repos {
                mService.loadHome()
            }
            handlePageStatus(res, res.data?.icon_list, true) {
                mData.addAll(it)
                onPage.invoke(mData)
            }

        }
    }

    override fun getDataByPage(
        page: Int,
        size: Int,
        onPage: (list: List<ExampleData.IconList>?) -> Unit
    ) {
        val mData = mutableListOf<ExampleData.IconList>()
        launch {
            val res = repos {
                mService.loadFakeHome()
            }
            handlePageStatus(res, res.data?.icon_list) {
                mData.addAll(it)
                onPage.invoke(mData)

            }

        }
    }

}
