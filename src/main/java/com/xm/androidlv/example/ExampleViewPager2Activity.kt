/*
 * Hosts an ExampleViewPager2Fragment in the container view of activity_example. initializeUI runs
 * the base setup first and then adds the fragment. The observe and subscribe hooks are left empty.
 */
package com.xm.androidlv.example

import androidx.lifecycle.Observer
import com.xm.androidlv.R
import com.xm.androidlv.architecture.mvvm.ui.BaseActivity
import com.xm.androidlv.extentions.addFragment
import com.xm.androidlv.net.resource.Resource

class ExampleViewPager2Activity : BaseActivity<Any>() {
    override fun bindLayout() {
        setContentView(R.layout.activity_example)
    }

    override fun initializeUI() {
        super.initializeUI()
        addFragment(R.id.container, ExampleViewPager2Fragment())
    }

    override fun observableUI(observer: Observer<Resource<Any>>) {

    }

    override fun subscribeUI(data: Any) {
    }
}
