package com.ralvinia.quavorio.kotlin.view.cpb;

/**
 * Interface definition for a callback to be invoked when view's animation ends
 */
public interface OnAnimationEndListener {

    /**
     * Called when an view's animation ends.
     */
    void onAnimationEnd();
}
