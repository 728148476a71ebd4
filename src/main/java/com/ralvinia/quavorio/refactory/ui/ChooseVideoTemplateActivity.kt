/*
 * Shows the video templates as a list of cover images and titles, and opens the detail screen for
 * the one the user taps. observableUI connects the view model's template list to the base class
 * observer, which hands the loaded list to subscribeUI. subscribeUI then builds the adapter and
 * sets it on the RecyclerView.
 */
package com.ralvinia.quavorio.refactory.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.VideoTemplateData
import com.ralvinia.quavorio.refactory.viewmodels.VideoViewModel
import com.xm.androidlv.net.resource.Resource
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration

class ChooseVideoTemplateActivity : DpBaseActivity<List<VideoTemplateData>>() {
    private val videoViewModel by viewModels<VideoViewModel> {
        InjectorUtil.providerVideoViewModelFactory(this)
    }

    override fun bindLayout() {
        setContentView(R.layout.activity_choose_video_template)
    }

    override fun observableUI(observer: Observer<Resource<List<VideoTemplateData>>>) {

        videoViewModel.getVideoTemplateList().observe(this, observer)
    }

    override fun subscribeUI(data: List<VideoTemplateData>){
        super.subscribeUI(data)

        val rvTemplate = findViewById<RecyclerView>(R.id.rv_template)
        rvTemplate.addItemDecoration(DefaultItemDecoration(0, 10, 10))

        val adapter = object :
                BaseAdapter<VideoTemplateData>(
                        this, R.layout.item_template_list
                ) {
            override fun onBindData(holder: BaseViewHolder, data: VideoTemplateData, position: Int) {

                // Glide loads cover_url asynchronously into this item's image view, using the
                // adapter's context.
                Glide.with(mContext).load(data.cover_url).into(holder.getView<ImageView>(R.id.iv_cover))

                holder.getView<TextView>(R.id.tv_title).text = data.template_title
            }

        }.apply {
            // setData takes a MutableList, so the loaded list is cast to one.
            setData(data as MutableList<VideoTemplateData>)
            setItemClickListener(object : BaseAdapter.ItemClickLintener<VideoTemplateData> {
                override fun onItemClick(data: VideoTemplateData, position: Int) {
                    // The whole tapped template is passed on to the detail screen, not only its
                    // position.
                    VideoTemplateDetailActivity.go(mContext, data)
                }
            })
        }

        rvTemplate.adapter = adapter
    }
}
