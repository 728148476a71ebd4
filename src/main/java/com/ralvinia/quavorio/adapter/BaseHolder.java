/*
 * ViewHolder that caches child views by id, so each findViewById runs once per holder. Its helpers
 * set text and visibility through that cache.
 */
package com.ralvinia.quavorio.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    public BaseHolder(View view) {
        super(view);
        views = new SparseArray<>();
    }

    /**
     * The cast is unchecked, so a wrong type fails where the caller assigns the result. An id
     * missing from the layout stores null, so that lookup runs again on every call.
     */
    public <T extends View> T getView(int id) {

        View view = views.get(id);

        if (null == view) {
            view = itemView.findViewById(id);

            views.put(id, view);

        }

        return (T) view;
    }

    public View getRootView() {
        return itemView;
    }

    public void setText(int id, String text) {
        TextView textView = getView(id);

        textView.setText(text);
    }
    public void setVisible(int id,boolean visible){
        View view = getView(id);
        // Hidden views use GONE, so they give up their space in the layout.
        view.setVisibility(visible?View.VISIBLE:View.GONE);
    }

}
