/*
 * Concrete binding for fragment_base_list_page with no variables. mapBindings fills four slots;
 * the constructor hands slots 1 to 3 to the parent's view fields and keeps slot 0, the root
 * LinearLayout, privately. The dirty-flag cycle only records and clears a pending rebind.
 */
package com.ralvinia.quavorio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;

public class FragmentBaseListPageBindingImpl extends FragmentBaseListPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_container, 1);
    // The refresh and pager ids come from another module's R while title_container comes from this
    // app's R; all three map into the same table.
    sViewsWithIds.put(com.quavorio.netmodule.R.id.refresh, 2);
    sViewsWithIds.put(com.quavorio.netmodule.R.id.pager, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentBaseListPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentBaseListPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parameter order is pager, refresh, titleContainer, so the slots are passed in reverse:
    // 3, 2, 1.
    super(bindingComponent, root, 0
      , (androidx.viewpager2.widget.ViewPager2) bindings[3]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
      , (android.widget.FrameLayout) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single pending flag, so hasPendingBindings returns true until the next
        // executeBindings.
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
    // Clearing the flags is all a rebind does, because this layout binds nothing.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
