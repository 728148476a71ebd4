/*
 * Runs a three-step company registration flow inside a ViewPager2 that cannot be swiped: base
 * info, company info, then certification photos. Each step fragment fills its own
 * CompanyStepRegisterData and sends it through its own CompanyViewModel. On success, each step
 * reports a string event to the host's registerEvent lambda, which it finds through
 * requireParentFragment. The host answers "base" and "merchant" by moving forward one page and
 * "back" by moving one page back. It answers "finish" by marking the company complete, calling
 * reLogin and, on success, opening MainActivity. Photo picking goes through a permission request
 * with code 16 and then a HeadImgDialog, which is fed activity results from onActivityResult.
 */
package com.ralvinia.quavorio.refactory.ui.company

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.activity.ChoosePositionActivity
import com.ralvinia.quavorio.activity.register.IndustryActivity
import com.ralvinia.quavorio.bean.PositionListData
import com.ralvinia.quavorio.databinding.FragmentCompanyRegisterBaseInfoBinding
import com.ralvinia.quavorio.databinding.FragmentCompanyRegisterCompanyAuthBinding
import com.ralvinia.quavorio.databinding.FragmentCompanyRegisterCompanyInfoBinding
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.toastHide
import com.ralvinia.quavorio.kotlin.extentions.toastLoading
import com.ralvinia.quavorio.kotlin.extentions.toastWarning
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.kotlin.ui.activity.company.CompanyLocationMapActivity
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.CompanyStepRegisterData
import com.ralvinia.quavorio.refactory.ui.DpBaseFragment
import com.ralvinia.quavorio.refactory.ui.MainActivity
import com.ralvinia.quavorio.refactory.viewmodels.CompanyViewModel
import com.ralvinia.quavorio.refactory.viewmodels.IMViewModel
import com.ralvinia.quavorio.utils.JobUtils
import com.ralvinia.quavorio.utils.Constants
import com.ralvinia.quavorio.view.HeadImgDialog
import com.xm.androidlv.architecture.mvvm.ui.BaseViewPagerFragment
import com.xm.androidlv.extentions.doOnActionEx
import com.xm.androidlv.manager.StackManager
import com.xm.androidlv.net.resource.Resource
import com.peldavik.base.ui.view.navigation.NavigationListener
import org.jetbrains.anko.startActivity

class CompanyRegisterFragment : BaseViewPagerFragment() {

    /**
     * Scoped to the host fragment; in this file it is used only for the reLogin call at the end of
     * the flow.
     */
    val imViewModel: IMViewModel by viewModels {
        InjectorUtil.providerIMViewModelFactory()
    }

    /**
     * Event strings come only from the step fragments. Page 1 is StepCompanyInfoFragment and page
     * 2 is StepCompanyAuthFragment. The when has no else branch, so an unknown string is ignored.
     */
    private val registerEvent: (String) -> Unit = {
        when (it) {
            "base" -> basePager.setCurrentItem(1, true)
            "merchant" -> basePager.setCurrentItem(2, true)
            "finish" -> {
                // Both flags are written before reLogin answers, so they stay set even when
                // reLogin fails and the user stays on the last step.
                PreferenceUtil.putOne("has_merchant", true)
                RoleManager.getInstance()
                    .setCompanyComplete(true)

                // Only a successful reLogin shows the toast and opens MainActivity. On failure the
                // user stays on the last step and sees the error.
                imViewModel.reLogin().observe(this) {
                    if (it.isSuccess) {
                        toastCorrect("完善成功")
                        StackManager.clear()
                        requireContext().startActivity<MainActivity>()
                    } else if (it is Resource.Error) {
                        requireContext().toastError(it.message)
                    }
                }
            }
            "back" -> onBackPressed()
        }
    }

