/*
 * Shows one string from a UserMineData's statistics in tvPointsCount, which is the only bound view
 * besides the root. setUserMine sets bit 0x1 and requests a rebind, and the constructor sets 0x2
 * for the first full pass. executeBindings takes and clears the flags, then rebinds when the 0x3
 * mask matches. The other views are found by id and exposed as fields with no bound values.
 */
package com.ralvinia.quavorio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;

public class LayoutMinePointsBindingImpl extends LayoutMinePointsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the view ids to slots 2 to 9. Slot 0 is the root and slot 1 is tvPointsCount.
        sViewsWithIds.put(R.id.clPoints, 2);
        sViewsWithIds.put(R.id.ivPoints, 3);
        sViewsWithIds.put(R.id.tvPoints, 4);
        sViewsWithIds.put(R.id.labelPoints, 5);
        sViewsWithIds.put(R.id.clTask, 6);
        sViewsWithIds.put(R.id.ivTask, 7);
        sViewsWithIds.put(R.id.tvTask, 8);
        sViewsWithIds.put(R.id.labelTask, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutMinePointsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutMinePointsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // The root LinearLayout in slot 0 is kept privately because the parent has no field for
        // it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPointsCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 matches the 0x3 mask, so the first pass sets the points text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted. Any other id returns false.
        if (16 == variableId) {
            setUserMine((com.ralvinia.quavorio.refactory.model.data.UserMineData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserMine(@Nullable com.ralvinia.quavorio.refactory.model.data.UserMineData UserMine) {
        this.mUserMine = UserMine;
        synchronized(this) {
            // Sets the user bit, which matches the 0x3 mask. The property-changed notification and
            // the rebind request follow.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock lets a setter called during binding schedule the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statisticsCurrencyCountStr = null;
        com.ralvinia.quavorio.refactory.model.data.UserMineData userMine = mUserMine;
        com.ralvinia.quavorio.refactory.model.data.Statistics statistics = null;

        // 0x3 is the user bit 0x1 plus the full bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {


                if (userMine != null) {
                    // read userMine.statistics
                    statistics = userMine.getStatistics();
                }


                // Either a null userMine or null statistics leaves the string null, so
                // tvPointsCount is given null text.
                if (statistics != null) {
                    // read userMine.statistics.currencyCountStr
                    statisticsCurrencyCountStr = statistics.getCurrencyCountStr();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as the computation block, so the text is only written with a
            // freshly computed value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPointsCount, statisticsCurrencyCountStr);
        }
    }


    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
