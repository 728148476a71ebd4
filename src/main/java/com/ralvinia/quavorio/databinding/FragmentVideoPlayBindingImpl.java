/*
 * Binds a VideoData object to a video-play layout by loading the video's cover URL into an
 * ImageView. setVideo stores the object, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the object's
 * lock and, when either bit is set, reads the cover URL and hands it to loadImageForUrl. The
 * FullScreenVideoView is looked up by id and passed to the base class, but this class never writes
 * to it.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;

public class FragmentVideoPlayBindingImpl extends FragmentVideoPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The player has no binding expression, so it is found by id and put in slot 2; slot 0
        // holds the root and slot 1 the cover.
        sViewsWithIds.put(R.id.videoPlayer, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots from the root view, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ralvinia.quavorio.shortvideo.player.FullScreenVideoView) bindings[2]
            );
        // The tags used to locate views during mapping are cleared once each view has been
        // captured.
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits, but 0x2 alone falls inside the 0x3 test
                // in executeBindings, so the cover is still reloaded.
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
        // 7 is the id this binding accepts for video; any other id returns false so the caller
        // knows it was not handled.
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
            // OR keeps a pending 0x2 refresh while marking the video as changed.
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
            // Copying and clearing under the lock means a setVideo that arrives during a bind sets
            // a fresh bit and starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoCoverUrl = null;
        com.ralvinia.quavorio.refactory.model.data.VideoData video = mVideo;

        // 0x3 matches either a video change (0x1) or a full refresh (0x2); with a null video,
        // videoCoverUrl stays null and null is passed to the loader.
        if ((dirtyFlags & 0x3L) != 0) {

                if (video != null) {
                    // read video.cover_url
                    videoCoverUrl = video.getCover_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivCover, videoCoverUrl, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
