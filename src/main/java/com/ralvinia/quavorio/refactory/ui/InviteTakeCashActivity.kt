/*
 * Shows the withdrawal screen for invite earnings: it loads the withdraw index from the user view
 * model and binds both that data and the view model itself to the layout. Handlers come from
 * ClickProxy. A withdrawal under 10 shows an error. Otherwise it sets the view model's
 * visibleQRLayout flag to true. Saving copies the displayed QR image to a file and toasts the
 * path.
 */
package com.ralvinia.quavorio.refactory.ui

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.ActivityInviteTakeCashBinding
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.InviteTakeCashData
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModel
import com.ralvinia.quavorio.utils.JobUtils
import com.xm.androidlv.extentions.bitmap
import com.xm.androidlv.net.resource.Resource

class InviteTakeCashActivity : DpBaseActivity<InviteTakeCashData>() {

    private val userViewModel by viewModels<UserViewModel>(factoryProducer = { InjectorUtil.providerUserViewModelFactory(this) })
    private lateinit var mBinding: ActivityInviteTakeCashBinding

    override fun bindLayout() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite_take_cash)
    }

    override fun observableUI(observer: Observer<Resource<InviteTakeCashData>>) {
        mBinding.vm = userViewModel
        // Setting the lifecycle owner lets the layout's expressions on vm follow LiveData changes,
        // such as visibleQRLayout, while this activity is active.
        mBinding.lifecycleOwner = this
        userViewModel.getInvitedWithdrawIndex().observe(this, observer)
    }

    override fun subscribeUI(data: InviteTakeCashData) {
        super.subscribeUI(data)
        mBinding.data = data
        // A new ClickProxy is built for each delivered data, so the handlers always check the
        // latest amount.
        mBinding.click = ClickProxy(data)
    }

    override fun subscribeLoading() {
    }

    inner class ClickProxy(val data: InviteTakeCashData) {

        fun takeCash() {
            // The amount is compared as a double, so 9.99 is rejected and 10 passes.
            if (data.amount.toDouble() < 10) {
                toastError("满10元才可提现")
                return
            }
            userViewModel.visibleQRLayout.value = true
        }

        fun takeMore() {
            onBackPressed()
        }

        fun saveQRCode() {
            // Saved under a fixed file name each time, and the toast shows whatever path
            // JobUtils.saveMyBitmap returns.
            mBinding.ivQrcode.bitmap.apply {
                toastCorrect("保存成功，保存路径为${JobUtils.saveMyBitmap(this, "dp-wechat-qrcode.jpg")}")
            }
        }
    }
}
