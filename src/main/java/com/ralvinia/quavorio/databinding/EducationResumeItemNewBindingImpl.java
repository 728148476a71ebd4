/*
 * Concrete binding for education_resume_item_new that copies an EducationData into three text
 * views. setData stores the value, sets dirty bit 0x1 and requests a rebind; invalidateAll sets
 * bit 0x2. executeBindings takes and clears the bits and, when either is set, writes the title,
 * the content and a start~end line to the views.
 */
package com.ralvinia.quavorio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;

public class EducationResumeItemNewBindingImpl extends EducationResumeItemNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only rlInfo and ivMore get id entries; slots 1 to 3 are filled without one and slot 0 is the
    // root, giving the 6 slots requested below.
    sViewsWithIds.put(R.id.rlInfo, 4);
    sViewsWithIds.put(R.id.ivMore, 5);
  }
  @NonNull
  private final FrameLayout mboundView0;

  public EducationResumeItemNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private EducationResumeItemNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[5]
      , (android.widget.RelativeLayout) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    // The root FrameLayout is kept here because the parent has no field for it.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvContent.setTag(null);
    this.tvSubTitle.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate bit, separate from the 0x1 data bit, and both pass the 0x3 check
        // in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the data variable, the same id setData passes to notifyPropertyChanged; any other id
    // returns false.
    if (1 == variableId) {
      setData((com.ralvinia.quavorio.refactory.model.data.EducationData) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setData(@Nullable com.ralvinia.quavorio.refactory.model.data.EducationData Data) {
    this.mData = Data;
    synchronized(this) {
        // The bit is set under the lock before the rebind request, so executeBindings is sure to
        // see it.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String dataEndTime = null;
    java.lang.String dataTitle = null;
    java.lang.String dataContent = null;
    java.lang.String dataStartTime = null;
    com.ralvinia.quavorio.refactory.model.data.EducationData data = mData;
    java.lang.String stringValueData = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With null data every read stays null, and the concatenation then yields the text
        // null~null; start 2015 and end 2019 give 2015~2019.
        if (data != null) {
            // read data.endTime
            dataEndTime = data.getEnd_time();
            // read data.title
            dataTitle = data.getTitle();
            // read data.content
            dataContent = data.getContent();
            // read data.startTime
            dataStartTime = data.getStart_time();
        }


        // read (data.startTime) + ("~") + (data.endTime)
        stringValueData = (dataStartTime) + ("~") + (dataEndTime);
    }
    // All three views are written together through TextViewBindingAdapter.setText, which leaves a
    // view alone when its text is unchanged.
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, stringValueData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never causes a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
