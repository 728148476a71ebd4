/*
 * Shows example videos from the server in a cover-flow list and offers a button to start
 * recording. request() calls loadPostJob, which posts a form, parses the JSON reply into
 * VideoExampleResp and only then builds the adapter and binds it to the list view. Tapping an item
 * hands its position and the whole reply list to playVideo, which converts each bean with
 * compatVideo() and opens the player.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.user

import android.content.Intent
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.adapter.BaseAdapter
import com.ralvinia.quavorio.adapter.NewImpressAdapter
import com.ralvinia.quavorio.bean.VideoExampleResp
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.ui.activity.VideoRecordActivity
import com.ralvinia.quavorio.shortvideo.player.DyVideoPlayActivityBak
import com.ralvinia.quavorio.utils.JsonUtil
import com.ralvinia.quavorio.view.RecyclerCoverFlow
import com.quavorio.netmodule.OkHttpCallBack
import com.quavorio.netmodule.OkHttpUtil
import com.peldavik.base.ui.view.BaseButton
import okhttp3.Call
import java.util.ArrayList
import java.util.LinkedHashMap

class MyResumeAddVideoActivity : KotlinBaseActivity() {


    override fun initListener() {
        super.initListener()
        // The record screen gets the extra "type" as "dy" when isUserRole() is true and "dz"
        // otherwise.
        findViewById<BaseButton>(R.id.tvRecord)._onClickWithoutFast {
            val intent = Intent()
            intent.setClass(this@MyResumeAddVideoActivity, VideoRecordActivity::class.java)
            intent.putExtra(
                "type",
                if (com.ralvinia.quavorio.kotlin.extentions.isUserRole()) "dy" else "dz"
            )
            startActivity(intent)
        }


    }

    override fun request() {
        loadPostJob()
    }

    private fun loadPostJob() {
        val fields = LinkedHashMap<String, String>()
        // The request always sends type_work "dy", whatever the user's role.
        fields["type_work"] = "dy"
        OkHttpUtil.post(this, "http://api.app.example//User/video_example", fields, object : OkHttpCallBack.CallBackString() {
            override fun onResponse(json: String) {
                val resp = JsonUtil.parseJsonToBean(json, VideoExampleResp::class.java)


                // The adapter and the list binding are created only inside a successful reply, so
                // the list stays empty until one arrives.
                val mAdapter = NewImpressAdapter(this@MyResumeAddVideoActivity)
                mAdapter.setData(resp.list)
                // The whole resp.list is passed with the tapped index, so the player receives
                // every example and where to start.
                mAdapter.setItemClickListener(BaseAdapter.onItemClickListener { view, bean, position ->
                    playVideo(position, resp.list)
                })
                val mRecyclerView = findViewById<RecyclerCoverFlow>(R.id.card_list)
                mRecyclerView.adapter = mAdapter
            }

            override fun onFailure(call: Call, e: Exception) {

            }


        })
    }


    fun playVideo(currentItem: Int, list: List<VideoExampleResp.ListBean>) {

        // Built in the same order as list, so currentItem still indexes it: tapping the third card
        // sends currentItem 2.
        val videoList = ArrayList<Any?>()
        for (bean in list) {
            videoList.add(bean.compatVideo())
        }
        val intent = Intent()
        intent.setClass(this, DyVideoPlayActivityBak::class.java)
        intent.putExtra("currentItem", currentItem)
        // An ArrayList is Serializable, so this resolves to the Serializable overload of putExtra.
        intent.putExtra("list", videoList)
        startActivity(intent)
    }

    override fun bindLayoutId(): Int =
        R.layout.activity_my_resume_add_video


}
