/*
 * Shows a company's authentication record and lets the user pick, upload and submit two images: an
 * organisation photo and a manager's business card. observableUI observes the company info, and
 * each time its nextAction runs it observes the auth info with the supplied observer, whose data
 * reaches subscribeUI. subscribeUI reads the authentication status from the company info to decide
 * whether the two image rows open the picker dialog or a preview. A picked bitmap is saved to a
 * file and uploaded with uploadPic, and the submit button copies the stored paths into the auth
 * data before sending it.
 */
package com.ralvinia.quavorio.refactory.ui.company

import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.ActivityAuthenticationAllBinding
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.kotlin.ui.activity.PhotoPreviewActivity
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.manager.EventManager
import com.ralvinia.quavorio.refactory.model.data.CompanyAuthData
import com.ralvinia.quavorio.refactory.model.data.CompanyInfoData
import com.ralvinia.quavorio.refactory.model.data.MineRefreshEventData
import com.ralvinia.quavorio.refactory.ui.DpBaseActivity
import com.ralvinia.quavorio.refactory.viewmodels.CompanyViewModel
import com.ralvinia.quavorio.utils.JobUtils
import com.ralvinia.quavorio.view.HeadImgDialog
import com.xm.androidlv.net.resource.Resource

/**
 * desc: 公司 认证信息 及上传
 */
class CompanyAuthActivity: DpBaseActivity<CompanyAuthData>() {

    //机构图片地址
    internal var companyFilePath: String? = null
    //负责人名片地址
    internal var cardFilePath: String? = null

    /**
     * Set just before the dialog is shown and read in onBitmap to route the returned bitmap; any
     * value other than 0 or 1 is ignored there.
     */
    internal var currentImgSelect: Int = 0 // 0 公司图片   1 名片图片

    internal lateinit var mBinding: ActivityAuthenticationAllBinding
    internal val companyViewModel by viewModels<CompanyViewModel> { InjectorUtil.providerCompanyViewModelFactory() }


    override fun bindLayout() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_authentication_all)
    }

    override fun initializeUI() {
        super.initializeUI()

    }

    /**
     * Loading results are dropped through loadingAction, and every run of nextAction calls
     * getAuthInfo again and attaches the given observer to what it returns.
     */
    override fun observableUI(observer: Observer<Resource<CompanyAuthData>>) {
        companyViewModel.companyInfo.observe(this, Observer<Resource<CompanyInfoData>> {
                resource ->
            doOnAction(resource, loadingAction = { return@doOnAction }, nextAction = {
                //认证信息
                companyViewModel.getAuthInfo().observe(this , observer)
            })
        })

        // The company id is assigned only after the companyInfo observer above is attached, so
        // that observer is registered before this value changes.
        companyViewModel.companyId.value = RoleManager.getInstance().company.company_id
    }

    override fun subscribeUI(data: CompanyAuthData) {
        super.subscribeUI(data)

        mBinding.auth = data

        // 1: 审核中  2： 已通过  3：已拒绝
        var isCanUpload: Boolean = true
        // The status comes from the company info, not from the auth data passed in. For example
        // "2" disables the button and makes row taps open previews of data.photo1 or data.photo4;
        // "3", null or any other value leaves the button enabled and the rows open the picker.
        when (companyViewModel.companyInfo.value?.data?.is_authentication) {
            "1" -> {
                mBinding.btnSubmit.isEnabled = false
                mBinding.btnSubmit.text = "审核中"
                isCanUpload = false
            }
            "2" -> {
                mBinding.btnSubmit.isEnabled = false
                mBinding.btnSubmit.text = "审核已通过"
                isCanUpload = false
            }
            "3" -> {
                    mBinding.btnSubmit.isEnabled = true
                    mBinding.btnSubmit.text = "重新上传"
                }
                else -> {
                    mBinding.btnSubmit.isEnabled = true
                    mBinding.btnSubmit.text = "立即认证"
            }
        }
        // isCanUpload is captured by these click lambdas, so each tap uses the value computed when
        // subscribeUI last ran.
        mBinding.rlCompany._onClickWithoutFast() {
            if(isCanUpload) {
                currentImgSelect = 0
                imgDialog.show()
            }else {
                PhotoPreviewActivity.goWithUrl(this, data.photo1)
            }
        }
        mBinding.rlCard._onClickWithoutFast() {
            if(isCanUpload) {
                currentImgSelect = 1
                imgDialog.show()
            }else {
                PhotoPreviewActivity.goWithUrl(this, data.photo4)
            }
        }
        mBinding.btnSubmit._onClickWithoutFast() {
            //提交
            data.photo1 = companyFilePath?: ""
            data.photo4 = cardFilePath?: ""
            companyViewModel.authCompany(data).observe(this, Observer<Resource<Any>> {
                    res -> doOnAction(res) {
                // On success the user is told, a MineRefreshEventData(true) is posted and the
                // screen is closed.
                toastCorrect("提交成功,我们会在三个工作日审核完成")
                EventManager.postMineFragmentEvent(MineRefreshEventData(true))
                onBackPressed()
            }
            })
        }
    }

    /**
     * The upload result is observed against this activity's lifecycle and handled by doOnAction;
     * the path is kept for submitting only once the upload succeeds.
     */
    internal fun uploadPic(path : String, partName: String) {
        // Clearing the path first means a submit made while this upload is pending sends an empty
        // value for that slot; any partName other than "photo1" is treated as the card.
        if (partName == "photo1") companyFilePath = null else cardFilePath = null
        companyViewModel.addAuthPic(path, partName).observe(this , Observer<Resource<Any>> {
                res -> doOnAction(res) {
            if (partName == "photo1") companyFilePath = path else cardFilePath = path
        }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results reach the dialog, so a cancelled pick leaves the current images
        // and paths unchanged.
        if (resultCode == Activity.RESULT_OK) {
            imgDialog.setResultData(requestCode, data)
        }
    }

    /**
     * Built on first show, with this activity as host and a listener that receives the chosen
     * bitmap.
     */
    private val imgDialog by lazy {
        HeadImgDialog(this).apply {
            setHeadListener(object : HeadImgDialog.HeadDialogListener {
                override fun onBitmap(bitmap: Bitmap?) {
                    when (currentImgSelect) {
                        0 -> {
                            //机构图片
                            mBinding.companyBg.setImageBitmap(bitmap)
                            // The bitmap is shown at once and saved under a fixed file name, so
                            // picking again writes over the same file; the returned path is then
                            // passed to uploadPic.
                            companyFilePath = JobUtils.saveMyBitmap(bitmap, "company_auth.jpg")
                            uploadPic(companyFilePath!!, "photo1")
                        }
                        1 -> {
                            //负责人名片
                            mBinding.cardBg.setImageBitmap(bitmap)
                            cardFilePath = JobUtils.saveMyBitmap(bitmap, "company_auth_card.jpg")
                            uploadPic(cardFilePath!!, "photo4")
                        }
                    }
                }
            })
        }
    }
}
