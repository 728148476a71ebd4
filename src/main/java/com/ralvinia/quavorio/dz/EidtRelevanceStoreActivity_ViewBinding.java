/*
 * Binds the views of an EidtRelevanceStoreActivity to its fields and releases them again,
 * following the same construct-then-unbind cycle. The constructor resolves each field by id under
 * a root view, mostly with a type check, and unbind() nulls the same fields once. A missing id or
 * a mismatched widget type stops binding with an exception at that field.
 */
package com.ralvinia.quavorio.dz;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class EidtRelevanceStoreActivity_ViewBinding implements Unbinder {
    private EidtRelevanceStoreActivity target;

    /**
     * The decor view is the lookup root, so this constructor must run after the activity has set
     * its content view.
     */
    public EidtRelevanceStoreActivity_ViewBinding(EidtRelevanceStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in field order, and an exception from Utils leaves the earlier fields assigned
     * and the later ones untouched.
     */
    public EidtRelevanceStoreActivity_ViewBinding(EidtRelevanceStoreActivity target, View source) {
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
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
        target.rlAllMerchant = Utils.findRequiredViewAsType(source, R.id.rlAllMerchant, "field 'rlAllMerchant'", RelativeLayout.class);
        target.tvSortOrder = Utils.findRequiredViewAsType(source, R.id.tvSortOrder, "field 'tvSortOrder'", TextView.class);
        target.rlSortOrder = Utils.findRequiredViewAsType(source, R.id.rlSortOrder, "field 'rlSortOrder'", RelativeLayout.class);
        target.llAllCategories = Utils.findRequiredViewAsType(source, R.id.llAllCategories, "field 'llAllCategories'", LinearLayout.class);
        // viewLine and viewBg use findRequiredView without a class, so any View type in the layout
        // is accepted. The existence check still applies.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.viewBg = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
        // treeview must be a ListView or a subclass of it.
        target.treeview = Utils.findRequiredViewAsType(source, R.id.treeview, "field 'treeview'", ListView.class);
        target.btnBottomMerchantConfirm = Utils.findRequiredViewAsType(source, R.id.btnBottomMerchantConfirm, "field 'btnBottomMerchantConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        // The stored target both supplies the activity to clear and marks whether unbind() has
        // already run. After the first call it is null and any further call throws.
        EidtRelevanceStoreActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list has to mirror the constructor field for field. Anything left out keeps its
        // view referenced after unbind.
        target.tvTop = null;
        target.ivBack = null;
        target.ivRight = null;
        target.tvRight = null;
        target.tvLeft = null;
        target.handle = null;
        target.search = null;
        target.slidingdrawer = null;
        target.rlDrawer = null;
        target.tvArea = null;
        target.rlAllMerchant = null;
        target.tvSortOrder = null;
        target.rlSortOrder = null;
        target.llAllCategories = null;
        target.viewLine = null;
        target.viewBg = null;
        target.treeview = null;
        target.btnBottomMerchantConfirm = null;
    }
}
