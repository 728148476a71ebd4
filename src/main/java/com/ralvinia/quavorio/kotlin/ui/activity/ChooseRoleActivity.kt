/*
 * Lets a signed-in account choose between a user role and a company role, or sign out. The two
 * role rows forward clicks to the presenter. The activity's own chooseUser and chooseCompany then
 * set two preferences, re-login through the shared IMViewModel, and route to the main screen or to
 * registration based on the presenter's user or company record. The presenter is built lazily with
 * that view model, attached in initView, started in request and detached in onDestroy.
 */
package com.ralvinia.quavorio.kotlin.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.activity.register.RegisterHelper
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.toastHide
import com.ralvinia.quavorio.kotlin.extentions.toastLoading
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions._setOnClickListenerHandleFastClick
import com.ralvinia.quavorio.kotlin.mvp.contract.ChooseRoleContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.ChooseRolePresenter
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil
import com.ralvinia.quavorio.login.ui.NewLoginActivity
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.ui.ContainerActivity
import com.ralvinia.quavorio.refactory.ui.MainActivity
import com.ralvinia.quavorio.refactory.ui.company.CompanyRegisterFragment
import com.ralvinia.quavorio.refactory.viewmodels.IMViewModel
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.xm.androidlv.manager.StackManager
import com.xm.androidlv.net.resource.Resource
import kotlinx.android.synthetic.main.activity_choose_role.*
import org.jetbrains.anko.startActivity

class ChooseRoleActivity : KotlinBaseActivity(), ChooseRoleContract.View {

    /**
     * Built through the factory from InjectorUtil. The same instance is handed to the presenter,
     * so both share one re-login source.
     */
    private val imViewModel by viewModels<IMViewModel> { InjectorUtil.providerIMViewModelFactory() }

    override fun bindContext(): Context = this
    override fun bindLayoutId(): Int = R.layout.activity_choose_role
    /**
     * The loading callbacks do nothing here. Progress is shown with the toasts in chooseUser,
     * chooseCompany and logout instead.
     */
    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {

    }

    override fun startLoading() {
    }

    /**
     * Lazy, so the presenter and the view model it receives are first created when initView
     * touches them, not during construction.
     */
    private val mPresenter by lazy {
        ChooseRolePresenter(this, imViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.finishOthersTo(javaClass)
    }

    override fun initView() {
        super.initView()
        mPresenter.attachView(this)
    }


    override fun initListener() {
        super.initListener()
        llUser._setOnClickListenerHandleFastClick {
            mPresenter.chooseUser()
        }

        llCompany._setOnClickListenerHandleFastClick {
            mPresenter.chooseCompany()
        }
        tvLogout._onClickWithoutFast {
            logout()
        }
    }

    override fun request() {
        mPresenter.start()
    }

    override fun chooseUser() {
        toastLoading()
        // Both role paths set the conversation-list reload flag and clear the cached search config
        // before re-login.
        PreferenceUtil.put("reload_conversation_list" to true)
        PreferenceUtil.putOne("cache_system_search_config", "")
        // The observer is bound to this activity's lifecycle. A successful result hides the
        // loading toast and moves on; a failed one hides it and shows the error.
        imViewModel.reLogin().observe(this, Observer<Resource<Int>> {
            if (it.isSuccess) {
                toastHide()
                // Reads the presenter's user record at the time the result arrives. A complete
                // profile goes to MainActivity; an incomplete one goes to the next registration
                // screen.
                if (mPresenter.user.is_complete) {
                    // Here the stack is cleared before MainActivity starts; the company path below
                    // starts it first.
                    StackManager.clear()
                    startActivity<MainActivity>()
                } else {
                    // The target screen class comes from the RegisterHelper singleton.
                    val intent = Intent(this, RegisterHelper.getHelper().nextRegister())
                    startActivity(intent)
                }
            } else if (it is Resource.Error) {
                toastHide()
                toastError(it.message)
            }
        })
    }

    override fun chooseCompany() {
        toastLoading()
        PreferenceUtil.put("reload_conversation_list" to true)
        PreferenceUtil.putOne("cache_system_search_config", "")
        // Same flow as chooseUser, but it branches on the presenter's company record.
        imViewModel.reLogin().observe(this, Observer<Resource<Int>> {
            if (it.isSuccess) {
                toastHide()
                if (mPresenter.company.is_complete) {
                    startActivity<MainActivity>()
                    StackManager.clear()
                } else {
                    // An incomplete company profile opens CompanyRegisterFragment inside
                    // ContainerActivity, and the stack is not cleared.
                    ContainerActivity.goAndContainerFragment(this, CompanyRegisterFragment())
                }
            } else if (it is Resource.Error) {
                toastHide()
                toastError(it.message)
            }
        })

    }

    override fun logout() {
        //退出之后重新主动获取一遍，获取状态
        toastLoading("退出中")
        // The code and msg from the callback are ignored. Whatever status arrives, the toast is
        // hidden, NewLoginActivity opens and this activity finishes.
        OneKeyLoginManager.getInstance().getPhoneInfo(object : GetPhoneInfoListener {
            override fun getPhoneInfoStatus(code: Int, msg: String) {
                // Qualified with this@ because the call sits inside the anonymous listener object.
                this@ChooseRoleActivity.toastHide()
                startActivity<NewLoginActivity>()
                finish()
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detached after super.onDestroy, so the presenter loses its view only when the activity
        // is gone.
        mPresenter.detachView()
    }
}
