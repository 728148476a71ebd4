package com.peldavik.base.ui.view.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Loads one banner image (path is one entry of Banner.setImages) into its view. createImageView
 * may return null, and the banner then uses a plain ImageView.
 */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
