/*
 * Implements two-way binding between an InviteInterviewData and four text fields. executeBindings
 * copies the invite's contact, phone number, address and title into the views, and four inverse
 * listeners copy user edits back through the matching setters. setInvite marks bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2, and only that bit installs the text watchers, so
 * they are attached once. Each listener reads mInvite when the text changes, so edits go to
 * whichever invite is current and are dropped while it is null.
 */
package com.ralvinia.quavorio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.R;

public class ActivityInviteInterviewBindingImpl extends ActivityInviteInterviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 5);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rl_position, 6);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.line1, 7);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rl_contact, 8);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.line2, 9);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rl_phone, 10);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.line3, 11);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rl_place, 12);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.line4, 13);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.rl_place_detail, 14);
        sViewsWithIds.put(com.ralvinia.quavorio.R.id.tv_address_detail, 15);
        sViewsWithIds.put(R.id.btn_invite, 16);
    }
    /**
     * The root and the contact and phone fields are held only here, because the base class does
     * not expose them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when mboundView2's text changes and writes the new text to the invite's contact.
        @Override
        public void onChange() {
            // Inverse of data.contact
            java.lang.String contact = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.ralvinia.quavorio.refactory.model.data.InviteInterviewData data = mInvite;



            // Without an invite there is nowhere to store the edit, so it is dropped.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setContact(contact);
            }
        }
    };
    /**
     * Same pattern for mboundView3, writing the new text to the phone number.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.phone_number
            java.lang.String phoneNumber = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.ralvinia.quavorio.refactory.model.data.InviteInterviewData data = mInvite;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setPhone_number(phoneNumber);
            }
        }
    };
    /**
     * Same pattern for tvAddress, writing the new text to the address.
     */
    private androidx.databinding.InverseBindingListener tvAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.address
            java.lang.String address = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvAddress);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.ralvinia.quavorio.refactory.model.data.InviteInterviewData data = mInvite;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setAddress(address);
            }
        }
    };
    /**
     * Same pattern for tvPosition, but the edit goes to setTitle, which matches the title value
     * executeBindings shows in this view.
     */
    private androidx.databinding.InverseBindingListener tvPositionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.title
            java.lang.String position = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPosition);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.ralvinia.quavorio.refactory.model.data.InviteInterviewData data = mInvite;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setTitle(position);
            }
        }
    };

    /**
     * 17 is the size of the bindings array, slots 0 to 16.
     */
    public ActivityInviteInterviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the base class its views by slot, with 0 observed local fields, then keeps the root
     * and the contact and phone fields itself.
     */
    private ActivityInviteInterviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (com.peldavik.base.ui.view.navigation.NavigationView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.tvAddress.setTag(null);
        this.tvPosition.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so it replaces the all-ones starting flags with 0x2;
        // the first pass then sets the texts and installs the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes both tests: 0x2 & 0x3 makes executeBindings reread the invite, and
                // 0x2 & 0x2 makes it reinstall the watchers.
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

    /**
     * Only variable id 26, the invite, is accepted; any other id returns false, and a value of the
     * wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setInvite((com.ralvinia.quavorio.refactory.model.data.InviteInterviewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 triggers only the text copy, so the watchers are left as they were.
     */
    @Override
    public void setInvite(@Nullable com.ralvinia.quavorio.refactory.model.data.InviteInterviewData Invite) {
        this.mInvite = Invite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setInvite call made meanwhile is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvinia.quavorio.refactory.model.data.InviteInterviewData data = mInvite;
        java.lang.String dataAddress = null;
        java.lang.String dataTitle = null;
        java.lang.String dataPhone_number = null;
        java.lang.String dataContact = null;

        // 0x3 is invite (0x1) plus full invalidate (0x2). After setInvite the flags are 0x1, so
        // the texts refresh, but 0x1 & 0x2 = 0 skips the watchers. A null invite leaves all four
        // strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.address
                    dataAddress = data.getAddress();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.phone_number
                    dataPhone_number = data.getPhone_number();
                    // read data.contact
                    dataContact = data.getContact();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataPhone_number);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, dataAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, dataTitle);
        }
        // Runs only on a full invalidate. Null before, on and after callbacks leave the inverse
        // listener as the only active part of each watcher.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPosition, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPositionandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invite
        flag 1 (0x2L): null
    flag mapping end*/
}
