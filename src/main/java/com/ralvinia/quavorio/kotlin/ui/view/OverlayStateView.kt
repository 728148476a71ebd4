/*
 * Switches this RelativeLayout between a loading overlay and its own content children.
 * showLoadingView inflates the overlay once, inserts it at index 0, records its id and shows only
 * children with that id. showContentViewDelay later hides those recorded ids and shows every other
 * child. Both methods bump mContentRequest, so a delayed content switch takes effect only if no
 * newer call came in while it waited. mState holds the last state that was applied.
 */
package com.ralvinia.quavorio.kotlin.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.ralvinia.quavorio.R
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 状态切换视图
 */
class OverlayStateView : RelativeLayout {

    /**
     * Ids of overlay views that content mode hides; only the loading view's id is ever added,
     * once, when it is first inflated.
     */
    private val mStateViewGroup = ArrayList<Int>()

    private var loadingView: View? = null

    /**
     * Token counter, e.g. showContentViewDelay(500) captures 1, a showLoadingView within those 500
     * ms raises it to 2, and the pending switch then returns unchanged.
     */
    private var mContentRequest = 0

    var mState: State = State.IDLE

    private val DEFAULT_LAYOUT_PARAMS = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * 展示加载完成的界面
     */
    fun showContentView() = showContentViewDelay(0)

    /**
     * 至少需要延迟显示
     */
    fun showContentViewDelay(delay: Long) {
        val request = ++mContentRequest
        // The sleep runs off the UI thread, and only the child visibility update is posted back
        // through uiThread.
        doAsync {
            Thread.sleep(delay)
            uiThread {
                if (request != mContentRequest) return@uiThread
                mState = State.Complete
                for (i in 0 until childCount) {
                    val childView = getChildAt(i)
                    // Matching is by id, so any content child that shares the overlay's id is
                    // hidden as well.
                    childView.visibility = if (mStateViewGroup.contains(childView.id)) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * 直接展示加载视图
     */
    fun showLoadingView() {
        mContentRequest++
        mState = State.Loading
        if (loadingView == null) {
            // Inflated with no root, so the match-parent params are supplied at addView instead.
            loadingView = LayoutInflater.from(context).inflate(R.layout.layout_overlay_state, null)
            mStateViewGroup.add(loadingView!!.id)
            addView(loadingView, 0, DEFAULT_LAYOUT_PARAMS)
        }
        showWith(loadingView!!.id)
    }

    /**
     * Shows only children whose id equals showId and hides all the others, including the content.
     */
    private fun showWith(showId: Int) {
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            childView.visibility = if (childView.id == showId)
                View.VISIBLE
            else
                View.GONE
        }
    }

    /**
     * 状态
     */
    enum class State {
        IDLE, Loading, Complete, Failed
    }
}
