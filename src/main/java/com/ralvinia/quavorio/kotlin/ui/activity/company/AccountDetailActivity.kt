/*
 * Only hosts an AcountPagerFragment, which initView adds to the container. request does nothing.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.company

import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.ui.fragment.company.AcountPagerFragment
import com.peldavik.base.R

class AccountDetailActivity : KotlinBaseActivity() {

    override fun bindLayoutId(): Int {
        return com.ralvinia.quavorio.R.layout.activity_account_detail
    }

    override fun request() {

    }

    override fun initView() {
        super.initView()
        // The container id comes from the base library's R imported above, while the layout id
        // comes from the app's R.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, AcountPagerFragment())
            .commit()
    }

}
