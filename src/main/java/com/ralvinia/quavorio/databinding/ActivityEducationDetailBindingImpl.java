/*
 * Connects an education-detail screen's views to one EducationData object in both directions.
 * setData or setVariable stores the object, sets a dirty bit and schedules a rebind.
 * executeBindings then copies the school name, title, content, start time and end time into five
 * text views. The first full pass also attaches text watchers whose InverseBindingListener
 * callbacks read each view's text back into the same EducationData through its setters. The
 * setters, hasPendingBindings and executeBindings share mDirtyFlags, and every access to it is
 * synchronized on this.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.R;

public class ActivityEducationDetailBindingImpl extends ActivityEducationDetailBinding  {

    /**
     * Null because the layout has no included sub-layouts to pass to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the slot in the bindings array for each view found by id, slots 6 to 18. Slots 0
        // to 5 hold the views located through layout tags, which are the ones whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        // This id comes from a different R class than the other entries.
        sViewsWithIds.put(R.id.navigation, 6);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvAchieve, 7);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.sv, 8);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlSchoolName, 9);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvRealName, 10);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlEducation, 11);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.arrow1, 12);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlStartTime, 13);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.arrow2, 14);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlStopTime, 15);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.arrow3, 16);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlDuration, 17);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvDuration, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityEducationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, one more than the highest slot, 18, used below. Adding a view
        // means growing both this size and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityEducationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which fits onFieldChange never reacting. Each view is
        // picked by slot, so the argument order must match the superclass constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (com.peldavik.base.ui.view.navigation.NavigationView) bindings[6]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings has already found these views by tag, so their tags are cleared here.
        this.etHonor.setTag(null);
        this.etSchoolName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEducation.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvStopTime.setTag(null);
        // Links the root view to this binding so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones initial mDirtyFlags
        // with 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR, so a pending 0x1 bit is dropped. This is harmless
                // because 0x2 alone also passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending. There are no included child bindings to
            // ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the data variable, the same id passed to notifyPropertyChanged in setData. A
        // value that is not an EducationData or null makes the cast throw ClassCastException. Any
        // other id returns false and changes nothing.
        if (1 == variableId) {
            setData((com.ralvinia.quavorio.refactory.model.data.EducationData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ralvinia.quavorio.refactory.model.data.EducationData Data) {
        // The field is written outside the lock. Only the dirty bit is set inside it, which is the
        // value executeBindings reads under the same lock.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that property 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together under the lock. A setData call during this pass sets
        // a fresh bit that survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSchoolName = null;
        java.lang.String dataTitle = null;
        java.lang.String dataContent = null;
        com.ralvinia.quavorio.refactory.model.data.EducationData data = mData;
        java.lang.String dataStartTime = null;
        java.lang.String dataEndTime = null;

        // Traced cases: after construction the flags are 0x2, and a setData before the first pass
        // makes them 0x3, so both blocks below run. A setData after a pass leaves only 0x1, so the
        // texts refresh but the watchers are not attached again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data all five strings stay null, and the views are given null text.
                if (data != null) {
                    // read data.schoolName
                    dataSchoolName = data.getSchool_name();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.startTime
                    dataStartTime = data.getStart_time();
                    // read data.endTime
                    dataEndTime = data.getEnd_time();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The texts are set before the watchers are attached later in the same pass. On the
            // first pass these writes therefore reach no inverse listener. On later passes the
            // watchers are already in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHonor, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSchoolName, dataSchoolName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEducation, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, dataStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStopTime, dataEndTime);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full rebind (0x2). The listener fields are assigned during
            // construction, so they are non-null by the time any pass runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHonor, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHonorandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSchoolName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSchoolNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvEducation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvEducationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvStartTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvStartTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvStopTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvStopTimeandroidTextAttrChanged);
        }
    }
    /**
     * Each edit reads the view's current text and writes it into whatever mData holds at that
     * moment. After a new setData, edits go to the new object. While mData is null, edits are
     * dropped.
     */
    private InverseBindingListener etHonorandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.content
            //         is data.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etHonor);
            // localize variables for thread safety
            com.ralvinia.quavorio.refactory.model.data.EducationData data = mData;



            if (data != null) {
                // data is not null


                data.setContent(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes the text of etSchoolName back through setSchool_name, with the same null handling.
     */
    private InverseBindingListener etSchoolNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.schoolName
            //         is data.setSchool_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSchoolName);
            // localize variables for thread safety
            com.ralvinia.quavorio.refactory.model.data.EducationData data = mData;



            if (data != null) {
                // data is not null


                data.setSchool_name(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes the text of tvEducation back through setTitle.
     */
    private InverseBindingListener tvEducationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.title
            //         is data.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvEducation);
            // localize variables for thread safety
            com.ralvinia.quavorio.refactory.model.data.EducationData data = mData;



            if (data != null) {
                // data is not null


                data.setTitle(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes the text of tvStartTime back through setStart_time.
     */
    private InverseBindingListener tvStartTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.startTime
            //         is data.setStart_time((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvStartTime);
            // localize variables for thread safety
            com.ralvinia.quavorio.refactory.model.data.EducationData data = mData;



            if (data != null) {
                // data is not null


                data.setStart_time(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes the text of tvStopTime back through setEnd_time, completing the set of five two-way
     * fields.
     */
    private InverseBindingListener tvStopTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.endTime
            //         is data.setEnd_time((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvStopTime);
            // localize variables for thread safety
            com.ralvinia.quavorio.refactory.model.data.EducationData data = mData;



            if (data != null) {
                // data is not null


                data.setEnd_time(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag: 0x1L data changed, 0x2L full rebind including text watchers
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
