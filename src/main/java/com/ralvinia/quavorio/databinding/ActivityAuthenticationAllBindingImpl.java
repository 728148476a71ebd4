/*
 * Binds a CompanyAuthData object to the authentication layout in both directions. executeBindings
 * pushes its photo4 and photo1 URLs into the two image views and its title and expire_time into
 * the two text views, while two inverse listeners copy user edits from those text views back into
 * the same object. setAuth and invalidateAll set bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings then takes and clears those bits and updates only the views
 * they select: bit 0x1 means auth changed, and bit 0x2 means a full refresh that also attaches the
 * text watchers.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.R;

public class ActivityAuthenticationAllBindingImpl extends ActivityAuthenticationAllBinding  {

    /**
     * No included layouts exist, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view ids to slots 5 to 14 of the bindings array. Slot 0 holds the root, and slots 1
     * to 4 hold the four bound views, whose tags are cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 5);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.img_title, 6);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlCompanyName, 7);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlCompanyTime, 8);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.right_arrow, 9);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlCompany, 10);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rlCard, 11);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.btnSubmit, 12);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvPhone, 13);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tvPhoneNumber, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCompanyNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs through the text watcher attached in executeBindings: it reads the current text of
        // etCompanyName and stores it as auth's title. If mAuth is null the edit is dropped, and
        // this listener sets no dirty bit itself.
        @Override
        public void onChange() {
            // Inverse of auth.title
            //         is auth.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCompanyName);
            // localize variables for thread safety
            // auth
            com.ralvinia.quavorio.refactory.model.data.CompanyAuthData auth = mAuth;
            // auth != null
            boolean authJavaLangObjectNull = false;

            authJavaLangObjectNull = (auth) != (null);
            if (authJavaLangObjectNull) {

                auth.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvCompanyTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as the listener above, from tvCompanyTime into auth's expire_time, and
        // it is also dropped when mAuth is null.
        @Override
        public void onChange() {
            // Inverse of auth.expire_time
            //         is auth.setExpire_time((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCompanyTime);
            // localize variables for thread safety
            // auth
            com.ralvinia.quavorio.refactory.model.data.CompanyAuthData auth = mAuth;
            // auth != null
            boolean authJavaLangObjectNull = false;

            authJavaLangObjectNull = (auth) != (null);
            if (authJavaLangObjectNull) {

                auth.setExpire_time(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and fills a 15-slot array. Each slot index matches
     * one cast position in the private constructor.
     */
    public ActivityAuthenticationAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAuthenticationAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is etCompanyName, 2 is tvCompanyTime, 3 is companyBg and 4 is cardBg. The local
        // field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.peldavik.base.ui.view.navigation.NavigationView) bindings[5]
            , (com.peldavik.base.ui.view.font.IconTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to find these views, so they are free for other
        // use.
        this.cardBg.setTag(null);
        this.companyBg.setTag(null);
        this.etCompanyName.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCompanyTime.setTag(null);
        setRootTag(root);
        // Sets the initial flags so that the first executeBindings pushes any auth values and
        // attaches both watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces pending bits instead of OR-ing them in. Because 0x2 also
                // passes the 0x3 test in executeBindings, a full refresh still updates the values.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setAuth or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id changes nothing and returns false. A
        // non-CompanyAuthData value for id 5 throws ClassCastException at the cast.
        if (5 == variableId) {
            setAuth((com.ralvinia.quavorio.refactory.model.data.CompanyAuthData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuth(@Nullable com.ralvinia.quavorio.refactory.model.data.CompanyAuthData Auth) {
        this.mAuth = Auth;
        synchronized(this) {
            // Sets bit 0x1, so the next pass refreshes the four values without reattaching the
            // watchers. A null Auth is accepted, and null is then passed for all four values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are observed: changes made inside auth reach the views
        // only through setAuth or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so bits set by another thread during the
        // view updates survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // auth
        com.ralvinia.quavorio.refactory.model.data.CompanyAuthData auth = mAuth;
        // auth.photo4
        java.lang.String authPhoto4 = null;
        // auth.title
        java.lang.String authTitle = null;
        // auth.photo1
        java.lang.String authPhoto1 = null;
        // auth.expire_time
        java.lang.String authExpireTime = null;

        // Example: after only setAuth, dirty is 0x1; 0x1 & 0x3 is nonzero, so the values are read
        // and pushed, but 0x1 & 0x2 is 0, so the watchers are left as they are. After
        // invalidateAll, dirty is 0x2 and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {

            if (auth != null) {
                // read auth.photo4
                authPhoto4 = auth.getPhoto4();
                // read auth.title
                authTitle = auth.getTitle();
                // read auth.photo1
                authPhoto1 = auth.getPhoto1();
                // read auth.expire_time
                authExpireTime = auth.getExpire_time();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null auth all four locals stay null and are passed to the adapters as is. No
            // placeholder drawable is given.
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.cardBg, authPhoto4, (android.graphics.drawable.Drawable) null);
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.companyBg, authPhoto1, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCompanyName, authTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyTime, authExpireTime);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener objects never change, so the watchers are attached only on a
            // full-refresh pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCompanyName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCompanyNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCompanyTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCompanyTimeandroidTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): auth
        flag 1 (0x2L): null
    flag mapping end*/
}
