/*
 * A points-detail list built on KotlinBaseListFragment, rendering Points with PointsItemAdapter
 * and a divider decoration. getDataObservable returns null, so this class supplies no data source
 * of its own. newInstance stores the given type in the arguments bundle.
 */
package com.ralvinia.quavorio.kotlin.ui.fragment.company

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.PointsItemAdapter
import com.ralvinia.quavorio.kotlin.base.KotlinBaseListFragment
import com.ralvinia.quavorio.kotlin.data.Points
import com.ralvinia.quavorio.kotlin.net.response.BaseResponseList
import io.reactivex.Observable

/**
 * 企业主账户 积分详情
 *
 */
class AcountDetailListFragment : KotlinBaseListFragment<Points>() {
    /**
     * context!! throws if the fragment is not attached when the adapter is requested.
     */
    override fun getAdapter(): BaseAdapter<Points> = PointsItemAdapter(context!!)

    override fun getRecyclerItemDecoration(): RecyclerView.ItemDecoration =
            super.getRecyclerItemDecoration(0, 1)

    /**
     * Null means no request observable is provided to the base list fragment.
     */
    override fun getDataObservable(): Observable<BaseResponseList<Points>>? = null

    override fun onItemClick(data: Points, position: Int) {
        TODO("not implemented")
    }

    override fun emptyMsg(): String = "暂无"


    companion object {
        /**
         * Keeping the type in arguments lets it survive fragment recreation, unlike a constructor
         * parameter.
         */
        fun newInstance(type: String): AcountDetailListFragment {
            val fragment = AcountDetailListFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }



}
