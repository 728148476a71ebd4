package com.ralvinia.quavorio.refactory.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.ActivityMainAppBinding
import com.ralvinia.quavorio.fragment.CompanyHomeFragment
import com.ralvinia.quavorio.fragment.JobFragment
import com.ralvinia.quavorio.fragment.UserHomeFragment
import com.ralvinia.quavorio.kotlin.extentions.isCompanyRole
import com.ralvinia.quavorio.kotlin.ui.view.XiaomeiBottomBar
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.UnReadMsgCountData
import com.ralvinia.quavorio.refactory.ui.company.CompanyMessagePageFragment
import com.ralvinia.quavorio.refactory.ui.company.CompanyMineFragment
import com.ralvinia.quavorio.refactory.ui.user.UserFoundFragment
import com.ralvinia.quavorio.refactory.ui.user.UserMessagePageFragment
import com.ralvinia.quavorio.refactory.ui.user.UserMineFragment
import com.ralvinia.quavorio.refactory.viewmodels.MainViewModel
import com.ralvinia.quavorio.view.IndexCameraDialog
import com.xm.androidlv.net.resource.Resource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: five tabs in the bottom bar (home, job, camera/found, messages, mine), each
 * showing the fragment of the current role. The message tab carries the unread count.
 */
class MainActivity : DpBaseActivity<UnReadMsgCountData>() {

    private lateinit var mBinding: ActivityMainAppBinding

    private val mainViewModel: MainViewModel by viewModels { InjectorUtil.providerMainViewModelFactory(this) }

    /** The tab fragments made so far, by tab id; they are hidden and shown, not re-created. */
    private val tabFragments = HashMap<Int, Fragment>()
    private var currentFragment: Fragment? = null

    private val tabIds = intArrayOf(R.id.tab_home, R.id.tab_job, R.id.tab_camera, R.id.tab_msg, R.id.tab_mine)

    /** Red count on the message tab; hidden at 0. */
    private val unreadBadge: TextView by lazy {
        TextView(this).apply {
            setTextColor(Color.WHITE)
            textSize = 10f
            gravity = Gravity.CENTER
            minWidth = (16 * resources.displayMetrics.density).toInt()
            background = GradientDrawable().apply { setColor(Color.RED); cornerRadius = 100f }
            visibility = View.GONE
            mBinding.bottomBar.findViewById<RelativeLayout>(R.id.tab_msg).addView(this,
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    .apply { addRule(RelativeLayout.ALIGN_PARENT_TOP); addRule(RelativeLayout.ALIGN_PARENT_END) })
        }
    }

    override fun bindLayout() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_app)
    }

    override fun initializeUI() {
        super.initializeUI()
        EventBus.getDefault().register(this)
        mBinding.bottomBar.setSelectListener(object : XiaomeiBottomBar.XiaomeiNavigationLinstener {
            override fun onSelectChanged(tabId: Int) = showTab(tabId)
        })
        selectFragment(R.id.tab_home)
        mainViewModel.receivedMessage.observe(this, Observer { loadUnreadCount() })
    }

    /**
     * Selects a tab by its id in the bottom bar; R.id.mine stands for the mine tab.
     */
    fun selectFragment(id: Int) {
        mBinding.bottomBar.selectTab(if (id == R.id.mine) R.id.tab_mine else id)
    }

    /** An Int posted on the bus selects the tab at that index (1 is the job tab). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabIndexEvent(index: Int?) {
        if (index != null && index in tabIds.indices) selectFragment(tabIds[index])
    }

    private fun showTab(tabId: Int) {
        // The camera of an employer opens the record / post-a-job popup and keeps the tab.
        if (tabId == R.id.tab_camera && isCompanyRole()) {
            IndexCameraDialog(this).showAsUp(mBinding.bottomBar)
            return
        }
        // The message tab reports the id of its label.
        val id = if (tabId == R.id.labelMessage) R.id.tab_msg else tabId
        val fragment = tabFragments[id] ?: createTabFragment(id)?.also { tabFragments[id] = it } ?: return
        if (fragment === currentFragment) return
        val transaction = supportFragmentManager.beginTransaction()
        currentFragment?.let { transaction.hide(it) }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(com.peldavik.base.R.id.container, fragment)
        transaction.commitAllowingStateLoss()
        currentFragment = fragment
    }

    private fun createTabFragment(tabId: Int): Fragment? {
        val company = isCompanyRole()
        return when (tabId) {
            R.id.tab_home -> if (company) CompanyHomeFragment.newInstance() else UserHomeFragment.newInstance()
            R.id.tab_job -> JobFragment.newInstance()
            R.id.tab_camera -> UserFoundFragment()
            R.id.tab_msg -> if (company) CompanyMessagePageFragment() else UserMessagePageFragment()
            R.id.tab_mine -> if (company) CompanyMineFragment() else UserMineFragment()
            else -> null
        }
    }

    override fun onResume() {
        super.onResume()
        loadUnreadCount()
    }

    private fun loadUnreadCount() {
        mainViewModel.getUnReadMsgCount().observe(this, uiObservable)
    }

    override fun observableUI(observer: Observer<Resource<UnReadMsgCountData>>) {}

    /** The badge counts unread chat messages and the server's unread messages. */
    override fun subscribeUI(data: UnReadMsgCountData) {
        showUnread(mainViewModel.getChatUnreadCount() + data.count)
    }

    /** Without the server's count the badge shows the chat messages only. */
    override fun subscribeError(message: String) {
        showUnread(mainViewModel.getChatUnreadCount())
    }

    override fun subscribeLoading() {}

    private fun showUnread(count: Int) {
        unreadBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
        unreadBadge.text = if (count > 99) "99+" else count.toString()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
