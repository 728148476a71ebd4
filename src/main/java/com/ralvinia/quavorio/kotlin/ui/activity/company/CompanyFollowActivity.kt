/*
 * Only hosts the fragment from CompanyFollowFragment.newInstance(), which initView adds to the
 * container. request is empty.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.company

import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.ui.fragment.company.CompanyFollowFragment
import com.peldavik.base.R

class CompanyFollowActivity : KotlinBaseActivity() {
    override fun bindLayoutId(): Int {
        return com.ralvinia.quavorio.R.layout.activity_company_follow
    }

    override fun request() {
    }

    override fun initView() {
        super.initView()
        // The container id is resolved through the base library's R import, not the app's R used
        // for the layout.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, CompanyFollowFragment.newInstance())
            .commit()
    }

}
