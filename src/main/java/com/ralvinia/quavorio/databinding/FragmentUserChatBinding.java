/*
 * Declares the views and two bindable variables of the fragment_user_chat layout, together with
 * static factories that inflate or bind it. Each factory without a component argument fills in
 * DataBindingUtil's default component and calls the overload that takes one. That overload
 * inflates R.layout.fragment_user_chat through ViewDataBinding.inflateInternal, and bind does the
 * same for a view that already exists. The constructor only stores the views it is given. The
 * setters for companyInfo and chatViewModel are left to a subclass, and the getters return
 * whatever the fields hold.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.huanxin.widget.HxEaseChatMessageList;
import com.ralvinia.quavorio.refactory.model.data.CompanyInfoData;
import com.ralvinia.quavorio.refactory.viewmodels.ChatViewModel;
import io.github.florent37.shapeofview.shapes.CircleView;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.peldavik.base.ui.view.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentUserChatBinding extends ViewDataBinding {
  @NonNull
  public final HxEaseChatMessageList chatMsgListView;

  @NonNull
  public final CircleView commonBtn;

  @NonNull
  public final EaseChatInputMenu inputMenu;

  @NonNull
  public final CircleImageView ivUserHeadIcon;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPostInfo;

  @NonNull
  public final LinearLayout llPostResume;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final RelativeLayout rlFragmentExchangeContact;

  @NonNull
  public final RelativeLayout rlHomeTop;

  @NonNull
  public final RelativeLayout rlLookResume;

  @NonNull
  public final TextView tvDist;

  @NonNull
  public final TextView tvFragmentExchangeContact;

  @NonNull
  public final TextView tvLookResume;

  @NonNull
  public final TextView tvPositiontitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewBelowBottom;

  @NonNull
  public final EaseVoiceRecorderView voiceRecorder;

  /**
   * Protected so a subclass setter can store into it. getCompanyInfo returns it, and it is null
   * until assigned.
   */
  @Bindable
  protected CompanyInfoData mCompanyInfo;

  /**
   * Same arrangement for the chat view model, read back through getChatViewModel.
   */
  @Bindable
  protected ChatViewModel mChatViewModel;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores each view
   * exactly as given. Views are matched to fields by parameter position, so callers must supply
   * them in this order.
   */
  protected FragmentUserChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HxEaseChatMessageList chatMsgListView, CircleView commonBtn, EaseChatInputMenu inputMenu,
      CircleImageView ivUserHeadIcon, LinearLayout llPhone, LinearLayout llPostInfo,
      LinearLayout llPostResume, NavigationView navigation, RelativeLayout rlFragmentExchangeContact,
      RelativeLayout rlHomeTop, RelativeLayout rlLookResume, TextView tvDist,
      TextView tvFragmentExchangeContact, TextView tvLookResume, TextView tvPositiontitle,
      TextView tvSubtitle, TextView tvUserName, View viewBelowBottom,
      EaseVoiceRecorderView voiceRecorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatMsgListView = chatMsgListView;
    this.commonBtn = commonBtn;
    this.inputMenu = inputMenu;
    this.ivUserHeadIcon = ivUserHeadIcon;
    this.llPhone = llPhone;
    this.llPostInfo = llPostInfo;
    this.llPostResume = llPostResume;
    this.navigation = navigation;
    this.rlFragmentExchangeContact = rlFragmentExchangeContact;
    this.rlHomeTop = rlHomeTop;
    this.rlLookResume = rlLookResume;
    this.tvDist = tvDist;
    this.tvFragmentExchangeContact = tvFragmentExchangeContact;
    this.tvLookResume = tvLookResume;
    this.tvPositiontitle = tvPositiontitle;
    this.tvSubtitle = tvSubtitle;
    this.tvUserName = tvUserName;
    this.viewBelowBottom = viewBelowBottom;
    this.voiceRecorder = voiceRecorder;
  }

  /**
   * Abstract: the concrete binding decides how the value is stored and when the views rebind.
   */
  public abstract void setCompanyInfo(@Nullable CompanyInfoData companyInfo);

  @Nullable
  public CompanyInfoData getCompanyInfo() {
    return mCompanyInfo;
  }

  public abstract void setChatViewModel(@Nullable ChatViewModel chatViewModel);

  @Nullable
  public ChatViewModel getChatViewModel() {
    return mChatViewModel;
  }

  @NonNull
  public static FragmentUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so bindings made here use whatever component
    // DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true and returns the binding cast to this
    // type.
    return (FragmentUserChatBinding)ViewDataBinding.<FragmentUserChatBinding>inflateInternal(inflater, R.layout.fragment_user_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is not attached and gets no layout params
    // from a parent.
    return (FragmentUserChatBinding)ViewDataBinding.<FragmentUserChatBinding>inflateInternal(inflater, R.layout.fragment_user_chat, null, false, component);
  }

  public static FragmentUserChatBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentUserChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fragment_user_chat layout id so the lookup is made for this layout, then casts
    // the result to this type.
    return (FragmentUserChatBinding)bind(component, view, R.layout.fragment_user_chat);
  }
}
