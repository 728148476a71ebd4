/*
 * Concrete binding for dy_video_list_item: a static table tells mapBindings which array slot each
 * id-bearing view lands in, and the constructor casts those slots into the parent's view fields.
 * The layout binds no variables or expressions, so the dirty-flag cycle only records and clears a
 * pending rebind and no view is written by it.
 */
package com.ralvinia.quavorio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;

public class DyVideoListItemBindingImpl extends DyVideoListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is kept for the root, so the 17 ids fill slots 1 to 17, matching the 18 slots
    // requested in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_job, 1);
    sViewsWithIds.put(R.id.img_camera, 2);
    sViewsWithIds.put(R.id.img_position, 3);
    sViewsWithIds.put(R.id.dist, 4);
    sViewsWithIds.put(R.id.tv_salary, 5);
    sViewsWithIds.put(R.id.rlTag, 6);
    sViewsWithIds.put(R.id.tv_city, 7);
    sViewsWithIds.put(R.id.tv_year, 8);
    sViewsWithIds.put(R.id.tv_education, 9);
    sViewsWithIds.put(R.id.ivShadow, 10);
    sViewsWithIds.put(R.id.ivVideoCover, 11);
    sViewsWithIds.put(R.id.ivPlay, 12);
    sViewsWithIds.put(com.peldavik.base.R.id.line, 13);
    sViewsWithIds.put(R.id.user_logo, 14);
    sViewsWithIds.put(R.id.tv_user, 15);
    sViewsWithIds.put(R.id.tv_company, 16);
    sViewsWithIds.put(R.id.tv_communicate, 17);
  }

  public DyVideoListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private DyVideoListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields; each cast reads the slot recorded for that view's id, e.g. dist is
    // entered as 4 and so comes from bindings[4], while the root LinearLayout is slot 0.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[4]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[3]
      , (com.peldavik.base.ui.view.BaseButton) bindings[10]
      , (com.peldavik.base.ui.view.RoundImageView) bindings[11]
      , (android.view.View) bindings[13]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.RelativeLayout) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[8]
      , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
      );
    this.llDyListItemRoot.setTag(null);
    // Stores this binding on the root view so it can later be found from that view.
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag used; any non-zero value makes hasPendingBindings report true until
        // executeBindings resets it.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the same lock used by invalidateAll; nothing else happens
    // because there is nothing to bind.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
