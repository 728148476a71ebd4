/*
 * Creates a fresh page data source each time paging asks for one, and keeps the latest one
 * reachable for callers.
 */
package com.ralvinia.quavorio.refactory.model.data

import androidx.paging.DataSource
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository

class BasePageDataSourceFactory<T>(private val repo: BasePageRepository<T>) : DataSource.Factory<Int, T>() {
    //分页数据源的具体实现
    var dataSource: BasePageDataSource<T>? = null

    override fun create(): DataSource<Int, T> {
        // Each call replaces the stored source, so the field points only at the newest one.
        dataSource = BasePageDataSource(repo)
        return dataSource as BasePageDataSource<T>
    }

}
