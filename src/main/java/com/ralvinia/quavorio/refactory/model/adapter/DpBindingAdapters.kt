/*
 * Data-binding adapters for layout attributes: a navigation bar title, a status-bar offset for a
 * view drawn under the status bar, and a tap-to-preview for an image url. The generated binding
 * code calls each one whenever its attribute value is set.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.view.View

import androidx.databinding.BindingAdapter

import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.ui.activity.PhotoPreviewActivity
import com.peldavik.base.ui.view.navigation.NavigationView
import com.peldavik.base.util.StatusBarUtil

@BindingAdapter("app:navigation_title")
fun bindChatNavigationTitle(view: NavigationView, title: String?) {
    // A null title is shown as an empty one.
    view.textTitle = title?:""
}

/**
 * 使用场景
 *
 * 导航栏适配使用
 *
 */
@BindingAdapter("app:offset_fit")
fun offsetFitView(view: View, offset: Int) {
    // Any negative offset turns the fit on, and its value is replaced by the status bar height:
    // measured 100 with a 72 bar gives height 172 and top padding 72; an unmeasured view has
    // measuredHeight 0.
    if (offset < 0) {
        val offset = StatusBarUtil.getStatusBarHeight(view.context)
        with(view) {
            val layoutParam = layoutParams
            layoutParam.height = measuredHeight + offset
            layoutParams = layoutParam
            setPadding(0, offset, 0, 0)
        }
    }
}


/**
 * 使用场景
 *
 * 图片预览，获取图片地址进行预览
 *
 */
@BindingAdapter("photo:preview")
fun previewPhoto(view: View, url: String?) {
    // With a null url no click handler is installed.
    if (url != null) {
        view._onClickWithoutFast {
            PhotoPreviewActivity.goWithUrl(view.context, url)
        }
    }
}
