/*
 * Declares the binding for the job detail layout. Its final fields hold each view of that layout
 * that has an id, plus one nested binding for an included company-info layout. The two bindable
 * variables mJob and mViewModel are read through getters here, but they are written only by
 * subclass implementations of setJob and setViewModel. Static inflate and bind overloads resolve
 * R.layout.fragment_job_detail through the ViewDataBinding base and cast the result to this type.
 * The overloads without a component delegate to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.JobDetailData;
import com.ralvinia.quavorio.refactory.viewmodels.JobViewModel;
import com.ralvinia.quavorio.refactory.views.ExpandableTextView;
import com.ralvinia.quavorio.view.FlowLayout;
import com.ralvinia.quavorio.view.VerticalScrollView;
import com.example.lv.lottiedemo.titleview.TitleView;
import com.peldavik.base.ui.view.BaseButton;
import com.peldavik.base.ui.view.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentJobDetailBinding extends ViewDataBinding {

  /**
   * The four fields starting with a capital letter keep their names as declared; like the rest,
   * they are assigned once in the constructor and cannot be reassigned.
   */
  public final TextView JobPriceItem;
  public final TextView JobRestTime;
  public final TextView JobWorkExp;
  public final TextView JobWorkItem;
  public final Button btnEnshrine;
  public final Button btnShare;
  /**
   * Typed as BaseButton rather than Button, so callers use BaseButton's API for this view.
   */
  public final BaseButton btnWish;
  public final CheckBox cbFav;
  public final TextView exp;
  /**
   * Unlike the other fields, this is a whole binding rather than a view; the included layout's
   * views are reached through it.
   */
  public final LayoutJobDetailCompanyInfoBinding includeCompanyInfo;
  public final ImageView ivEnshrine;
  public final ImageView ivGoodEvaluate;
  public final ImageView ivLogoOne;
  /**
   * A CircleImageView from the de.hdodenhof library, not a plain ImageView.
   */
  public final CircleImageView ivMerchantLogo;
  public final ImageView ivShare;
  public final ImageView ivTotalEvaluate;
  /**
   * Despite its name, this field is typed as an ImageView.
   */
  public final ImageView layoutLoading;
  /**
   * One of two FlowLayout fields, together with workTags.
   */
  public final FlowLayout llFlowLayout;
  public final LinearLayout llPositionDesc;
  /**
   * Nearby merchants use a ListView, while videoList below is a RecyclerView; each needs its own
   * adapter type.
   */
  public final ListView lvNearbyMerchant;
  public final NavigationView navigation;
  public final RelativeLayout rlAboutThisShop;
  public final RelativeLayout rlBottom;
  public final RelativeLayout rlBottomBg;
  public final RelativeLayout rlCheckAll;
  public final RelativeLayout rlDefault;
  public final RelativeLayout rlEdit;
  public final RelativeLayout rlEnshrine;
  public final RelativeLayout rlEvaluate;
  public final RelativeLayout rlInviteInfo;
  public final RelativeLayout rlMerchant;
  /**
   * Typed as LinearLayout although its prefix matches the RelativeLayout fields; rlTwo is the
   * same.
   */
  public final LinearLayout rlMineJob;
  public final RelativeLayout rlNearby;
  public final RelativeLayout rlNearbyMechant;
  public final RelativeLayout rlPositionDesc;
  public final RelativeLayout rlRequire;
  public final RelativeLayout rlShare;
  public final RelativeLayout rlStop;
  public final LinearLayout rlTwo;
  public final RelativeLayout rlUserLogoTemp;
  public final RelativeLayout rlVideoWish;
  public final RelativeLayout rlWelfareBenefit;
  public final ImageView share;
  /**
   * A VerticalScrollView from the app's own view package, not the platform ScrollView.
   */
  public final VerticalScrollView sv;
  public final TitleView titleView;
  /**
   * An ExpandableTextView, so it has more than plain TextView behaviour.
   */
  public final ExpandableTextView tvAboutThisShop;
  public final TextView tvAword;
  public final TextView tvCheckAll;
  public final TextView tvEnshrine;
  public final TextView tvGoodEvaluateCount;
  public final TextView tvHint;
  public final TextView tvInfo;
  public final TextView tvInterview;
  public final TextView tvJobPrice;
  public final TextView tvJobRestTime;
  public final TextView tvJobTitle;
  public final TextView tvJobWork;
  public final TextView tvJobWorkExp;
  public final TextView tvManager;
  public final TextView tvManagerName;
  public final TextView tvNearbyMerchant;
  public final TextView tvPositionDesc;
  public final TextView tvPositionName;
  public final TextView tvRequire;
  public final TextView tvShare;
  public final TextView tvStop;
  public final TextView tvStore;
  public final TextView tvSubmitChat;
  public final TextView tvTotalEvaluateCount;
  public final TextView tvWelfareBenefit;
  public final RecyclerView videoList;
  /**
   * viewBottom and viewFillBottom are plain View instances with no widget type.
   */
  public final View viewBottom;
  public final View viewFillBottom;
  public final FlowLayout workTags;
  /**
   * Null until a subclass's setJob stores a value; getJob returns this field directly.
   */
  @Bindable protected JobDetailData mJob;
  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns this field directly.
   */
  @Bindable protected JobViewModel mViewModel;

  /**
   * Subclasses must pass the views in exactly this order; many parameters share the TextView or
   * RelativeLayout type, so swapping two still compiles but binds the wrong view to a field.
   */
  protected FragmentJobDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView JobPriceItem, TextView JobRestTime, TextView JobWorkExp, TextView JobWorkItem,
      Button btnEnshrine, Button btnShare, BaseButton btnWish, CheckBox cbFav, TextView exp,
      LayoutJobDetailCompanyInfoBinding includeCompanyInfo, ImageView ivEnshrine,
      ImageView ivGoodEvaluate, ImageView ivLogoOne, CircleImageView ivMerchantLogo,
      ImageView ivShare, ImageView ivTotalEvaluate, ImageView layoutLoading,
      FlowLayout llFlowLayout, LinearLayout llPositionDesc, ListView lvNearbyMerchant,
      NavigationView navigation, RelativeLayout rlAboutThisShop, RelativeLayout rlBottom,
      RelativeLayout rlBottomBg, RelativeLayout rlCheckAll, RelativeLayout rlDefault,
      RelativeLayout rlEdit, RelativeLayout rlEnshrine, RelativeLayout rlEvaluate,
      RelativeLayout rlInviteInfo, RelativeLayout rlMerchant, LinearLayout rlMineJob,
      RelativeLayout rlNearby, RelativeLayout rlNearbyMechant, RelativeLayout rlPositionDesc,
      RelativeLayout rlRequire, RelativeLayout rlShare, RelativeLayout rlStop, LinearLayout rlTwo,
      RelativeLayout rlUserLogoTemp, RelativeLayout rlVideoWish, RelativeLayout rlWelfareBenefit,
      ImageView share, VerticalScrollView sv, TitleView titleView, ExpandableTextView tvAboutThisShop,
      TextView tvAword, TextView tvCheckAll, TextView tvEnshrine, TextView tvGoodEvaluateCount,
      TextView tvHint, TextView tvInfo, TextView tvInterview, TextView tvJobPrice,
      TextView tvJobRestTime, TextView tvJobTitle, TextView tvJobWork, TextView tvJobWorkExp,
      TextView tvManager, TextView tvManagerName, TextView tvNearbyMerchant,
      TextView tvPositionDesc, TextView tvPositionName, TextView tvRequire, TextView tvShare,
      TextView tvStop, TextView tvStore, TextView tvSubmitChat, TextView tvTotalEvaluateCount,
      TextView tvWelfareBenefit, RecyclerView videoList, View viewBottom, View viewFillBottom,
      FlowLayout workTags) {
    // Runs before any field is assigned, because a super call must come first in a Java
    // constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.JobPriceItem = JobPriceItem;
    this.JobRestTime = JobRestTime;
    this.JobWorkExp = JobWorkExp;
    this.JobWorkItem = JobWorkItem;
    this.btnEnshrine = btnEnshrine;
    this.btnShare = btnShare;
    this.btnWish = btnWish;
    this.cbFav = cbFav;
    this.exp = exp;
    this.includeCompanyInfo = includeCompanyInfo;
    // Registers the included binding as contained by this one, right after the field is set, so
    // that it is tied to this binding as its container.
    setContainedBinding(this.includeCompanyInfo);
    this.ivEnshrine = ivEnshrine;
    this.ivGoodEvaluate = ivGoodEvaluate;
    this.ivLogoOne = ivLogoOne;
    this.ivMerchantLogo = ivMerchantLogo;
    this.ivShare = ivShare;
    this.ivTotalEvaluate = ivTotalEvaluate;
    this.layoutLoading = layoutLoading;
    this.llFlowLayout = llFlowLayout;
    this.llPositionDesc = llPositionDesc;
    this.lvNearbyMerchant = lvNearbyMerchant;
    this.navigation = navigation;
    this.rlAboutThisShop = rlAboutThisShop;
    this.rlBottom = rlBottom;
    this.rlBottomBg = rlBottomBg;
    this.rlCheckAll = rlCheckAll;
    this.rlDefault = rlDefault;
    this.rlEdit = rlEdit;
    this.rlEnshrine = rlEnshrine;
    this.rlEvaluate = rlEvaluate;
    this.rlInviteInfo = rlInviteInfo;
    this.rlMerchant = rlMerchant;
    this.rlMineJob = rlMineJob;
    this.rlNearby = rlNearby;
    this.rlNearbyMechant = rlNearbyMechant;
    this.rlPositionDesc = rlPositionDesc;
    this.rlRequire = rlRequire;
    this.rlShare = rlShare;
    this.rlStop = rlStop;
    this.rlTwo = rlTwo;
    this.rlUserLogoTemp = rlUserLogoTemp;
    this.rlVideoWish = rlVideoWish;
    this.rlWelfareBenefit = rlWelfareBenefit;
    this.share = share;
    this.sv = sv;
    this.titleView = titleView;
    this.tvAboutThisShop = tvAboutThisShop;
    this.tvAword = tvAword;
    this.tvCheckAll = tvCheckAll;
    this.tvEnshrine = tvEnshrine;
    this.tvGoodEvaluateCount = tvGoodEvaluateCount;
    this.tvHint = tvHint;
    this.tvInfo = tvInfo;
    this.tvInterview = tvInterview;
    this.tvJobPrice = tvJobPrice;
    this.tvJobRestTime = tvJobRestTime;
    this.tvJobTitle = tvJobTitle;
    this.tvJobWork = tvJobWork;
    this.tvJobWorkExp = tvJobWorkExp;
    this.tvManager = tvManager;
    this.tvManagerName = tvManagerName;
    this.tvNearbyMerchant = tvNearbyMerchant;
    this.tvPositionDesc = tvPositionDesc;
    this.tvPositionName = tvPositionName;
    this.tvRequire = tvRequire;
    this.tvShare = tvShare;
    this.tvStop = tvStop;
    this.tvStore = tvStore;
    this.tvSubmitChat = tvSubmitChat;
    this.tvTotalEvaluateCount = tvTotalEvaluateCount;
    this.tvWelfareBenefit = tvWelfareBenefit;
    this.videoList = videoList;
    this.viewBottom = viewBottom;
    this.viewFillBottom = viewFillBottom;
    this.workTags = workTags;
  }

  /**
   * Implementations are expected to store the value in mJob and schedule a rebind, matching how
   * the company-info setter behaves.
   */
  public abstract void setJob(@Nullable JobDetailData job);
  /**
   * Implementations are expected to store the value in mViewModel; null is allowed by the
   * annotation.
   */
  public abstract void setViewModel(@Nullable JobViewModel viewModel);

  @Nullable
  public JobDetailData getJob() {
    return mJob;
  }

  @Nullable
  public JobViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and the deprecated overload, so every inflate path shares one
    // cast.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal returns a ViewDataBinding; the cast succeeds only because this layout maps
    // to this binding type.
    return (FragmentJobDetailBinding)inflateInternal(inflater, R.layout.fragment_job_detail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the view comes back detached, and the caller must
    // attach it.
    return (FragmentJobDetailBinding)inflateInternal(inflater, R.layout.fragment_job_detail, null, false, bindingComponent);
  }
  @NonNull
  public static FragmentJobDetailBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentJobDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Uses the same layout id as inflation to pick the binding type for the given view.
    return (FragmentJobDetailBinding)bind(bindingComponent, view, R.layout.fragment_job_detail);
  }
}
