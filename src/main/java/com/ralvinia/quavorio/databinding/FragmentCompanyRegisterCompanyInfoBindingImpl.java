/*
 * Keeps two EditTexts in two-way sync with a CompanyStepRegisterData and wires the remaining views
 * into the base fields. A dirty mask guarded by synchronized(this) records pending work: bit 0x1
 * is set by setData and bit 0x2 by invalidateAll. executeBindings snapshots and clears that mask,
 * then pushes the company title and the address detail into the two fields. Only when bit 0x2 is
 * set does it also install text watchers, whose listeners copy each edit back into mData through
 * its setters. The constructor maps the layout's views and calls invalidateAll, so the first pass
 * installs the watchers.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvinia.quavorio.R;

public class FragmentCompanyRegisterCompanyInfoBindingImpl extends FragmentCompanyRegisterCompanyInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array from mapBindings; slots 0 to 2 hold
        // the root and the two edit fields, which are absent from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nagv, 3);
        sViewsWithIds.put(R.id.rl_industry, 4);
        sViewsWithIds.put(R.id.tv_industry_title, 5);
        sViewsWithIds.put(R.id.rl_map_address, 6);
        sViewsWithIds.put(R.id.tv_map_address, 7);
        sViewsWithIds.put(R.id.next, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.company_title
            java.lang.String companyTitle = TextViewBindingAdapter.getTextString(mboundView1);
            // data :: setCompany_title(java.lang.String)
            com.ralvinia.quavorio.refactory.model.data.CompanyStepRegisterData dataJavaLangObjectNull = mData;
            // With no data set, the edit is dropped and only the EditText keeps the text.
            boolean dataJavaLangObjectNullBoolean = (dataJavaLangObjectNull) != (null);
            if (dataJavaLangObjectNullBoolean) {




                dataJavaLangObjectNull.setCompany_title(((String) (companyTitle)));
            }
        }
    };
    /**
     * Mirrors the company-title listener for mboundView2 and the address detail, with the same
     * null rule.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.address_detail
            java.lang.String addressDetail = TextViewBindingAdapter.getTextString(mboundView2);
            // data :: setAddress_detail(java.lang.String)
            com.ralvinia.quavorio.refactory.model.data.CompanyStepRegisterData dataJavaLangObjectNull = mData;
            boolean dataJavaLangObjectNullBoolean = (dataJavaLangObjectNull) != (null);
            if (dataJavaLangObjectNullBoolean) {




                dataJavaLangObjectNull.setAddress_detail(((String) (addressDetail)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentCompanyRegisterCompanyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, matching the indices 0 through 8 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyRegisterCompanyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.peldavik.base.ui.view.navigation.NavigationView) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags are cleared after mapping so that the views no longer carry the markers used to
        // find them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2, so the first executeBindings sets the texts
        // and installs both watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, drops a pending 0x1 bit; the text step still runs, because
                // its test mask 0x3 covers both bits.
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
        // Only id 1 names data; any other id returns false so the caller knows the variable was
        // not taken.
        if (1 == variableId) {
            setData((com.ralvinia.quavorio.refactory.model.data.CompanyStepRegisterData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ralvinia.quavorio.refactory.model.data.CompanyStepRegisterData Data) {
        // The field is written before the flag, so a rebind triggered by the flag reads the new
        // value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside CompanyStepRegisterData is observed, so model changes made after setData
        // show only after another setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so flags set while binding runs are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAddressDetail = null;
        com.ralvinia.quavorio.refactory.model.data.CompanyStepRegisterData data = mData;
        java.lang.String dataCompanyTitle = null;

        // Example: after setData alone the mask is 0x1, and 0x1 & 0x3 is nonzero, so the texts
        // refresh, while 0x1 & 0x2 is zero, so the watchers are left alone.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, both strings stay null and null is passed to setText for both
                // fields.
                if (data != null) {
                    // read data.address_detail
                    dataAddressDetail = data.getAddress_detail();
                    // read data.company_title
                    dataCompanyTitle = data.getCompany_title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataCompanyTitle);
            TextViewBindingAdapter.setText(this.mboundView2, dataAddressDetail);
        }
        // Watchers are set only on invalidation; repeated setData calls do not add them again.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
