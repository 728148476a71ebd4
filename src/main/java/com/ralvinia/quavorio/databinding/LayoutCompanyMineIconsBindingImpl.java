/*
 * Implements the mine-company icons binding: it maps the inflated view tree onto the public
 * fields, tracks changed inputs in a bit mask, and writes two texts when a rebind runs.
 * setMineCompany and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later copies and clears that mask under the lock, reads the company's auth label and the mention
 * title's complete string, and pushes them into tvAuth and tvCompanyInfo. Only those two TextViews
 * are written; the other views are looked up but never changed here.
 */
package com.ralvinia.quavorio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;

public class LayoutCompanyMineIconsBindingImpl extends LayoutCompanyMineIconsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no nested binding is created.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clInfo, 3);
        sViewsWithIds.put(R.id.imgInfo, 4);
        sViewsWithIds.put(R.id.label_info, 5);
        sViewsWithIds.put(R.id.clAuth, 6);
        sViewsWithIds.put(R.id.imgAuth, 7);
        sViewsWithIds.put(R.id.label_auth, 8);
        // This id comes from the com.peldavik.base resources, not from the app's own R.
        sViewsWithIds.put(com.peldavik.base.R.id.line, 9);
        sViewsWithIds.put(R.id.clVIP, 10);
        sViewsWithIds.put(R.id.imgVip, 11);
        sViewsWithIds.put(R.id.label_Vip, 12);
        sViewsWithIds.put(R.id.clFriend, 13);
        sViewsWithIds.put(R.id.imgFriend, 14);
        sViewsWithIds.put(R.id.label_friend, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 16 is the size of the bindings array, covering slots 0 through 15; that is one more than the
     * highest index used in the static map.
     */
    public LayoutCompanyMineIconsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot must line up with the parent constructor's parameter order. For example, slot 6
     * becomes clAuth, slot 2 becomes tvAuth and slot 1 becomes tvCompanyInfo.
     */
    private LayoutCompanyMineIconsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding marker tags that mapBindings used to locate these three views, so the
        // markers do not stay on them.
        this.mboundView0.setTag(null);
        this.tvAuth.setTag(null);
        this.tvCompanyInfo.setTag(null);
        // Stores this binding on the root view, which is how a later bind or DataBindingUtil
        // lookup on that view finds it.
        setRootTag(root);
        // Forces a first pass so the texts reflect the initial null variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag in the mapping below, and it lies inside the 0x3
                // mask. Plain assignment is enough because that mask also covers the mineCompany
                // bit, so one pass redoes everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the variable id this binding answers to; it is the same id setMineCompany passes
        // to notifyPropertyChanged.
        if (23 == variableId) {
            setMineCompany((com.ralvinia.quavorio.refactory.model.data.CompanyMineData) variable);
        }
        else {
            // Any other id is refused and no field is changed.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMineCompany(@Nullable com.ralvinia.quavorio.refactory.model.data.CompanyMineData MineCompany) {
        this.mMineCompany = MineCompany;
        synchronized(this) {
            // Bit 0x1 marks mineCompany dirty; OR keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners, then schedules executeBindings for later instead of binding
        // at once.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed up is 0, so no observable fields are registered and no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter called during this pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMineCompanyMentionTitleCompleteStr = null;
        com.ralvinia.quavorio.refactory.model.data.MentionTitleData mineCompanyMentionTitle = null;
        com.ralvinia.quavorio.refactory.model.data.CompanyMineData mineCompany = mMineCompany;
        java.lang.String mineCompanyIs_auth_label = null;
        com.ralvinia.quavorio.refactory.model.data.MineCompanyData mineCompanyCompany = null;

        // Mask 0x3 is the mineCompany bit or the full-refresh bit. A null mineCompany, company or
        // mention title leaves the matching string null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mineCompany != null) {
                    // read mineCompany.mention_title
                    mineCompanyMentionTitle = mineCompany.getMention_title();
                    // read mineCompany.company
                    mineCompanyCompany = mineCompany.getCompany();
                }


                if (mineCompanyMentionTitle != null) {
                    // read mineCompany.mention_title.completeStr
                    androidxDatabindingViewDataBindingSafeUnboxMineCompanyMentionTitleCompleteStr = mineCompanyMentionTitle.getCompleteStr();
                }
                if (mineCompanyCompany != null) {
                    // read mineCompany.company.is_auth_label
                    mineCompanyIs_auth_label = mineCompanyCompany.is_auth_label();
                }
        }
        // Example: a company whose is_auth_label returns text, but with no mention title, puts
        // that text in tvAuth and null in tvCompanyInfo.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuth, mineCompanyIs_auth_label);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyInfo, androidxDatabindingViewDataBindingSafeUnboxMineCompanyMentionTitleCompleteStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mineCompany
        flag 1 (0x2L): null
    flag mapping end*/
}
