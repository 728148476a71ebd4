/*
 * Adapter for resume photos that loads each photo's content string into the item's image view
 * using Glide.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo

class ResumePhotoAdapter(
    private val adapter: ResumeAdapter,
    context: Context,
    layoutId: Int
) :
    BaseAdapter<ResumeBaseInfo.ResumePhoto>(context, layoutId) {
    override fun onBindData(holder: BaseViewHolder, data: ResumeBaseInfo.ResumePhoto, position: Int) {
        // Glide binds the load to the target view, so a recycled row replaces its earlier request
        // instead of showing a stale image.
        Glide.with(mContext).load(data.content).into(holder.getView(R.id.pic) as ImageView)
    }
}
