/*
 * Declares the views and the single bindable invite value for the activity_invite_interview
 * layout, and leaves setInvite to a concrete subclass that performs the rebind. The static inflate
 * methods create an instance by inflating that layout, and the bind methods wrap a view that is
 * already inflated. Both groups pass the default binding component when the caller gives none. The
 * subclass fills the view fields through the protected constructor, and callers reach the invite
 * through getInvite.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.InviteInterviewData;
import com.peldavik.base.ui.view.navigation.NavigationView;

/**
 * The layout's views are public final fields. tvAddressDetail is an EditText; tvAddress and
 * tvPosition are TextViews.
 */
public abstract class ActivityInviteInterviewBinding extends ViewDataBinding {
    @NonNull
    public final Button btnInvite;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final View line4;
    @NonNull
    public final NavigationView navigation;
    @NonNull
    public final RelativeLayout rlContact;
    @NonNull
    public final RelativeLayout rlPhone;
    @NonNull
    public final RelativeLayout rlPlace;
    @NonNull
    public final RelativeLayout rlPlaceDetail;
    @NonNull
    public final RelativeLayout rlPosition;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final EditText tvAddressDetail;
    @NonNull
    public final TextView tvPosition;
    /**
     * Holds the bound invite. getInvite reads it, and it is written only through the subclass's
     * setInvite.
     */
    @Bindable
    protected InviteInterviewData mInvite;

    /**
     * Stores each view the subclass hands over after finding it by position in the layout.
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected ActivityInviteInterviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnInvite, View line1, View line2, View line3, View line4, NavigationView navigation,
        RelativeLayout rlContact, RelativeLayout rlPhone, RelativeLayout rlPlace,
        RelativeLayout rlPlaceDetail, RelativeLayout rlPosition, TextView tvAddress,
        EditText tvAddressDetail, TextView tvPosition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInvite = btnInvite;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.navigation = navigation;
        this.rlContact = rlContact;
        this.rlPhone = rlPhone;
        this.rlPlace = rlPlace;
        this.rlPlaceDetail = rlPlaceDetail;
        this.rlPosition = rlPosition;
        this.tvAddress = tvAddress;
        this.tvAddressDetail = tvAddressDetail;
        this.tvPosition = tvPosition;
    }

    /**
     * The concrete binding stores the value, marks it dirty and requests a rebind; null clears the
     * texts on the next pass.
     */
    public abstract void setInvite(@Nullable InviteInterviewData Invite);

    /**
     * Returns whatever invite was last set, or null before any call to setInvite.
     */
    @Nullable
    public InviteInterviewData getInvite() {
        return mInvite;
    }

    /**
     * Delegates to the four-argument form, supplying the default component.
     */
    @NonNull
    public static ActivityInviteInterviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_invite_interview and adds it to root only when attachToRoot is true; root
     * may be null.
     */
    @NonNull
    @Deprecated
    public static ActivityInviteInterviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInviteInterviewBinding>inflateInternal(inflater, R.layout.activity_invite_interview, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the result is not attached to any view group.
     */
    @NonNull
    public static ActivityInviteInterviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the form above, but with the component given explicitly and no parent.
     */
    @NonNull
    @Deprecated
    public static ActivityInviteInterviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityInviteInterviewBinding>inflateInternal(inflater, R.layout.activity_invite_interview, null, false, component);
    }
    /**
     * Wraps a view that already holds the activity_invite_interview layout instead of inflating a
     * new one.
     */
    @NonNull
    public static ActivityInviteInterviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInviteInterviewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding for the given view by that layout and casts the result to this
        // type.
        return (ActivityInviteInterviewBinding)bind(component, view, R.layout.activity_invite_interview);
    }
}
