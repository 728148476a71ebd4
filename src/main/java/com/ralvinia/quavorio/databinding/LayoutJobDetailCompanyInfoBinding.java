/*
 * Holds the located views of the job-detail company info layout in public final fields and exposes
 * a Merchant and a distance string through getters, leaving both setters to a subclass. The
 * constructor receives views that were already found and only stores them. The static inflate and
 * bind methods pass the layout_job_detail_company_info resource to the data binding library and
 * cast the binding it returns to this type.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutJobDetailCompanyInfoBinding extends ViewDataBinding {

    @NonNull
    public final com.peldavik.base.ui.view.font.FontTextView address;
    @NonNull
    public final android.widget.TextView companyName;
    @NonNull
    public final android.widget.ImageView imgBackground;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout info;
    @NonNull
    public final android.widget.ImageView ivPosition;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutAddress;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final com.peldavik.base.ui.view.font.IconTextView rightArrow;
    @NonNull
    public final android.widget.TextView subTitle;
    @NonNull
    public final com.peldavik.base.ui.view.font.FontTextView tvLoaction;
    /**
     * Read by getMerchant and written by the subclass setter.
     */
    @Bindable
    protected com.ralvinia.quavorio.refactory.model.data.Merchant mMerchant;
    /**
     * Read by getDist and written by the subclass setter.
     */
    @Bindable
    protected java.lang.String mDist;

    /**
     * The views arrive already located. Their parameter order must match the order of the
     * subclass's casts, and _localFieldCount is passed on to ViewDataBinding unchanged.
     */
    protected LayoutJobDetailCompanyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.peldavik.base.ui.view.font.FontTextView address
        , android.widget.TextView companyName
        , android.widget.ImageView imgBackground
        , androidx.constraintlayout.widget.ConstraintLayout info
        , android.widget.ImageView ivPosition
        , androidx.constraintlayout.widget.ConstraintLayout layoutAddress
        , android.view.View line
        , android.widget.ImageView logo
        , com.peldavik.base.ui.view.font.IconTextView rightArrow
        , android.widget.TextView subTitle
        , com.peldavik.base.ui.view.font.FontTextView tvLoaction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.companyName = companyName;
        this.imgBackground = imgBackground;
        this.info = info;
        this.ivPosition = ivPosition;
        this.layoutAddress = layoutAddress;
        this.line = line;
        this.logo = logo;
        this.rightArrow = rightArrow;
        this.subTitle = subTitle;
        this.tvLoaction = tvLoaction;
    }
    /**
     * The subclass decides whether setting this marks views dirty and requests a rebind.
     */
    public abstract void setMerchant(@Nullable com.ralvinia.quavorio.refactory.model.data.Merchant Merchant);
    @Nullable
    public com.ralvinia.quavorio.refactory.model.data.Merchant getMerchant() {
        return mMerchant;
    }

    /**
     * The subclass decides whether the distance affects any view.
     */
    public abstract void setDist(@Nullable java.lang.String Dist);
    @Nullable
    public java.lang.String getDist() {
        return mDist;
    }

    /**
     * Delegates to the four-argument overload using the library's default binding component.
     */
    @NonNull
    public static LayoutJobDetailCompanyInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true, the inflated layout is added to root. With it false, root is only
     * used to size the layout parameters.
     */
    @NonNull
    @Deprecated
    public static LayoutJobDetailCompanyInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutJobDetailCompanyInfoBinding>inflateInternal(inflater, com.ralvinia.quavorio.R.layout.layout_job_detail_company_info, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static LayoutJobDetailCompanyInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutJobDetailCompanyInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned layout is detached.
        return ViewDataBinding.<LayoutJobDetailCompanyInfoBinding>inflateInternal(inflater, com.ralvinia.quavorio.R.layout.layout_job_detail_company_info, null, false, component);
    }
    /**
     * Takes an already inflated view of this layout and uses the default component.
     */
    public static LayoutJobDetailCompanyInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutJobDetailCompanyInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the library returning a binding built for
        // layout_job_detail_company_info.
        return (LayoutJobDetailCompanyInfoBinding)bind(component, view, com.ralvinia.quavorio.R.layout.layout_job_detail_company_info);
    }
}
