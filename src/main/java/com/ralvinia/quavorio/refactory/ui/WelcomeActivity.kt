/*
 * Shows a four-page onboarding carousel in a ViewPager2 with a row of dot indicators beneath it.
 * initializeUI binds the image list to an adapter, builds one dimmed dot per image, then registers
 * a page callback so the selected page's dot is shown at full opacity. Tapping the last page opens
 * SplashActivity and closes this screen.
 */
package com.ralvinia.quavorio.refactory.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.kotlin.extentions.dp2px
import com.xm.androidlv.net.resource.Resource
import org.jetbrains.anko.startActivity

/**
 * 引导界面
 */
class WelcomeActivity : DpBaseActivity<Any>() {

    /**
     * The size of this list sets both the number of pages and the number of indicator dots, so the
     * two always match.
     */
    private val mImages: List<Int> by lazy {
        listOf(
                R.drawable.guide_page_1,
                R.drawable.guide_page_2,
                R.drawable.guide_page_3,
                R.drawable.guide_page_4
        )
    }

    override fun bindLayout() {
        setContentView(R.layout.activity_welcome)
    }

    override fun initStatusBar() {
        initStatusBarFitWindows(null)
    }

    override fun initializeUI() {
        super.initializeUI()
        val pager = findViewById<ViewPager2>(R.id.pager)
        val mWelcomeAdapter = object : BaseAdapter<Int>(this, R.layout.item_welcome) {
            override fun onBindData(holder: BaseViewHolder, data: Int, position: Int) {
                holder.getView<ImageView>(R.id.iv_welcome).setBackgroundResource(data)
            }
        }
        mWelcomeAdapter.setData(mImages as MutableList<Int>)
        mWelcomeAdapter.setItemClickListener(object : BaseAdapter.ItemClickLintener<Int> {
            override fun onItemClick(data: Int, filtPosition: Int) {
                // Only a tap on the final page acts: with four images, itemCount - 1 is 3, so only
                // the fourth page leaves. Calling finish() keeps this screen off the back stack.
                if (filtPosition == mWelcomeAdapter.itemCount - 1) {
                    startActivity<SplashActivity>()
                    finish()
                }
            }

        })
        pager.adapter = mWelcomeAdapter
        // The dots must exist before the page callback is registered, because selectPage only
        // adjusts children that are already in the indicator layout.
        showIndicator()
        findViewById<ViewPager2>(R.id.pager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectPage(position)
            }
        })
    }

    private fun showIndicator() {
        // Clearing first means a repeated call rebuilds the dots instead of appending duplicates.
        findViewById<LinearLayout>(R.id.ll_indicator).removeAllViews()
        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.rightMargin = 5.dp2px()
        for (i in 0 until mImages.size) {
            val indicateView = TextView(this)
            indicateView.width = 8.dp2px()
            indicateView.height = 8.dp2px()
            indicateView.setBackgroundResource(R.drawable.shape_package_indicator_unselect)
            // Every dot starts dimmed; selectPage later raises exactly one of them to full
            // opacity.
            indicateView.alpha = 0.4f
            findViewById<LinearLayout>(R.id.ll_indicator).addView(indicateView, params)
        }

    }

    private fun selectPage(position: Int) {
        // For example, position 2 gives the third dot alpha 1 and the rest 0.4. A position with no
        // matching child leaves every dot dimmed.
        for (i in 0 until findViewById<LinearLayout>(R.id.ll_indicator).childCount) {
            val indicatorView = findViewById<LinearLayout>(R.id.ll_indicator).getChildAt(i)
            indicatorView.alpha = if (i == position) {
                1f
            } else {
                0.4f
            }
        }

    }

    /**
     * This screen observes no data.
     */
    override fun observableUI(observer: Observer<Resource<Any>>) {

    }
}
