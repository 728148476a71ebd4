/*
 * Holds typed references to the views of fragment_company_chat, among them a chat message list, an
 * input menu and a voice recorder view, plus two bindable values: a ChatViewModel and a
 * ResumeData. Storing either value is left to a subclass through the abstract setters, and each
 * getter returns whatever is held in its protected field. The inflate overloads and bind all
 * resolve to the fragment_company_chat layout id.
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
import com.ralvinia.quavorio.refactory.model.data.ResumeData;
import com.ralvinia.quavorio.refactory.viewmodels.ChatViewModel;
import io.github.florent37.shapeofview.shapes.CircleView;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.peldavik.base.ui.view.navigation.NavigationView;

/**
 * Thirteen final view fields are set once in the constructor and never reassigned.
 */
public abstract class FragmentCompanyChatBinding extends ViewDataBinding {
  @NonNull
  public final HxEaseChatMessageList chatMsgListView;

  @NonNull
  public final CircleView commonBtn;

  @NonNull
  public final EaseChatInputMenu inputMenu;

  @NonNull
  public final LinearLayout llInterview;

  @NonNull
  public final LinearLayout llPostInfo;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final RelativeLayout rlCall;

  @NonNull
  public final RelativeLayout rlFragmentExchangeContact;

  @NonNull
  public final RelativeLayout rlLookResume;

  @NonNull
  public final TextView tvFragmentExchangeContact;

  @NonNull
  public final TextView tvLookResume;

  @NonNull
  public final View viewInterview;

  @NonNull
  public final EaseVoiceRecorderView voiceRecorder;

  /**
   * Bindable and protected, so it can be written from a subclass or this package; it starts null.
   */
  @Bindable
  protected ChatViewModel mChatViewModel;

  /**
   * Follows the same rules as mChatViewModel: protected, bindable and null until written.
   */
  @Bindable
  protected ResumeData mUserInfo;

  protected FragmentCompanyChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HxEaseChatMessageList chatMsgListView, CircleView commonBtn,
      EaseChatInputMenu inputMenu, LinearLayout llInterview, LinearLayout llPostInfo,
      NavigationView navigation, RelativeLayout rlCall, RelativeLayout rlFragmentExchangeContact,
      RelativeLayout rlLookResume, TextView tvFragmentExchangeContact, TextView tvLookResume,
      View viewInterview, EaseVoiceRecorderView voiceRecorder) {
    // Same-typed fields such as the three RelativeLayouts and the two LinearLayouts are assigned
    // strictly by parameter position, so callers must keep this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatMsgListView = chatMsgListView;
    this.commonBtn = commonBtn;
    this.inputMenu = inputMenu;
    this.llInterview = llInterview;
    this.llPostInfo = llPostInfo;
    this.navigation = navigation;
    this.rlCall = rlCall;
    this.rlFragmentExchangeContact = rlFragmentExchangeContact;
    this.rlLookResume = rlLookResume;
    this.tvFragmentExchangeContact = tvFragmentExchangeContact;
    this.tvLookResume = tvLookResume;
    this.viewInterview = viewInterview;
    this.voiceRecorder = voiceRecorder;
  }

  /**
   * Abstract; the subclass decides how a new view model is stored and whether the views refresh.
   */
  public abstract void setChatViewModel(@Nullable ChatViewModel chatViewModel);

  @Nullable
  public ChatViewModel getChatViewModel() {
    // Returns the stored view model, which may be null.
    return mChatViewModel;
  }

  public abstract void setUserInfo(@Nullable ResumeData userInfo);

  @Nullable
  public ResumeData getUserInfo() {
    // Returns the stored resume data, which is null until a value is stored.
    return mUserInfo;
  }

  @NonNull
  public static FragmentCompanyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompanyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_company_chat under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentCompanyChatBinding>inflateInternal(inflater, R.layout.fragment_company_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompanyChatBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view.
    return ViewDataBinding.<FragmentCompanyChatBinding>inflateInternal(inflater, R.layout.fragment_company_chat, null, false, component);
  }

  public static FragmentCompanyChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanyChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from fragment_company_chat and casts it to
    // this type.
    return (FragmentCompanyChatBinding)bind(component, view, R.layout.fragment_company_chat);
  }
}
