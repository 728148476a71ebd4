/*
 * Binds one row layout to a UserInfoData set as info: seven texts and the avatar image follow it,
 * while the other id'd views are only looked up. The static table maps 17 view ids to slots, and
 * the constructor casts those slots into the parent's fields and calls invalidateAll. setInfo
 * stores the object, marks a dirty bit and schedules a rebind. executeBindings later takes and
 * clears the bits under the lock and, if either known bit is set, pushes every info value into its
 * view.
 */
package com.ralvinia.quavorio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;

/**
 * The texts and the logo follow info; contact mark, videos, tags and the question row are set by the page.
 */
public class ItemReceivedResumeBindingImpl extends ItemReceivedResumeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each number is a slot in the array mapBindings fills; slot 0 is the root, so 17 ids plus the
    // root give the size 18 used by the public constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_logo, 1);
    sViewsWithIds.put(R.id.gender, 2);
    sViewsWithIds.put(R.id.tv_user_name, 3);
    sViewsWithIds.put(R.id.iv_contacted, 4);
    sViewsWithIds.put(R.id.wages, 5);
    sViewsWithIds.put(R.id.label_intention, 6);
    sViewsWithIds.put(R.id.ll_tags, 7);
    sViewsWithIds.put(R.id.tvBaseInfo, 8);
    sViewsWithIds.put(R.id.tv_city, 9);
    sViewsWithIds.put(R.id.dist, 10);
    // This id comes from the com.peldavik.base module's R, not the app's own R.
    sViewsWithIds.put(com.peldavik.base.R.id.line, 11);
    sViewsWithIds.put(R.id.label_work, 12);
    sViewsWithIds.put(R.id.worked, 13);
    sViewsWithIds.put(R.id.second_video_img, 14);
    sViewsWithIds.put(R.id.main_video_img, 15);
    sViewsWithIds.put(R.id.rl_question, 16);
    sViewsWithIds.put(R.id.btn_question, 17);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemReceivedResumeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The private constructor hands the slots to the parent in the parent's parameter order, not
    // slot order; for example slot 17 (btn_question) goes first and slot 13 (worked) goes last.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ItemReceivedResumeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.peldavik.base.ui.view.BaseButton) bindings[17]
      , (android.widget.TextView) bindings[10]
      , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[12]
      , (android.view.View) bindings[11]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.RelativeLayout) bindings[16]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[3]
      , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[13]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the bits with 0x2, the bit tied to no variable; since executeBindings tests
        // the mask 0x3, this alone forces a full bind with whatever mInfo holds, even null.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, for example after setInfo but before the scheduled rebind has
      // run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 13, the same id setInfo reports through notifyPropertyChanged, is accepted; any
    // other id returns false and the value is ignored.
    if (13 == variableId) {
      setInfo((com.ralvinia.quavorio.kotlin.data.UserInfoData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfo(@Nullable com.ralvinia.quavorio.kotlin.data.UserInfoData Info) {
    this.mInfo = Info;
    synchronized(this) {
      // Example: right after construction the bits are 0x2, and OR-ing 0x1 gives 0x3; either bit
      // alone already triggers the same full update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    // requestRebind schedules executeBindings instead of running it now, so several setInfo calls
    // before the next frame collapse into one pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // info is not observed as a field, so changes made inside the same UserInfoData object reach
    // the views only when setInfo is called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the same lock setInfo uses, so a setInfo arriving
      // while the views are being filled sets a fresh bit and causes another pass instead of being
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String infoAvatar = null;
    java.lang.String infoFullName = null;
    java.lang.String infoBaseInfo = null;
    java.lang.String infoGroupInfoTag = null;
    java.lang.String infoExpectedJobPosition = null;
    java.lang.String infoWorkJobPosition = null;
    java.lang.String infoDist = null;
    java.lang.String infoExpectedTreatmentTitle = null;
    // Read once into a local so the whole pass uses a single object even if setInfo replaces mInfo
    // meanwhile.
    com.ralvinia.quavorio.kotlin.data.UserInfoData info = mInfo;

    if ((dirtyFlags & 0x3L) != 0) {
      // With info null, every local stays null, so each text is set to null and loadImageForUrl
      // receives a null URL.
      if (info != null) {
        infoAvatar = info.getAvatar();
        infoFullName = info.getFull_name();
        infoBaseInfo = info.getBase_info();
        infoGroupInfoTag = info.groupInfoTag();
        infoExpectedJobPosition = info.getExpected_job_position();
        infoWorkJobPosition = info.getWork_job_position();
        infoDist = info.getDist();
        infoExpectedTreatmentTitle = info.getExpected_treatment_title();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.userLogo, infoAvatar, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, infoFullName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBaseInfo, infoBaseInfo);
      // tv_city shows the result of groupInfoTag(), a computed method on UserInfoData, rather than
      // a plain getter.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, infoGroupInfoTag);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelIntention, infoExpectedJobPosition);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worked, infoWorkJobPosition);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dist, infoDist);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wages, infoExpectedTreatmentTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): info
      flag 1 (0x2L): null
  flag mapping end*/
}
