/*
 * Carries an int show mode, set at construction and changeable through its setter.
 */
package com.ralvinia.quavorio.event;

public class ChangeShowModeEvent {

    private int showMode;

    public ChangeShowModeEvent(int showMode) {
        this.showMode = showMode;
    }

    public int getShowMode() {
        return showMode;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }
}
