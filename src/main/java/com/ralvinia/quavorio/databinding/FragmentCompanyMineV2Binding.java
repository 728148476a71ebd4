/*
 * Declares the views of the fragment_company_mine_v2 layout as final fields, including the binding
 * of an included icons layout, plus the CompanyMineData variable the layout displays. The
 * constructor only stores what it is given and links the included binding to this one. The static
 * inflate and bind methods create or attach a binding for that layout. The overloads without a
 * component use the default DataBindingComponent and delegate to the versions that take it as
 * Object. setMine is left abstract.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.CompanyMineData;
import com.peldavik.base.ui.view.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentCompanyMineV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fans;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final ImageView imgSetting;

  /**
   * This is the binding of an included layout, not a view; that layout's own views are reached
   * through this field.
   */
  @NonNull
  public final LayoutCompanyMineIconsBinding includeIcons;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout interview;

  @NonNull
  public final TextView interviewNum;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout jobManage;

  @NonNull
  public final TextView jobNum;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llVideos;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final RelativeLayout rlLevel;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout tvVip;

  @NonNull
  public final ViewPager2 videoPager;

  @NonNull
  public final LinearLayout visit;

  @NonNull
  public final TextView visitNum;

  /**
   * Holds the value last passed to setMine; getMine returns it, or null before any call.
   */
  @Bindable
  protected CompanyMineData mMine;

  protected FragmentCompanyMineV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fans, TextView fansNum, CircleImageView headImg, ImageView imgSetting,
      LayoutCompanyMineIconsBinding includeIcons, MagicIndicator indicator,
      LinearLayout interview, TextView interviewNum, ImageView ivLevelIcon, ImageView ivRight,
      ImageView ivVip, LinearLayout jobManage, TextView jobNum, LinearLayout llHeader,
      LinearLayout llVideos, MotionLayout motionLayout, TextView name, NavigationView navigation,
      RelativeLayout rlLevel, TextView subTitle, TextView tvName, RelativeLayout tvVip,
      ViewPager2 videoPager, LinearLayout visit, TextView visitNum) {
    // The views and the included binding arrive already resolved, in this parameter order, and are
    // stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.fans = fans;
    this.fansNum = fansNum;
    this.headImg = headImg;
    this.imgSetting = imgSetting;
    this.includeIcons = includeIcons;
    // Registers the included binding as a child of this one, so its rebinds are driven through
    // this binding. It must follow the field assignment because it reads that field.
    setContainedBinding(this.includeIcons);
    this.indicator = indicator;
    this.interview = interview;
    this.interviewNum = interviewNum;
    this.ivLevelIcon = ivLevelIcon;
    this.ivRight = ivRight;
    this.ivVip = ivVip;
    this.jobManage = jobManage;
    this.jobNum = jobNum;
    this.llHeader = llHeader;
    this.llVideos = llVideos;
    this.motionLayout = motionLayout;
    this.name = name;
    this.navigation = navigation;
    this.rlLevel = rlLevel;
    this.subTitle = subTitle;
    this.tvName = tvName;
    this.tvVip = tvVip;
    this.videoPager = videoPager;
    this.visit = visit;
    this.visitNum = visitNum;
  }

  public abstract void setMine(@Nullable CompanyMineData mine);

  @Nullable
  public CompanyMineData getMine() {
    return mMine;
  }

  @NonNull
  public static FragmentCompanyMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot follows LayoutInflater: when true, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCompanyMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_company_mine_v2 and returns its binding; the component is accepted as
    // Object and passed on unchanged.
    return ViewDataBinding.<FragmentCompanyMineV2Binding>inflateInternal(inflater, R.layout.fragment_company_mine_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyMineV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCompanyMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the layout is inflated detached, and the caller must add
    // getRoot() to a view tree itself.
    return ViewDataBinding.<FragmentCompanyMineV2Binding>inflateInternal(inflater, R.layout.fragment_company_mine_v2, null, false, component);
  }

  public static FragmentCompanyMineV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentCompanyMineV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_company_mine_v2; the cast relies on the
    // view coming from that layout.
    return (FragmentCompanyMineV2Binding)bind(component, view, R.layout.fragment_company_mine_v2);
  }
}
