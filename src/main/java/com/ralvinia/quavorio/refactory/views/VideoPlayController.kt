/*
 * Deprecated abstract RelativeLayout base for video controls. The caller injects the VideoView,
 * view model, lifecycle owner and current VideoData through the bind and refresh methods.
 * Subclasses can extend these methods. start and pause forward to the bound VideoView only when
 * its playing state needs to change, and detaching from the window stops playback.
 */
package com.ralvinia.quavorio.refactory.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.lifecycle.LifecycleOwner
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.refactory.viewmodels.VideoViewModel

@Deprecated("")
abstract class VideoPlayController : RelativeLayout{

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet? , defStyleAttr: Int) : super(context, attrs,defStyleAttr)

    protected var videoData : VideoData? = null
    protected var viewModel:VideoViewModel? = null
    protected var videoView :VideoView? = null
    /**
     * Reading this before bindLifecycle throws UninitializedPropertyAccessException.
     */
    protected lateinit var lifecycleOwner: LifecycleOwner

    open fun bindVideoView(videoView: VideoView){
        this@VideoPlayController.videoView = videoView
    }

    open fun bindViewModel(viewModel: VideoViewModel){
        this.viewModel = viewModel
    }

    open fun bindLifecycle(lifecycleOwner: LifecycleOwner){
        this.lifecycleOwner = lifecycleOwner
    }

    open fun refreshVideoData(videoData: VideoData){
        this.videoData = videoData
    }

    open fun start(){
        // Calling start or pause before bindVideoView throws, because of the !! on videoView.
        if (!(videoView!!.isPlaying)){
            videoView?.start()
        }
    }

    open fun pause(){
        if (videoView!!.isPlaying){
            videoView?.pause()
        }
    }

    open fun stop(){
        // Null-safe, so stopping with no bound VideoView does nothing.
        videoView?.stopPlayback()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Playback stops whenever the view leaves the window, so it does not go on after its
        // screen is gone.
        stop()
    }

}
