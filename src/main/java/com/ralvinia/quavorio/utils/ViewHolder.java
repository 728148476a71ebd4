package com.ralvinia.quavorio.utils;

import android.util.SparseArray;
import android.view.View;

/** Finds and remembers the child views of a list row (kept in the row's tag). */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View row, int id) {
        // A row of a data-binding layout carries its "layout/..._0" tag instead, and gets its own array.
        SparseArray<View> views = row.getTag() instanceof SparseArray ? (SparseArray<View>) row.getTag() : null;
        if (views == null) {
            views = new SparseArray<>();
            row.setTag(views);
        }
        View child = views.get(id);
        if (child == null) {
            child = row.findViewById(id);
            views.put(id, child);
        }
        return (T) child;
    }
}
