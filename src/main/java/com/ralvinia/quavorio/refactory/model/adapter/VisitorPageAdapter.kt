/*
 * Shows visitor messages in a paged list, binding each item into the visitant_item layout. Rows
 * count as the same item when their ids match.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.refactory.model.data.VisitorMessageData
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.adapter.BaseViewHolder

class VisitorPageAdapter(context: Context) : BasePageAdapter<VisitorMessageData>(context, diff) {
    override fun getItemLayoutId(): Int {
        return R.layout.visitant_item
    }

    override fun onBindItem(holder: BaseViewHolder, data: VisitorMessageData, position: Int) {
        // 29 is the generated binding variable id of the item layout
        holder.viewBinding.setVariable(BR.visitor, data)
        // Applies the binding now instead of on the next frame, so a reused row never briefly
        // shows the previous item's data.
        holder.viewBinding.executePendingBindings()
    }

    companion object {
        val diff = object : DiffUtil.ItemCallback<VisitorMessageData>() {
            override fun areItemsTheSame(oldItem: VisitorMessageData, newItem: VisitorMessageData): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: VisitorMessageData, newItem: VisitorMessageData): Boolean {
                // Data-class equality, so any change to a field redraws the row.
                return oldItem == newItem
            }

        }
    }
}
