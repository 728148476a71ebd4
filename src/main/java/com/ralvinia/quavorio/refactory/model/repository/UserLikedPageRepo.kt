/*
 * Fetches the liked list page by page from mService.getLikedList, casts each response's data to a
 * list of UserFoundData, and passes it through handlePageStatus, which invokes the page callback.
 */
package com.ralvinia.quavorio.refactory.model.repository

import com.ralvinia.quavorio.refactory.model.data.UserFoundData
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class UserLikedPageRepo:BasePageRepository<UserFoundData>() {
    override fun pageInit(initSize: Int, onPage: (List<UserFoundData>, Int) -> Unit) {
        // runBlocking makes pageInit wait until page 1 has been fetched and handled.
        runBlocking {
            val response = repos {
                mService.getLikedList(1)
            }
            val resPoint = response.data as List<UserFoundData>?
            handlePageStatus(response, resPoint,pageInit = true){
                // The next page to request is 2, since initialisation always fetches page 1.
                onPage(it,2)
            }
        }

    }

    override fun getDataByPage(page: Int, size: Int, onPage: (List<UserFoundData>) -> Unit) {
        // Unlike pageInit, this returns without waiting for the fetch.
        launch {
            val response = repos {
                mService.getLikedList(page)
            }
            val resPoint = response.data as List<UserFoundData>?
            handlePageStatus(response, resPoint){
                onPage(it)
            }
        }
    }
}
