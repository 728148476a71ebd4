/*
 * Provides a video player controller overlay that passes taps and double taps on its root layout
 * to an optional listener and routes its back icon to the host activity. It also manages a
 * thumbnail image over the video. setThump loads the image, and resizeThump sizes it from the
 * video's dimensions and scale type. setPlayState hides the image when playback starts and shows
 * it again when idle. The play icon is faded through alpha, not visibility.
 */
package com.ralvinia.quavorio.refactory.views.controller

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.getScreenWidth
import com.ralvinia.quavorio.kotlin.extentions.onDoubleTap
import com.ralvinia.quavorio.kotlin.manager.AnimationManager
import com.dueeeke.videoplayer.controller.BaseVideoController
import com.dueeeke.videoplayer.controller.MediaPlayerControl

class VideoCoreController : BaseVideoController<MediaPlayerControl> {

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the ones it
     * needs.
     */
    interface OnControllerListener {
        fun onDoubleTap() {}
        fun onTap() {}
    }

    /**
     * This stays null until setControllerListener is called; gestures before that are ignored by
     * the safe calls.
     */
    private var onControllerListener: OnControllerListener? = null

    /**
     * The view is looked up on first access and then reused, so every thumbnail method needs the
     * controller layout to be inflated before it runs.
     */
    private val thumpView: ImageView by lazy { findViewById<ImageView>(R.id.videoThump) }
    private val thumpAlphaBuilder = AnimationManager.AnimBuilder()
        .buildDuration(500L)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    override fun initView() {
        super.initView()
        // Gestures are attached to the root layout, so a tap anywhere on the controller reaches
        // the listener.
        findViewById<ConstraintLayout>(R.id.rootControllerView).onDoubleTap({ _, _ ->
            onControllerListener?.onDoubleTap()

        }, { _, _ ->
            onControllerListener?.onTap()
        })

        // The controller's context must be an AppCompatActivity, because it is cast directly to
        // call onBackPressed.
        findViewById<ImageView>(R.id.iv_back)._onClickWithoutFast {
            (context as AppCompatActivity).onBackPressed()
        }

    }

    fun setControllerListener(onControllerListener: OnControllerListener) {
        this.onControllerListener = onControllerListener
    }


    fun setThump(url: String) {
        Glide.with(context).load(url).into(thumpView)
    }

    fun setThump(drawable: Drawable?) {
        // A null drawable leaves the current image in place and does not clear it.
        drawable?.let {
            thumpView.setImageDrawable(drawable)
        }
    }

    fun resizeThump(width: Int, height: Int, scaleType: Int) {


        // The existing params object is changed and then assigned back, which makes the view
        // request a new layout with the new size.
        val params: ViewGroup.LayoutParams = thumpView.layoutParams
        when (scaleType) {
            // default and original scale: full width, height from the video ratio
            0, 4 -> {
                // For example, a 1280x720 video gives a ratio of about 1.78, so on a
                // 1080-pixel-wide screen the height becomes 1080 / 1.78 ≈ 607. A height of 0 gives
                // an infinite or NaN ratio, which converts to a height of 0.
                val videoRatio: Float = width.toFloat() / height
                params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                params.height = (thumpView.context.getScreenWidth() / videoRatio).toInt()
                thumpView.layoutParams = params
            }

            // match parent and center crop: fill the whole view
            3, 5 -> {
                params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                thumpView.layoutParams = params
            }

            else -> thumpView.layoutParams = params
        }
    }

    override fun setPlayState(playState: Int) {
        super.setPlayState(playState)
        // Any state other than 0, 3 or 4 leaves the play icon and the thumbnail as they are.
        when (playState) {
            // playing
            3 -> {
                findViewById<ImageView>(R.id.img_play).alpha = 0f
                invisibleThump()
            }
            // paused
            4 -> findViewById<ImageView>(R.id.img_play).alpha = 1f
            // idle
            0 -> {
                findViewById<ImageView>(R.id.img_play).alpha = 0f
                visibleThump()
            }
        }
    }

    private fun invisibleThump() {
        thumpView.visibility = View.GONE
    }

    private fun visibleThump() {
        thumpView.visibility = View.VISIBLE
    }

    /**
     * This supplies the layout that all of this class's findViewById lookups search.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_video_core_controller
    }
}
