/*
 * Loads a video's cover image into video_play_cover from the VideoData set as video. setVideo
 * stores the object, sets bit 0x1 and asks for a rebind. executeBindings takes and clears the bits
 * under the lock and, for either bit, calls loadImageForUrl with the cover URL. iv_delete is only
 * looked up and never bound in this class.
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
 * The cover follows video; the player is added to the root FrameLayout (id container).
 */
public class ItemVideoIdleBindingImpl extends ItemVideoIdleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Two id'd views plus the root at slot 0 make up the three-slot array that mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_play_cover, 1);
    sViewsWithIds.put(R.id.iv_delete, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemVideoIdleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemVideoIdleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone passes the 0x3 test, so the cover loader runs once right after construction,
        // with a null URL if no video has been set yet.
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
    // Only id 7, which setVideo also reports, is accepted; any other id returns false.
    if (7 == variableId) {
      setVideo((com.ralvinia.quavorio.refactory.model.data.VideoData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVideo(@Nullable com.ralvinia.quavorio.refactory.model.data.VideoData Video) {
    this.mVideo = Video;
    synchronized(this) {
      // The bits become 0x3 if the first pass has not run yet, or 0x1 after it; either value
      // passes the mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock means a setVideo during this pass schedules a further
      // pass instead of being dropped.
      mDirtyFlags = 0;
    }
    java.lang.String videoCoverUrl = null;
    com.ralvinia.quavorio.refactory.model.data.VideoData video = mVideo;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null video leaves the URL null, and that null is still passed to the loader.
      if (video != null) {
        videoCoverUrl = video.getCover_url();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.videoPlayCover, videoCoverUrl, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): video
      flag 1 (0x2L): null
  flag mapping end*/
}
