/*
 * Groups two pager helpers: a tab-title adapter for a MagicIndicator navigator and a page adapter
 * over a fixed list of views. The title adapter builds one color-transition title per string,
 * moves the given ViewPager to that index on click, and draws an orange line indicator. The page
 * adapter adds each prebuilt view to the pager container on demand and removes it on destroy,
 * using the view itself as the page key.
 */
package com.ralvinia.quavorio.kotlin.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.ralvinia.quavorio.utils.CommonUtil

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Holds only the nested adapter classes and has no state of its own.
 */
class MineAdapter {
    class MinePagerTitileAdapter(
            val context: Context,
            val mTitles: List<String>,
            val viewpager: ViewPager
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return mTitles.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            // Titles shift between grey and near-black as their page becomes selected or
            // unselected.
            colorTransitionPagerTitleView.normalColor = Color.parseColor("#888888")
            colorTransitionPagerTitleView.selectedColor = Color.parseColor("#181818")
            colorTransitionPagerTitleView.textSize = 13F
            // dip2px turns 20 dp into pixels for the left and right padding; top and bottom stay
            // 0.
            colorTransitionPagerTitleView.setPadding(
                    CommonUtil.dip2px(context, 20f),
                    0,
                    CommonUtil.dip2px(context, 20f),
                    0
            )
            colorTransitionPagerTitleView.text = mTitles[index]
            colorTransitionPagerTitleView.setOnClickListener { viewpager.currentItem = index }
            return colorTransitionPagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val linePagerIndicator = LinePagerIndicator(context)
            linePagerIndicator.setColors(Color.parseColor("#FFAB49"))
            linePagerIndicator.mode = 1
            return linePagerIndicator
        }
    }

    class CourseDetailsPagerAdapter(private val viewList: MutableList<View>) : PagerAdapter() {

        override fun getCount(): Int {
            return viewList.size
        }

        /**
         * Works because instantiateItem returns the view itself as the page object.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(viewList[position])
        }

        /**
         * Keeps the PagerAdapter default, which reports every page as unchanged, so
         * notifyDataSetChanged does not rebuild existing pages.
         */
        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(viewList[position])
            return viewList[position]
        }
    }
}
