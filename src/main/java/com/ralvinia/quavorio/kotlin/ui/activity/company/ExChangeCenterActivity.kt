/*
 * Shows an exchange catalogue loaded through a presenter, as a three-column grid of hot items and
 * a vertical list of service items. The presenter is attached when the activity is built.
 * request() starts loading, and the presenter calls back into showExChange, which fills both
 * adapters. An exchange button on either list asks the presenter to redeem that commodity. On
 * success the user gets a toast and the points detail list opens. Loading callbacks show or hide
 * an indicator, and the presenter is detached in onDestroy.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.company

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.data.ExChangeData
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.dp2px
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.mvp.contract.ExChangeContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.ExChangePresenter
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration

import kotlinx.android.synthetic.main.activity_exchange.*

import org.jetbrains.anko.startActivity

/**
 *@description: 兑换中心
 */


class ExChangeCenterActivity : KotlinBaseActivity(), ExChangeContract.View {
    /**
     * Lazy creation means the instance is built on first access, which is the init block, so it
     * exists before any lifecycle method runs.
     */
    private val mPresenter by lazy { ExChangePresenter() }


    override fun bindLayoutId() = R.layout.activity_exchange

    /**
     * Attaching during construction registers this view before initView or request, so the
     * presenter has a target for its callbacks from the start.
     */
    init {
        mPresenter.attachView(this)
    }

    override fun initView() {
        super.initView()

        rvHot.layoutManager = GridLayoutManager(this,3)
        // The decoration takes no colour and 11dp of spacing to separate grid cells.
        rvHot.addItemDecoration(DefaultItemDecoration(0,11.dp2px(),11.dp2px()))
        rvHot.adapter = object : BaseAdapter<ExChangeData.Commodity>(this, R.layout.item_exchange){
            override fun onBindData(holder: BaseViewHolder, data: ExChangeData.Commodity, position: Int) {
                Glide.with(this@ExChangeCenterActivity).load(data.icon_url)
                    .into(holder.getView(R.id.ivCover) as ImageView)
                (holder.getView(R.id.tvTitle) as TextView).text = data.commodity_title
                (holder.getView(R.id.tvCost) as TextView).text = "${data.points}抖币"

                // A new listener is set on every bind, so a recycled holder always redeems the
                // commodity_id of the item it currently shows.
                holder.getView<View>(R.id.btnExChange)._onClickWithoutFast {
                    mPresenter.exchange(data.commodity_id)
                }
            }
        }

        rvService.layoutManager = LinearLayoutManager(this)
        rvService.setHasFixedSize(true)
        rvService.isNestedScrollingEnabled = false
        rvService.isFocusable = false
        // This draws a light grey divider 1dp thick between service rows.
        rvService.addItemDecoration(DefaultItemDecoration(Color.parseColor("#f2f2f2"),0,1.dp2px()))
        rvService.adapter = object : BaseAdapter<ExChangeData.Commodity>(this, R.layout.item_exchange_service){
            override fun onBindData(holder: BaseViewHolder, data: ExChangeData.Commodity,position: Int) {
                (holder.getView(R.id.tvTitle) as TextView).text = data.commodity_title
                (holder.getView(R.id.tvCost) as TextView).text = "${data.points}抖币"
                holder.getView<View>(R.id.btnExChange)._onClickWithoutFast {
                    mPresenter.exchange(data.commodity_id)
                }
            }

        }
    }

    override fun initListener() {
        super.initListener()
        tvMyExChange._onClickWithoutFast {
            startActivity<PointsDetailListActivity>()
        }
    }

    /**
     * Results come back asynchronously through showExChange on data, or through endLoading on
     * completion.
     */
    override fun request() {
        mPresenter.start()
    }


    /**
     * The casts expect the adapters assigned in initView, so data must not arrive before initView
     * has run.
     */
    override fun showExChange(data: ExChangeData) {

        (rvHot.adapter as BaseAdapter<ExChangeData.Commodity>).setData(data.hot_list as MutableList<ExChangeData.Commodity>)
        (rvService.adapter as BaseAdapter<ExChangeData.Commodity>).setData(data.service_list as MutableList<ExChangeData.Commodity>)
    }

    /**
     * After a successful redemption, a confirmation toast appears and the points detail list
     * opens.
     */
    override fun showExChangeSuccess(commodityId: String) {
        toastCorrect("兑换成功")
        startActivity<PointsDetailListActivity>()
    }

    override fun startLoading() {
        showLoading()
    }

    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {
        showEndLoading()

        // The indicator is hidden for every status, and only a Failed status shows the message as
        // an error toast.
        if (viewStatus == IBaseView.ViewStatus.Failed) {
            toastError(viewMsg)
        }
    }

    override fun bindContext(): Context {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here stops the presenter from delivering callbacks to a destroyed activity.
        mPresenter.detachView()
    }
}
