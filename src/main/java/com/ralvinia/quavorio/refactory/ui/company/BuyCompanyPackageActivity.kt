/*
 * Lets the user pick one of a list of packages loaded from the server and pay for it. After a
 * successful load, request stores the result in mPackage and builds a horizontal pager, a row of
 * indicator dots and a selectable list from the same package list. selectPackage keeps all three
 * in step through the shared currentSelectPosition. The buy button opens a bottom payment dialog
 * whose choice becomes an order request, and a successful response goes to PayPresenter, which
 * reports back through the showPay callbacks.
 */
package com.ralvinia.quavorio.refactory.ui.company

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.dp2px
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.toastLoading
import com.ralvinia.quavorio.kotlin.mvp.contract.PayContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.PayPresenter
import com.ralvinia.quavorio.kotlin.view.dialog.BaseDialog
import com.ralvinia.quavorio.refactory.model.data.PackageData
import com.ralvinia.quavorio.refactory.model.data.PackageDetailData
import com.ralvinia.quavorio.shortvideo.player.OnViewPagerListener
import com.ralvinia.quavorio.shortvideo.player.ViewPagerLayoutManager
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_buy_company_package.*

class BuyCompanyPackageActivity : KotlinBaseActivity(), PayContract.View {
    // Left empty, so the PayContract loading callbacks change nothing on this screen.
    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {
    }

    override fun startLoading() {
    }

