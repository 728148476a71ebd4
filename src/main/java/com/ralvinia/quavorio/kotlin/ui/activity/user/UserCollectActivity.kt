/*
 * Hosts a UserCollectFragment, added into the container view during initView; request() is empty,
 * so all loading is left to that fragment.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.user

import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.ui.fragment.user.UserCollectFragment
import com.peldavik.base.R

class UserCollectActivity : KotlinBaseActivity() {



    override fun request() {
    }

    override fun initView() {
        super.initView()
        // The container id comes from the base library's R, while the layout comes from the app's
        // R.
        supportFragmentManager.beginTransaction().add(R.id.container, UserCollectFragment.newInstance()).commit()
    }

    override fun bindLayoutId(): Int = com.ralvinia.quavorio.R.layout.activity_user_collect
}
