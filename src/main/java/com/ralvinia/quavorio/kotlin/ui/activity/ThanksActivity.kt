/*
 * Shows a four-column grid of names fetched from the thanks list request. initView sets the status
 * bar colour and the grid, and attaches a String adapter that writes each name into tvName.
 * request subscribes to the API and hands the returned list to that adapter. It casts the adapter
 * that initView set, so initView must run first. The subscription is kept so that onDestroy can
 * dispose of it.
 */
package com.ralvinia.quavorio.kotlin.ui.activity

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.extentions.dp2px
import com.ralvinia.quavorio.kotlin.net.response.BaseResponseList
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ThanksActivity: KotlinBaseActivity() {

    /**
     * Holds the pending request so that onDestroy can cancel it.
     */
    private var thanksDisposable: Disposable? = null

    override fun initView() {
        super.initView()
        initStatusBar(ContextCompat.getColor(this, R.color.main_color), false)
        findViewById<RecyclerView>(R.id.rlThanks).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.rlThanks).addItemDecoration(DefaultItemDecoration(0, 0, dp2px(20)))
        findViewById<RecyclerView>(R.id.rlThanks).adapter = object : BaseAdapter<String>(this, R.layout.item_thanks) {
            override fun onBindData(holder: BaseViewHolder, data: String, position: Int) {
                holder.getView<TextView>(R.id.tvName).text = data
            }

        }
    }

    override fun bindLayoutId(): Int {
        return R.layout.activity_thanks
    }

    override fun request() {
        // The result is observed on the main thread because the callback updates the RecyclerView.
        // Errors are only printed, so the grid stays empty.
        thanksDisposable = Api.getInstance().defaultApi.thanksList.observeOn(AndroidSchedulers.mainThread()).subscribe(
            Consumer<BaseResponseList<String>> { list ->
                (findViewById<RecyclerView>(R.id.rlThanks).adapter as BaseAdapter<String>).setData(list.list)
            },
            Consumer<Throwable> { it.printStackTrace() }
        )
    }

    override fun onDestroy() {
        // Disposed before super so that a late response cannot touch this activity's views.
        thanksDisposable?.dispose()
        super.onDestroy()
    }
}
