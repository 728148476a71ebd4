/*
 * Binds and releases the vp_pager ViewPager of this package's DyVideoPlayFragment activity. The
 * one-argument constructor looks the view up in the window's decor view, and
 * findRequiredViewAsType throws when the view is missing or is not a ViewPager. unbind clears the
 * field and the target, so a second unbind throws IllegalStateException.
 */
package com.ralvinia.quavorio.shortvideo.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class DyVideoPlayFragment_ViewBinding implements Unbinder {
    private DyVideoPlayFragment target;

    @UiThread
    public DyVideoPlayFragment_ViewBinding(DyVideoPlayFragment target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DyVideoPlayFragment_ViewBinding(DyVideoPlayFragment target, View source) {
        this.target = target;

        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DyVideoPlayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpPager = null;
    }
}
