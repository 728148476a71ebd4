/*
 * Shows one prop's details. go() passes the prop id as the "prop_id" extra, and request() fetches
 * that prop's details. The result is handled on the main thread, and only a successful response
 * reaches showProp(). showProp() shows the price, sends the buy button to PayPropActivity and
 * loads the description link into a web view inside flWeb. The subscription is kept so onDestroy()
 * can dispose of it.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.company

import android.content.Context
import android.widget.FrameLayout

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.data.PropDetailData
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.net.response.BaseResponse
import com.just.agentweb.AgentWeb

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_prop_detail.*

import org.jetbrains.anko.startActivity

/**
 * describe: 道具详情
 */
class PropDetailActivity : KotlinBaseActivity() {
    /**
     * The key must match the one written by go(); the value is read from the intent on first use.
     */
    private val propId by lazy { intent.getStringExtra("prop_id") }

    private var detailDisposable: Disposable? = null

    companion object {
        fun go(context: Context, propId: String) {
            context.startActivity<PropDetailActivity>("prop_id" to propId)
        }
    }

    override fun bindLayoutId(): Int {
        return R.layout.activity_prop_detail
    }

    override fun request() {
        detailDisposable = Api.getInstance().getPropDetail(propId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<BaseResponse<PropDetailData>> {
                override fun accept(response: BaseResponse<PropDetailData>) {
                    // A response that is not a success is dropped, and the screen stays empty.
                    if (response.isSuccess) {
                        showProp(response.list)
                    }
                }
            }, Consumer<Throwable> { })
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy() stops a late response from updating views of a
        // destroyed activity.
        detailDisposable?.dispose()
        super.onDestroy()
    }

    private fun showProp(list: PropDetailData) {
        // The price is shown with a yuan sign in front, so a price of 6 shows as "¥6".
        tvPrice.text = "¥" + list.price

        btnBuy._onClickWithoutFast {
            PayPropActivity.go(this, propId)
        }

        // Layout params of -1 by -1 mean MATCH_PARENT, so the web view fills flWeb. Its progress
        // indicator uses main_color.
        AgentWeb.with(this)//传入Activity or Fragment
            .setAgentWebParent(flWeb, FrameLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
            .useDefaultIndicator(resources.getColor(R.color.main_color))
            .createAgentWeb()
            .ready()
            .go(list.desc_link)
    }
}
