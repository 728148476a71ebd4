/*
 * Pages through lists of videos, showing each page's list in a nested RecyclerView through
 * MineVideoAdapter. Page 0 holds the user's own videos: a tap there opens NoRoleVideoPlayActivity,
 * and its inner adapter is kept so upload events can add and remove a pending item. A tap on other
 * pages opens a container fragment chosen by isCompanyRole, built from the page's videos mapped to
 * user or company index data. isUploadComplete records whether that pending item is currently in
 * place.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.adapter.MineVideoAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.kotlin.data.VideoUploadEventData
import com.ralvinia.quavorio.kotlin.extentions.isCompanyRole
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.refactory.ui.ContainerActivity
import com.ralvinia.quavorio.refactory.ui.NoRoleVideoPlayActivity
import com.ralvinia.quavorio.refactory.ui.company.CompanyRoleVideoPlayFragment
import com.ralvinia.quavorio.refactory.ui.user.UserRoleVideoPlayWithCompayDetailFragment
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration

class MineVideoPagerAdapter(context: Context) :
    BaseAdapter<List<VideoData>>(context, R.layout.item_mine_video_pager) {
    /**
     * Set only when page 0 binds and null before then, so upload calls made earlier add no item
     * but still flip isUploadComplete.
     */
    private var uploadVideoAdapter :MineVideoAdapter ?= null
    var isUploadComplete = true
    override fun onBindData(holder: BaseViewHolder, data: List<VideoData>, position: Int) {
        val rvVideo = holder.getView(R.id.rv_video) as RecyclerView
        // Checking the count stops decorations from piling up when a recycled holder is bound
        // again.
        if (rvVideo.itemDecorationCount == 0) {
            rvVideo.addItemDecoration(DefaultItemDecoration(0, 3, 3))
        }
        // Each bind builds a fresh inner adapter with the page's list.
        val adapter = MineVideoAdapter(mContext)
        adapter.setData(data)
        // The outer position picks the route and position1 is the tapped video within that page.
        adapter.setItemClickListener { _, _, position1 ->
            if (position == 0) {
                NoRoleVideoPlayActivity.go(mContext, data, position1,true)
            } else {
                // Both fragments get the mapped list, the value 1 and the tapped index; only the
                // mapping and the fragment type differ.
                val isCompanyRole = isCompanyRole()
                if (isCompanyRole) {
                    ContainerActivity.goAndContainerFragment(
                        mContext,
                        CompanyRoleVideoPlayFragment(data.map { it.transformUserIndexData() }, 1, position1))
                } else {
                    ContainerActivity.goAndContainerFragment(
                        mContext,
                        UserRoleVideoPlayWithCompayDetailFragment(data.map { it.transformCompanyIndexData() }, 1, position1))

                }
            }
        }
        rvVideo.adapter = adapter
        // Page 0's newest adapter replaces any one kept before.
        if (position == 0) {
            uploadVideoAdapter = adapter
        }

    }

    fun notifyUploadVideo(eventData : VideoUploadEventData) {
        // Shows a pending item for the upload in progress.
        uploadVideoAdapter?.addPrepareItem(eventData)
        isUploadComplete = false

    }
    fun notifyUploadComplete() {
        // Takes the pending item away once the upload ends.
        uploadVideoAdapter?.removePrepareItem()
        isUploadComplete = true
    }
}
