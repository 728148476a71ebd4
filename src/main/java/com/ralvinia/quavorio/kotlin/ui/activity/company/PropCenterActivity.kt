/*
 * Shows the prop center screen. The presenter is built and attached at construction, and request()
 * asks it for the prop list. It answers through showProp(), which fills the RecyclerView with a
 * PropAdapter. Tapping an item opens PropDetailActivity for that prop's prop_id. Three header rows
 * open the prop detail list, the points detail list and a chat screen. The loading callbacks do
 * nothing.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.company

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.PropAdapter
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.data.PropData
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.dp2px
import com.ralvinia.quavorio.kotlin.mvp.contract.PropContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.PropPresenter
import com.ralvinia.quavorio.refactory.ui.ChatActivity
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration

import kotlinx.android.synthetic.main.activity_prop_center.*

import org.jetbrains.anko.startActivity

/**
 * describe: 道具中心
 */
class PropCenterActivity : KotlinBaseActivity(), PropContract.View, BaseAdapter.ItemClickLintener<PropData> {
    private val mPresenter: PropPresenter by lazy { PropPresenter() }

    /**
     * Reading mPresenter here forces the lazy presenter to be created while the activity is
     * constructed, so the view is attached before any request() call reaches getProp().
     */
    init {
        mPresenter.attachView(this)
    }

    override fun bindContext(): Context {
        return this
    }

    override fun bindLayoutId(): Int {
        return R.layout.activity_prop_center
    }

    override fun initListener() {
        super.initListener()
        rlProp._onClickWithoutFast {
            startActivity<PropDetailListActivity>()
        }

        rlPoints._onClickWithoutFast {
            startActivity<PointsDetailListActivity>()
        }

        rlService._onClickWithoutFast {
            ChatActivity.go(this@PropCenterActivity, "dpy25")
        }
    }

    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {
    }

    override fun startLoading() {
    }

    /**
     * The result does not come back here; the presenter delivers it later through showProp().
     */
    override fun request() {
        mPresenter.getProp()
    }

    override fun showProp(props: MutableList<PropData>?) {
        // A new layout manager and decoration are set on every showProp() call, along with a new
        // adapter.
        rvProp.layoutManager = LinearLayoutManager(this)
        // The transparent color, 0 and 10dp converted to pixels are passed as the divider's color
        // and sizes, so rows are set apart by an invisible gap.
        rvProp.addItemDecoration(DefaultItemDecoration(resources.getColor(R.color.transparent), 0, 10.dp2px()))
        rvProp.adapter = PropAdapter(this).also {
            // A null list shows as an empty one.
            it.setData(props.orEmpty())
            it.setItemClickListener(this)
        }
    }

    /**
     * Only the prop_id of the clicked item is used; the position is ignored.
     */
    override fun onItemClick(data: PropData, filtPosition: Int) {
        PropDetailActivity.go(this, data.prop_id)
    }
}
