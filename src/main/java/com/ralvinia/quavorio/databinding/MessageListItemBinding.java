/*
 * Exposes the seven views of message_list_item, plus one bindable variable, msg, a
 * SimpleMessageData rendered into those views. setMsg is abstract: the subclass stores the value
 * and triggers a rebind, while getMsg only reads mMsg back. The static inflate and bind overloads
 * all target the message_list_item layout. Those that take no component fill in DataBindingUtil's
 * default one.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.SimpleMessageData;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MessageListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMessageFlag;

  @NonNull
  public final CircleImageView ivUserHeadIcon;

  @NonNull
  public final RelativeLayout llShowContent;

  @NonNull
  public final FrameLayout rlMessageListRoot;

  @NonNull
  public final TextView tTopicTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected SimpleMessageData mMsg;

  /**
   * The subclass passes views from fixed indices of its bindings array in this parameter order.
   * rlMessageListRoot is index 0, the layout's root.
   */
  protected MessageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMessageFlag, CircleImageView ivUserHeadIcon, RelativeLayout llShowContent,
      FrameLayout rlMessageListRoot, TextView tTopicTitle, TextView tvContent, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMessageFlag = ivMessageFlag;
    this.ivUserHeadIcon = ivUserHeadIcon;
    this.llShowContent = llShowContent;
    this.rlMessageListRoot = rlMessageListRoot;
    this.tTopicTitle = tTopicTitle;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  /**
   * Accepts null. The subclass then clears the three texts, shows ivMessageFlag and uses the
   * unread title colour.
   */
  public abstract void setMsg(@Nullable SimpleMessageData msg);

  @Nullable
  public SimpleMessageData getMsg() {
    return mMsg;
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.ralvinia.quavorio.R.layout.message_list_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root immediately. List adapters normally pass
    // false and let the list attach it.
    return ViewDataBinding.<MessageListItemBinding>inflateInternal(inflater, R.layout.message_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the layout_ parameters on the root FrameLayout are ignored
    // by LayoutInflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.ralvinia.quavorio.R.layout.message_list_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<MessageListItemBinding>inflateInternal(inflater, R.layout.message_list_item, null, false, component);
  }

  public static MessageListItemBinding bind(@NonNull View view) {
    // The view must be the root of a message_list_item inflation, because the lookup uses
    // R.layout.message_list_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MessageListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the protected helper to this class.
    return (MessageListItemBinding)bind(component, view, R.layout.message_list_item);
  }
}
