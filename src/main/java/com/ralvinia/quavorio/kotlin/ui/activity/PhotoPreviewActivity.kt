/*
 * Shows one image full-screen under a black status bar. The image is loaded from a URL with Glide
 * or taken from a Bitmap in the intent. The companion's go and goWithUrl put the extras that
 * initView reads.
 */
package com.ralvinia.quavorio.kotlin.ui.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Parcelable
import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import kotlinx.android.synthetic.main.activity_photo_view.*
import org.jetbrains.anko.startActivity

class PhotoPreviewActivity : KotlinBaseActivity() {
    override fun bindLayoutId(): Int = R.layout.activity_photo_view

    override fun initStatusBar() {
        initStatusBar(Color.BLACK)
    }

    override fun initView() {
        super.initView()
        // resource_url is checked first, so it wins if both extras exist. With neither extra,
        // photoView stays empty.
        if (intent.hasExtra("resource_url")) {
            val resource = intent?.getStringExtra("resource_url")
            Glide.with(this).load(resource).into(photoView)
        } else if (intent.hasExtra("resource")) {
            // Cast to Bitmap because go stores a Bitmap under this key.
            val bit = intent.getParcelableExtra<Parcelable>("resource") as Bitmap
            photoView.setImageBitmap(bit)
        }
    }

    companion object {
        fun go(context: Context, bitmap: Bitmap?) {
            // A null bitmap starts nothing.
            bitmap?.apply {
                context.startActivity<PhotoPreviewActivity>("resource" to bitmap)
            }
        }

        fun goWithUrl(context: Context, url: String) {
            context.startActivity<PhotoPreviewActivity>("resource_url" to url)
        }

    }

    /**
     * Nothing to fetch; the image comes only from the intent.
     */
    override fun request() {
    }
}
