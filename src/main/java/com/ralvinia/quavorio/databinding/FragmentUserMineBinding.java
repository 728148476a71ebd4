/*
 * Declares the public face of the fragment_user_mine binding. It exposes the layout's views as
 * final fields, holds the bindable UserMineData, and offers static inflate and bind factories.
 * Overloads without a component argument forward to the ones that take DataBindingUtil's default
 * component. The subclass FragmentUserMineBindingImpl does the actual binding: it implements
 * setMine and fills these fields from the array of mapped views.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.UserMineData;
import com.peldavik.base.ui.view.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Field values are set once in the constructor and never change, so a view's reference stays valid
 * for the life of the binding.
 */
public abstract class FragmentUserMineBinding extends ViewDataBinding {

    public final CircleImageView headImg;

    public final ImageView imgSetting;

    /**
     * The binding of the included points layout. Unlike the other fields it is a binding rather
     * than a view, so it has its own variables and rebinds on its own.
     */
    public final LayoutMinePointsBinding includeIcons;

    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

    public final ImageView ivInvite;

    public final LinearLayout llHeader;

    public final LinearLayout llMyCollect;

    public final LinearLayout llMyInterview;

    public final LinearLayout llMyPost;

    public final LinearLayout llMyResume;

    public final LinearLayout llVideos;

    public final MotionLayout motionLayout;

    public final TextView name;

    public final NavigationView navigation;

    public final TextView subTitle;

    public final TextView tvCollectCount;

    public final TextView tvName;

    public final TextView tvPostCount;

    public final TextView tvResumeCount;

    public final TextView tvReviewCount;

    public final androidx.viewpager2.widget.ViewPager2 videoPager;

    @Bindable
    protected UserMineData mMine;

    protected FragmentUserMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CircleImageView headImg, ImageView imgSetting, LayoutMinePointsBinding includeIcons,
                                      net.lucode.hackware.magicindicator.MagicIndicator indicator, ImageView ivInvite,
                                      LinearLayout llHeader, LinearLayout llMyCollect, LinearLayout llMyInterview,
                                      LinearLayout llMyPost, LinearLayout llMyResume, LinearLayout llVideos,
                                      MotionLayout motionLayout, TextView name, NavigationView navigation, TextView subTitle,
                                      TextView tvCollectCount, TextView tvName, TextView tvPostCount, TextView tvResumeCount,
                                      TextView tvReviewCount, ViewPager2 videoPager) {
        // _localFieldCount tells the base class how many observable slots to reserve.
        // FragmentUserMineBindingImpl passes 1, for the included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.headImg = headImg;
        this.imgSetting = imgSetting;
        this.includeIcons = includeIcons;
        // Registers the include as contained in this binding, so rebind requests coming from the
        // include are routed through this binding.
        setContainedBinding(this.includeIcons);
        this.indicator = indicator;
        this.ivInvite = ivInvite;
        this.llHeader = llHeader;
        this.llMyCollect = llMyCollect;
        this.llMyInterview = llMyInterview;
        this.llMyPost = llMyPost;
        this.llMyResume = llMyResume;
        this.llVideos = llVideos;
        this.motionLayout = motionLayout;
        this.name = name;
        this.navigation = navigation;
        this.subTitle = subTitle;
        this.tvCollectCount = tvCollectCount;
        this.tvName = tvName;
        this.tvPostCount = tvPostCount;
        this.tvResumeCount = tvResumeCount;
        this.tvReviewCount = tvReviewCount;
        this.videoPager = videoPager;
    }

    /**
     * An implementation must store the value in mMine and schedule a rebind for the views to
     * change.
     */
    public abstract void setMine(@Nullable UserMineData Mine);

    @Nullable
    public UserMineData getMine() {
        // Returns whatever setMine last stored, or null if nothing has been set.
        return mMine;
    }

    @NonNull
    public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component means the caller can ignore the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent is still used to supply layout params, but the
        // inflated view is not added to it.
        return ViewDataBinding.<FragmentUserMineBinding>inflateInternal(inflater, R.layout.fragment_user_mine, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent view, the root gets no layout params from a container.
        return ViewDataBinding.<FragmentUserMineBinding>inflateInternal(inflater, R.layout.fragment_user_mine, null, false, component);
    }

    public static FragmentUserMineBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_user_mine layout; otherwise the cast fails.
        return (FragmentUserMineBinding) bind(component, view, R.layout.fragment_user_mine);
    }
}
