/*
 * Shows an about screen: bindLayout inflates the layout, observableUI hands the base class's
 * observer to the view model's about-us data, and subscribeUI wires the taps once that list
 * arrives. One row opens the phone dialer and three rows each open a web page for one list entry.
 */
package com.ralvinia.quavorio.refactory.ui

import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.xm.androidlv.net.resource.Resource
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.ActivityAboutUsBinding
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.ui.activity.WebActivity
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.AboutUsData
import com.ralvinia.quavorio.refactory.viewmodels.InitAppViewModel

class AboutUsActivity : DpBaseActivity<List<AboutUsData>>(){

    private lateinit var mBinding: ActivityAboutUsBinding

    /**
     * The factory is only called on first access, so the view model is created lazily, not at
     * construction.
     */
    private val appViewModel: InitAppViewModel by viewModels{
        InjectorUtil.providerInitAppViewModelFactory(this)
    }

    override fun bindLayout() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_us)
    }

    override fun observableUI(observer: Observer<Resource<List<AboutUsData>>>) {
        appViewModel.getAboutUs().observe(this, observer)
    }

    override fun subscribeUI(data: List<AboutUsData>) {
        super.subscribeUI(data)
        // The binding gets the view model only after data has arrived.
        mBinding.appViewModel = appViewModel

        mBinding.tvTel._onClickWithoutFast {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"))
            startActivity(intent)
        }

        // Entries are expected in order: introduction, help, privacy policy
        mBinding.rlSimpleDes._onClickWithoutFast { WebActivity.go(this, data[0].url, data[0].title) }
        // The index is read when the row is tapped, so a list with fewer than two entries makes
        // this tap throw IndexOutOfBoundsException.
        mBinding.rlHelp._onClickWithoutFast { WebActivity.go(this, data[1].url, data[1].title) }
        mBinding.rlPrivate._onClickWithoutFast { WebActivity.go(this, data[2].url, data[2].title) }
    }

}
