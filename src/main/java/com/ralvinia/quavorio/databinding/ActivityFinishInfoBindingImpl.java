/*
 * Connects one CompanyDetailData object to a screen whose root is a MotionLayout, in both
 * directions. A rebind copies the object's name, gender, birthday, position, company title,
 * industry, location and logo into nine views, and text listeners copy user edits back into the
 * same object. Two dirty bits drive the rebind: 0x1 is set by setCompany and 0x2 by invalidateAll.
 * executeBindings reads and clears both bits under the object lock, pushes values when either bit
 * is set, and attaches text watchers only when 0x2 is set. The constructor maps the view tree into
 * slots, clears view tags, then calls invalidateAll so that the first pass does both jobs.
 */
package com.ralvinia.quavorio.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;

public class ActivityFinishInfoBindingImpl extends ActivityFinishInfoBinding {

    /**
     * Null because this layout maps no included layouts, so mapBindings fills no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot, 10 to 24, in the bindings array; these views are found by
        // ID, while slots 0 to 9 are the tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 10);
        sViewsWithIds.put(R.id.tv_info, 11);
        sViewsWithIds.put(R.id.tvUserLogo, 12);
        sViewsWithIds.put(R.id.sv, 13);
        sViewsWithIds.put(R.id.rlRealName, 14);
        sViewsWithIds.put(R.id.tvRealName, 15);
        sViewsWithIds.put(R.id.rlRealSex, 16);
        sViewsWithIds.put(R.id.tvRealSex, 17);
        sViewsWithIds.put(R.id.rlBirthday, 18);
        sViewsWithIds.put(R.id.rlPosition, 19);
        sViewsWithIds.put(R.id.rlCompanyName, 20);
        sViewsWithIds.put(R.id.rlCompanyType, 21);
        sViewsWithIds.put(R.id.rlMerchantName, 22);
        sViewsWithIds.put(R.id.rlMerchant, 23);
        sViewsWithIds.put(R.id.btnConfirm, 24);
    }
    @NonNull
    private final androidx.constraintlayout.motion.widget.MotionLayout mboundView0;

    public ActivityFinishInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 25 sizes the bindings array for slots 0 through 24, so the highest index, 24
        // for btnConfirm, fits; adding a view with a higher slot requires a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityFinishInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle. The views are passed by slot in the parameter order of the base constructor, so
        // reordering these casts would assign views to the wrong fields.
        super(bindingComponent, root, 0
            , (com.peldavik.base.ui.view.BaseButton) bindings[24]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[10]
            );
        // Clearing the tags that mapBindings used to locate the bound views frees each view's tag
        // for other code.
        this.etCompanyName.setTag(null);
        this.etRealName.setTag(null);
        this.ivUserLogo.setTag(null);
        // Slot 0 holds the root layout, which is kept here and untagged like the other bound
        // views.
        this.mboundView0 = (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvCompanyType.setTag(null);
        this.tvMerchant.setTag(null);
        this.tvMerchantName.setTag(null);
        this.tvPosition.setTag(null);
        this.tvSex.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    /**
     * Assigns 0x2 outright rather than OR-ing it. Any pending 0x1 is dropped, but 0x2 alone still
     * passes the 0x3 mask in executeBindings, so values are pushed and watchers are attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * There are no child bindings, so any nonzero flag means a pending rebind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 10 is recognised, and it is cast to CompanyDetailData, so an object of
     * another type with that id throws ClassCastException. Any other id returns false without
     * changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setCompany((com.ralvinia.quavorio.refactory.model.data.CompanyDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before raising the flag, so the scheduled rebind reads the new object.
     * OR-ing 0x1 keeps a pending 0x2. Passing null is allowed: the next pass writes null text to
     * every bound view and gives the image loader a null URL.
     */
    public void setCompany(@Nullable com.ralvinia.quavorio.refactory.model.data.CompanyDetailData Company) {
        this.mCompany = Company;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * With zero local fields nothing is registered for observation, so changes made through the
     * company object's setters do not re-render the views until setCompany or invalidateAll runs
     * again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset in one locked step, so a setCompany that arrives while
        // bindings run sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String companyLocation = null;
        // mCompany is read once, so every view in this pass reflects the same object even if
        // setCompany replaces it meanwhile.
        com.ralvinia.quavorio.refactory.model.data.CompanyDetailData company = mCompany;
        java.lang.String companyIndustry_title = null;
        java.lang.String companyPosition_title = null;
        java.lang.String companyLogo = null;
        java.lang.String companyTrue_name = null;
        java.lang.String companyBirthday = null;
        java.lang.String companyCompany_title = null;
        java.lang.String companyGender = null;

        // Either bit passes the 0x3 mask. For example, after only setCompany the flags are 0x1:
        // 0x1 & 0x3 is nonzero, so values are read, but 0x1 & 0x2 is zero, so the watchers are not
        // attached again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null company leaves every local null, and those nulls are still written to the
                // views below.
                if (company != null) {
                    // read company.location
                    companyLocation = company.getLocation();
                    // read company.industry_title
                    companyIndustry_title = company.getIndustry_title();
                    // read company.position_title
                    companyPosition_title = company.getPosition_title();
                    // read company.logo
                    companyLogo = company.getLogo();
                    // read company.true_name
                    companyTrue_name = company.getTrue_name();
                    // read company.birthday
                    companyBirthday = company.getBirthday();
                    // read company.company_title
                    companyCompany_title = company.getCompany_title();
                    // read company.gender
                    companyGender = company.getGender();
                }
        }
        // Same mask as above, so the values read in the previous block are written in the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCompanyName, companyCompany_title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRealName, companyTrue_name);
            // The third argument, a Drawable, is passed null.
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivUserLogo, companyLogo, (Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, companyBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyType, companyIndustry_title);
            // tvMerchant and tvMerchantName both show the location value, and both write it back
            // through setLocation in their listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMerchant, companyLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMerchantName, companyLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, companyPosition_title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, companyGender);
        }
        // Watchers are attached only on flag 0x2, that is after invalidateAll, so a plain
        // setCompany does not add them again. In the constructor's first pass the text is set
        // above before these watchers exist, so the initial fill does not call the inverse
        // listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCompanyName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCompanyNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRealName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRealNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBirthday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvBirthdayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCompanyType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCompanyTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMerchant, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMerchantandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMerchantName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMerchantNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPosition, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPositionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSex, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSexandroidTextAttrChanged);
        }
    }
    /**
     * Each inverse listener reads the view's current text as a String and passes it to the
     * matching setter on the current company. When no company is set, the edit is not stored
     * anywhere.
     */
    private  InverseBindingListener etCompanyNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of company.company_title
            //         is company.setCompany_title((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCompanyName);
            // localize variables for thread safety
            com.ralvinia.quavorio.refactory.model.data.CompanyDetailData company = mCompany;
            // company != null
            boolean companyJavaLangObjectNull = false;
            // The null check runs on the local copy, so a concurrent setCompany(null) cannot clear
            // the reference between the check and the setter call.
            companyJavaLangObjectNull = (company) != (null);
            if (companyJavaLangObjectNull) {




                company.setCompany_title(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the edited real-name text into the company through setTrue_name, with the same null
     * handling as the listener above.
     */
    private  InverseBindingListener etRealNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of company.true_name
            //         is company.setTrue_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRealName);
            // localize variables for thread safety
            com.ralvinia.quavorio.refactory.model.data.CompanyDetailData company = mCompany;
            // company != null
            boolean companyJavaLangObjectNull = false;
            companyJavaLangObjectNull = (company) != (null);
            if (companyJavaLangObjectNull) {




                company.setTrue_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the birthday view's text back through setBirthday.
     */
    private  InverseBindingListener tvBirthdayandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of company.birthday
            //         is company.setBirthday((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvBirthday);
            // localize variables for thread safety
            com.ralvinia.quavorio.refactory.model.data.CompanyDetailData company = mCompany;
            // company != null
            boolean companyJavaLangObjectNull = false;
            companyJavaLangObjectNull = (company) != (null);
            if (companyJavaLangObjectNull) {




                company.setBirthday(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the company-type view's text into the industry title through setIndustry_title.
     */
    private  InverseBindingListener tvCompanyTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of company.industry_title
            //         is company.setIndustry_title((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCompanyType);
            // localize variables for thread safety
            com.ralvinia.quavorio.refactory.model.data.CompanyDetailData company = mCompany;
            // company != null
            boolean companyJavaLangObjectNull = false;
            companyJavaLangObjectNull = (company) != (null);
            if (companyJavaLangObjectNull) {




                company.setIndustry_title(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * This listener and the next one both call setLocation, so whichever of the two views changes
     * last sets the company's location.
     */
    private  InverseBindingListener tvMerchantandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of company.location
            //         is company.setLocation((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvMerchant);
            // localize variables for thread safety
            // company != null
            boolean companyJavaLangObjectNull = false;
            // The company is read after the flag is declared, but it is still a single read of
            // mCompany, so the null check and the call use the same reference.
            com.ralvinia.quavorio.refactory.model.data.CompanyDetailData company = mCompany;
            companyJavaLangObjectNull = (company) != (null);
            if (companyJavaLangObjectNull) {




                company.setLocation(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the merchant-name view's text through setLocation, the same property that tvMerchant
     * writes.
     */
    private  InverseBindingListener tvMerchantNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of company.location
            //         is company.setLocation((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvMerchantName);
            // localize variables for thread safety
            // company != null
            boolean companyJavaLangObjectNull = false;
            com.ralvinia.quavorio.refactory.model.data.CompanyDetailData company = mCompany;
            companyJavaLangObjectNull = (company) != (null);
            if (companyJavaLangObjectNull) {




                company.setLocation(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the position view's text back through setPosition_title.
     */
    private  InverseBindingListener tvPositionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of company.position_title
            //         is company.setPosition_title((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPosition);
            // localize variables for thread safety
            com.ralvinia.quavorio.refactory.model.data.CompanyDetailData company = mCompany;
            // company != null
            boolean companyJavaLangObjectNull = false;
            companyJavaLangObjectNull = (company) != (null);
            if (companyJavaLangObjectNull) {




                company.setPosition_title(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the sex view's text into the company's gender through setGender; the text is stored
     * as typed, without any conversion.
     */
    private  InverseBindingListener tvSexandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of company.gender
            //         is company.setGender((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSex);
            // localize variables for thread safety
            com.ralvinia.quavorio.refactory.model.data.CompanyDetailData company = mCompany;
            // company != null
            boolean companyJavaLangObjectNull = false;
            companyJavaLangObjectNull = (company) != (null);
            if (companyJavaLangObjectNull) {




                // Reached only for a non-null company; the value can be an empty string when the
                // view is cleared.
                company.setGender(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): company
        flag 1 (0x2L): null
    flag mapping end*/
}
