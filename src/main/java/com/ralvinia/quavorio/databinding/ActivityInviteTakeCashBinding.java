/*
 * Declares the views and three bindable values for the activity_invite_take_cash layout: a
 * UserViewModel, an InviteTakeCashData and a click proxy. Each value has a getter here and an
 * abstract setter that a concrete subclass implements. The static inflate methods build an
 * instance by inflating that layout, and the bind methods wrap a view that is already inflated.
 * Both groups pass the default binding component when the caller gives none.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.InviteTakeCashData;
import com.ralvinia.quavorio.refactory.ui.InviteTakeCashActivity;
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModel;
import com.peldavik.base.ui.view.BaseButton;
import com.peldavik.base.ui.view.navigation.NavigationView;

/**
 * The layout's views are public final fields, set once in the constructor.
 */
public abstract class ActivityInviteTakeCashBinding extends ViewDataBinding {
    @NonNull
    public final BaseButton btnTake;
    @NonNull
    public final CardView cvCard;
    @NonNull
    public final ImageView ivQrcode;
    @NonNull
    public final LinearLayout llCash;
    @NonNull
    public final LinearLayout llQrcode;
    @NonNull
    public final NavigationView navigation;
    @NonNull
    public final RelativeLayout rlCash;
    @NonNull
    public final TextView tvDescription;
    @Bindable
    protected UserViewModel mVm;
    @Bindable
    protected InviteTakeCashData mData;
    @Bindable
    protected InviteTakeCashActivity.ClickProxy mClick;

    /**
     * Stores each view the subclass passes in; _localFieldCount is the number of observable fields
     * the subclass tracks.
     */
    protected ActivityInviteTakeCashBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BaseButton btnTake, CardView cvCard, ImageView ivQrcode,
        LinearLayout llCash, LinearLayout llQrcode, NavigationView navigation,
        RelativeLayout rlCash, TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTake = btnTake;
        this.cvCard = cvCard;
        this.ivQrcode = ivQrcode;
        this.llCash = llCash;
        this.llQrcode = llQrcode;
        this.navigation = navigation;
        this.rlCash = rlCash;
        this.tvDescription = tvDescription;
    }

    /**
     * Abstract, so the concrete binding decides how storing the view model leads to a rebind.
     */
    public abstract void setVm(@Nullable UserViewModel Vm);

    @Nullable
    public UserViewModel getVm() {
        return mVm;
    }

    /**
     * Abstract; null is allowed by the annotation.
     */
    public abstract void setData(@Nullable InviteTakeCashData Data);

    @Nullable
    public InviteTakeCashData getData() {
        return mData;
    }

    /**
     * Abstract; null is allowed by the annotation.
     */
    public abstract void setClick(@Nullable InviteTakeCashActivity.ClickProxy Click);

    @Nullable
    public InviteTakeCashActivity.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Delegates to the four-argument form, supplying the default component.
     */
    @NonNull
    public static ActivityInviteTakeCashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_invite_take_cash and adds it to root only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static ActivityInviteTakeCashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInviteTakeCashBinding>inflateInternal(inflater, R.layout.activity_invite_take_cash, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the result is not attached to any view group.
     */
    @NonNull
    public static ActivityInviteTakeCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInviteTakeCashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityInviteTakeCashBinding>inflateInternal(inflater, R.layout.activity_invite_take_cash, null, false, component);
    }
    /**
     * Wraps a view that already holds the activity_invite_take_cash layout instead of inflating a
     * new one.
     */
    @NonNull
    public static ActivityInviteTakeCashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInviteTakeCashBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityInviteTakeCashBinding)bind(component, view, R.layout.activity_invite_take_cash);
    }
}
