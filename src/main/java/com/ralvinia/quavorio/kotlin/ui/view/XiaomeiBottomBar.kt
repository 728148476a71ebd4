/*
 * Bottom navigation bar that inflates its layout into itself and routes tab clicks to selected().
 * selected() restyles the clicked tab, resets the previous one, slides the indicator line under
 * the new tab and then notifies the listener. lastSelect and currentSelect carry the previous and
 * current tab ids between clicks. Role checks adjust the tabs: the company role relabels the job
 * tab, and the user role hides the camera container and shows the found container. selectTab
 * drives the same path from code by view id.
 */
package com.ralvinia.quavorio.kotlin.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.extentions.inCompanyRole
import com.ralvinia.quavorio.kotlin.extentions.inUserRole
import com.ralvinia.quavorio.kotlin.extentions.onInflate
import com.ralvinia.quavorio.kotlin.extentions.ofFloat
import com.ralvinia.quavorio.kotlin.manager.AnimationManager

class XiaomeiBottomBar : FrameLayout {

    /**
     * Starts at 0, so the first selection resets whatever findViewById(0) returns, and reverse
     * ignores null.
     */
    private var lastSelect = 0
    private var currentSelect = 0
    private var selectListener: XiaomeiNavigationLinstener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }


    private val animDuration = 300L
    private val normalFontSize = 15
    private val selectFontSize = 19
    private val normalFontColor by lazy { Color.parseColor("#888888") }
    private val selectFontColor by lazy { Color.parseColor("#181818") }
    private val selectScale = 1.3f
    private val normalScale = 1f

    /**
     * Property initializers and init run before any constructor body, so the layout already exists
     * when the constructors call initView.
     */
    init {
        View.inflate(context, R.layout.layout_xiaomei_bottom_bar, this)
        initView()
    }

    interface XiaomeiNavigationLinstener {
        fun onSelectChanged(tabId: Int)
    }

    private fun initView() {
        // 企业身份下该标签显示为视频
        inCompanyRole {
            findViewById<TextView>(R.id.tab_job).text = "视频"
        }

        inUserRole {
            findViewById<RelativeLayout>(R.id.rl_camera).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_found).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.tab_home).setOnClickListener { selected(it) }
        findViewById<TextView>(R.id.tab_job).setOnClickListener { selected(it) }
        findViewById<RelativeLayout>(R.id.tab_camera).setOnClickListener { selected(it) }
        // The message container forwards the labelMessage TextView, so that label is the one
        // styled, and its id becomes the current selection.
        findViewById<RelativeLayout>(R.id.tab_msg).setOnClickListener { selected(findViewById<TextView>(R.id.labelMessage)) }
        findViewById<TextView>(R.id.tab_mine).setOnClickListener { selected(it) }
    }

    /**
     * When the camera container is visible, a camera click skips all selection changes and only
     * notifies the listener.
     */
    private fun selected(view: View) {
        // 相机按钮可见时只通知监听，不切换选中状态
        if (view.id != R.id.tab_camera || findViewById<RelativeLayout>(R.id.rl_camera).visibility == View.GONE) {
            currentSelect = view.id

            // Re-clicking the current tab returns here, with no listener call and no state change.
            if (currentSelect == lastSelect) return

            reverse(findViewById<View>(lastSelect))
            if (view is TextView)
                view.setTextColor(selectFontColor)
            if (view is TextView) {
                // Grows the label from scale 1 to 1.3 over 300 ms.
                view.ofFloat(AnimationManager.AnimBuilder().apply { setDuration(animDuration) }, floatArrayOf(normalScale, selectScale)) { view, scale ->
                    view.scaleX = scale
                    view.scaleY = scale
                }
            }

            view.onInflate {
                val line = findViewById<RelativeLayout>(R.id.line)
                val fromX = line.x
                // The target is the parent RelativeLayout's x when the tab sits in one, otherwise
                // the tab's own x; e.g. line.x 0 and parent x 216 animate translationX from 0 to
                // 216.
                val toX = if (view.parent is RelativeLayout)
                    (view.parent as RelativeLayout).x
                else
                    view.x

                findViewById<RelativeLayout>(R.id.line)
                        .ofFloat(AnimationManager.AnimBuilder().apply { setDuration(animDuration) }, floatArrayOf(fromX, toX)) { lineView, value ->
                            lineView.translationX = value
                        }
            }
        }

        // Reached for every click that passes the re-click check, including camera clicks that
        // change nothing.
        selectListener?.onSelectChanged(view.id)

        // In the camera-only case currentSelect was not updated, so lastSelect keeps the previous
        // tab.
        lastSelect = currentSelect
    }

    /**
     * Undoes the selection styling with the normal color and a scale from 1.3 back to 1.
     */
    private fun reverse(view: View?) {
        if (view == null) return
        if (view is TextView)
            view.setTextColor(normalFontColor)
        if (view is TextView)
            view.ofFloat(AnimationManager.AnimBuilder().apply { setDuration(animDuration) }, floatArrayOf(selectScale, normalScale)) { view, scale ->
                view.scaleX = scale
                view.scaleY = scale
            }
    }

    /**
     * Ids with no matching view in this bar are ignored.
     */
    fun selectTab(itemId: Int) {
        val itemView = findViewById<View>(itemId)
        if (itemView != null)
            selected(itemView)
    }

    fun setSelectListener(listener: XiaomeiNavigationLinstener) {
        selectListener = listener
    }
}
