/*
 * The presenter sets a ShareResp.ListBean through setShareMsg and has four share methods:
 * WeChatCircle, WeChat, QQZone and QQ. The view hears onShare, onCancel or onError with the
 * ShareSDK Platform involved.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import cn.sharesdk.framework.Platform
import com.ralvinia.quavorio.bean.ShareResp
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter

interface ShareContract {

    interface View : IBaseView {

        fun onShare(plat: Platform)

        fun onCancel(plat: Platform)

        fun onError(plat: Platform)
    }

    interface Presenter : IPresenter<View> {

        fun shareWeChatCircle()

        fun shareWeChat()

        fun shareQQZone()

        fun shareQQ()

        fun setShareMsg(share: ShareResp.ListBean)
    }

}
