/*
 * Shows the points history as a paged list. The base list activity calls getDataObservable with
 * its current pageNo, renders each item with PointsItemAdapter and uses a zero-size item
 * decoration. Item taps do nothing, and the title and empty-list text are fixed strings.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.company

import androidx.recyclerview.widget.RecyclerView

import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.PointsItemAdapter
import com.ralvinia.quavorio.kotlin.base.KotlinBaseListActivity
import com.ralvinia.quavorio.kotlin.data.Points
import com.ralvinia.quavorio.kotlin.net.response.BaseResponseList

import io.reactivex.Observable

class PointsDetailListActivity : KotlinBaseListActivity<Points>() {
    /**
     * pageNo is kept by the base class, so each load fetches the page it is on.
     */
    override fun getDataObservable(): Observable<BaseResponseList<Points>> =
            Api.getInstance().getPointsHistory(pageNo)

    override fun getAdapter(): BaseAdapter<Points> = PointsItemAdapter(this)

    override fun getRecyclerItemDecoration(): RecyclerView.ItemDecoration = super.getRecyclerItemDecoration(0, 0)

    override fun onItemClick(data: Points, position: Int) {
    }

    override fun getNavigationTitle(): String = "抖币明细"

    override fun emptyMsg(): String = "暂无"
}
