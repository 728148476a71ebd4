/*
 * Shows a web page in an AgentWeb view. go passes the URL and an optional title as intent extras.
 * initView puts that title in the navigation bar, and request builds the web view inside the
 * container and loads the page.
 */
package com.ralvinia.quavorio.kotlin.ui.activity

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.api.interceptor.HostInterceptor
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.peldavik.base.ui.view.navigation.NavigationView
import okhttp3.HttpUrl
import org.jetbrains.anko.startActivity

class WebActivity : KotlinBaseActivity() {

    /**
     * 待加载的网页地址
     */
    private val url by lazy { intent.getStringExtra("url") }

    /**
     * 自定义标题内容
     */
    private val extraTitle by lazy { intent.getStringExtra("title") }

    companion object {
        /**
         * A null title leaves the title extra empty, so extraTitle reads null and initView does
         * not touch the navigation title.
         */
        fun go(context: Context, url: String, title: String? = null) {
            context.startActivity<WebActivity>("url" to url, "title" to title)
        }
    }

    override fun bindLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun initView() {
        super.initView()
        extraTitle?.let {
            findViewById<NavigationView>(R.id.navigation).setTextTitle(it)
        }
    }

    /**
     * The URL is parsed with OkHttp and passed through HostInterceptor.rewrite. Whenever rewrite
     * returns null, the raw url string is loaded instead. The -1, -1 layout params make the web
     * view fill the container.
     */
    override fun request() {
        AgentWeb.with(this)
            .setAgentWebParent(findViewById<FrameLayout>(R.id.container), FrameLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(resources.getColor(R.color.main_color))
            .setWebChromeClient(object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // Each title the page reports overwrites the navigation title, including one
                    // set from the title extra.
                    title?.let { findViewById<NavigationView>(R.id.navigation).setTextTitle(it) }
                }
            })
            .createAgentWeb()
            .ready()
            .go(HostInterceptor.rewrite(HttpUrl.parse(url ?: ""))?.toString() ?: url) // the backend setting moves the page too
    }

}
