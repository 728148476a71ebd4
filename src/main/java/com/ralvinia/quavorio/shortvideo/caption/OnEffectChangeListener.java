/*
 * Callback that receives the EffectInfo of the newly chosen bottom-menu entry.
 */
package com.ralvinia.quavorio.shortvideo.caption;

/**
 * 底部标签页切换监听
 */
public interface OnEffectChangeListener {

    void onEffectChange(EffectInfo bottomMenu);

}
