/*
 * Binds video cover thumbnails for a résumé, choosing a full-width layout for a single video and a
 * padded layout otherwise. getItemCount refreshes the single-video flag each time it runs, and
 * onBindData reads the flag to size the cover and set the host list's padding. Each item then
 * shows either a lock overlay or a play icon.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.utils.JobUtils
import com.peldavik.base.util.DimenUtils

class ResumeVideoAdapter(
    private val resumeAdapter: ResumeAdapter,
    private val videoView: RecyclerView,
    context: Context,
    layoutId: Int
) : BaseAdapter<VideoData>(context, layoutId) {
    /**
     * Recomputed from the data size on every getItemCount call, so a value set from outside is
     * overwritten there.
     */
    var isJustOneVideo: Boolean = false;

    override fun onBindData(holder: BaseViewHolder, data: VideoData, position: Int) {
        val layoutParams = holder.getView<ImageView>(com.ralvinia.quavorio.R.id.cover).layoutParams as ViewGroup.MarginLayoutParams
        // A lone video gets the full screen width and a 245 dp height, and the list padding is
        // removed; otherwise the list gets 5 dp padding on left, top and right.
        if (isJustOneVideo) {
            layoutParams.width = JobUtils.getScreenWidth(mContext)
            layoutParams.height = DimenUtils.dp2px(245)
            videoView.setPadding(0, 0, 0, 0)
            holder.getView<ImageView>(com.ralvinia.quavorio.R.id.cover).layoutParams = layoutParams
        } else {
            videoView.setPadding(DimenUtils.dp2px(5), DimenUtils.dp2px(5), DimenUtils.dp2px(5), 0)
        }
        Glide.with(mContext).load(data.cover_url).into(holder.getView<ImageView>(com.ralvinia.quavorio.R.id.cover));

        // An is_show of "0" shows the lock overlay and hides the play icon; any other value,
        // including null, does the reverse.
        if ("0" == data.is_show) {
            holder.getView<View>(com.ralvinia.quavorio.R.id.rlLock).setVisibility(View.VISIBLE);
            holder.getView<View>(com.ralvinia.quavorio.R.id.ivPlay).setVisibility(View.GONE);
        } else {
            holder.getView<View>(com.ralvinia.quavorio.R.id.rlLock).setVisibility(View.GONE);
            holder.getView<View>(com.ralvinia.quavorio.R.id.ivPlay).setVisibility(View.VISIBLE);
        }
    }

    override fun getItemCount(): Int {
        isJustOneVideo = myData.size == 1;
        return myData.size;
    }
}
