/*
 * Click listener for resume photos that opens the preview screen for the tapped photo. It passes
 * the photo's content string as the image URL.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.ui.activity.PhotoPreviewActivity
import com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo

class PhotoItemClickListener(val adapter: ResumePhotoAdapter) : BaseAdapter.ItemClickLintener<ResumeBaseInfo.ResumePhoto> {
    /**
     * The position argument is ignored; only the photo data matters.
     */
    override fun onItemClick(data: ResumeBaseInfo.ResumePhoto, filtPosition: Int) {
        PhotoPreviewActivity.goWithUrl(adapter.mContext, data.content)
    }

}
