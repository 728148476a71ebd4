/*
 * Callbacks for a paged list: first layout finished, a page leaving the screen, and a page being
 * selected.
 */
package com.ralvinia.quavorio.shortvideo.player;

import android.view.View;

public interface OnViewPagerListener {

    void onInitComplete(View view);

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);

}
