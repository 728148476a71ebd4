/*
 * Fills a row from a UserFoundData: avatar, true name, city and position. setData stores the
 * object, marks bit 0x1 and schedules a rebind, and executeBindings, run later by the library,
 * takes and clears the bits under the lock and then pushes the four values. The constructor
 * resolves seven id'd views plus the root from the layout and sets bit 0x2, so the first pass runs
 * even when no data has been set.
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
 * Logo, name, city and position follow data; the gender badge and the chat button are set by the adapter.
 */
public class ItemUserLikeBindingImpl extends ItemUserLikeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 7 plus root slot 0 give the array size 8 used by the public constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_logo, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.ll_gender, 3);
    sViewsWithIds.put(R.id.iv_gender, 4);
    sViewsWithIds.put(R.id.tv_city, 5);
    sViewsWithIds.put(R.id.tv_position, 6);
    sViewsWithIds.put(R.id.btn_chat, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemUserLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemUserLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the parent's parameter order; for example slot 7 (btn_chat) comes first and slot
    // 1 (user_logo) comes last.
    super(bindingComponent, root, 0
      , (com.peldavik.base.ui.view.BaseButton) bindings[7]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x2; because executeBindings masks with 0x3, this alone rebinds
        // the four data views.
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
    // Only id 1, the id setData also reports, is accepted; any other id returns false.
    if (1 == variableId) {
      setData((com.ralvinia.quavorio.refactory.model.data.UserFoundData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.ralvinia.quavorio.refactory.model.data.UserFoundData Data) {
    this.mData = Data;
    synchronized(this) {
      // Example: construction leaves 0x2, and OR-ing 0x1 gives 0x3 for the next pass; both bits
      // lead to the same full update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so edits inside the same UserFoundData show up only after setData is
    // called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the bits are copied and cleared under the lock, a setData during this pass sets a
      // new bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataLogo = null;
    java.lang.String dataTrueName = null;
    java.lang.String dataCity = null;
    java.lang.String dataPosition = null;
    com.ralvinia.quavorio.refactory.model.data.UserFoundData data = mData;

    if ((dirtyFlags & 0x3L) != 0) {
      // Null data leaves the four locals null, so the texts are cleared with null and the image
      // loader gets a null URL.
      if (data != null) {
        dataLogo = data.getLogo();
        dataTrueName = data.getTrue_name();
        dataCity = data.getCity();
        dataPosition = data.getPosition();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // iv_gender, ll_gender and btn_chat are not touched in this pass, so anything they show must
      // be set outside this binding.
      com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.userLogo, dataLogo, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataTrueName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, dataCity);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, dataPosition);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
  flag mapping end*/
}
