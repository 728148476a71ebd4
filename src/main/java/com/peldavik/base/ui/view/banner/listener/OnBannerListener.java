package com.peldavik.base.ui.view.banner.listener;

/**
 * A tap on the banner page at position (index into the images given).
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
