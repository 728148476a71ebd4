/*
 * Lists map points of interest by name and address and marks a single selected row with a check
 * image.
 */
package com.ralvinia.quavorio.kotlin.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.baidu.mapapi.search.core.PoiInfo
import com.ralvinia.quavorio.R

class CompanyPOIAdapter(context: Context) : BaseAdapter<PoiInfo>(context, R.layout.location_item) {
    /**
     * Holds an adapter position; -1 matches no row and leaves every check image hidden.
     */
    private var currentSelectPosition = -1

    override fun onBindData(holder: BaseViewHolder, data: PoiInfo, position: Int) {
        if (currentSelectPosition == position) {
            holder.getView<ImageView>(R.id.img_select).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.img_select).visibility = View.GONE
        }
        holder.getView<TextView>(R.id.tv_locate).text = data.name
        holder.getView<TextView>(R.id.tv_detail).text = data.address
    }

    fun changeCurrentSelect(position: Int) {
        currentSelectPosition = position
        // Rebinds every row, because both the old and the new selected row must change their check
        // image.
        notifyDataSetChanged()
    }
}
