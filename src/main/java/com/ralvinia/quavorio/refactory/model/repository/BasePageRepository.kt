package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.net.resource.Resource

/**
 * Source of one paged list. repoStatus tells the page what happened: Loading, Success(true) for a
 * page with items, Success(false) for an empty first page, Error(data = true) when the first page
 * failed and Error(data = false) when a later page failed.
 */
abstract class BasePageRepository<T> : DpBaseRepository() {
    val repoStatus = MutableLiveData<Resource<Boolean>>()

    /** Loads the first page and hands its items with the number of the next page. */
    abstract fun pageInit(initSize: Int, onPage: (List<T>, Int) -> Unit)

    abstract fun getDataByPage(page: Int, size: Int, onPage: (List<T>) -> Unit)

    /**
     * Posts the status of a page reply; on success block gets the page's items (none for a null
     * list).
     */
    fun handlePageStatus(res: Resource<*>, data: List<T>?, pageInit: Boolean = false, block: (List<T>) -> Unit) {
        if (res.isSuccess) {
            repoStatus.postValue(Resource.Success(!pageInit || !data.isNullOrEmpty()))
            block(data ?: emptyList())
        } else {
            repoStatus.postValue(Resource.Error(res.message, pageInit))
        }
    }

    /** The same for replies whose items the caller reads itself. */
    fun handlePageStatus(res: Resource<*>, pageInit: Boolean = false, block: () -> Unit) {
        if (res.isSuccess) {
            repoStatus.postValue(Resource.Success(true))
            block()
        } else {
            repoStatus.postValue(Resource.Error(res.message, pageInit))
        }
    }
}
