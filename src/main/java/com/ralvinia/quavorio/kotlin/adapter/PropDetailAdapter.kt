/*
 * Binds each prop row: the icon is loaded by Glide from the item's URL, and the title, count and
 * end time are set as text. The adapter's type is fixed at construction and picks the row state,
 * so every row in one list shares it.
 */
package com.ralvinia.quavorio.kotlin.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.data.PropData
import com.ralvinia.quavorio.kotlin.ui.fragment.company.PropDetailListFragment

class PropDetailAdapter(context: Context, val type: PropDetailListFragment.Type) : BaseAdapter<PropData>(context, R.layout.item_prop_detail) {

    override fun onBindData(holder: BaseViewHolder, data: PropData, position: Int) {
        Glide.with(mContext).load(data.icon_url).into(holder.getView<ImageView>(R.id.ivIcon))
        holder.getView<TextView>(R.id.tvTitle).text = data.prop_title
        holder.getView<TextView>(R.id.tvNum).text = data.count.toString()
        holder.getView<TextView>(R.id.tvTime).text = data.end_time
        val tvUse = holder.getView<TextView>(R.id.tvUse)
        // Every branch sets both the use label's visibility and the title color, so a recycled row
        // never keeps a state from an earlier binding. Only unused props show the use label, and
        // only expired ones get a grey title.
        when(type) {
            PropDetailListFragment.Type.UN_USE -> {
                tvUse.visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tvTitle).setTextColor(Color.BLACK)
            }
            PropDetailListFragment.Type.USED -> {
                tvUse.visibility = View.GONE
                holder.getView<TextView>(R.id.tvTitle).setTextColor(Color.BLACK)
            }
            PropDetailListFragment.Type.OUT_TIME -> {
                tvUse.visibility = View.GONE
                holder.getView<TextView>(R.id.tvTitle).setTextColor(Color.parseColor("#FF999999"))
            }
        }
    }
}
