package com.ralvinia.quavorio.shortvideo.audiomix;

import com.ralvinia.quavorio.shortvideo.caption.EffectInfo;

/** A music chosen in the music chooser. */
public interface OnItemClickListener {
    boolean onItemClick(EffectInfo effectInfo, int pos);
}
