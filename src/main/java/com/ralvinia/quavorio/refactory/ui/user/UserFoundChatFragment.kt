/*
 * Shows a chat with one peer user alongside that user's resume. It inflates a data-binding layout
 * and hands the base chat class its message list, input menu and voice recorder views. It then
 * loads the peer's resume through a fragment-scoped view model and binds each delivered result to
 * the layout.
 */
package com.ralvinia.quavorio.refactory.ui.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.FragmentUserFoundChatBinding
import com.ralvinia.quavorio.huanxin.widget.HxEaseChatMessageList
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.ResumeData
import com.ralvinia.quavorio.refactory.ui.ChatCoreFragment
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModel
import com.hyphenate.easeui.widget.EaseChatInputMenu
import com.hyphenate.easeui.widget.EaseVoiceRecorderView
import com.xm.androidlv.net.resource.Resource

class UserFoundChatFragment(private val toUserId: String) : ChatCoreFragment<ResumeData>(toUserId) {

    /**
     * Assigned only in bindLayout, so the load methods below must not run before it, or they throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentUserFoundChatBinding

    /**
     * Created lazily on first access and scoped to this fragment, using the factory from
     * InjectorUtil.
     */
    private val userViewModel: UserViewModel by viewModels {
        InjectorUtil.providerUserViewModelFactory(requireContext())
    }

    override fun initializeUI() {
        super.initializeUI()

        // set status bar color
        setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.main_color))
    }

    override fun loadChatListView(): HxEaseChatMessageList = mBinding.chatMsgListView

    override fun loadInputMenu(): EaseChatInputMenu = mBinding.inputMenu

    override fun loadVoiceRecorderView(): EaseVoiceRecorderView = mBinding.voiceRecorder

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_user_found_chat,
            container,
            false
        )

        return mBinding.root
    }

    override fun observableUI(observer: Observer<Resource<ResumeData>>) {
        super.observableUI(observer)

        // replace removes every "dpy", so "dpy42" becomes "42".
        userViewModel.getUserResume(toUserId.replace("dpy", ""))
            .observe(this, observer)
    }

    override fun subscribeUI(data: ResumeData) {
        super.subscribeUI(data)

        // Setting the binding variable lets layout expressions read the resume's fields.
        mBinding.resume = data
    }

}
