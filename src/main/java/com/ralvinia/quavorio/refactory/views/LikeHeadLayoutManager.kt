/*
 * Lays out a RecyclerView's first five items in a fixed pattern: item 0 centred, and items 1 to 4
 * pinned to the top-left, bottom-left, top-right and bottom-right corners with their own scale and
 * tilt. Each layout pass scraps every child, then fetches, measures and places these five in turn.
 * Items past the fifth are never laid out.
 */
package com.ralvinia.quavorio.refactory.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.quavorio.kotlin.extentions.dp2px

class LikeHeadLayoutManager :RecyclerView.LayoutManager(){


    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Scrapping first lets every pass re-add the five views from the recycler; otherwise the
        // previous pass's views would stay attached beside the new ones.
        detachAndScrapAttachedViews(recycler)

        // With fewer than five items it returns after scrapping, so nothing is shown at all.
        if (itemCount == 0 || itemCount<5)
            return
        //addview既可以是滑动产生的新view,也可以是回收栈的已有view
        val view = recycler.getViewForPosition(0)
        addView(view)
        val size = getViewMeasure(view)
        val left = width/2 - size[0]/2
        val top = height/2 - size[1]/2
        // Centring example: width 1000 and child width 200 give left = 500 - 100 = 400.
        layoutDecorated(view,left,top,left + size[0],top + size[1])

        var view2 = recycler.getViewForPosition(1)
        // Scale and rotation act around the view's pivot after layout, so the drawn card is
        // smaller than the bounds passed to layoutDecorated.
        view2.scaleX = 0.6f
        view2.scaleY = 0.6f
        view2.rotation = -10f
        addView(view2)
        var size2 = getViewMeasure(view2)
        var left2 = 50.dp2px()
        layoutDecorated(view2,left2,0,left2+size2[0],size2[1])
        var view3 = recycler.getViewForPosition(2)
        view3.scaleX = 0.8f
        view3.scaleY = 0.8f
        view3.rotation = -15f

        addView(view3)
        var size3 = getViewMeasure(view3)
        var left3 = 60.dp2px()
        layoutDecorated(view3,left3,height-size3[1],left3+size3[0],height)

        var view4 = recycler.getViewForPosition(3)
        view4.scaleX = 0.8f
        view4.scaleY = 0.8f

        addView(view4)
        var size4 = getViewMeasure(view4)
        var left4 = width - 55.dp2px()
        // The right edge is fixed at width minus 55.dp2px() and the child extends leftward from
        // it.
        layoutDecorated(view4,left4-size4[0],0,left4,size4[1])

        var view5 = recycler.getViewForPosition(4)
        view5.scaleX = 0.6f
        view5.scaleY = 0.6f
        view5.rotation = - 10f
        addView(view5)
        var size5 = getViewMeasure(view5)
        var left5 = width - 65.dp2px()
        layoutDecorated(view5,left5-size5[0],height-size5[1],left5,height)

    }



    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,RecyclerView.LayoutParams.WRAP_CONTENT)
    }
    /**
     * Measures with no space already used and returns [width, height], including decoration
     * insets.
     */
    private fun getViewMeasure(view:View):IntArray{
        measureChildWithMargins(view,0,0)
        return intArrayOf(getDecoratedMeasuredWidth(view),getDecoratedMeasuredHeight(view))

    }
}
