/*
 * Editor page kinds that convert to and from their ordinal index.
 */
package com.ralvinia.quavorio.shortvideo.caption;

public enum  UIEditorPage {
    FILTER_EFFECT,
    OVERLAY,
    CAPTION,
    MV,
    AUDIO_MIX,
    PAINT,
    FONT;

    /**
     * An index outside 0..6 throws ArrayIndexOutOfBoundsException, and reordering the constants
     * changes every index mapping.
     */
    public static UIEditorPage get(int index) {
        return  values()[index];
    }

    public int index(){
        return this.ordinal();
    }
}
