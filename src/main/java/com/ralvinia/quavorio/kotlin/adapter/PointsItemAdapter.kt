/*
 * Binds each points record into a row showing its description, time and points change as plain
 * text, with no formatting.
 */
package com.ralvinia.quavorio.kotlin.adapter

import android.content.Context
import android.widget.TextView

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.data.Points

class PointsItemAdapter(context: Context) :
    BaseAdapter<Points>(context, R.layout.item_points_detail) {
    override fun onBindData(holder: BaseViewHolder, data: Points, position: Int) {
        holder.getView<TextView>(R.id.tvTitle).text = data.content
        holder.getView<TextView>(R.id.tvTime).text = data.add_time
        holder.getView<TextView>(R.id.tvPoints).text = data.points_change
    }
}
