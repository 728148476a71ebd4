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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.viewmodels.InitAppViewModel;
import com.peldavik.base.ui.view.navigation.NavigationView;

/**
 * 关于我们的databinding
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    /**
     * Binding for R.layout.activity_about_us. Each view field is assigned once in the constructor
     * and never reassigned. mAppViewModel is the only bindable variable.
     */
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final LinearLayout llCenter;
    @NonNull
    public final NavigationView navigation;
    @NonNull
    public final RelativeLayout rlHelp;
    @NonNull
    public final RelativeLayout rlPrivate;
    @NonNull
    public final RelativeLayout rlSimpleDes;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvKefu;
    @NonNull
    public final TextView tvTel;
    @NonNull
    public final TextView tvVersion;
    @Bindable
    protected InitAppViewModel mAppViewModel;

    /**
     * Subclasses pass the views in exactly this parameter order. A swap would put the wrong view
     * behind a field of the same type.
     */
    protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivLogo, LinearLayout llCenter, NavigationView navigation,
            RelativeLayout rlHelp, RelativeLayout rlPrivate, RelativeLayout rlSimpleDes,
            TextView tvContent, TextView tvKefu, TextView tvTel, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.llCenter = llCenter;
        this.navigation = navigation;
        this.rlHelp = rlHelp;
        this.rlPrivate = rlPrivate;
        this.rlSimpleDes = rlSimpleDes;
        this.tvContent = tvContent;
        this.tvKefu = tvKefu;
        this.tvTel = tvTel;
        this.tvVersion = tvVersion;
    }

    /**
     * The concrete subclass stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setAppViewModel(@Nullable InitAppViewModel appViewModel);

    /**
     * Returns null until setAppViewModel has been called.
     */
    @Nullable
    public InitAppViewModel getAppViewModel() {
        return mAppViewModel;
    }

    /**
     * Uses the default binding component. attachToRoot follows LayoutInflater: with true the
     * inflated root is added to root.
     */
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_about_us, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated. The result is typed to this binding.
        return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_about_us, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null root means the parent's layout params are not applied to the inflated
        // root.
        return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_about_us layout.
     */
    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view) {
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
    public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this layout id is an ActivityAboutUsBinding.
        return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
    }
}
