/*
 * Plays a fixed list of videos in a player fragment and can let the user delete the video being
 * shown. Callers start it with go, passing full video objects, or with goWithIds, passing ids
 * only; both pass the start position and the delete flag as extras. With objects, initializeUI
 * builds the player at once. With ids, observableUI requests each video's details, and subscribeUI
 * collects them in initVideos and builds the player once all have arrived. The player reads its
 * list through NoRoleVideoRepo, and NoRoleVideoAdapter binds each item and handles delete.
 */
package com.ralvinia.quavorio.refactory.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.ItemVideoIdleBinding
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.adapter.VideoPlayCoreAdapter
import com.ralvinia.quavorio.refactory.model.data.MineRefreshEventData
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.viewmodels.VideoViewModel
import com.xm.androidlv.adapter.BaseViewHolder
import com.xm.androidlv.net.resource.Resource
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class NoRoleVideoPlayActivity : DpBaseActivity<VideoData>() {
    private val videoViewModel by viewModels<VideoViewModel> { InjectorUtil.providerVideoViewModelFactory(this) }
    /**
     * Index of the video to start on; 0 when the extra is absent.
     */
    private val playPosition by lazy { intent.getIntExtra("play_position", 0) }
    private val initVideoIds by lazy { intent.getSerializableExtra("init_video_ids") as? List<String> }
    private val showDelete by lazy { intent.getBooleanExtra("show_delete", false) }
    /**
     * Shared list: filled from the extra, or built up by subscribeUI in the ids path; the delete
     * handler also removes from it.
     */
    private var initVideos: MutableList<VideoData>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The player fragment takes its adapter in its constructor, which the system cannot call
        // to restore it after a recreation; none is restored, and the videos are played anew.
        super.onCreate(null)
    }

    override fun bindLayout() {
        setContentView(R.layout.activity_container)
    }

    override fun initStatusBar() {
        initStatusBarFitWindows(null)
    }

    override fun initializeUI() {
        super.initializeUI()
        initVideos = intent.getSerializableExtra("init_video") as? MutableList<VideoData>
        initVideoCore()
    }

    private fun initVideoCore() {
        // Null until the videos are known, so in the ids path this call adds no fragment until
        // subscribeUI calls it again.
        initVideos?.let { initVideoList ->
            val fragment = InjectorUtil.providerVideoPlayCoreFragment(
                NoRoleVideoAdapter(
                    this,
                    NoRoleVideoRepo(initVideoList)
                ), playPosition
            )
            supportFragmentManager.beginTransaction()
                .add(com.peldavik.base.R.id.container, fragment)
                .commit()
        }
    }

    override fun observableUI(observer: Observer<Resource<VideoData>>) {
        // Only ids were passed: load every video's details one by one
        if (initVideos == null && !initVideoIds.isNullOrEmpty()) {
            initVideos = mutableListOf()
            initVideoIds!!.forEach {
                videoViewModel.getVideoDetail(videoId = it)
                    .observe(this@NoRoleVideoPlayActivity, observer)
            }
        }
    }

    override fun subscribeUI(data: VideoData) {
        super.subscribeUI(data)
        initVideos?.add(data)
        // One player, once every video asked for has arrived, in the order of initVideoIds.
        if (initVideos?.size == initVideoIds?.size) {
            // Details may arrive in any order; for example, ids [a, b, c] arriving as c, a, b are
            // sorted back to a, b, c by their index in initVideoIds.
            initVideos?.sortBy { initVideoIds!!.indexOf(it.video_id) }
            initVideoCore()
        }
    }

    class NoRoleVideoRepo(private val initVideos: List<VideoData>) : BasePageRepository<VideoData>() {
        override fun pageInit(initSize: Int, onPage: (List<VideoData>, Int) -> Unit) {
            // Hands the whole list to the player in one call, with 1 as its page argument.
            onPage(initVideos, 1)
        }

        override fun getDataByPage(page: Int, size: Int, onPage: (List<VideoData>) -> Unit) {

        }
    }

    inner class NoRoleVideoAdapter(context: Context, repo: NoRoleVideoRepo) :
        VideoPlayCoreAdapter(context, repo) {
        override fun getItemLayoutId(): Int {
            return R.layout.item_video_idle
        }

        override fun onBindItem(holder: BaseViewHolder, data: VideoData, position: Int) {
            // 7 is the data-binding variable id of the item's video
            val binding =
                holder.viewBinding.apply { setVariable(BR.video, data) }
            with(binding as ItemVideoIdleBinding) {
                // The delete icon shows only when the caller passed showDelete as true; otherwise
                // GONE also frees its space in the layout.
                ivDelete.visibility = if (showDelete) View.VISIBLE else View.GONE
                ivDelete._onClickWithoutFast {
                    videoViewModel.deleteVideo(data.video_id)
                        .observe(this@NoRoleVideoPlayActivity, Observer {
                            // Runs only for a result that doOnAction accepts; then other screens
                            // are told to refresh, the item is dropped from the list and the
                            // activity closes.
                            doOnAction(it) {
                                EventBus.getDefault().post(MineRefreshEventData(true))
                                initVideos?.removeAt(position)
                                onBackPressed()
                            }
                        })
                }
            }
        }

        override fun onSelect(data: VideoData, position: Int) {

        }

        override fun onDoubleTap(position: Int) {

        }
    }

    companion object {
        /**
         * Passes the full objects, so no details are fetched; showDelete defaults to false.
         */
        fun go(
            context: Context,
            initVideos: List<VideoData>,
            playPosition: Int,
            showDelete: Boolean = false
        ) {
            context.startActivity<NoRoleVideoPlayActivity>(
                "init_video" to initVideos,
                "play_position" to playPosition,
                "show_delete" to showDelete
            )
        }

        /**
         * Passes ids only; the activity fetches each video's details before it plays.
         */
        fun goWithIds(
            context: Context,
            initVideoIds: List<String>,
            playPosition: Int,
            showDelete: Boolean = false
        ) {
            context.startActivity<NoRoleVideoPlayActivity>(
                "init_video_ids" to initVideoIds,
                "play_position" to playPosition,
                "show_delete" to showDelete
            )
        }
    }
}
