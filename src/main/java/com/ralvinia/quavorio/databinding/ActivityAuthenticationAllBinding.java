/*
 * Abstract binding for the activity_authentication_all layout: it holds typed references to
 * fourteen views and one bindable CompanyAuthData, and offers static factories that inflate the
 * layout or bind an existing view. Each non-deprecated factory passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that takes the component as
 * Object, and only those overloads reach inflateInternal or bind with the layout id. The
 * constructor receives views that a subclass has already found. setAuth is abstract, so storing
 * the value and refreshing the views falls to the subclass, while getAuth returns mAuth as stored.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.CompanyAuthData;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;

public abstract class ActivityAuthenticationAllBinding extends ViewDataBinding {
    /**
     * btnSubmit is typed as TextView, not Button, so only TextView methods are available on it
     * without a cast.
     */
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final ImageView cardBg;
    @NonNull
    public final ImageView companyBg;
    @NonNull
    public final EditText etCompanyName;
    @NonNull
    public final ImageView imgTitle;
    @NonNull
    public final NavigationView navigation;
    @NonNull
    public final IconTextView rightArrow;
    @NonNull
    public final RelativeLayout rlCard;
    @NonNull
    public final RelativeLayout rlCompany;
    @NonNull
    public final RelativeLayout rlCompanyName;
    @NonNull
    public final RelativeLayout rlCompanyTime;
    @NonNull
    public final TextView tvCompanyTime;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPhoneNumber;
    /**
     * Protected so the subclass's setAuth can store the value; nothing in this class writes it.
     */
    @Bindable
    protected CompanyAuthData mAuth;

    /**
     * Parameters follow the fields in alphabetical order, and several share a type (four
     * RelativeLayouts and four TextViews), so swapping two of them still compiles but wires the
     * wrong views.
     */
    protected ActivityAuthenticationAllBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView btnSubmit, ImageView cardBg, ImageView companyBg,
            EditText etCompanyName, ImageView imgTitle, NavigationView navigation,
            IconTextView rightArrow, RelativeLayout rlCard, RelativeLayout rlCompany,
            RelativeLayout rlCompanyName, RelativeLayout rlCompanyTime, TextView tvCompanyTime,
            TextView tvPhone, TextView tvPhoneNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.cardBg = cardBg;
        this.companyBg = companyBg;
        this.etCompanyName = etCompanyName;
        this.imgTitle = imgTitle;
        this.navigation = navigation;
        this.rightArrow = rightArrow;
        this.rlCard = rlCard;
        this.rlCompany = rlCompany;
        this.rlCompanyName = rlCompanyName;
        this.rlCompanyTime = rlCompanyTime;
        this.tvCompanyTime = tvCompanyTime;
        this.tvPhone = tvPhone;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    /**
     * Subclasses must store the value in mAuth and arrange for the layout to be refreshed; this
     * class only declares the contract.
     */
    public abstract void setAuth(@Nullable CompanyAuthData auth);

    @Nullable
    public CompanyAuthData getAuth() {
        return mAuth;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root; root may be null only if
     * attachToRoot is false.
     */
    @NonNull
    public static ActivityAuthenticationAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_authentication_all, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityAuthenticationAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAuthenticationAllBinding>inflateInternal(inflater, R.layout.activity_authentication_all, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAuthenticationAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the (LayoutInflater, Object) overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_authentication_all, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityAuthenticationAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned binding's root is detached, and
        // the caller must add it to a view tree.
        return ViewDataBinding.<ActivityAuthenticationAllBinding>inflateInternal(inflater, R.layout.activity_authentication_all, null, false, component);
    }

    @NonNull
    public static ActivityAuthenticationAllBinding bind(@NonNull View view) {
        // Binds to a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityAuthenticationAllBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Passes this layout's id so that ViewDataBinding's bind can build the binding; the result
        // is cast to this type.
        return (ActivityAuthenticationAllBinding)bind(component, view, R.layout.activity_authentication_all);
    }
}
