package com.ralvinia.quavorio.refactory.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.xm.androidlv.architecture.mvvm.ui.BaseFragment
import com.xm.androidlv.net.resource.Resource

/**
 * Hosts one fragment handed over by goAndContainerFragment, under a title bar when a title is
 * given.
 */
class ContainerActivity : DpBaseActivity<Any>() {

    private var fragment: Fragment? = null

    override fun bindLayout() {
        setContentView(R.layout.activity_container)
    }

    override fun initializeUI() {
        super.initializeUI()
        val title = intent.getStringExtra("title")
        navigationView?.apply {
            visibility = if (title == null) View.GONE else View.VISIBLE
            title?.let { setTextTitle(it) }
        }
        // After a re-creation the fragment manager has put the fragment back already.
        fragment = supportFragmentManager.findFragmentById(com.peldavik.base.R.id.container)
        if (fragment == null) {
            val newFragment = sFragment ?: return finish()
            sFragment = null
            fragment = newFragment
            supportFragmentManager.beginTransaction().add(com.peldavik.base.R.id.container, newFragment).commit()
        }
    }

    override fun observableUI(observer: Observer<Resource<Any>>) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of screens the fragment opened with the activity (requireActivity()) go to it.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val f = fragment
        if (f is BaseFragment<*>) f.onBackPressed() else super.onBackPressed()
    }

    companion object {
        /** The fragment the next ContainerActivity shows. */
        private var sFragment: Fragment? = null

        /**
         * Opens a ContainerActivity showing fragment; title (or sTitle) goes to its title bar.
         */
        fun goAndContainerFragment(context: Context, fragment: Fragment, title: String? = null, sTitle: String? = null) {
            sFragment = fragment
            val intent = Intent(context, ContainerActivity::class.java).putExtra("title", title ?: sTitle)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
