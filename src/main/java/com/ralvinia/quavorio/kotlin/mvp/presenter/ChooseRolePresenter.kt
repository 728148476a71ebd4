/*
 * Handles the role-choice screen and restores registration progress. Choosing a role stores it in
 * RoleManager, sets the conversation-list reload flag in preferences and then tells the view.
 * start fetches the saved registration step on the main thread, and checkStep maps it onto
 * RegisterHelper's step number and RoleManager's completion flag. A failed fetch is only logged,
 * so the helper keeps whatever step it already had.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import androidx.lifecycle.LifecycleOwner

import com.ralvinia.quavorio.activity.register.RegisterHelper
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.api.JobResponse
import com.ralvinia.quavorio.bean.RegisterStepBean
import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.manager.LogManager
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.kotlin.mvp.contract.ChooseRoleContract
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil
import com.ralvinia.quavorio.refactory.viewmodels.IMViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

class ChooseRolePresenter(
        private val lifecycleOwner: LifecycleOwner,
        private val imViewModel: IMViewModel
) : BasePresenter<ChooseRoleContract.View>(),
        ChooseRoleContract.Presenter {
    val user=RoleManager.getInstance().user
    val company=RoleManager.getInstance().company
    override fun start() {
        Api.getInstance().stepResume.observeOn(AndroidSchedulers.mainThread()).subscribe({
            checkStep(it)
        }, {
            LogManager.e("stepResume", it.toString())
        })

    }

    fun chooseUser() {
        RoleManager.getInstance().currentRole = RoleManager.RoleEnum.User
        // Both role choices set this same flag before notifying the view.
        PreferenceUtil.put("reload_conversation_list" to true)
        mView?.chooseUser()

    }

    fun chooseCompany() {
        RoleManager.getInstance().currentRole = RoleManager.RoleEnum.Company
        PreferenceUtil.put("reload_conversation_list" to true)
        mView?.chooseCompany()
    }

    /**
     * Example: register_step "education" gives step 2 when first_job_time equals the student
     * marker and 4 otherwise, while "work_experience" gives the reverse, so students and
     * non-students go through the middle steps in different orders.
     */
    private fun checkStep(it: JobResponse<RegisterStepBean>) {
        // Any success code other than 1 sends registration back to step 0.
        if (it.success!=1){
            //未通过
            RegisterHelper.getHelper().currnetStep = 0
            return
        }
        val data=it.getList()
        var currentStep = 0

        var base = data.user_append
        // With no user_append record, no progress has been saved, so registration starts at step
        // 0.
        if (base == null) {
            //从头注册
            RegisterHelper.getHelper().currnetStep = currentStep
            return
        }
        var isSchool = "在校生".equals(base.first_job_time)
        RegisterHelper.getHelper().isSchool = isSchool
        // An unrecognised or null register_step leaves currentStep at 0, so the user is marked
        // incomplete and sent back to step 0.
        when (base.register_step) {
            "base" -> currentStep = 1
            "education" -> currentStep = if (isSchool) 2 else 4
            "work_experience" -> currentStep = if (isSchool) 4 else 2
            "intention" -> currentStep = 3
            "self_evaluate" -> currentStep = 5
        }
        // Only step 5 marks the user complete, and in that case RegisterHelper's step is not
        // changed.
        if (currentStep==5){
            RoleManager.getInstance().setUserComplete(true)
        }else{
            RoleManager.getInstance().setUserComplete(false)
            LogManager.e("currentStep",currentStep.toString())

            RegisterHelper.getHelper().currnetStep = currentStep
        }

    }
}
