/*
 * Wraps a BasePageRepository in a LiveData of paged lists of 10 items, with no placeholders.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.ralvinia.quavorio.refactory.model.data.BasePageDataSourceFactory
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModel
import com.xm.androidlv.net.resource.Resource

/**
 * Paged list over a BasePageRepository; refresh() drops the list and loads it again from the
 * first page.
 */
class BasePageViewModel<T>(repo: BasePageRepository<T>) : BaseViewModel(repo) {
    /**
     * The factory is kept in a field so refresh() can reach the data source it created last.
     * Invalidating that source makes the pager build a new one.
     */
    private val factory = BasePageDataSourceFactory(repo)

    val repoStatus: LiveData<Resource<Boolean>> = repo.repoStatus

    val pageData: LiveData<PagedList<T>> = LivePagedListBuilder(
        factory, PagedList.Config.Builder().setPageSize(10).setEnablePlaceholders(false).build()
    ).build()

    fun refresh() {
        // Before any data source exists this is null and nothing happens.
        factory.dataSource?.invalidate()
    }
}