    /**
     * Serves ViewPager2 the instances held in fragmentList rather than building new ones, so each
     * position maps to one fixed fragment object.
     */
    override fun bindAdapter(): RecyclerView.Adapter<*> = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
        override fun getItemCount(): Int = fragmentList.size
        override fun createFragment(position: Int): Fragment = fragmentList[position]
    }

    override fun initPager(pager: ViewPager2) {
        super.initPager(pager)
        // With swiping off, the page changes only through registerEvent and onBackPressed. Page 1
        // is therefore reached only after step one's request succeeds, and page 2 only after step
        // two's.
        pager.isUserInputEnabled = false
    }

    override fun getTabTitleList(): List<String> {
        return emptyList()
    }

    /**
     * The order here must match the page indexes used in registerEvent: 0 base info, 1 company
     * info, 2 certification.
     */
    override fun getFragments(): List<Fragment> {
        return listOf(
            StepBaseInfoFragment(),
            StepCompanyInfoFragment(),
            StepCompanyAuthFragment()
        )
    }

    /**
     * Goes one step back inside the flow, for example page 2 to page 1 with animation. Only on
     * page 0 does it fall through to the base class's back handling.
     */
    override fun onBackPressed() {
        basePager.currentItem.also {
            if (it == 0) {
                super.onBackPressed()
            } else {
                basePager.setCurrentItem(it - 1, true)
            }
        }
    }

    /**
     * Together with the empty title list, the pager shows no tab strip.
     */
    override fun needTabIndicator(): Boolean {
        return false
    }

    /*****
     * 基本信息
     ******************************************************************************/
    class StepBaseInfoFragment : DpBaseFragment<Any>() {
        // Taken from the pager's host when used, so a step the system re-creates reports to it too.
        val registerEvent: (String) -> Unit get() = (requireParentFragment() as CompanyRegisterFragment).registerEvent

        private lateinit var mBinding: FragmentCompanyRegisterBaseInfoBinding
        /**
         * Scoped to this step fragment, so each step holds a separate CompanyViewModel instance.
         */
        val companyViewModel: CompanyViewModel by viewModels {
            InjectorUtil.providerCompanyViewModelFactory()
        }

        /**
         * Created on first use, when initializeUI sets its listener. The same instance later
         * receives the non-position results in onActivityResult.
         */
        private val imgDialog: HeadImgDialog by lazy { HeadImgDialog(this) }

        override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {
            mBinding = DataBindingUtil.inflate(
                inflater
                , R.layout.fragment_company_register_base_info
                , container
                , false
            )
            return mBinding.root
        }

        override fun initializeUI() {
            super.initializeUI()
            // A fresh object is created each time initializeUI runs. The photo listener and
            // onActivityResult fill it, and Next sends it.
            mBinding.data = CompanyStepRegisterData()

            mBinding.nagv.setOnNavigationListener(object : NavigationListener {
                override fun onLeftClick() {
                    registerEvent.invoke("back")
                }

                override fun onRightClick() {
                }

                override fun onRightSecondClick() {
                }
            })

            imgDialog.setHeadListener(object : HeadImgDialog.HeadDialogListener {
                override fun onBitmap(bitmap: Bitmap) {
                    // The limit is 3 × 512 × 1024 = 1,572,864 bytes. For example, a 1000×1000
                    // bitmap at 4 bytes per pixel takes 4,000,000 bytes and is rejected with a
                    // warning. In that case neither the preview nor the logo changes.
                    if (bitmap.allocationByteCount > 3f * 512f * 1024f) {
                        toastWarning("图片太大了，请重新选取")
                        return
                    }
                    mBinding.headImg.setImageBitmap(bitmap)
                    // The Next handler below rejects a null or blank logo, so this path must be
                    // set before step one can be sent.
                    mBinding.data?.logo = JobUtils.saveMyBitmap(bitmap, "logo.jpg")
                }
            })

            mBinding.rlHeadImg._onClickWithoutFast {
                // The dialog opens only from onPermissionsGranted, when the code is 16.
                requestPermissions(16, permissions)
            }

            mBinding.rlPosition._onClickWithoutFast {
                val intent = Intent(requireContext(), ChoosePositionActivity::class.java)
                intent.putExtra("from", "complete_company_info_activity")
                // The chosen position comes back through onActivityResult under
                // SELECT_DZ_POSITION.
                startActivityForResult(intent, Constants.SELECT_DZ_POSITION)
            }

            mBinding.next._onClickWithoutFast {
                mBinding.data?.also {
                    // The step tag tells stepRegister which part of the data this request carries.
                    // Step two sends the same type tagged "merchant".
                    it.step = "base"
                    if (it.logo.isNullOrBlank()) {
                        toastError("请上传头像")
                        return@_onClickWithoutFast
                    }
                    // Each tap starts a new request and attaches a new observer bound to this
                    // fragment's lifecycle.
                    companyViewModel.stepRegister(it)
                        .observe(this) {
                            // The first lambda shows the error message and the second shows a
                            // loading toast. The trailing block hides that toast and tells the
                            // host to go to page 1.
                            doOnActionEx(it, { _, msg -> requireContext().toastError(msg) }, { requireContext().toastLoading("加载中") }) {
                                requireContext().toastHide()
                                registerEvent.invoke("base")
                            }
                        }
                }
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // resultCode is not checked; a position result is applied whenever data is non-null.
            // Every other request code is handed to imgDialog.
            when (requestCode) {
                Constants.SELECT_DZ_POSITION -> {
                    if (data != null) {
                        mBinding.data?.also {
                            it.position_id = data.getStringExtra("position_id")
                            mBinding.tvPosition.text = data.getStringExtra("position_title")
                        }
                    }
                }
                else -> imgDialog.setResultData(requestCode, data)
            }
        }

        override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
            super.onPermissionsGranted(requestCode, perms)
            // 16 is the code used by the header tap above.
            if (requestCode == 16) {
                imgDialog.show()
            }
        }

        /**
         * A property initialised at construction, so it already holds both permissions when the
         * click listeners read it, even though it is declared after initializeUI.
         */
        private val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        override fun observableUI(observer: Observer<Resource<Any>>) {
        }
    }

    /*****
     * 公司信息
     ******************************************************************************/
    class StepCompanyInfoFragment : DpBaseFragment<Any>() {
        // Taken from the pager's host when used, so a step the system re-creates reports to it too.
        val registerEvent: (String) -> Unit get() = (requireParentFragment() as CompanyRegisterFragment).registerEvent

        private lateinit var mBinding: FragmentCompanyRegisterCompanyInfoBinding
        val companyViewModel: CompanyViewModel by viewModels {
            InjectorUtil.providerCompanyViewModelFactory()
        }

        /**
         * Request code for IndustryActivity, matched in onActivityResult.
         */
        private val REQUEST_SELECT_MERCHANT_TYPE = 51

        override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {
            mBinding = DataBindingUtil.inflate(
                inflater
                , R.layout.fragment_company_register_company_info
                , container
                , false
            )
            return mBinding.root
        }

        override fun initializeUI() {
            super.initializeUI()
            // A separate data object from step one's. This step only fills the industry and map
            // fields and tags the object "merchant".
            mBinding.data = CompanyStepRegisterData()
            mBinding.nagv.setOnNavigationListener(object : NavigationListener {
                override fun onLeftClick() {
                    registerEvent.invoke("back")
                }

                override fun onRightClick() {
                }

                override fun onRightSecondClick() {
                }
            })

            mBinding.rlIndustry._onClickWithoutFast {
                val intent = Intent(requireContext(), IndustryActivity::class.java)
                startActivityForResult(intent, REQUEST_SELECT_MERCHANT_TYPE)
            }

            mBinding.rlMapAddress._onClickWithoutFast {
                val intent = Intent(requireContext(), CompanyLocationMapActivity::class.java)
                startActivityForResult(intent, Constants.SELECT_MAP_LOCATION)
            }

            mBinding.next._onClickWithoutFast {
                mBinding.data?.also {
                    // Unlike step one, nothing is checked before sending; empty fields go to
                    // stepRegister as they are.
                    it.step = "merchant"
                    companyViewModel.stepRegister(it)
                        .observe(this) {
                            // This has the same shape as step one's handler, but success sends
                            // "merchant", which moves the host to page 2.
                            doOnActionEx(it, { _, msg -> requireContext().toastError(msg) }, { requireContext().toastLoading("加载中") }) {
                                requireContext().toastHide()
                                registerEvent.invoke("merchant")
                            }
                        }
                }
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == REQUEST_SELECT_MERCHANT_TYPE) {
                if (data == null) return
                mBinding.data?.also {
                    // Expects a PositionListData under the "industry" extra. Its industry_id is
                    // stored in string form, so 12 becomes "12".
                    val industry = data.getSerializableExtra("industry") as PositionListData
                    it.industry_id = industry.industry_id.toString()
                    mBinding.tvIndustryTitle.text = industry.title
                }
            } else if (requestCode == Constants.SELECT_MAP_LOCATION) {
                if (data == null) return
                // The address is both shown and stored. The latitude, longitude and tag are kept
                // as the strings the map screen returns.
                mBinding.tvMapAddress.text = data.getStringExtra("address")

                mBinding.data?.also {
                    it.merchant_lat = data.getStringExtra("current_lat")
                    it.merchant_lng = data.getStringExtra("current_lng")
                    it.tag = data.getStringExtra("tag")
                    it.address = data.getStringExtra("address")
                }
            }
        }

        override fun observableUI(observer: Observer<Resource<Any>>) {
        }
    }

    /*****
     * 认证信息
     ******************************************************************************/
    class StepCompanyAuthFragment : DpBaseFragment<Any>() {
        // Taken from the pager's host when used, so a step the system re-creates reports to it too.
        private val registerEvent: (String) -> Unit get() = (requireParentFragment() as CompanyRegisterFragment).registerEvent

        private lateinit var mBinding: FragmentCompanyRegisterCompanyAuthBinding
        /**
         * One dialog serves both photo slots; chooseCard decides which slot a returned bitmap
         * fills.
         */
        private val cardDialog: HeadImgDialog by lazy { HeadImgDialog(this) }
        val companyViewModel: CompanyViewModel by viewModels {
            InjectorUtil.providerCompanyViewModelFactory()
        }
        // The saved licence (part photo1) and ID card (part photo4) pictures, uploaded on Next.
        private var companyCardPath: String? = null
        private var idCardPath: String? = null

        override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {
            mBinding = DataBindingUtil.inflate(
                inflater
                , R.layout.fragment_company_register_company_auth
                , container
                , false
            )
            return mBinding.root
        }

        /**
         * chooseCard starts at 0. Each slot's click sets it to idCard (1) or companyCard (2)
         * before asking for permission. onBitmap treats any value other than 1 as the licence
         * slot.
         */
        private val idCard: Int = 1
        private val companyCard: Int = 2
        private var chooseCard = 0

        override fun initializeUI() {
            super.initializeUI()
            cardDialog.setHeadListener(object : HeadImgDialog.HeadDialogListener {
                override fun onBitmap(bitmap: Bitmap) {
                    if (chooseCard == idCard) {
                        mBinding.ivIdCard.setImageBitmap(bitmap)
                        // The two slots use different file names, so saving one picture does not
                        // overwrite the other.
                        idCardPath = JobUtils.saveMyBitmap(bitmap, "company_auth_card.jpg")
                    } else {
                        mBinding.ivCompanyCard.setImageBitmap(bitmap)
                        companyCardPath = JobUtils.saveMyBitmap(bitmap, "company_auth.jpg")
                    }
                }
            })


            mBinding.rlIdCard._onClickWithoutFast {
                chooseCard = idCard
                requestPermissions(16, permissions)
            }

            mBinding.rlCompanyCard._onClickWithoutFast {
                chooseCard = companyCard
                requestPermissions(16, permissions)
            }

            mBinding.nagv.setOnNavigationListener(object : NavigationListener {
                override fun onLeftClick() {
                    registerEvent.invoke("back")
                }

                override fun onRightClick() {
                }

                override fun onRightSecondClick() {
                }
            })

            // Skip sends "finish" at once; Next with both photos first uploads them, as the auth screen does.
            mBinding.tvSkip._onClickWithoutFast {
                registerEvent.invoke("finish")
            }

            mBinding.next._onClickWithoutFast {
                val licence = companyCardPath
                val card = idCardPath
                // If either picture is missing, Next behaves like Skip. For example, a licence
                // without an ID card finishes the flow with no upload.
                if (licence == null || card == null) return@_onClickWithoutFast registerEvent.invoke("finish")
                // The uploads are chained: photo4 is requested only inside photo1's success block,
                // and "finish" is sent only inside photo4's. If photo1 fails, its error is shown
                // and photo4 is never sent.
                companyViewModel.addAuthPic(licence, "photo1").observe(this) { first ->
                    doOnActionEx(first, { _, msg -> requireContext().toastError(msg) }) {
                        companyViewModel.addAuthPic(card, "photo4").observe(this) {
                            doOnActionEx(it, { _, msg -> requireContext().toastError(msg) }) { registerEvent.invoke("finish") }
                        }
                    }
                }
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // This step starts no other activity for a result, so every result is handed to
            // cardDialog.
            cardDialog.setResultData(requestCode, data)
        }

        override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
            super.onPermissionsGranted(requestCode, perms)
            // Reached from either card slot, both of which request code 16; chooseCard already
            // records which slot asked.
            if (requestCode == 16) {
                cardDialog.show()
            }
        }

        private val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        override fun observableUI(observer: Observer<Resource<Any>>) {

        }
    }
}
