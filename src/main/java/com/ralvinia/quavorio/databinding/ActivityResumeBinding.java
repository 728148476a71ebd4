/*
 * Exposes the views of the activity_resume layout as final fields and carries one bindable
 * ResumeData value for a subclass to render. The static inflate methods build a new view tree from
 * R.layout.activity_resume, and bind wraps a tree that is already inflated. Each overload without
 * a component argument passes DataBindingUtil.getDefaultComponent() to the deprecated overload
 * that takes one. The constructor is protected and only stores the views it is handed, so a
 * concrete subclass must supply every view and implement setResume. getResume returns whatever was
 * last stored in mResume.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.ResumeData;
import com.peldavik.base.ui.view.BaseButton;
import com.peldavik.base.ui.view.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityResumeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomChatLayout;

  @NonNull
  public final ConstraintLayout btnCall;

  @NonNull
  public final ConstraintLayout btnChat;

  @NonNull
  public final ConstraintLayout btnFollow;

  @NonNull
  public final BaseButton btnMark;

  @NonNull
  public final BaseButton chatInvite;

  @NonNull
  public final BaseButton chatMsg;

  @NonNull
  public final TextView city;

  @NonNull
  public final RecyclerView eduListView;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final ImageButton ibReport;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout intentionTags;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelBaseInfo;

  @NonNull
  public final TextView labelCall;

  @NonNull
  public final TextView labelChat;

  @NonNull
  public final TextView labelCity;

  @NonNull
  public final TextView labelEdu;

  @NonNull
  public final TextView labelFollow;

  @NonNull
  public final TextView labelIntention;

  @NonNull
  public final TextView labelJob;

  @NonNull
  public final TextView labelOther;

  @NonNull
  public final TextView labelPics;

  @NonNull
  public final TextView labelSelf;

  @NonNull
  public final TextView labelWages;

  @NonNull
  public final TextView labelWork;

  @NonNull
  public final ConstraintLayout layoutBottomControl;

  @NonNull
  public final LinearLayout layoutLifePicEdit;

  @NonNull
  public final ImageView layoutLoading;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View lineX;

  @NonNull
  public final LinearLayout llMarked;

  @NonNull
  public final LinearLayout llNoMark;

  @NonNull
  public final TextView name;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final TextView noEduction;

  @NonNull
  public final RelativeLayout noResume;

  @NonNull
  public final TextView noWork;

  @NonNull
  public final TextView other;

  @NonNull
  public final RecyclerView picListView;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tvMarked;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final RecyclerView videoListView;

  @NonNull
  public final CardView vsRemark;

  @NonNull
  public final TextView wages;

  @NonNull
  public final RecyclerView workListView;

  /**
   * Holds the value the subclass stores in setResume, and the subclass reads it when it updates
   * the views. It is null until set, and null is also an accepted value.
   */
  @Bindable
  protected ResumeData mResume;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, where
   * _localFieldCount is the number of observable fields the base tracks. The remaining parameters
   * are copied into the same-named fields, so a subclass must pass views in exactly this parameter
   * order or fields end up holding the wrong views.
   */
  protected ActivityResumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomChatLayout, ConstraintLayout btnCall, ConstraintLayout btnChat,
      ConstraintLayout btnFollow, BaseButton btnMark, BaseButton chatInvite, BaseButton chatMsg,
      TextView city, RecyclerView eduListView, CircleImageView headImg, ImageButton ibReport,
      ImageButton ibShare, ImageView imgCall, ImageView imgChat, ImageView imgFollow, TextView info,
      LinearLayout intentionTags, TextView job, TextView label, TextView labelBaseInfo,
      TextView labelCall, TextView labelChat, TextView labelCity, TextView labelEdu,
      TextView labelFollow, TextView labelIntention, TextView labelJob, TextView labelOther,
      TextView labelPics, TextView labelSelf, TextView labelWages, TextView labelWork,
      ConstraintLayout layoutBottomControl, LinearLayout layoutLifePicEdit, ImageView layoutLoading,
      View line1, View line2, View line3, View line4, View line5, View line6, View lineX,
      LinearLayout llMarked, LinearLayout llNoMark, TextView name, NavigationView navigation,
      TextView noEduction, RelativeLayout noResume, TextView noWork, TextView other,
      RecyclerView picListView, RelativeLayout rootView, TextView subTitle, TextView tvMarked,
      TextView tvSelf, RecyclerView videoListView, CardView vsRemark, TextView wages,
      RecyclerView workListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomChatLayout = bottomChatLayout;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.btnFollow = btnFollow;
    this.btnMark = btnMark;
    this.chatInvite = chatInvite;
    this.chatMsg = chatMsg;
    this.city = city;
    this.eduListView = eduListView;
    this.headImg = headImg;
    this.ibReport = ibReport;
    this.ibShare = ibShare;
    this.imgCall = imgCall;
    this.imgChat = imgChat;
    this.imgFollow = imgFollow;
    this.info = info;
    this.intentionTags = intentionTags;
    this.job = job;
    this.label = label;
    this.labelBaseInfo = labelBaseInfo;
    this.labelCall = labelCall;
    this.labelChat = labelChat;
    this.labelCity = labelCity;
    this.labelEdu = labelEdu;
    this.labelFollow = labelFollow;
    this.labelIntention = labelIntention;
    this.labelJob = labelJob;
    this.labelOther = labelOther;
    this.labelPics = labelPics;
    this.labelSelf = labelSelf;
    this.labelWages = labelWages;
    this.labelWork = labelWork;
    this.layoutBottomControl = layoutBottomControl;
    this.layoutLifePicEdit = layoutLifePicEdit;
    this.layoutLoading = layoutLoading;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.lineX = lineX;
    this.llMarked = llMarked;
    this.llNoMark = llNoMark;
    this.name = name;
    this.navigation = navigation;
    this.noEduction = noEduction;
    this.noResume = noResume;
    this.noWork = noWork;
    this.other = other;
    this.picListView = picListView;
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.tvMarked = tvMarked;
    this.tvSelf = tvSelf;
    this.videoListView = videoListView;
    this.vsRemark = vsRemark;
    this.wages = wages;
    this.workListView = workListView;
  }

  /**
   * Left to the subclass, which is expected to store the value in mResume and arrange for the
   * views to be refreshed; the annotation allows null.
   */
  public abstract void setResume(@Nullable ResumeData resume);

  /**
   * Returns the field as it stands: null before the first setResume call or after setResume(null).
   */
  @Nullable
  public ResumeData getResume() {
    return mResume;
  }

  /**
   * Supplies the default binding component; root and attachToRoot follow LayoutInflater.inflate,
   * so a non-null root with attachToRoot false lends its layout parameters without adding the new
   * tree to it.
   */
  @NonNull
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the base ViewDataBinding type, so the cast relies on activity_resume
    // being bound by this class.
    return (ActivityResumeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_resume, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (ActivityResumeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_resume, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one; the view must come from
   * activity_resume, because the lookup is keyed by that layout id.
   */
  public static ActivityResumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityResumeBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static bind inherited from ViewDataBinding with this layout's id; the cast assumes
    // the binding found there is this type.
    return (ActivityResumeBinding)bind(component, view, R.layout.activity_resume);
  }
}
