/*
 * Configures a list screen of Points items on KotlinBaseListActivity's hooks. It supplies a
 * PointsItemAdapter, a zero-sized item decoration, the title "我的兑换" and the empty-list text "暂无".
 * Item taps are ignored.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.company

import androidx.recyclerview.widget.RecyclerView

import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.PointsItemAdapter
import com.ralvinia.quavorio.kotlin.base.KotlinBaseListActivity
import com.ralvinia.quavorio.kotlin.data.Points
import com.ralvinia.quavorio.kotlin.net.response.BaseResponseList
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration

import io.reactivex.Observable

class MyExChangeActivity : KotlinBaseListActivity<Points>(){
    override fun onItemClick(data: Points, position: Int) {

    }

    /**
     * All three DefaultItemDecoration arguments are zero, so the list gets no visible item spacing
     * from this decoration.
     */
    override fun getRecyclerItemDecoration (): RecyclerView.ItemDecoration? {
        return DefaultItemDecoration(0,0,0)
    }

    override fun emptyMsg(): String {
        return "暂无"
    }



    override fun getAdapter(): BaseAdapter<Points> {
        return PointsItemAdapter(this)
    }

    override fun getDataObservable(): Observable<BaseResponseList<Points>>? {
        return null
    }

    override fun getNavigationTitle(): String {
        return "我的兑换"
    }


}
