/*
 * Builds a LiveData of PagedList whose data sources page through the repository with integer keys.
 * The factory remembers the latest source so refresh can invalidate it. Invalidation makes the
 * paging library create a new source and load again from page 1. Pages are 10 items with no
 * placeholders.
 */
package com.xm.androidlv.architecture.mvvm.viewmodels

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.xm.androidlv.architecture.mvvm.model.repository.BasePageRepository
import com.xm.androidlv.net.resource.Resource

/**
 * Paged list over a BasePageRepository, pages numbered from 1; refresh() drops the list and loads
 * it again from the first page. An empty page ends the list.
 */
class BasePageViewModel<T>(repo: BasePageRepository<T>) : BaseViewModel(repo) {
    /**
     * Null until the paged list first creates a source, so an earlier refresh does nothing.
     */
    private var source: DataSource<Int, T>? = null

    val repoStatus: LiveData<Resource<Boolean>> = repo.repoStatus

    val pageData: LiveData<PagedList<T>> = LivePagedListBuilder(object : DataSource.Factory<Int, T>() {
        // A new source is built after each invalidation, and this keeps the newest one for
        // refresh.
        override fun create(): DataSource<Int, T> = PageSource(repo).also { source = it }
    }, PagedList.Config.Builder().setPageSize(10).setInitialLoadSizeHint(10).setEnablePlaceholders(false).build()).build()

    fun refresh() {
        source?.invalidate()
    }

    private class PageSource<T>(private val repo: BasePageRepository<T>) : PageKeyedDataSource<Int, T>() {
        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) =
            repo.pageInit(params.requestedLoadSize) {
                val list = it ?: emptyList()
                // A non-empty first page sets the next key to 2. An empty or null page passes
                // null, which stops further loading.
                callback.onResult(list, null, if (list.isEmpty()) null else 2)
            }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) =
            repo.getDataByPage(params.key, params.requestedLoadSize) {
                val list = it ?: emptyList()
                // Keys count up by one per page, so page 2 asks for 3 next. An empty page ends the
                // list.
                callback.onResult(list, if (list.isEmpty()) null else params.key + 1)
            }

        /**
         * No earlier page ever exists, so backward loads are never answered.
         */
        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {}
    }
}
