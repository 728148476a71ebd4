/*
 * Snapshots a CircularProgressButton's enabled flag and progress when constructed, and
 * saveProgress refreshes only the stored progress. checkState compares the button's live values
 * against that snapshot.
 */
package com.ralvinia.quavorio.kotlin.view.cpb;

class StateManager {

    private boolean mIsEnabled;
    private int mProgress;

    public StateManager(CircularProgressButton button) {
        mIsEnabled = button.isEnabled();
        mProgress = button.getProgress();
    }

    public void saveProgress(CircularProgressButton button) {
        mProgress = button.getProgress();
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Progress is compared first, and the enabled flag only when progress matches. In either
     * branch the button's own current value is passed back to its setter.
     */
    public void checkState(CircularProgressButton button) {

        if (button.getProgress() != getProgress()) {
            button.setProgress(button.getProgress());
        } else if(button.isEnabled() != isEnabled()) {
            button.setEnabled(button.isEnabled());
        }
    }


}
