/*
 * Callback that receives a clicked item's EffectInfo and its position, and returns a boolean.
 */
package com.ralvinia.quavorio.shortvideo.caption;

/**
 *  底部item点击监听
 */
public interface OnItemClickListener {
    boolean onItemClick(EffectInfo effectInfo, int pos);
}
