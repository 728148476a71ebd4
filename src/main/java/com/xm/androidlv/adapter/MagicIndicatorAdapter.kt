/*
 * Supplies a MagicIndicator CommonNavigator with one title view per string and a line indicator.
 * Title taps set the ViewPager2's current item, so titles and pages must match in count and order.
 */
package com.xm.androidlv.adapter

import android.content.Context
import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Tab titles for a ViewPager2: title i shows page i and a tap on it turns the pager there; a short
 * line marks the current tab.
 */
class MagicIndicatorAdapter(private val titles: List<String>, private val pager: ViewPager2) :
    CommonNavigatorAdapter() {

    override fun getCount(): Int = titles.size

    /**
     * ColorTransitionPagerTitleView blends between normalColor and selectedColor as the navigator
     * reports page scrolling.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        ColorTransitionPagerTitleView(context).apply {
            normalColor = Color.parseColor("#888888")
            selectedColor = Color.parseColor("#181818")
            // TextView's float setter reads this as sp.
            textSize = 14f
            text = titles[index]
            setOnClickListener { pager.currentItem = index }
        }

    override fun getIndicator(context: Context): IPagerIndicator =
        LinePagerIndicator(context).apply {
            // MODE_EXACTLY draws the line at the width from setLineWidth instead of the title's
            // width.
            mode = LinePagerIndicator.MODE_EXACTLY
            // 20dp converted to pixels by the library helper.
            setLineWidth(UIUtil.dip2px(context, 20.0).toFloat())
            setColors(Color.parseColor("#FFAB49"))
        }
}
