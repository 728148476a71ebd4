/*
 * Makes a title from the scroll content stick to the top of the screen. A listener on the
 * TitleScrollView checks on each scroll where the titles in titleList are, relative to a container
 * laid over the top of the scroll view. The last title that has reached the container is drawn
 * there through a CloneView. While the next title closes in, the container is slid up by the
 * scroll distance until it is reset.
 */
package com.example.lv.lottiedemo.titleview

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class TitleHelper(val context: Context, val titleList: List<View>){
    fun bindScrollView(scrollview: TitleScrollView, titleContainer: FrameLayout) {
        /**
         *  这一段代码要把 titleView 绝对定位，所以他的管理的view都要是绝对位置，也就不能用他的父类管理了
         *  要想合理的话，那就在他的onFinishInflate或onClick触发的时候，去查找viewGroup？
         */
        //获取这个容器的位置
        val titleHidLocation = IntArray(2)
        //获取view的位置
        val titleLocation = IntArray(2)
        // 手指向上移动： t > oldt
        val scrollListener = object : TitleScrollView.ScrollListener {
            // 如果标题正在移动那么为true
            var isTitleMoving = false
            var lastTitleView: View? = null
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                val startMove = t > oldt
                // This clamp runs before the move step. Once the container has slid a full title
                // height up, or below zero, it goes back to 0 and the title is chosen again.
                lastTitleView?.let {
                    // 这个逻辑很重要，防止上下来回滑动的时候，容器没还原，top是负的
                    if (titleContainer.y <= -it.height) {
                        titleContainer.y = 0f
                        isTitleMoving = false
                        Log.e("<0", "<0")
                    }else if (titleContainer.y > 0) {
                        titleContainer.y = 0f
                        isTitleMoving = false
                    } else Unit
                }
                // 处理移动
                if (isTitleMoving) {
                    // Scrolling up gives a positive delta, so the container moves up; scrolling
                    // back down moves it down again.
                    titleContainer.y = titleContainer.y - (t - oldt)
                    return
                }
                // 下面的循环中，第一个满足说明，在滑动中找到了曾经是title那一条view
                var startChoiceTitle = false
                // The loop relies on titleList being in top-to-bottom screen order. Passed titles
                // are skipped until the first one below the container top, and the last passed
                // title is remembered.
                for (titleView in titleList) {
                    if (titleView.visibility != View.VISIBLE) continue
                    titleView.getLocationOnScreen(titleLocation)
                    titleContainer.getLocationOnScreen(titleHidLocation)
                    // view比较高的话，我们就要循环直到移动显示完全或移出取景框
                    if (titleHidLocation[1] >= titleLocation[1]) {
                        startChoiceTitle = true
                        lastTitleView = titleView
                        continue
                    }
                    // 移动时修改 titleContainer 的显示位置
                    if (startMove && startChoiceTitle && titleHidLocation[1] + titleView.height >= titleLocation[1]) {
                        isTitleMoving = true
                        return
                    }
                    // 其他情况还原title位置
                    if (!startChoiceTitle) titleContainer.visibility = View.GONE
                    break
                }
                // 全部循环完都没有满足的，那么就选出有的那个来当title
                if (startChoiceTitle) {
                    titleContainer.visibility = View.VISIBLE
                    // The container's content is rebuilt with a new CloneView on each call that
                    // gets this far.
                    lastTitleView?.let { titleView ->
                        titleContainer.removeAllViews()
                        // todo 效率不够高，需要用dshow等，直接在canvas上绘制一样的。这样也不好，因为替身不知道什么时候该手动申请刷新
                        val cloneView = CloneView(context).apply {
                            source = titleView
                            // A white background keeps the scroll content from showing through
                            // behind the copied title.
                            if(background == null) {
                                setBackgroundColor(Color.WHITE)
                            }
                        }
                        titleContainer.addView(
                            cloneView,
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        )
                    }
                }
            }
        }
        scrollview.setScrollListener(scrollListener)
    }
}
