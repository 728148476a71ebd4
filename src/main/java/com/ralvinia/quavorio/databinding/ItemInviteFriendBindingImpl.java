/*
 * Fills an invite-friend row from an InviteUserContentData: the logo goes into an image view and
 * true_name and amount go into two TextViews. setData stores the object, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings swaps out the flags under
 * the lock and, when either bit is set, reads the three fields and writes all three views in one
 * pass. Every bound view is reached through the layout's binding tags, since no view is mapped by
 * id alone.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.refactory.model.data.InviteUserContentData;

public class ItemInviteFriendBindingImpl extends ItemInviteFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemInviteFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, the image at 1, the name text at 2 and the
        // amount text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInviteFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the full-refresh bit drops a pending 0x1, but 0x2 alone triggers the
                // same reads.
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
        // 1 is the id for data; any other id leaves the binding unchanged and returns false.
        if (1 == variableId) {
            setData((com.ralvinia.quavorio.refactory.model.data.InviteUserContentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable InviteUserContentData Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending 0x2 refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setData that arrives during a
            // bind schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLogo = null;
        java.lang.String dataAmount = null;
        java.lang.String trueName = null;
        com.ralvinia.quavorio.refactory.model.data.InviteUserContentData data = mData;
        java.lang.String dataAmountJavaLangObjectNull = null;

        // 0x3 matches a data change or a full refresh. If data is null, logo, name and amount stay
        // null, and String.valueOf still runs on the amount and turns null into the text "null".
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.logo
                    dataLogo = data.getLogo();
                    // read data.true_name
                    trueName = data.getTrue_name();
                    // read data.amount
                    dataAmount = data.getAmount();
                }


                // read String.valueOf(data.amount)
                dataAmountJavaLangObjectNull = String.valueOf(dataAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo goes to loadImageForUrl with a null third argument, and the name and amount
            // texts are written in the same pass.
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.mboundView1, dataLogo, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, trueName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataAmountJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
