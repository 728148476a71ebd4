/*
 * Collects a new company user's profile (logo, sex, birthday, position, industry and merchant
 * location) and then finishes registration. The base activity observes the LiveData from
 * observableUI and hands the loaded CompanyDetailData to subscribeUI, which binds it and wires the
 * confirm button. Picker screens report back through onActivityResult, which writes the picks into
 * the bound company object or builds merchantData. On confirm, saveMerchant, completeInfo and the
 * IM reLogin run in sequence, each started inside the doOnAction callback of the one before. Once
 * completeInfo has gone through, infoCompleted lets a later press go straight to the login.
 */
package com.ralvinia.quavorio.refactory.ui.company

import android.Manifest
import android.content.Intent
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.activity.ChoosePositionActivity
import com.ralvinia.quavorio.activity.register.IndustryActivity
import com.ralvinia.quavorio.bean.PositionListData
import com.ralvinia.quavorio.databinding.ActivityFinishInfoBinding
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.toastWarning
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.kotlin.ui.activity.company.CompanyLocationMapActivity
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil
import com.ralvinia.quavorio.kotlin.view.dialog.XiaoMeiDialog
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.CompanyDetailData
import com.ralvinia.quavorio.refactory.model.data.Merchant
import com.ralvinia.quavorio.refactory.ui.DpBaseActivity
import com.ralvinia.quavorio.refactory.ui.MainActivity
import com.ralvinia.quavorio.refactory.viewmodels.CompanyViewModel
import com.ralvinia.quavorio.refactory.viewmodels.IMViewModel
import com.ralvinia.quavorio.utils.Constants
import com.ralvinia.quavorio.utils.JobUtils
import com.ralvinia.quavorio.view.Builder
import com.ralvinia.quavorio.view.HeadImgDialog
import com.xm.androidlv.manager.StackManager
import com.xm.androidlv.net.resource.Resource
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class CompanyRegisterInfoActivity : DpBaseActivity<CompanyDetailData>() {
    val companyViewModel by viewModels<CompanyViewModel> { InjectorUtil.providerCompanyViewModelFactory() }
    private val imViewModel by viewModels<IMViewModel> { InjectorUtil.providerIMViewModelFactory() }
    /**
     * Request code for the industry picker; onActivityResult matches it before its else branch,
     * which forwards every other code to imgDialog.
     */
    private val REQUEST_SELECT_MERCHANT_TYPE = 51

    private val imgDialog by lazy { HeadImgDialog(this) }
    /**
     * Set only when a picked bitmap passes the size check; confirm refuses to go on while this is
     * null or blank.
     */
    var logoPath: String? = null

    private val xiaoMeiDialog by lazy {
        XiaoMeiDialog(this)
    }

    /**
     * Requested under code 16 when the logo is tapped; the image dialog opens only after
     * onPermissionsGranted sees that code.
     */
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)

    lateinit var mBinding: ActivityFinishInfoBinding
    var merchantData: Merchant? = null
    /**
     * Set after completeInfo's callback, so later confirm presses skip saveMerchant and
     * completeInfo and only call loginIm.
     */
    private var infoCompleted = false
    override fun bindLayout() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_finish_info)
    }

    override fun initializeUI() {
        super.initializeUI()

        // The limit applies to allocationByteCount, the bitmap's in-memory size, not its file
        // size. For example, a 1000x1000 ARGB_8888 bitmap takes 4 bytes per pixel, which is
        // 4,000,000 bytes, so it is rejected against the 1,572,864-byte limit.
        imgDialog.setHeadListener {
            // Reject images larger than 1.5 MB
            if (it.allocationByteCount > 3 * 512 * 1024) {
                toastWarning("图片太大了，请重新选取")
            } else {
                mBinding.ivUserLogo.setImageBitmap(it)
                // The preview and logoPath are updated together, and this path is what
                // completeInfo receives on confirm.
                logoPath = JobUtils.saveMyBitmap(it, "logo.jpg")
            }
        }

        // The code 16 here must match the check in onPermissionsGranted, or the image dialog never
        // opens.
        mBinding.ivUserLogo._onClickWithoutFast { requestPermissions(16, permissions) }
        mBinding.rlRealSex._onClickWithoutFast {
            xiaoMeiDialog.default.reBuild(Builder()
                    .setTitle("性别")
                    .setData(listOf("男", "女"))
                    .setBuildListener { _, str, _ -> mBinding.tvSex.text = str }
            ).show()
        }
        mBinding.rlBirthday._onClickWithoutFast {
            // The picker offers years 1950 to 2002, and the chosen values are joined with hyphens
            // into the text view only.
            xiaoMeiDialog.createTimeView(1950, 2002) { y, m, d ->
                mBinding.tvBirthday.text = "$y-$m-$d"
            }.showTimeView()
        }
        mBinding.rlPosition._onClickWithoutFast {
            val intent = Intent(this, ChoosePositionActivity::class.java)
            // The "from" extra identifies this caller to ChoosePositionActivity; its result comes
            // back under SELECT_DZ_POSITION.
            intent.putExtra("from", "complete_company_info_activity")
            startActivityForResult(intent, Constants.SELECT_DZ_POSITION)
        }
        mBinding.rlCompanyType._onClickWithoutFast {
            val intent = Intent(this, IndustryActivity::class.java)
            startActivityForResult(intent, REQUEST_SELECT_MERCHANT_TYPE)
        }
        mBinding.rlMerchant._onClickWithoutFast {
            startActivityForResult<CompanyLocationMapActivity>(Constants.SELECT_MAP_LOCATION)
        }
        mBinding.rlMerchantName._onClickWithoutFast {
            // Both rows open the same map screen with the same request code, so a pick from either
            // row fills both the address and the name fields.
            startActivityForResult<CompanyLocationMapActivity>(Constants.SELECT_MAP_LOCATION)
        }
    }

    override fun observableUI(observer: Observer<Resource<CompanyDetailData>>) {
        // The base class observes this LiveData and passes the loaded data to subscribeUI.
        companyViewModel.getFastCompanyInfo().observe(this, observer)
    }

    override fun subscribeUI(data: CompanyDetailData) {
        super.subscribeUI(data)
        mBinding.setVariable(BR.company, data)
        // The listener is set again each time data arrives, and its closure uses that delivery's
        // data object for both save calls.
        mBinding.btnConfirm._onClickWithoutFast {
            if (logoPath.isNullOrBlank()) {
                toastError("请上传头像")
            } else if (infoCompleted) {
                loginIm()
            } else {
                // merchantData stays null if no map location was picked, and it is passed on as it
                // is.
                companyViewModel.saveMerchant(data, merchantData)
                        .observe(this) {
                            // Only this first step passes an empty loadingAction; the later
                            // doOnAction calls use the default.
                            doOnAction(it, loadingAction = {}) {
                                companyViewModel.completeInfo(logoPath, data)
                                        .observe(this) { res ->
                                            doOnAction(res) {
                                                // These flags are set before the IM login; if
                                                // `reLogin` fails, the screen stays open and a
                                                // retry only repeats the login.
                                                infoCompleted = true
                                                PreferenceUtil.putOne("has_merchant", true)
                                                RoleManager.getInstance().setCompanyComplete(true)
                                                loginIm()
                                            }
                                        }
                            }
                        }
            }
        }
    }

    /**
     * Called on confirm once the info is completed, and again on any later press.
     */
    fun loginIm() {
        imViewModel.reLogin()
                .observe(this) {
                    doOnAction(it) {
                        toastCorrect("完善成功")
                        // The stack is cleared before MainActivity starts, in this order.
                        StackManager.clear()
                        startActivity<MainActivity>()
                    }
                }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        if (requestCode == 16) imgDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are dropped for every request code, including those meant
        // for imgDialog.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                Constants.SELECT_DZ_POSITION -> {
                    // The company object exists only after subscribeUI has bound it. A result that
                    // arrives earlier is ignored.
                    if (data != null && mBinding.company != null) {
                        mBinding.company!!.position_id = data.getStringExtra("position_id")!!
                        mBinding.tvPosition.text = data.getStringExtra("position_title")
                    }
                }
                REQUEST_SELECT_MERCHANT_TYPE -> {
                    if (data != null && mBinding.company != null) {
                        // The extra is cast to PositionListData, and its numeric industry_id is
                        // stored as a string on the company.
                        val industry = data.getSerializableExtra("industry") as PositionListData
                        mBinding.company!!.industry_id = industry.industry_id.toString()
                        mBinding.company!!.industry_title = industry.title
                        mBinding.tvCompanyType.text = industry.title
                    }
                }
                Constants.SELECT_MAP_LOCATION -> {
                    if (data != null) {
                        // The text views are updated from the extras before the non-null reads
                        // below.
                        mBinding.tvMerchant.text = data.getStringExtra("address")
                        mBinding.tvMerchantName.text = data.getStringExtra("name")
                        val name = data.getStringExtra("name")!!
                        val address = data.getStringExtra("address")!!
                        val company = data.getStringExtra("company_title")!!
                        val title = data.getStringExtra("title")!!
                        val lng = data.getStringExtra("current_lng")!!
                        val lat = data.getStringExtra("current_lat")!!
                        val bdUid = data.getStringExtra("bd_uid")!!
                        val url = data.getStringExtra("url")!!
                        val tag = data.getStringExtra("tag")!!
                        // Fields the map screen does not return are filled with empty strings;
                        // this object is what saveMerchant later receives.
                        merchantData = Merchant("", name, address, "", "", "", "", "",
                                company, title, lng, lat, bdUid, url, tag)
                    }
                }
                else -> {
                    // Any other request code is handed to imgDialog.setResultData along with the
                    // returned intent.
                    imgDialog.setResultData(requestCode, data)
                }
            }
        }
    }
}
