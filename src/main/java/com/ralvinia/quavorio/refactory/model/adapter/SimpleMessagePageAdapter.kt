/*
 * Paged message list that binds each SimpleMessageData to the message_list_item layout through
 * data binding and marks a message read when it is clicked. The diff treats items with equal id as
 * the same entry and compares their contents with ==.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.content.Context

import androidx.recyclerview.widget.DiffUtil

import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.refactory.model.data.SimpleMessageData
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.adapter.BaseViewHolder

class SimpleMessagePageAdapter(context: Context) : BasePageAdapter<SimpleMessageData>(context,diff) {
    companion object{
        private val diff = object :
            DiffUtil.ItemCallback<SimpleMessageData>() {
            override fun areItemsTheSame(
                oldItem: SimpleMessageData,
                newItem: SimpleMessageData
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SimpleMessageData,
                newItem: SimpleMessageData
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
    override fun onBindItem(holder: BaseViewHolder, data: SimpleMessageData, position: Int) {
      // 3 is the generated data-binding id of the item variable
      holder.getViewBinding().setVariable(BR.msg,data)
    }

    override fun getItemLayoutId(): Int {
        return com.ralvinia.quavorio.R.layout.message_list_item
    }

    override fun interceptItemClick(
        holder: BaseViewHolder,
        data: SimpleMessageData?,
        position: Int
    ): Boolean {
        // The item is changed in place and rebound at once, so the read state shows without
        // waiting for new data. A null item skips the flag and binds null, and the click result is
        // left to the base class.
        data?.is_read = "1"
        holder.getViewBinding().setVariable(BR.msg,data)
        return super.interceptItemClick(holder, data, position)
    }
}