    // Loads the package list and drives the first render; the response is handled on the main
    // thread because every step touches views.
    override fun request() {
        Api.getInstance().defaultApi.getResumePackage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess){
                        // Must be set before showViewPager, because showIndicator builds its dots
                        // from mPackage rather than from the list passed in.
                        mPackage = it.list
                        showViewPager(it.list.packageList)
                        showPackageList(it.list.packageList)
                        // Starts on index 2, matching the default of currentSelectPosition and the
                        // item that shows the recommend badge.
                        selectPackage(2)

                        // The buy button is wired only after a successful load, so a purchase
                        // cannot start before mPackage holds packages; a failed load leaves the
                        // button without this handler.
                        btn_buy._onClickWithoutFast {
                            buyPackage()
                        }
                    }
                },{
                    // Network or parsing errors are only printed, so the screen stays empty with
                    // no message to the user.
                    it.printStackTrace()
                })
    }

    // Shows each package's subtitle as a page, with indicator dots built first so selectPackage
    // can find them by index.
    fun showViewPager(packageList: List<PackageDetailData>?) {
        showIndicator()

        var linearLayoutManager = ViewPagerLayoutManager(this, LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setOnViewPagerListener(object : OnViewPagerListener{
            override fun onInitComplete(view:View ) {

            }

            override fun onPageRelease(isNext: Boolean, position: Int) {

            }

            // Swiping to a page routes through selectPackage, so the list highlight and the dots
            // follow the pager.
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                selectPackage(position)
            }

        })
        vp.layoutManager = linearLayoutManager
        val adapter = object : BaseAdapter<PackageDetailData>(this, R.layout.item_package_vp) {
            override fun onBindData(holder: BaseViewHolder, data: PackageDetailData, position: Int) {
                holder.getView<TextView>(R.id.tv_package_detail).text = data.subtitle
            }
        }
        adapter.setData(packageList as MutableList<PackageDetailData>)
        vp.setAdapter(adapter)
    }

    // Shows price and title for each package, with 4 dp spacing from the decoration.
    fun showPackageList(packageList: List<PackageDetailData>?) {
        rv.addItemDecoration(DefaultItemDecoration(0, dp2px(4), dp2px(4)))
        val adapter = object : BaseAdapter<PackageDetailData>(this, R.layout.item_company_package) {
            override fun onBindData(holder: BaseViewHolder, data: PackageDetailData, position: Int) {
                holder.getView<TextView>(R.id.tv_price).text = data.price
                holder.getView<TextView>(R.id.tv_detail).text = data.title

                // Only the item at index 2 carries the recommend badge, whichever item is
                // selected.
                if (position == 2) {
                    holder.getView<ImageView>(R.id.iv_recommend).visibility = View.VISIBLE
                } else {
                    holder.getView<ImageView>(R.id.iv_recommend).visibility = View.GONE
                }

                // The selected item gets the selected background and a red price; all others get
                // the plain background and a black price. The text size is 24 in both branches.
                if (currentSelectPosition == position) {
                    holder.getView<View>(R.id.cl_package).setBackgroundResource(R.drawable.shape_package_grid_selected)
                    holder.getView<TextView>(R.id.tv_price).setTextSize(24f)
                    holder.getView<TextView>(R.id.tv_price).setTextColor(Color.parseColor("#F12A2A"))
                } else {
                    holder.getView<View>(R.id.cl_package).setBackgroundResource(R.drawable.shape_package_grid_unselect)
                    holder.getView<TextView>(R.id.tv_price).setTextSize(24f)
                    holder.getView<TextView>(R.id.tv_price).setTextColor(Color.parseColor("#000000"))
                }
            }
        }
        adapter.setData(packageList as MutableList<PackageDetailData>)
        // Tapping an item selects it, which also scrolls the pager to the matching page.
        adapter.setItemClickListener(object : BaseAdapter.ItemClickLintener<PackageDetailData> {
            override fun onItemClick(data: PackageDetailData, pos: Int) {
                selectPackage(pos)
            }
        })
        rv.setAdapter(adapter)
    }

    // Rebuilds one 8 dp dot per package, spaced 5 dp apart, each starting dimmed at alpha 0.4.
    private fun showIndicator() {
        ll_indicator.removeAllViews()

        var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.rightMargin = dp2px(5)

        mPackage?.packageList?.forEach {
            var v = TextView(this)
            v.width = dp2px(8)
            v.height = dp2px(8)
            v.setBackgroundResource(R.drawable.shape_package_indicator_unselect)
            v.alpha = 0.4f
            ll_indicator.addView(v,params)
        }
    }

    // Single point that syncs all three views. For example, selectPackage(1) scrolls the pager to
    // page 1, rebinds the list so item 1 takes the selected style, and sets dot 1 to alpha 1 and
    // every other dot to 0.4.
    fun selectPackage(pos: Int) {
        currentSelectPosition = pos

        vp.smoothScrollToPosition(currentSelectPosition)

        rv.adapter?.notifyDataSetChanged()

        for (index in 0 until ll_indicator.childCount) {
            var child = ll_indicator.getChildAt(index)
            if (index == pos) {
                child.alpha = 1f
            } else {
                child.alpha = 0.4f
            }
        }
    }

    // The dialog maps the weixin view to pay type "2" and the zhifubao view to type "1", and
    // closes itself after starting the request.
    fun buyPackage(){
        BaseDialog(this).show {
            setCustomView(R.layout.dialog_pay) {
                click(R.id.weixin) { v, dialog ->
                    requestPay("2")
                    dialog.dismiss()
                }

                click(R.id.zhifubao){ v, dialog ->
                    requestPay("1")
                    dialog.dismiss()
                }
            }
            // Pins the dialog to the bottom at full width with no decor padding, so it shows as a
            // bottom sheet.
            init { dialog ->
                val win = dialog.window

                win.setGravity(Gravity.BOTTOM)
                val dialogParams = win.attributes

                dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT
                dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                win.setAttributes(dialogParams)
                win.setWindowAnimations(R.style.mystyle)
                win.getDecorView().setPadding(0, 0, 0, 0)
            }
        }

    }

    // Orders the package at currentSelectPosition; nothing is sent while mPackage is still null.
    fun requestPay(type:String){
        mPackage?.let {
            Api.getInstance().defaultApi.payResume("resume", it.packageList[currentSelectPosition].id,type)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // On success, type "1" hands the response msg to payForAliPay and type "2"
                        // hands the response list to payForWeChat; any other type does nothing.
                        if (it.isSuccess){
                            when(type){
                                "1" -> mPayPresenter.payForAliPay(it.msg)
                                "2" ->mPayPresenter.payForWeChat(it.list)
                            }
                        }else {
                            toastError(it.msg)
                        }
                    },{
                        it.printStackTrace()
                    })
        }
    }

    // A finished payment shows a success toast and leaves the screen.
    override fun showPayComplate() {
        toastCorrect("支付成功")
        onBackPressed()
    }

    override fun showPaying() {
        toastLoading("支付中")
    }

    override fun showPayFailed() {
        toastError("支付失败")
    }

    var mPackage: PackageData?= null
    // Defaults to 2 so the recommended item is preselected before any user input.
    private var currentSelectPosition = 2
    // Created on first use; the init block below is that first use.
    private val mPayPresenter: PayPresenter by lazy {
        PayPresenter()
    }

    // Attaches the presenter while the activity is being constructed, so it is attached before any
    // payment can begin.
    init {
        mPayPresenter.attachView(this)
    }

    override fun bindLayoutId(): Int {
        return R.layout.activity_buy_company_package
    }

    override fun bindContext(): Context {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attach in init, so presenter callbacks stop once the activity is
        // destroyed.
        mPayPresenter.detachView()
    }
}
