/*
 * Declares the binding for the user message screen. It exposes eighteen views (a banner image,
 * five circular avatars, five row containers and seven text labels) and two bindable variables, a
 * MessageIndexData and a Hyphenate EMMessage. The static inflate and bind helpers use layout
 * fragment_user_message and return the binding, passing DataBindingUtil's default component when
 * none is given. A subclass supplies the setters and the binding pass.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.kotlin.data.MessageIndexData;
import com.hyphenate.chat.EMMessage;

public abstract class FragmentUserMessageBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once by the constructor from the hierarchy found while
     * binding.
     */
    @NonNull
    public final android.widget.ImageView ivBanner;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivFans;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivGust;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivHead;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivRecruitHead;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivThanks;
    @NonNull
    public final android.widget.RelativeLayout llFans;
    @NonNull
    public final android.widget.RelativeLayout llThanks;
    @NonNull
    public final android.widget.TextView pointRecruit;
    @NonNull
    public final android.widget.RelativeLayout rlRecruitMessage;
    @NonNull
    public final android.widget.RelativeLayout rlSecretary;
    @NonNull
    public final android.widget.RelativeLayout rlVisitorMessage;
    @NonNull
    public final android.widget.TextView tvFans;
    @NonNull
    public final android.widget.TextView tvGust;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvRecruit;
    @NonNull
    public final android.widget.TextView tvSecretPoint;
    @NonNull
    public final android.widget.TextView tvThanks;
    /**
     * The index data last given to setIndex; the getter returns it unchanged and it is null until
     * set.
     */
    @Bindable
    protected MessageIndexData mIndex;
    /**
     * The chat SDK message last given to setSecretMsg; like mIndex, it is null until its setter
     * runs.
     */
    @Bindable
    protected EMMessage mSecretMsg;

    /**
     * The arguments are positional, and several share a type, such as five CircleImageViews, five
     * RelativeLayouts and seven TextViews. A subclass that passes them out of order would compile
     * but bind the wrong views.
     */
    protected FragmentUserMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBanner
        , de.hdodenhof.circleimageview.CircleImageView ivFans
        , de.hdodenhof.circleimageview.CircleImageView ivGust
        , de.hdodenhof.circleimageview.CircleImageView ivHead
        , de.hdodenhof.circleimageview.CircleImageView ivRecruitHead
        , de.hdodenhof.circleimageview.CircleImageView ivThanks
        , android.widget.RelativeLayout llFans
        , android.widget.RelativeLayout llThanks
        , android.widget.TextView pointRecruit
        , android.widget.RelativeLayout rlRecruitMessage
        , android.widget.RelativeLayout rlSecretary
        , android.widget.RelativeLayout rlVisitorMessage
        , android.widget.TextView tvFans
        , android.widget.TextView tvGust
        , android.widget.TextView tvName
        , android.widget.TextView tvRecruit
        , android.widget.TextView tvSecretPoint
        , android.widget.TextView tvThanks
    ) {
        // Java requires the superclass call first. It hands the root and the local field count to
        // ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
        this.ivFans = ivFans;
        this.ivGust = ivGust;
        this.ivHead = ivHead;
        this.ivRecruitHead = ivRecruitHead;
        this.ivThanks = ivThanks;
        this.llFans = llFans;
        this.llThanks = llThanks;
        this.pointRecruit = pointRecruit;
        this.rlRecruitMessage = rlRecruitMessage;
        this.rlSecretary = rlSecretary;
        this.rlVisitorMessage = rlVisitorMessage;
        this.tvFans = tvFans;
        this.tvGust = tvGust;
        this.tvName = tvName;
        this.tvRecruit = tvRecruit;
        this.tvSecretPoint = tvSecretPoint;
        this.tvThanks = tvThanks;
    }
    /**
     * Abstract: the subclass stores the value and decides whether to mark it dirty and rebind.
     */
    public abstract void setIndex(@Nullable MessageIndexData index);
    @Nullable
    public MessageIndexData getIndex() {
        return mIndex;
    }

    public abstract void setSecretMsg(@Nullable EMMessage secretMsg);
    @Nullable
    public EMMessage getSecretMsg() {
        return mSecretMsg;
    }

    /**
     * The convenience forms pass DataBindingUtil's default component; the forms that take an
     * explicit component are deprecated.
     */
    @NonNull
    public static FragmentUserMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_user_message under root and returns its binding; the
        // view is attached only when attachToRoot is true.
        return ViewDataBinding.<FragmentUserMessageBinding>inflateInternal(inflater, com.ralvinia.quavorio.R.layout.fragment_user_message, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentUserMessageBinding>inflateInternal(inflater, com.ralvinia.quavorio.R.layout.fragment_user_message, null, false, component);
    }
    /**
     * Expects a view already inflated from fragment_user_message and returns the binding for it.
     */
    public static FragmentUserMessageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentUserMessageBinding)bind(component, view, com.ralvinia.quavorio.R.layout.fragment_user_message);
    }
}
