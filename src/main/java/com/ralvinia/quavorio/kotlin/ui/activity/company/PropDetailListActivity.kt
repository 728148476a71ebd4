package com.ralvinia.quavorio.kotlin.ui.activity.company

import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.ui.fragment.company.PropDetailListPagerFragment
import com.peldavik.base.R

/**
 * describe:道具详情或明细列表
 */
class PropDetailListActivity : KotlinBaseActivity() {
    override fun bindLayoutId(): Int {
        return com.ralvinia.quavorio.R.layout.activity_prop_list
    }

    override fun initView() {
        super.initView()
        // This R is com.peldavik.base.R, so the layout from the app module must contain a view with
        // that container id.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, PropDetailListPagerFragment())
            .commit()
    }
    override fun request() {

    }
}
