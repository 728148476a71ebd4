/*
 * Holds the located views of the mine-points layout in public final fields and exposes a
 * UserMineData through a getter, leaving the setter to a subclass. The constructor only stores
 * views that were already found. The static inflate and bind methods pass the layout_mine_points
 * resource to the data binding library and cast its result to this type.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMinePointsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPoints;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTask;
    @NonNull
    public final android.widget.ImageView ivPoints;
    @NonNull
    public final android.widget.ImageView ivTask;
    @NonNull
    public final android.widget.TextView labelPoints;
    @NonNull
    public final android.widget.TextView labelTask;
    @NonNull
    public final android.widget.TextView tvPoints;
    @NonNull
    public final android.widget.TextView tvPointsCount;
    @NonNull
    public final android.widget.TextView tvTask;
    /**
     * Read by getUserMine and written by the subclass setter.
     */
    @Bindable
    protected com.ralvinia.quavorio.refactory.model.data.UserMineData mUserMine;

    /**
     * The views arrive already located. Their order must match the order of the subclass's casts.
     */
    protected LayoutMinePointsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clPoints
        , androidx.constraintlayout.widget.ConstraintLayout clTask
        , android.widget.ImageView ivPoints
        , android.widget.ImageView ivTask
        , android.widget.TextView labelPoints
        , android.widget.TextView labelTask
        , android.widget.TextView tvPoints
        , android.widget.TextView tvPointsCount
        , android.widget.TextView tvTask
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPoints = clPoints;
        this.clTask = clTask;
        this.ivPoints = ivPoints;
        this.ivTask = ivTask;
        this.labelPoints = labelPoints;
        this.labelTask = labelTask;
        this.tvPoints = tvPoints;
        this.tvPointsCount = tvPointsCount;
        this.tvTask = tvTask;
    }
    /**
     * The subclass decides how setting this triggers a rebind.
     */
    public abstract void setUserMine(@Nullable com.ralvinia.quavorio.refactory.model.data.UserMineData UserMine);
    @Nullable
    public com.ralvinia.quavorio.refactory.model.data.UserMineData getUserMine() {
        return mUserMine;
    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    @NonNull
    public static LayoutMinePointsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true, the inflated layout is added to root.
     */
    @NonNull
    @Deprecated
    public static LayoutMinePointsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMinePointsBinding>inflateInternal(inflater, com.ralvinia.quavorio.R.layout.layout_mine_points, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static LayoutMinePointsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMinePointsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutMinePointsBinding>inflateInternal(inflater, com.ralvinia.quavorio.R.layout.layout_mine_points, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static LayoutMinePointsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMinePointsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the library returning a binding built for layout_mine_points.
        return (LayoutMinePointsBinding)bind(component, view, com.ralvinia.quavorio.R.layout.layout_mine_points);
    }
}
