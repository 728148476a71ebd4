/*
 * Runs the splash startup as one RxJava chain and then picks the screen to open. On an io thread
 * it asks the server about updates, and shows the update prompt when the returned version differs
 * from the installed one. A logged-in user then gets the completion status and the resume step,
 * while a logged-out user gets a "login" marker that calls noLogin. The completion results are
 * written to two preference-backed flags and to RegisterHelper's current step. goWhere reads those
 * flags on the main thread, so checkMerchant and checkStep must run before it.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import android.content.pm.PackageManager
import android.text.TextUtils
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.activity.register.RegisterHelper
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.api.JobResponse
import com.ralvinia.quavorio.bean.IsCompleteResp
import com.ralvinia.quavorio.bean.RegisterStepBean
import com.ralvinia.quavorio.bean.UpdateInfo
import com.ralvinia.quavorio.refactory.ui.MainActivity as DyMainActivity
import com.ralvinia.quavorio.dz.CompleteCompanyInfoActivity
import com.ralvinia.quavorio.refactory.ui.MainActivity as DzMainActivity
import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.constans.PreferenceConstans
import com.ralvinia.quavorio.kotlin.extentions.UiThread
import com.ralvinia.quavorio.kotlin.extentions.inCompanyRole
import com.ralvinia.quavorio.kotlin.extentions.inUserRole
import com.ralvinia.quavorio.kotlin.manager.LogManager
import com.ralvinia.quavorio.kotlin.manager.PreferenceManager
import com.ralvinia.quavorio.kotlin.mvp.contract.SplashContract
import com.ralvinia.quavorio.login.ui.ChooseRoleActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

class SplashPresenter : BasePresenter<SplashContract.View>(),
        SplashContract.Presenter {
    /**
     * Backed by PreferenceManager, so the value persists between launches; checkStep resets and
     * sets it, and goWhere reads it for the user role.
     */
    var isResumeComplate by PreferenceManager("has_resume", false)
    /**
     * Persisted like isResumeComplate; set only by checkMerchant when the completion call
     * succeeds, otherwise the last stored value is kept.
     */
    var isCompanyComplate by PreferenceManager("has_merchant", false)

    override fun startSplash() {
        mView?.showSplash()
        val disposable = Api.getInstance().checkUpdate(
                mapOf("version" to getLocalVersion(),
                        "platform"       to "Android",
                        "app_id"         to mContext.resources.getString(R.string.app_type)))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext { checkUpdate(it) }
                .doOnNext {
                    // Uses the same test as checkUpdate, so the disposables are removed exactly
                    // when the update prompt is shown.
                    if (it.success == 1 && it.list.version != getLocalVersion()) removeDisposable()//有更新那么就不进行下面的操作了
                }
                .flatMap {
                    // Read inside flatMap, so the flag is taken at emission time and not when the
                    // chain is built.
                    val isLogin by PreferenceManager(PreferenceConstans.IS_LOGIN, false)
                    if (isLogin) Api.getInstance().isComplete()
                    else Observable.just(false)
                }
                .flatMap {

                    // Upstream is either false (not logged in) or the completion response; any
                    // other type ends the chain with an error.
                    when (it) {
                        is Boolean -> Observable.just("login")
                        is IsCompleteResp -> {
                            // Runs before the resume-step call, so the company flag is stored even
                            // though only the step response reaches checkStep.
                            checkMerchant(it)
                            Api.getInstance().getStepResume()
                        }
                        else       -> Observable.error(Callable { Throwable("错误的类型") })
                    }

                }
                .doOnNext {
                    //登出登录操作
                    if (it is String) {
                        
                        removeDisposable()
                        mContext.UiThread {
                            mView?.noLogin()
                        }
                    }
                }
                .doOnNext {

                    // The cast is unchecked; the only JobResponse that can arrive here is the
                    // getStepResume result.
                    if (it is JobResponse<*>)
                        checkStep(it as JobResponse<RegisterStepBean>)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ goWhere() },
                           {
                               // Falls back to toString() when the throwable has no message.
                               mView?.endLoading(IBaseView.ViewStatus.Failed, it.message ?: it.toString())
                           })
        addDisposable(disposable)
    }

    private fun goWhere() {
        // Default target, kept when neither role block assigns a class.
        var clazz: Class<out Any?>? = ChooseRoleActivity::class.java
        inUserRole {
            if (!isResumeComplate) {
                //跳退到注册界面
                clazz = RegisterHelper.getHelper().nextRegister()

            } else {
                //跳退到主界面
                clazz = DyMainActivity::class.java
            }
        }
        // If both role blocks were to run, this assignment would overwrite the user-role choice.
        inCompanyRole {
            if (!isCompanyComplate) {
                clazz = CompleteCompanyInfoActivity::class.java
            } else {
                clazz = DzMainActivity::class.java
            }
        }
        LogManager.e("clazz", clazz!!.simpleName)
        mView?.onSplashComplate(clazz!!)

    }

    private fun checkMerchant(resp: IsCompleteResp) {
        if (resp.success == 1) {
            // "1" gives true; "-1" and any other value give false, e.g. "0" → false.
            isCompanyComplate = when {
                TextUtils.equals(resp.list.company_is_complete, "-1") -> false
                TextUtils.equals(resp.list.company_is_complete, "1")  -> true
                else                                                  -> false
            }
        }
    }

    private fun checkStep(stepResponse: JobResponse<RegisterStepBean>) {
        // Reset first so a stored true cannot survive a failed or unfinished step response.
        isResumeComplate = false
        if (stepResponse.success != 1) {
            RegisterHelper.getHelper().setCurrnetStep(0)
            return
        }
        val user_append = stepResponse.list.user_append
        if (user_append == null) {
            RegisterHelper.getHelper().setCurrnetStep(0)
        } else {
            // The student flag swaps two step numbers: "education" gives 2 for a student and 4
            // otherwise, and "work_experience" gives the reverse.
            val isSchool = "在校生" == user_append.first_job_time
            RegisterHelper.getHelper().setSchool(isSchool)
            var currentStep = when (user_append.register_step) {
                "base"            -> 1
                "education"       -> if (isSchool) 2 else 4
                "work_experience" -> if (isSchool) 4 else 2
                "intention"       -> 3
                "self_evaluate"   -> 5
                else              -> 0
            }
            // Step 5 ("self_evaluate") marks the resume complete and leaves RegisterHelper's step
            // unchanged; an unknown value gives step 0.
            if (currentStep == 5) {
                isResumeComplate = true
            } else {
                LogManager.e("currentStep", currentStep.toString())
                RegisterHelper.getHelper().setCurrnetStep(currentStep)
            }
        }
    }

    private fun checkUpdate(jobResponse: JobResponse<UpdateInfo>) {
        if (jobResponse.success != 1) return
        val updateInfo = jobResponse.list
        // Any difference counts as an update, including an older server version.
        if (updateInfo.version != getLocalVersion()) {
            mContext.UiThread {
                mView?.showUpdateApk(updateInfo)
            }

        }
    }

    /**
     * Returns an empty string when the package lookup throws NameNotFoundException.
     */
    private fun getLocalVersion(): String {
        var versionName = ""
        val pm = mContext.packageManager
        try {
            val info = pm.getPackageInfo(mContext.packageName, 0)
            versionName = info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionName
    }
}
