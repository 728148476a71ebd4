/*
 * Lets the user buy a prop package and optionally apply points toward its price. request() asks
 * the presenter for the prop detail, and showPropDetail fills the header, loads the packages and
 * selects the first one. Picking a package or toggling the points switch recomputes originPrice,
 * usePointsPrice and price, and price's observer updates the total. The pay button disables itself
 * and sends the pay type, count and points flag; presenter callbacks re-enable it on failure or
 * close the screen on success.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.company

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.data.PropDetailData
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.no
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.kotlin.mvp.contract.PayContract
import com.ralvinia.quavorio.kotlin.mvp.contract.PayPropContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.PayPropPresenter
import com.peldavik.base.ui.view.BaseButton
import com.peldavik.base.util.StringUtil

import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.activity_pay_prop.*

import org.jetbrains.anko.startActivity

class PayPropActivity : KotlinBaseActivity(), PayPropContract.View, PayContract.View {

    /**
     * Price of the selected package before any points deduction; the points switch caps its
     * deduction against this value.
     */
    private var originPrice = 0.0
    private var usePointsPrice = 0.0
    /**
     * Points balance in currency units while the switch is on, otherwise 0; kept so that picking
     * another package can re-cap it.
     */
    private var pointsPrice = 0.0
    private val mPresenter by lazy { PayPropPresenter() }
    private val propId by lazy { intent.getStringExtra("prop_id") }
    /**
     * Count of the selected package; sent as the quantity and matched against each item's
     * buy_count to choose the highlighted cell.
     */
    private var buyCount = 1

    // Every change of the price string refreshes the total shown
    private var price: String by Delegates.observable("") { property, oldValue, newValue ->
        changePrice(newValue.toDouble())
        Log.e("price", newValue)
    }

    companion object {
        fun go(context: Context, propId: String) {
            context.startActivity<PayPropActivity>("prop_id" to propId)
        }
    }

    override fun initView() {
        super.initView()
        rvPropCoupon.layoutManager = GridLayoutManager(this, 3)
        rvPropCoupon.adapter = object : BaseAdapter<PropDetailData.Buy>(this, R.layout.item_prop_coupon) {
            override fun onBindData(holder: BaseViewHolder, data: PropDetailData.Buy, position: Int) {
                holder.getView<TextView>(R.id.tvPrice).text = "¥" + data.buy_price
                val tvOldPrice = holder.getView<TextView>(R.id.tvOldPrice)
                tvOldPrice.text = "¥" + data.original_price
                val paint = tvOldPrice.paint
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.getView<TextView>(R.id.tvCount).text = "（${data.buy_count}张）"

                // Highlighting starts only once a price exists, that is after a package has been
                // picked; packages sharing a buy_count would all be highlighted.
                StringUtil.isNotBlank(price).yes {
                    if (buyCount == data.buy_count)
                        holder.itemView.background = resources.getDrawable(R.drawable.shape_prop_coupon)
                    else
                        holder.itemView.setBackgroundColor(Color.WHITE)
                }.no {
                    holder.itemView.setBackgroundColor(Color.WHITE)

                }
            }
        }.apply {
            setItemClickListener(object : BaseAdapter.ItemClickLintener<PropDetailData.Buy> {
                override fun onItemClick(data: PropDetailData.Buy, position: Int) {
                    originPrice = data.buy_price
                    // The points deduction, capped to 80% of the new package's price, is subtracted from it.
                    usePointsPrice = minOf(pointsPrice, data.buy_price * 0.8)
                    price = (data.buy_price - usePointsPrice).toString()
                    buyCount = data.buy_count
                    // Rebinds every cell so the highlight moves to the new package.
                    notifyDataSetChanged()
                }
            })
        }
    }

    override fun initListener() {
        super.initListener()
        clWeChat._onClickWithoutFast {
            rgPay.clearCheck()
            rgPay.check(R.id.rbWeChat)
        }
        clAliPay._onClickWithoutFast {
            rgPay.clearCheck()
            rgPay.check(R.id.rbAliPay)
        }

        btnPay._onClickWithoutFast {
            // Stays disabled until a failed endLoading, showPayFailed or showPayComplate turns it
            // back on, which blocks repeated orders.
            it.isEnabled = false
            mPresenter.getPayMsg(
                    when (rgPay.checkedRadioButtonId) {
                        R.id.rbWeChat -> "2"
                        else -> "1"
                    },
                    propId,
                    buyCount.toString(),
                    if (usePointsPrice > 0) "1" else "0",
                    "")
        }

        rgPay.check(R.id.rbWeChat)
    }

    override fun request() {
        mPresenter.getPropDetail(propId)
    }

    override fun bindLayoutId(): Int {
        return R.layout.activity_pay_prop
    }

    private fun changePrice(price: Double) {
        tvTotalPrice.text = "¥" + price
    }

    /**
     * Runs at construction, so the presenter already holds both views when request() is called.
     */
    init {
        mPresenter.apply {
            attachView(this@PayPropActivity)
            attachPayView(this@PayPropActivity)
        }
    }

    override fun showPropDetail(data: PropDetailData) {
        Glide.with(this).load(data.icon_url).into(this.ivIcon)
        tvTitle.text = data.prop_title
        tvSubTitle.text = data.adwords
        tvPoints.text = resources.getString(R.string.pay_points, data.balance)
        (rvPropCoupon.adapter as BaseAdapter<PropDetailData.Buy>).apply {
            setData(data.buy_list)
            // Selects the first package to set the initial prices; an empty buy_list throws here.
            performItemClick(data.buy_list[0], 0)
        }

        // Points may cover at most 80% of the original price
        swPoints.setOnCheckedChangeListener { _, isChecked ->
            val tT = when (isChecked) {
                // Example: a balance of 1000 gives 10.0; with originPrice 10 the cap is 8, so 8 is
                // used and the price becomes "2.0".
                true -> data.balance / 100.0
                else -> 0.0
            }
            pointsPrice = tT
            usePointsPrice = when (tT <= originPrice * 0.8) {
                true -> tT
                else -> originPrice * 0.8
            }
            // Unchecking sets the deduction to 0, which restores originPrice as the total.
            price = (originPrice - usePointsPrice).toString()
        }
    }

    override fun startLoading() {
        showLoading()
    }

    /**
     * Only a Failed status shows the message and re-enables the pay button; other statuses just
     * hide the loading view.
     */
    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {
        showEndLoading()
        (viewStatus == IBaseView.ViewStatus.Failed).yes {
            toastError(viewMsg)
            btnPay.isEnabled = true
        }
    }

    override fun bindContext(): Context = this

    override fun onDestroy() {
        super.onDestroy()
        // Drops the presenter's reference to this view once the screen is gone.
        mPresenter.detachView()
    }

    override fun showPayComplate() {
        endLoading(IBaseView.ViewStatus.Success)
        btnPay.isEnabled = true
        toastCorrect("支付成功")
        // On success this opens the prop list and closes the payment screen.
        startActivity<PropDetailListActivity>()
        finish()
    }

    override fun showPaying() {
        btnPay.isEnabled = false
        toastCorrect("订单请求中")
    }

    override fun showPayFailed() {
        btnPay.isEnabled = true
        toastError("支付失败")
    }
}
