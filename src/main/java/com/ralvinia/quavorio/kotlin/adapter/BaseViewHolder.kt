/*
 * Finds child views of a list row by ID and caches each lookup in a SparseArray, so repeated
 * binding avoids repeated view searches.
 */
package com.ralvinia.quavorio.kotlin.adapter

import android.util.SparseArray
import android.view.View

import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

import com.ralvinia.quavorio.kotlin.extentions.yes

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val views by lazy { SparseArray<View?>() }

    /**
     * 按ID获取控件，首次查找后缓存
     *
     * @param viewId 控件ID
     */
    fun <T : View> getView(@IdRes viewId: Int): T {
        var view: View? = views[viewId]
        // An ID with no matching view stores null, so that ID is searched again on every call.
        yes(view == null) {
            view = itemView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as T
    }
}
