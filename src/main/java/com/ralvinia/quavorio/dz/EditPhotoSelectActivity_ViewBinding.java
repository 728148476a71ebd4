/*
 * Connects the activity's view fields to the views with matching ids and clears them again.
 * Binding looks each id up under the source view and casts it to the field's type; unbind nulls
 * every field, and a second unbind throws.
 */
package com.ralvinia.quavorio.dz;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class EditPhotoSelectActivity_ViewBinding implements Unbinder {

    private EditPhotoSelectActivity target;

    /**
     * Uses the window's decor view as the root, so the content view must be set before binding, as
     * onCreate does.
     */
    public EditPhotoSelectActivity_ViewBinding(EditPhotoSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditPhotoSelectActivity_ViewBinding(EditPhotoSelectActivity target, View source) {
        this.target = target;
        // Each lookup fails, naming the quoted field, when the id is absent or the view has
        // another type.
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
        target.gvPic = Utils.findRequiredViewAsType(source, R.id.gvPic, "field 'gvPic'", GridView.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        EditPhotoSelectActivity target = this.target;
        // Clearing target right after this check makes the guard fire on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTop = null;
        target.ivBack = null;
        target.tvRight = null;
        target.tvDelete = null;
        target.tvCancel = null;
        target.top = null;
        target.gvPic = null;
        target.tvFinish = null;
        target.rlBottom = null;
    }
}
