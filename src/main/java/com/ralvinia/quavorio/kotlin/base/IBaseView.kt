/*
 * Contract for a presenter's view: provide a Context, start loading, and end loading with a
 * status.
 */
package com.ralvinia.quavorio.kotlin.base

import android.content.Context

interface IBaseView {

    fun bindContext():Context

    fun startLoading()

    fun endLoading(viewStatus:ViewStatus,viewMsg:String = "",requestCode: Int = -1)

    enum class ViewStatus{
        Success,Failed,Done
    }
}
