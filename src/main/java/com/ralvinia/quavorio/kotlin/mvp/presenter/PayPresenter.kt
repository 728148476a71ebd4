/*
 * Starts payments through WeChat or Alipay and maps each outcome to one of three view states.
 * Alipay's pay call blocks, so it runs on a background thread and its status code is read back on
 * the UI thread. WeChat's answer comes later as a BaseResp posted on EventBus. The presenter
 * registers for that event when it is built and unregisters in detachView.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.ralvinia.quavorio.bean.PayResult
import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.data.WeChatPayData
import com.ralvinia.quavorio.kotlin.mvp.contract.PayContract
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PayPresenter : BasePresenter<PayContract.View>(), PayContract.Presenter {
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Only a failed send is reported here. A sent request waits for onEvent to give the result.
     */
    override fun payForWeChat(payData: WeChatPayData) {
        doAsync {
            val msgApi by lazy {
                WXAPIFactory.createWXAPI(mContext, "")
            }
            val request = PayReq()
            request.appId = payData.appid
            request.partnerId = payData.partnerid //商户号
            request.prepayId = payData.prepayid          //预支付交易会话ID
            request.nonceStr = payData.noncestr //随机字符串
            request.timeStamp = payData.timestamp //时间戳
            request.packageValue = "Sign=WXPay"           //扩展字段,这里固定填写Sign=WXPay
            request.sign = payData.sign
            msgApi.apply {
                // 将该app注册到微信
                this.registerApp("")
                // Without WeChat on the phone nothing is sent and no answer will come.
                if (!sendReq(request)) uiThread { mView?.showPayFailed() }
            }
        }
    }

    override fun payForAliPay(msg: String) {
        doAsync {
            // mContext must be an Activity; otherwise the cast throws inside the background block.
            val alipay = PayTask(mContext as Activity)
            val result = alipay.pay(msg)
            val payResult = PayResult(result)
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            payResult.result// 同步返回需要验证的信息
            val resultStatus = payResult.resultStatus
            // 判断resultStatus 为9000则代表支付成功
            uiThread {
                // "9000" shows complete, "8000" shows pending, and any other status, null
                // included, shows failed.
                if (TextUtils.equals(resultStatus, "9000")) {// 该笔订单是否真实支付成功，需要依赖服务器端的异步通知。
                    mView?.showPayComplate()
                } else if (TextUtils.equals(resultStatus, "8000")) {// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    mView?.showPaying()
                } else {// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    mView?.showPayFailed()
                }
            }
        }
    }


    /**
     * 微信支付返回的结果
     */
    @Subscribe
    fun onEvent(baseResp: BaseResp) {
        if (baseResp.errCode != 0) {
            mView?.showPayFailed()
        } else {
            mView?.showPayComplate()
        }
    }

    /**
     * Unregistering balances the registration in init. Without it, EventBus would keep this
     * presenter and deliver later responses to it.
     */
    override fun detachView() {
        super.detachView()
        EventBus.getDefault().unregister(this)
    }
}
