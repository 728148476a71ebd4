/*
 * Abstract binding type for the item_job_question layout, exposing the cbSelect CheckBox as a
 * public field and holding one bindable JobQuestionData. Static inflate and bind methods fall back
 * to the default binding component and build the binding from the layout. The subclass implements
 * setJobQuestion and the update of the title text.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.JobQuestionData;

public abstract class ItemJobQuestionBinding extends ViewDataBinding {

  /**
   * Public so callers can read or drive the selection state themselves; the binding subclass only
   * passes it in and never writes to it.
   */
  @NonNull
  public final CheckBox cbSelect
;
  /**
   * Holds the value last given to setJobQuestion; getJobQuestion returns it unchanged and it may
   * be null.
   */
  @Bindable
  protected JobQuestionData mJobQuestion;

  /**
   * The subclass passes the checkbox in after view lookup; _localFieldCount is the number of
   * observable fields it watches.
   */
  protected ItemJobQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelect
) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect
;
  }
  public abstract void setJobQuestion(@Nullable JobQuestionData jobQuestion);

  @Nullable
  public JobQuestionData getJobQuestion() {
    return mJobQuestion;
  }

  @NonNull
  public static ItemJobQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemJobQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_job_question under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemJobQuestionBinding>inflateInternal(inflater, R.layout.item_job_question, root, attachToRoot, component);
  }
  @NonNull
  public static ItemJobQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemJobQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<ItemJobQuestionBinding>inflateInternal(inflater, R.layout.item_job_question, null, false, component);
  }
  @NonNull
  public static ItemJobQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemJobQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind builds for a view already holding this layout.
    return (ItemJobQuestionBinding)bind(component, view, R.layout.item_job_question);
  }
}
