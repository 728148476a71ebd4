/*
 * Binding adapters that layout XML calls through data binding: they load a Glide image from a URL
 * with an optional placeholder, set a RecyclerView adapter, and map a boolean to visibility.
 */
package com.xm.androidlv.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * bindingAdapter
 * placeholder 为占位的
 */
@BindingAdapter(value = ["imageUrl", "placeHolder"], requireAll = false)
fun loadImageForUrl(imageView: ImageView, url: String?, placeHolder : Drawable?) {
    // When the url is null or empty, the ImageView keeps whatever it currently shows.
    if(!url.isNullOrEmpty()) {
        Glide.with(imageView.context).load(url).placeholder(placeHolder).into(imageView)
    }
}

@BindingAdapter("app:bindAdapter")
fun bindAdapter(rv: RecyclerView, adapter: RecyclerView.Adapter<BaseViewHolder>) {
    rv.adapter = adapter
}

@BindingAdapter("visible")
fun visible(view: View, visible: Boolean) {
    // False maps to GONE rather than INVISIBLE, so the view also takes no layout space.
    view.visibility = if(visible) View.VISIBLE else View.GONE
}
