/*
 * Exposes the ten views of publish_position_list_item, plus one bindable variable, publish, a
 * JobDetailData shown in the row. The views are final fields filled once by the subclass
 * constructor. setPublish is abstract and implemented there, and getPublish reads the stored value
 * back. The static inflate and bind overloads all resolve to the publish_position_list_item
 * layout, and those without a component use DataBindingUtil's default.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.JobDetailData;
import com.peldavik.base.ui.view.font.IconTextView;

public abstract class PublishPositionListItemBinding extends ViewDataBinding {
  @NonNull
  public final IconTextView ivBack;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final RelativeLayout llShowContent;

  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final LinearLayout llVisit;

  @NonNull
  public final FrameLayout rlMessageListRoot;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvVisit;

  @Bindable
  protected JobDetailData mPublish;

  /**
   * Views arrive in this fixed order from indices of the subclass's bindings array.
   * rlMessageListRoot is index 0, the layout root, and ivBack is index 9.
   */
  protected PublishPositionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconTextView ivBack, LinearLayout llChat, RelativeLayout llShowContent,
      LinearLayout llTopTitle, LinearLayout llVisit, FrameLayout rlMessageListRoot, TextView tvChat,
      TextView tvJobTitle, TextView tvSalary, TextView tvVisit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llChat = llChat;
    this.llShowContent = llShowContent;
    this.llTopTitle = llTopTitle;
    this.llVisit = llVisit;
    this.rlMessageListRoot = rlMessageListRoot;
    this.tvChat = tvChat;
    this.tvJobTitle = tvJobTitle;
    this.tvSalary = tvSalary;
    this.tvVisit = tvVisit;
  }

  /**
   * Accepts null. The subclass then clears the four bound texts.
   */
  public abstract void setPublish(@Nullable JobDetailData publish);

  @Nullable
  public JobDetailData getPublish() {
    return mPublish;
  }

  @NonNull
  public static PublishPositionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless the application set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.ralvinia.quavorio.R.layout.publish_position_list_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PublishPositionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller or the list owning root attaches the inflated row later.
    return ViewDataBinding.<PublishPositionListItemBinding>inflateInternal(inflater, R.layout.publish_position_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PublishPositionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater ignores the layout_ parameters on the root
    // FrameLayout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.ralvinia.quavorio.R.layout.publish_position_list_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PublishPositionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<PublishPositionListItemBinding>inflateInternal(inflater, R.layout.publish_position_list_item, null, false, component);
  }

  public static PublishPositionListItemBinding bind(@NonNull View view) {
    // The view must be the root of a publish_position_list_item inflation, since the lookup is
    // made against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PublishPositionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding from the protected helper to this class.
    return (PublishPositionListItemBinding)bind(component, view, R.layout.publish_position_list_item);
  }
}
