/*
 * Maps a Merchant onto the job-detail company info views: full name, sub-title, address, and a
 * logo image whose visibility depends on whether its URL is empty. setMerchant sets bit 0x2 and
 * requests a rebind, and the constructor sets 0x4 for the first full pass. executeBindings takes
 * and clears the flags, then redraws only when the 0x6 mask matches. A distance string is accepted
 * through setDist or setVariable, but it is stored without marking anything dirty.
 */
package com.ralvinia.quavorio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;

public class LayoutJobDetailCompanyInfoBindingImpl extends LayoutJobDetailCompanyInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 11 are filled by view id. Slots 0 to 4 hold the root and the four bound
        // views.
        sViewsWithIds.put(R.id.info, 5);
        sViewsWithIds.put(R.id.right_arrow, 6);
        sViewsWithIds.put(R.id.img_background, 7);
        // This id comes from the base library's R class rather than the app's.
        sViewsWithIds.put(com.peldavik.base.R.id.line, 8);
        sViewsWithIds.put(R.id.layoutAddress, 9);
        sViewsWithIds.put(R.id.ivPosition, 10);
        sViewsWithIds.put(R.id.tvLoaction, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutJobDetailCompanyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutJobDetailCompanyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the parent's parameter order. A local field count of 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.peldavik.base.ui.view.font.FontTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.peldavik.base.ui.view.font.IconTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.peldavik.base.ui.view.font.FontTextView) bindings[11]
            );
        this.address.setTag(null);
        this.companyName.setTag(null);
        this.logo.setTag(null);
        // The root layout in slot 0 is kept in a private field because the parent has no field for
        // it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches the 0x6 mask, so the first pass fills every bound view.
                mDirtyFlags = 0x4L;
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
        // Id 6 routes to setDist and id 18 to setMerchant. Any other id returns false.
        if (6 == variableId) {
            setDist((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setMerchant((com.ralvinia.quavorio.refactory.model.data.Merchant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings does
     * not read mDist.
     */
    public void setDist(@Nullable java.lang.String Dist) {
        this.mDist = Dist;
    }
    public void setMerchant(@Nullable com.ralvinia.quavorio.refactory.model.data.Merchant Merchant) {
        this.mMerchant = Merchant;
        synchronized(this) {
            // Sets the merchant bit, which matches the 0x6 mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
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
            // Taking and clearing the flags under the lock keeps a concurrent setMerchant from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String merchantFullName = null;
        java.lang.String merchantLogo = null;
        java.lang.String merchantSubTitle = null;
        java.lang.String merchantAddress = null;
        boolean merchantLogoEmpty = false;
        int merchantLogoEmptyViewGON = 0;
        com.ralvinia.quavorio.refactory.model.data.Merchant merchant = mMerchant;

        // 0x6 is the merchant bit 0x2 plus the full bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null merchant leaves all four strings null, so the text views get null and the
                // logo stays visible.
                if (merchant != null) {
                    // read merchant.full_name
                    merchantFullName = merchant.getFull_name();
                    // read merchant.sub_title
                    merchantSubTitle = merchant.getSub_title();
                    // read merchant.address
                    merchantAddress = merchant.getAddress();
                    // read merchant.logo
                    merchantLogo = merchant.getLogo();
                }


                // read merchant.logo.isEmpty()
                if (merchantLogo != null) {
                    // Only an empty string hides the logo. A null URL keeps merchantLogoEmpty
                    // false, so the logo shows.
                    merchantLogoEmpty = merchantLogo.isEmpty();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(merchantLogoEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read merchant.logo.isEmpty() ? View.GONE : View.VISIBLE
                merchantLogoEmptyViewGON = ((merchantLogoEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, merchantAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyName, merchantFullName);
            // Visibility is applied before the image call. When the URL is empty, the logo is
            // hidden (GONE) but loadImageForUrl is still called with the empty string.
            this.logo.setVisibility(merchantLogoEmptyViewGON);
            // The fallback drawable, R.drawable.default_job_photo, is resolved from the logo
            // view's own resources on every pass.
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.logo, merchantLogo, getDrawableFromResource(logo, R.drawable.default_job_photo));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, merchantSubTitle);
        }
    }


    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
