/*
 * Assigns each bound view field of the position-introduction activity from the view with the
 * matching id, and clears all of them on unbind. The one-argument constructor binds against the
 * window's decor view; the two-argument one accepts any root view that contains these ids.
 */
package com.ralvinia.quavorio.dz;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class EditPositionIntroduceActivity_ViewBinding implements Unbinder {

    private EditPositionIntroduceActivity target;

    public EditPositionIntroduceActivity_ViewBinding(EditPositionIntroduceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id must exist under source with the listed type, or the lookup fails and names the
     * field given in the quoted description.
     */
    public EditPositionIntroduceActivity_ViewBinding(EditPositionIntroduceActivity target, View source) {
        this.target = target;
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
        target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
        target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
        // The layout id et_main maps to the camel-case field etMain; every other id matches its
        // field name.
        target.etMain = Utils.findRequiredViewAsType(source, R.id.et_main, "field 'etMain'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        EditPositionIntroduceActivity target = this.target;
        // A second unbind, or any call after the target was cleared, throws instead of returning
        // quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to its views, and using them
        // afterwards gives a NullPointerException.
        target.tvTop = null;
        target.ivBack = null;
        target.ivRight = null;
        target.tvRight = null;
        target.tvLeft = null;
        target.handle = null;
        target.search = null;
        target.slidingdrawer = null;
        target.rlDrawer = null;
        target.etMain = null;
        target.tvNumber = null;
        target.btnConfirm = null;
    }
}
