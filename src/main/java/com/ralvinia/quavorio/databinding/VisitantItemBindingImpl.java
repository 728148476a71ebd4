/*
 * Fills one visitant row from a VisitorMessageData after finding the row's ten views. setVisitor
 * and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, and if bit 0 or 1 was set, it reads the
 * visitor and sets the head image and the company, distance, name, subtitle and time texts. The
 * gender, level and verify images are only looked up by id and are never written here.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvinia.quavorio.R;

public class VisitantItemBindingImpl extends VisitantItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for the three views found by id; the other
     * slots are found through binding tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivGender, 7);
        sViewsWithIds.put(R.id.ivLevel, 8);
        sViewsWithIds.put(R.id.ivVerify, 9);
    }

    public VisitantItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot per view, indexed 0 to 9 to match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VisitantItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable object is tracked and onFieldChange never
        // triggers a rebind; slot 0 is the root RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these views, once they have been
        // found.
        this.ivUserHeadIcon.setTag(null);
        this.llShowContent.setTag(null);
        this.tvCompany.setTag(null);
        this.tvDistance.setTag(null);
        this.tvName.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTime.setTag(null);
        // Tags the root with this binding, so a later bind(view) on the same root returns this
        // binding.
        setRootTag(root);
        // Sets flag 1 so that the first executeBindings fills the views even if setVisitor is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending visitor bit, but both bits fall
                // in the 0x3 mask and lead to the same full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the binding variable id of "visitor"
        if (29 == variableId) {
            setVisitor((com.ralvinia.quavorio.refactory.model.data.VisitorMessageData) variable);
        }
        else {
            // Any other variable id is ignored, and returning false tells the caller nothing was
            // set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisitor(@Nullable com.ralvinia.quavorio.refactory.model.data.VisitorMessageData Visitor) {
        // The field is written first, then the dirty bit, the change notice for id 29 and the
        // rebind request, so listeners and the next pass see the new value.
        this.mVisitor = Visitor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setVisitor that arrives during binding
        // sets a new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String visitorgetLogoIvUserHeadIconAndroidBindingAdapterR1dR1 = null;
        java.lang.String visitorPosition_titile = null;
        java.lang.String visitorgetNameTvName = null;
        java.lang.String tvTimeAndroidStringUnitVisitorTimeVisitorS = null;
        com.ralvinia.quavorio.refactory.model.data.VisitorMessageData visitor = mVisitor;
        java.lang.String visitorDist_numVisitorDist_unitTvDistanceAndroidStringUnitGroupDist = null;
        java.lang.String visitorIs_show_timeTvTimeAndroidStringUnitVisitorTime = null;
        java.lang.String visitorgetContent = null;
        java.lang.String visitorDist_num = null;
        java.lang.String visitorDist_unit = null;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is 2, so this block runs
        // even though the visitor may still be null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null visitor every field read is skipped, and the locals keep their null
                // starting values.
                if (visitor != null) {
                    // read Visitor.dist_num
                    visitorDist_num = visitor.getDist_num();
                    // read Visitor.logo
                    visitorgetLogoIvUserHeadIconAndroidBindingAdapterR1dR1 = visitor.getLogo();
                    // read Visitor.dist_unit
                    visitorDist_unit = visitor.getDist_unit();
                    // read Visitor.position_titile
                    visitorPosition_titile = visitor.getPosition_titile();
                    // read Visitor.is_show_time
                    visitorIs_show_timeTvTimeAndroidStringUnitVisitorTime = visitor.is_show_time();
                    // read Visitor.name
                    visitorgetNameTvName = visitor.getName();
                    // read Visitor.content
                    visitorgetContent = visitor.getContent();
                }


                // read Visitor.dist_num + Visitor.dist_unit
                visitorDist_numVisitorDist_unitTvDistanceAndroidStringUnitGroupDist = visitorDist_num + visitorDist_unit;
                // read @string/unit_visitor_time [Visitor.is_show_time]
                tvTimeAndroidStringUnitVisitorTimeVisitorS = this.tvTime.getResources().getString(R.string.unit_visitor_time, visitorIs_show_timeTvTimeAndroidStringUnitVisitorTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The head icon goes through loadImageForUrl with the logo string and a null third
            // argument, and each text view goes through the standard setText adapter.
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivUserHeadIcon, visitorgetLogoIvUserHeadIconAndroidBindingAdapterR1dR1, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, visitorPosition_titile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, visitorDist_numVisitorDist_unitTvDistanceAndroidStringUnitGroupDist);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, visitorgetNameTvName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, visitorgetContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeAndroidStringUnitVisitorTimeVisitorS);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visitor
        flag 1 (0x2L): null
    flag mapping end*/
}
