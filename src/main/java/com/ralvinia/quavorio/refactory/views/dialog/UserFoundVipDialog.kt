/*
 * Builds a VIP purchase dialog that shows avatars of nearby users and a list of price packages
 * from the view model. Tapping or preselecting a package stores it in chooseVipInfo. The VIP
 * button then closes the dialog and opens a payment-method dialog, and the chosen method and
 * package id go to userViewModel.payInterestedDy. A successful response is handed to PayPresenter
 * for WeChat or Alipay, and the presenter's PayContract.View callbacks forward the outcome to
 * payAction. The context must also be a LifecycleOwner, because LiveData observers are registered
 * on it.
 */
package com.ralvinia.quavorio.refactory.views.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.toastHide
import com.ralvinia.quavorio.kotlin.extentions.toastLoading
import com.ralvinia.quavorio.kotlin.mvp.contract.PayContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.PayPresenter
import com.ralvinia.quavorio.kotlin.view.dialog.BaseDialog
import com.ralvinia.quavorio.refactory.model.data.UserFoundData
import com.ralvinia.quavorio.refactory.model.data.UserFoundVipPriceData
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModel
import com.xm.androidlv.extentions.doOnActionEx

class UserFoundVipDialog(
    val context: Context,
    val userViewModel: UserViewModel,
    private val payAction: (isSuccess: Boolean) -> Unit): PayContract.View {

    /**
     * Null until a package is tapped or preselected; while it is null the VIP button does nothing.
     */
    var chooseVipInfo: UserFoundVipPriceData? = null

    val payPresenter by lazy {
        PayPresenter()
    }

    /**
     * Runs before mDialog is built because it is declared earlier, so the presenter already
     * reports to this view when the first payment starts.
     */
    init {
        payPresenter.attachView(this)
    }

    private val mDialog: Dialog = BaseDialog(context).create {
        setCustomView(R.layout.dialog_user_found_vip_dialog) {
            initPriceList(mParent.findViewById(R.id.rv_price))
            click(R.id.iv_close) { _, dialog -> dialog.dismiss() }
            click(R.id.btn_vip) { _, dialog ->
                chooseVipInfo?.also {
                    dialog.dismiss()
                    pay(it.id)
                }
            }

            // Avatars are filled only from data the view model already holds when the dialog is
            // built; this value is read once and not observed.
            userViewModel.nearUserReposData.value?.also {
                initHeadList(mParent.findViewById(R.id.rv_like_head), it.list)
            }
        }
        init { defaultConfig(it) }
    }

    fun show() {
        mDialog.show()
    }

    /**
     * Binds each user's logo into the avatar image with Glide; no other field of the user is
     * shown.
     */
    fun initHeadList(rv: RecyclerView, list: List<UserFoundData>?) {
        rv.adapter = object : BaseAdapter<UserFoundData>(context, R.layout.item_vip_head) {
            override fun onBindData(holder: BaseViewHolder, data: UserFoundData, position: Int) {
                Glide.with(mContext).load(data.logo).into(holder.getView(R.id.civ_head) as ImageView)
            }
        }.apply {
            setData(list as MutableList<UserFoundData>)
        }
    }

    fun initPriceList(rv: RecyclerView) {
        val adapter = VipPriceAdapter().apply {
            setItemClickListener(object : BaseAdapter.ItemClickLintener<UserFoundVipPriceData> {
                override fun onItemClick(data: UserFoundVipPriceData, filtPosition: Int) {
                    chooseVipInfo = data
                }
            })
        }
        rv.adapter = adapter
        // Each emission replaces the package list and preselects index 1, so with two packages the
        // second is highlighted and stored. With a single package nothing is preselected and the
        // user must tap one.
        userViewModel.getPackageInfo().observe(context as LifecycleOwner, Observer {
            it.doOnActionEx { list ->
                adapter.setData(list as MutableList<UserFoundVipPriceData>)
                // preselect the second package when there is one
                list.getOrNull(1)?.also { adapter.performItemClick(it, 1) }
            }
        })
    }

    fun pay(id: String) {
        // PayDialog hands back a method code, which is sent together with the package id.
        PayDialog(context).show {
            userViewModel.payInterestedDy(it, id).observe(context as LifecycleOwner, Observer {_resource ->
                _resource.doOnActionEx({ _, msg ->
                    context.toastError(msg)
                },{ context.toastLoading() }){ data ->
                    context.toastHide()
                    // Code "2" pays through WeChat with the response data and "1" through Alipay
                    // with the resource message. Any other code only hides the loading toast.
                    when(it){
                        "2" -> payPresenter.payForWeChat(data!!)
                        "1" -> payPresenter.payForAliPay(_resource.message)
                    }
                }
            })
        }
    }

    /**
     * Called by the presenter once payment completes; payAction receives true here and false from
     * showPayFailed.
     */
    override fun showPayComplate() {
        payAction(true)
    }

    override fun showPayFailed() {
        payAction(false)
    }

    override fun bindContext(): Context = context

    /**
     * These presenter hooks are left empty, so they show no loading state or status message.
     */
    override fun startLoading() {}

    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {}

    override fun showPaying() {}

    inner class VipPriceAdapter: BaseAdapter<UserFoundVipPriceData>(context, R.layout.item_user_found_vip_price){

        /**
         * -1 means no row is highlighted yet.
         */
        private var currentPosition = -1

        override fun onBindData(
            holder: BaseViewHolder,
            data: UserFoundVipPriceData,
            position: Int
        ) {
            val tvDiscount = holder.getView(R.id.tv_discount) as TextView
            // The discount label appears only on the selected row and only when it is non-blank.
            // INVISIBLE rather than GONE keeps the row height the same either way.
            if(currentPosition == position){
                data.discount?.also {
                    if (it.isNotBlank()) {
                        tvDiscount.visibility = View.VISIBLE
                        tvDiscount.text = data.discount
                    }else{
                        tvDiscount.visibility = View.INVISIBLE
                    }
                } ?: run {
                    tvDiscount.visibility = View.INVISIBLE
                }
            }else{
                tvDiscount.visibility = View.INVISIBLE
            }

            (holder.getView(R.id.tv_month) as TextView).text = data.title
            (holder.getView(R.id.tv_pay_price) as TextView).text = "${data.pay_price}"

            // The selected row gets the highlight drawable and every other row a flat pale
            // background.
            if(currentPosition == position){
                holder.itemView.background = this@UserFoundVipDialog.context.getDrawable(R.drawable.shape_user_found_vip)
            }else{
                holder.itemView.background = ColorDrawable(Color.parseColor("#FFFBE8"))
            }
        }

        /**
         * Stores the tapped position and rebinds all rows, so the highlight moves to the new row.
         */
        override fun interceptItemClick(position: Int): Boolean {
            currentPosition = position
            notifyDataSetChanged()
            return false
        }
    }
}
