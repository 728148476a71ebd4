/*
 * Loads pages of liked users from the service's like list, blocking on the first page and fetching
 * later pages in a coroutine, and hands each page's list to a callback.
 */
package com.ralvinia.quavorio.refactory.model.repository

import com.ralvinia.quavorio.refactory.model.data.UserFoundData
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class UserLikePageRepo : BasePageRepository<UserFoundData>() {

    override fun pageInit(initSize: Int, onPage: (List<UserFoundData>, nextPage: Int) -> Unit) {
        // runBlocking keeps the caller waiting until the first page has been handled.
        runBlocking {
            val pageListResult = repos {
                mService.getLikeList(1)
            }
            handlePageStatus(pageListResult, pageListResult.data, true) {
                // Page 1 was just fetched, so 2 is reported as the next page to ask for.
                onPage(it, 2)
            }
        }
    }

    override fun getDataByPage(page: Int, size: Int, onPage: (List<UserFoundData>) -> Unit) {
        launch {
            val pageListResult = repos {
                mService.getLikeList(page)
            }
            handlePageStatus(pageListResult, pageListResult.data) {
                onPage(it)
            }
        }
    }
}
