/*
 * Binds rvVideo from the source view by the id rv_video when constructed, and clears that field
 * and its own target reference in unbind.
 */
package com.ralvinia.quavorio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class DyVideoPlayFragment_ViewBinding implements Unbinder {
    private DyVideoPlayFragment target;

    @UiThread
    public DyVideoPlayFragment_ViewBinding(DyVideoPlayFragment target, View source) {
        this.target = target;

        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DyVideoPlayFragment target = this.target;
        // Nulling target on the first call makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVideo = null;
    }
}
