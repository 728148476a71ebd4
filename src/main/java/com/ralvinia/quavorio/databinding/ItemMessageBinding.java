/*
 * Abstract binding type for the item_message layout, exposing an avatar image and four TextViews
 * (message, name, subtitle, time) as public fields. It holds two bindable values, a MessageUser
 * and an EMMessage, each with its own abstract setter. Static inflate and bind methods create the
 * binding from that layout and use the default binding component when none is given.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.MessageUser;
import com.hyphenate.chat.EMMessage;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemMessageBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView ivAvatar
;
  /**
   * Set via setEmMsg; the subclass reads only its unread state from it.
   */
  @Bindable
  protected EMMessage mEmMsg;
  /**
   * Set via setUser; the subclass reads its nickname and avatar from it.
   */
  @Bindable
  protected MessageUser mUser;

  /**
   * tvMessage, tvSubTitle and tvTime are left for the caller to fill, since the subclass writes
   * only to tvName and ivAvatar.
   */
  @NonNull
  public final TextView tvMessage
;

  @NonNull
  public final TextView tvName
;

  @NonNull
  public final TextView tvSubTitle
;

  @NonNull
  public final TextView tvTime
;

  /**
   * The subclass passes the views in this order, which must match the slots it mapped; swapping
   * two TextViews would still compile but fill the wrong view.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivAvatar
, TextView tvMessage
, TextView tvName
, TextView tvSubTitle
, TextView tvTime
) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar
;
    this.tvMessage = tvMessage
;
    this.tvName = tvName
;
    this.tvSubTitle = tvSubTitle
;
    this.tvTime = tvTime
;
  }
  public abstract void setUser(@Nullable MessageUser user);

  @Nullable
  public MessageUser getUser() {
    return mUser;
  }

  public abstract void setEmMsg(@Nullable EMMessage emMsg);

  @Nullable
  public EMMessage getEmMsg() {
    return mEmMsg;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_message under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the view.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }
  @NonNull
  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind builds for a view already holding this layout.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
