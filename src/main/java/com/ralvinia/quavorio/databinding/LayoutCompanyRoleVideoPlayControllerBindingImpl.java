/*
 * Implements the role video controller binding, keeping user data and video data on separate dirty
 * bits so each input refreshes only its own views. setUser and setVideo store their value, set a
 * bit in mDirtyFlags and request a rebind. executeBindings then takes and clears the mask. Under
 * mask 0x5 it copies the user's avatar, name and subtitle into headImg, tvUser and tvSubtitle.
 * Under mask 0x6 it derives the follow icon's visibility, the like drawable and the like count
 * text from the video. invalidateAll sets bit 0x4, which falls in both masks and so rewrites every
 * bound view.
 */
package com.ralvinia.quavorio.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;

public class LayoutCompanyRoleVideoPlayControllerBindingImpl extends LayoutCompanyRoleVideoPlayControllerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_play_cover, 7);
        // rootView
        sViewsWithIds.put(2131297966, 8);
        sViewsWithIds.put(R.id.img_report, 9);
        sViewsWithIds.put(R.id.ll_description, 10);
        sViewsWithIds.put(R.id.layoutFlow, 11);
        sViewsWithIds.put(R.id.follow, 12);
        sViewsWithIds.put(R.id.rlLike, 13);
        sViewsWithIds.put(R.id.rlShare, 14);
        sViewsWithIds.put(R.id.img_share, 15);
        sViewsWithIds.put(R.id.label_share, 16);
    }

    public LayoutCompanyRoleVideoPlayControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array size, covering slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutCompanyRoleVideoPlayControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and becomes container, while slot 8 becomes rootView, so the two
        // fields refer to different views.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (com.peldavik.base.ui.view.font.FontTextView) bindings[16]
            , (com.peldavik.base.ui.view.FlowLayout) bindings[11]
            , (com.peldavik.base.ui.view.font.FontTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the binding marker tags on the root and on each view with an expression, which
        // are exactly the slots 0 to 6.
        this.container.setTag(null);
        this.headImg.setTag(null);
        this.iconFollow.setTag(null);
        this.imgLike.setTag(null);
        this.likeCount.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvUser.setTag(null);
        setRootTag(root);
        // Runs a first full pass so every view starts from the null inputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks that executeBindings tests (0x5 and 0x6), so one pass
                // rewrites the user views and the video views together.
                mDirtyFlags = 0x4L;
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
        // 30 selects user and 7 selects video; these are the same ids the two setters pass to
        // notifyPropertyChanged.
        if (30 == variableId) {
            setUser((com.ralvinia.quavorio.refactory.model.data.UserIndexData) variable);
        }
        else if (7 == variableId) {
            setVideo((com.ralvinia.quavorio.refactory.model.data.VideoData) variable);
        }
        else {
            // Any other id returns false and changes no field.
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.ralvinia.quavorio.refactory.model.data.UserIndexData User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks only the user views stale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setVideo(@Nullable com.ralvinia.quavorio.refactory.model.data.VideoData Video) {
        this.mVideo = Video;
        synchronized(this) {
            // Bit 0x2 marks only the video views stale; OR keeps a pending user bit intact.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed up is 0, so no observable fields are registered and this never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock, so setter calls made during binding
            // start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        com.ralvinia.quavorio.refactory.model.data.UserIndexData user = mUser;
        boolean videoIs_followEquals1 = false;
        java.lang.String userFull_name = null;
        // Starts at 0 (VISIBLE) but is applied only when mask 0x6 matches, and in that case it is
        // always recomputed first.
        int videoIs_followEqualsViewGONEViewVISIBLE = 0;
        Drawable videoIs_likeEquals1ImgLikeDrawable = null;
        java.lang.String stringValueOfVideoIs_commentAnd_AndStringValueOfVideoIs_shareAnd_Comment_ = null;
        java.lang.String userSub_title = null;
        com.ralvinia.quavorio.refactory.model.data.VideoData video = mVideo;
        java.lang.String videoIs_follow = null;
        java.lang.String videoIs_like = null;
        boolean videoIs_likeEquals1 = false;

        // Mask 0x5 is the user bit or the full-refresh bit. A null user leaves the avatar, name
        // and subtitle null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (user != null) {
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.full_name
                    userFull_name = user.getFull_name();
                    // read user.sub_title
                    userSub_title = user.getSub_title();
                }
        }
        // Mask 0x6 is the video bit or the full-refresh bit. A null video leaves is_follow,
        // is_like and the count null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (video != null) {
                    // read video.is_follow
                    videoIs_follow = video.is_follow();
                    // read video.is_like
                    videoIs_like = video.is_like();
                    // read video.like_count_1
                    stringValueOfVideoIs_commentAnd_AndStringValueOfVideoIs_shareAnd_Comment_ = video.getLike_count_1();
                }


                // Only the exact string "1" counts as followed. Example: is_follow "1" gives
                // View.GONE, while "0" or null keeps the follow icon VISIBLE.
                if (videoIs_follow != null) {
                    // read video.is_follow.equals("1")
                    videoIs_followEquals1 = videoIs_follow.equals("1");
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(videoIs_followEquals1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // The same test applies to is_like: "1" picks the like_select drawable, and null
                // or any other value picks like.
                if (videoIs_like != null) {
                    // read video.is_like.equals("1")
                    videoIs_likeEquals1 = videoIs_like.equals("1");
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(videoIs_likeEquals1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read video.is_follow.equals("1") ? View.GONE : View.VISIBLE
            videoIs_followEqualsViewGONEViewVISIBLE = ((videoIs_followEquals1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read video.is_like.equals("1") ? @drawable/like_select : @drawable/like
            videoIs_likeEquals1ImgLikeDrawable = getDrawableFromResource(imgLike, (videoIs_likeEquals1) ? (R.drawable.like_select) : (R.drawable.like));
        }
        // headImg is loaded by loadImageForUrl from the avatar URL with a null placeholder
        // drawable; a null user passes a null URL.
        if ((dirtyFlags & 0x5L) != 0) {

            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.headImg, userAvatar, (Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, userSub_title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, userFull_name);
        }
        // The like count text is taken from the video's like_count_1. With a null video, the count
        // is set to null and the icons take their not-followed and not-liked states.
        if ((dirtyFlags & 0x6L) != 0) {

            this.iconFollow.setVisibility(videoIs_followEqualsViewGONEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgLike, videoIs_likeEquals1ImgLikeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, stringValueOfVideoIs_commentAnd_AndStringValueOfVideoIs_shareAnd_Comment_);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): video
        flag 2 (0x4L): null
        flag 3 (0x8L): video.is_like.equals("1") ? false
        flag 4 (0x10L): video.is_like.equals("1") ? true
        flag 5 (0x20L): video.is_follow.equals("1") ? false
        flag 6 (0x40L): video.is_follow.equals("1") ? true
    flag mapping end*/
}
