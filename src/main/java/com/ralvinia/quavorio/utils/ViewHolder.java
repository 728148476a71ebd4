package com.ralvinia.quavorio.utils;

import android.util.SparseArray;
import android.view.View;

/** Finds and remembers the child views of a list row (kept in the row's tag). */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View row, int id) {
        SparseArray<View> views = (SparseArray<View>) row.getTag();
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
