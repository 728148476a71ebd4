/*
 * Adapts BasePageRepository to Paging's page-keyed source. Page numbers serve as keys, and each
 * load asks the repository for the requested number of items.
 */
package com.ralvinia.quavorio.refactory.model.data

import androidx.paging.PageKeyedDataSource
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository

class BasePageDataSource<T>(private val repo: BasePageRepository<T>) : PageKeyedDataSource<Int, T>() {

    override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, T>
    ) {
        // The repository decides the next page key. A null previous key means paging never loads
        // before the first page.
        repo.pageInit(params.requestedLoadSize) { list, nextPage ->
            callback.onResult(list, null, nextPage)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        repo.getDataByPage(params.key, params.requestedLoadSize) {
            // The next key is one past the page just loaded, so page 3 leads to page 4.
            callback.onResult(it, params.key + 1)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        repo.getDataByPage(params.key, params.requestedLoadSize) {
            // Walks backward one page at a time, so page 3 leads to page 2.
            callback.onResult(it, params.key - 1)
        }
    }
}
