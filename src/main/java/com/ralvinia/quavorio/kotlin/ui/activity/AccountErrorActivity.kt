/*
 * Screen built from the account-error layout. request loads nothing. The only listener, added
 * after the base class's listeners, opens ResumeReportActivity through Anko's startActivity when
 * the appeal button is tapped.
 */
package com.ralvinia.quavorio.kotlin.ui.activity

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import kotlinx.android.synthetic.main.activity_account_error.*
import org.jetbrains.anko.startActivity

class AccountErrorActivity : KotlinBaseActivity() {
    override fun bindLayoutId() = R.layout.activity_account_error

    override fun request() {
    }

    override fun initListener() {
        super.initListener()

        btnAppeal._onClickWithoutFast { startActivity<ResumeReportActivity>() }
    }
}
