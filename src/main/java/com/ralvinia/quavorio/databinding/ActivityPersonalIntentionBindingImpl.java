/*
 * Implements two-way text binding between the personal intention screen and a ResumeBaseInfo.
 * setData stores the object and sets bit 0x1, and executeBindings then copies its expected place,
 * position and welfare tags into tvCity, tvHopePosition and tvOtherExpectation. On a full refresh
 * (bit 0x2) it also attaches a watcher to each of those three views. Each watcher's inverse
 * listener writes edited text back through the matching setter, so user edits flow into the same
 * object. No observables are tracked, so changes made to the object directly reach the views only
 * after setData or invalidateAll.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.easeui.R;

public class ActivityPersonalIntentionBindingImpl extends ActivityPersonalIntentionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 18 hold views that have ids but no expressions. Slots 1 to 3 are the three
        // two-way text views and slot 0 is the RelativeLayout root, giving the 19 slots the
        // constructor allocates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 4);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.btnConfirm, 5);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.sv, 6);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlJobCity, 7);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.arrow3, 8);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlPositionDesired, 9);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.arrow1, 10);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlKind, 11);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvKind, 12);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.arrow2, 13);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlSalary_Expectation, 14);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvSalaryExpectation, 15);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.arrow4, 16);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlOther_Expectation, 17);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.iv_other_more, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvCityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when tvCity's text changes once its watcher is attached, and writes the current
        // text to data.setExpected_job_place. If mData is null the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of data.expected_job_place
            //         is data.setExpected_job_place((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCity);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo data = mData;

            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setExpected_job_place(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the city listener's pattern, writing tvHopePosition's text to
     * setExpected_job_position.
     */
    private androidx.databinding.InverseBindingListener tvHopePositionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.expected_job_position
            //         is data.setExpected_job_position((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvHopePosition);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo data = mData;

            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setExpected_job_position(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes tvOtherExpectation's text to setExpected_job_welfare_tags, again only when mData is
     * set.
     */
    private androidx.databinding.InverseBindingListener tvOtherExpectationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.expected_job_welfare_tags
            //         is data.setExpected_job_welfare_tags((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvOtherExpectation);
            // data
            com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;

            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setExpected_job_welfare_tags(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityPersonalIntentionBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 19 slots, indexes 0 to 18, matching the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalIntentionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero local fields: nothing in the layout is observed, so onFieldChange never has work.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (com.peldavik.base.ui.view.navigation.NavigationView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the three text-bound views had binding tags to clear; the rest were
        // found by id.
        this.tvCity.setTag(null);
        this.tvHopePosition.setTag(null);
        this.tvOtherExpectation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and 0x1 is data. Assigning 0x2 replaces a
                // pending 0x1 without loss, because mask 0x3 also matches 0x2.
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
        // Only id 1 is accepted, the same id setData passes to notifyPropertyChanged; any other id
        // returns false.
        if (1 == variableId) {
            setData((com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 alone matches mask 0x3 but not 0x2, so a new object refreshes the three
            // texts without reattaching the watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // The flags are read and cleared under the lock, so a setData during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo data = mData;
        java.lang.String dataExpectedJobPosition = null;
        java.lang.String dataExpectedJobWelfareTags = null;
        java.lang.String dataExpectedJobPlace = null;

        // With data null the three strings stay null and are still passed to setText below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.expected_job_position
                dataExpectedJobPosition = data.getExpected_job_position();
                // read data.expected_job_welfare_tags
                dataExpectedJobWelfareTags = data.getExpected_job_welfare_tags();
                // read data.expected_job_place
                dataExpectedJobPlace = data.getExpected_job_place();
            }
        }
        // Example: setData(info) leaves the flags at 0x1, so this block runs and the 0x2 block
        // below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, dataExpectedJobPlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHopePosition, dataExpectedJobPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOtherExpectation, dataExpectedJobWelfareTags);
        }
        // Watchers are attached only on a full refresh and only after the texts above. As a
        // result, the first pass's own setText calls happen before any inverse listener is in
        // place and do not write back into data.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvHopePosition, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvHopePositionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvOtherExpectation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvOtherExpectationandroidTextAttrChanged);
        }
    }
}
