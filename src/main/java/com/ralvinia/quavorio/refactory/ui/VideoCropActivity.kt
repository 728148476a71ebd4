/*
 * Plays a local video file, looping, from the path given in the "path" extra; go() starts the
 * activity with that extra. The view is found by id at start-up and again in onDestroy, where its
 * player is released.
 */
package com.ralvinia.quavorio.refactory.ui

import android.content.Context

import androidx.lifecycle.Observer

import com.ralvinia.quavorio.R
import com.dueeeke.videoplayer.player.VideoView
import com.xm.androidlv.net.resource.Resource

import org.jetbrains.anko.startActivity

class VideoCropActivity : DpBaseActivity<Any>() {

    private val path by lazy { intent.getStringExtra("path") }

    override fun bindLayout() {
        setContentView(R.layout.activity_video_crop)
    }

    override fun initStatusBar() {
        initStatusBarFitWindows(navigationView)
    }

    override fun initializeUI() {
        super.initializeUI()
        val view = findViewById<VideoView<*>>(R.id.video_view)
        view.setLooping(true)
        // The plain filesystem path is turned into a file URI before it reaches the player.
        view.setUrl("file://$path")
        view.start()
    }

    override fun observableUI(observer: Observer<Resource<Any>>) {
    }

    companion object {
        fun go(context: Context, path: String) {
            context.startActivity<VideoCropActivity>("path" to path)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Looked up again by id, because the activity keeps no field for the view.
        findViewById<VideoView<*>>(R.id.video_view).release()
    }
}
