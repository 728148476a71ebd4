/*
 * Shows a chat with toChatUserName, and usually a second page with company details. The company id
 * is the user name without its first three characters. When the name is exactly "dpz23", only the
 * chat page is created, and it gets no jobId. The status bar uses main_color on the chat page and
 * a fixed dark colour on any other page.
 */
package com.ralvinia.quavorio.refactory.ui.user

import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.fragment.CompanyDetailIndexFragment
import com.xm.androidlv.architecture.mvvm.ui.ViewPagerFragment

/**
 * 聊天页面+公司详情
 */
class UserChatPagerFragment constructor(private val toChatUserName: String, private val jobId: String = "") : ViewPagerFragment() {
    override fun initializeUI() {
        super.initializeUI()
        setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.main_color))
    }
    override fun getTabTitleList(): List<String> {
        return emptyList()
    }

    override fun getFragments(): List<Fragment> {
        // Runs before the branch, so a name shorter than three characters makes substring throw;
        // for example, "abc123" gives "123".
        val companyId  = toChatUserName.substring(3)
        return if("dpz23" == toChatUserName){
            listOf(UserChatFragment(toChatUserName))
        }else{
            listOf(UserChatFragment(toChatUserName, jobId), CompanyDetailIndexFragment.newInstance(companyId))
        }

    }

    /**
     * Page 0 is always the chat page, which matches the colour initializeUI sets at startup.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val themeColor = ContextCompat.getColor(requireContext(), R.color.main_color)
        val customColor = Color.parseColor("#2F3039")
        if(position == 0){
            setStatusBarColor(themeColor)
        }else{
            setStatusBarColor(customColor)
        }
    }
    override fun needTabIndicator() = false
}
