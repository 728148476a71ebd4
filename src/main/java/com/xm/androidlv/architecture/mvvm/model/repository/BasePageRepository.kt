package com.xm.androidlv.architecture.mvvm.model.repository

import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.example.Api
import com.xm.androidlv.net.resource.Resource

/**
 * Source of one paged list. repoStatus tells the page what happened: Loading, Success(true) for a
 * page with items, Success(false) for an empty first page, Error(data = true) when the first page
 * failed and Error(data = false) when a later page failed.
 */
abstract class BasePageRepository<T> : BaseRepository<Api>(ApiService.getInstance().service) {
    val repoStatus = MutableLiveData<Resource<Boolean>>()

    /** Loads the first page (page 1). */
    abstract fun pageInit(initSize: Int, onPage: (list: List<T>?) -> Unit)

    abstract fun getDataByPage(page: Int, size: Int, onPage: (list: List<T>?) -> Unit)

    /** Posts the status of a page reply; on success block gets the page's items (none for a null list). */
    fun handlePageStatus(res: Resource<*>, data: List<T>?, pageInit: Boolean = false, block: (List<T>) -> Unit) {
        if (res.isSuccess) {
            repoStatus.postValue(Resource.Success(!pageInit || !data.isNullOrEmpty()))
            block(data ?: emptyList())
        } else {
            repoStatus.postValue(Resource.Error(res.message, pageInit))
        }
    }
}
