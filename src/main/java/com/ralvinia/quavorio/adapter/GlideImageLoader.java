/*
 * Banner image loader that draws a String URL into an ImageView through Glide with a cross-fade.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.peldavik.base.ui.view.banner.loader.ImageLoaderInterface;

public class GlideImageLoader implements ImageLoaderInterface<View> {

    @Override
    public void displayImage(Context context, Object path, View imageView) {

        // Both casts are preconditions: path must be a String and the view must be an ImageView.
        Glide.with(context).load((String) path).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) imageView);
    }

    @Override
    public View createImageView(Context context) {
        return null;
    }
}
