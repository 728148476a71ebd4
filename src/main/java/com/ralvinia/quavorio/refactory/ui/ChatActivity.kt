/*
 * Opens a one-to-one chat with the user id passed in the intent and picks the chat fragment from
 * the signed-in role and the id's prefix. The companion starters put the ids into intent extras,
 * and the lazy fields read them back. initializeUI builds the one fragment and adds it to the
 * container. A new intent for a different user replaces this screen. Activity results whose
 * request code has no bits above the low 16 are passed on to that fragment.
 */
package com.ralvinia.quavorio.refactory.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.extentions.isCompanyRole
import com.ralvinia.quavorio.kotlin.extentions.isUserRole
import com.ralvinia.quavorio.refactory.ui.company.CompanyChatPagerFragment
import com.ralvinia.quavorio.refactory.ui.user.UserChatPagerFragment
import com.ralvinia.quavorio.refactory.ui.user.UserFoundChatFragment
import com.xm.androidlv.net.resource.Resource
import com.peldavik.base.util.StatusBarUtil
import org.jetbrains.anko.startActivity

class ChatActivity : DpBaseActivity<Any>() {
    /**
     * Both starters below put "to_user_id", so this can only throw if the screen is started some
     * other way without it.
     */
    private val toUserId: String by lazy {
        intent.getStringExtra("to_user_id")!!
    }

    /**
     * Null when started through go; the pagers then get "".
     */
    private val jobId by lazy {
        intent.getStringExtra("job_id")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The chat fragments take their ids in their constructors, which the system cannot call
        // to restore them after a recreation; none are restored, and initializeUI adds one anew.
        super.onCreate(null)
    }

    override fun bindLayout() {
        setContentView(R.layout.activity_container)
    }

    override fun initStatusBar() {

        StatusBarUtil.setStatusBarDarkTheme(this, true)
    }

    private lateinit var fragment: Fragment

    override fun initializeUI() {
        super.initializeUI()

        // Users chatting with a "dpy" id get the found-chat screen instead of the pager
        fragment = when {
            // This branch must come before the plain user-role branch, because any user id would
            // also match that one.
            isUserRole() && toUserId.startsWith("dpy") -> UserFoundChatFragment(toUserId)
            isUserRole() -> UserChatPagerFragment(toUserId, jobId ?: "")
            isCompanyRole() -> CompanyChatPagerFragment(toUserId, jobId ?: "")
            else -> UserChatPagerFragment(toUserId)
        }

        supportFragmentManager
                .beginTransaction().add(
                        com.peldavik.base.R.id.container,
                        fragment
                )
                .commit()
    }

    override fun observableUI(observer: Observer<Resource<Any>>) {

    }

    companion object {
        fun go(context: Context, toUserId: String) = context.startActivity<ChatActivity>(
                "to_user_id" to toUserId
        )

        fun goWithJobId(context: Context, toUserId: String, jobId: String = "") {
            context.startActivity<ChatActivity>(
                    "to_user_id" to toUserId,
                    "job_id" to jobId
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        val _toUserId = intent?.getStringExtra("to_user_id")
        // When the same user is requested again, the open chat is kept and the intent goes to the
        // default handling.
        if (toUserId == _toUserId) {
            super.onNewIntent(intent)
        } else {
            finish()
            // The restarted screen is opened through go, so it has no job id and its pagers get
            // "".
            ChatActivity.go(this, _toUserId!!)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For example, a request code of 5 shifts to 0 and also reaches the fragment, while
        // 0x10005 shifts to 1 and is handled by super only.
        if (requestCode shr 16 == 0) fragment.onActivityResult(requestCode, resultCode, data)
    }
}
