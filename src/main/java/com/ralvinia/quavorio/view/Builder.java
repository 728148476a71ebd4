/*
 * Holds the settings for a bottom list dialog, with setters that return this so calls can be
 * chained. The defaults are: close on outside touch, WRAP_CONTENT height, the title "title" and an
 * empty item list. The getters return whatever was last set.
 */
package com.ralvinia.quavorio.view;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    private boolean cancelTouchOutside = true;
    private int height = WRAP_CONTENT;
    private String title = "title";
    private List<String> data = new ArrayList<>();
    private DialogBottom.DialogListener<String> listener;
    private BuildListener buildListener;
    private int resId;

    public int getHeight() {
        return height;
    }

    public Builder setHeight(int height) {
        this.height = height;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Builder setTitle(String title) {
        this.title = title;

        return this;
    }

    public boolean isCancelTouchOutside() {
        return cancelTouchOutside;
    }

    public Builder setCancelTouchOutside(boolean cancelTouchOutside) {
        this.cancelTouchOutside = cancelTouchOutside;

        return this;
    }

    public List<String> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are seen
     * through getData.
     */
    public Builder setData(List<String> data) {
        this.data = data;

        return this;
    }

    public DialogBottom.DialogListener<String> getListener() {
        return listener;
    }

    /**
     * Stored apart from buildListener; setting one does not clear or replace the other.
     */
    @Deprecated
    public Builder setListener(DialogBottom.DialogListener<String> listener) {
        this.listener = listener;

        return this;
    }

    public Builder setBuildListener(BuildListener buildListener) {
        this.buildListener = buildListener;

        return this;
    }

    public BuildListener getBuildListener() {
        return buildListener;
    }

    public interface BuildListener {
        /**
         * Receives a key, a display label and the item position in one callback.
         */
        void onClick(String key, String label, int position);
    }
}
