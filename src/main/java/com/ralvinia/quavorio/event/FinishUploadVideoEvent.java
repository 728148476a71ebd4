/*
 * Carries one boolean finish flag.
 */
package com.ralvinia.quavorio.event;

public class FinishUploadVideoEvent {

    private boolean isFinish;

    public FinishUploadVideoEvent(boolean isFinish) {
        this.isFinish = isFinish;
    }

    /**
     * Returns isFinish, as last given to the constructor or to setShowMode.
     */
    public boolean getShowMode() {
        return isFinish;
    }

    public void setShowMode(boolean isFinish) {
        this.isFinish = isFinish;
    }
}
