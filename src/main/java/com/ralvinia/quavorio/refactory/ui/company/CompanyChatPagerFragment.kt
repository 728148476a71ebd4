/*
 * Shows a chat page and, for most chat partners, that partner's resume page in a pager with no tab
 * titles and no tab indicator. getFragments chooses the pages from the partner's user name. The
 * status bar color is set during setup and again on every page change.
 */
package com.ralvinia.quavorio.refactory.ui.company

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ralvinia.quavorio.R
import com.xm.androidlv.architecture.mvvm.ui.ViewPagerFragment

class CompanyChatPagerFragment(
    private val toChatUserName: String,
    private val jobId: String
) : ViewPagerFragment() {

    override fun initializeUI() {
        super.initializeUI()
        setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.main_color))
    }

    override fun getTabTitleList(): List<String> {
        return emptyList()
    }

    override fun getFragments(): List<Fragment> {
        // Drops the first three characters of the user name to get the resume id, so "abc42" gives
        // "42". It runs before the check below, so every name, including "dpy25", must be at least
        // three characters long or substring throws.
        val resumeId = toChatUserName.substring(3)
        return if ("dpy25" == toChatUserName) {
            // This user name gets only the chat page, and its job id is empty.
            listOf(CompanyChatFragment(toChatUserName, ""))
        } else {
            listOf(
                CompanyChatFragment(toChatUserName, jobId),
                ResumePagerFragment(mutableListOf(resumeId), false, isChatResume = true)
            )
        }

    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val chatColor = ContextCompat.getColor(requireContext(), R.color.main_color)
        val resumeColor = ContextCompat.getColor(requireContext(), R.color.main_color)
        // Page 0 is always the chat page, and any other position is the resume page.
        if (position == 0) {
            setStatusBarColor(chatColor)
        }else setStatusBarColor(resumeColor)

    }

    override fun needTabIndicator(): Boolean = false

}
