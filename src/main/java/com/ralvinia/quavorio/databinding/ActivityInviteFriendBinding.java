/*
 * Declares the typed binding for the invite-friend layout. It holds final references to 20 of the
 * layout's views plus two bindable variables, an InviteFriendIndexData and an
 * InviteFriendActivity.ClickProxy, whose setters are left abstract for a concrete subclass. The
 * static inflate and bind methods either inflate R.layout.activity_invite_friend or attach to an
 * existing view, and pass the layout id to ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.InviteFriendIndexData;
import com.ralvinia.quavorio.refactory.ui.InviteFriendActivity;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;

public abstract class ActivityInviteFriendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFriend;

  @NonNull
  public final CardView cvGet;

  @NonNull
  public final CardView cvShare;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final IconTextView itRightArrow;

  @NonNull
  public final ImageView ivIc;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llCashCount;

  @NonNull
  public final LinearLayout llFriendCount;

  @NonNull
  public final LinearLayout llFriendRegister;

  @NonNull
  public final LinearLayout llGetCash;

  @NonNull
  public final LinearLayout llInviteFriend;

  @NonNull
  public final LinearLayout llPackCash;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final RelativeLayout rlPack;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvPack1Content;

  @NonNull
  public final TextView tvPack1Title;

  /**
   * Bound data for the screen. It is written only through the subclass's setData, so that a change
   * can also request a rebind.
   */
  @Bindable
  protected InviteFriendIndexData mData;

  /**
   * Click handler object exposed to the layout; like mData, it is set only through the abstract
   * setter.
   */
  @Bindable
  protected InviteFriendActivity.ClickProxy mClick;

  /**
   * The views arrive in a fixed parameter order, which the subclass must match. _localFieldCount
   * tells the base class how many observed fields the subclass tracks.
   */
  protected ActivityInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFriend, CardView cvGet, CardView cvShare, ViewFlipper flipper,
      IconTextView itRightArrow, ImageView ivIc, View line1, View line2, LinearLayout llCashCount,
      LinearLayout llFriendCount, LinearLayout llFriendRegister, LinearLayout llGetCash,
      LinearLayout llInviteFriend, LinearLayout llPackCash, NavigationView navigation,
      RelativeLayout rlPack, TextView tvCash, TextView tvFriend, TextView tvPack1Content,
      TextView tvPack1Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFriend = clFriend;
    this.cvGet = cvGet;
    this.cvShare = cvShare;
    this.flipper = flipper;
    this.itRightArrow = itRightArrow;
    this.ivIc = ivIc;
    this.line1 = line1;
    this.line2 = line2;
    this.llCashCount = llCashCount;
    this.llFriendCount = llFriendCount;
    this.llFriendRegister = llFriendRegister;
    this.llGetCash = llGetCash;
    this.llInviteFriend = llInviteFriend;
    this.llPackCash = llPackCash;
    this.navigation = navigation;
    this.rlPack = rlPack;
    this.tvCash = tvCash;
    this.tvFriend = tvFriend;
    this.tvPack1Content = tvPack1Content;
    this.tvPack1Title = tvPack1Title;
  }

  /**
   * Implemented by the concrete binding, which stores the value in mData and schedules a rebind.
   */
  public abstract void setData(@Nullable InviteFriendIndexData data);

  @Nullable
  public InviteFriendIndexData getData() {
    return mData;
  }

  public abstract void setClick(@Nullable InviteFriendActivity.ClickProxy click);

  @Nullable
  public InviteFriendActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Inflates into the given parent and attaches only when attachToRoot is true; the parent can be
   * null.
   */
  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes an explicit binding component; marked deprecated, while the overload above uses the
   * default component.
   */
  @NonNull
  @Deprecated
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteFriendBinding>inflateInternal(inflater, R.layout.activity_invite_friend, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is not attached to any view group.
   */
  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteFriendBinding>inflateInternal(inflater, R.layout.activity_invite_friend, null, false, component);
  }

  /**
   * Binds to a view that is already inflated, which should be the root of the
   * activity_invite_friend layout; the result is then cast to this type.
   */
  public static ActivityInviteFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInviteFriendBinding)bind(component, view, R.layout.activity_invite_friend);
  }
}
