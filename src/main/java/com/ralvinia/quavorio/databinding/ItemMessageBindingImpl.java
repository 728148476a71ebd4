/*
 * Fills a message row from two independent inputs: a MessageUser supplies the name text and avatar
 * image, and an EMMessage's unread state shows or hides a circular view. Each setter sets its own
 * dirty bit (user 0x1, emMsg 0x2) and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings clears the flags under the lock, then uses mask 0x5 to refresh the user views
 * and mask 0x6 to refresh the circular view, so changing one input leaves the other input's views
 * alone. The message, subtitle and time views are only located by id for callers to fill.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.MessageUser;
import com.hyphenate.chat.EMMessage;

public class ItemMessageBindingImpl extends ItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have no binding expressions, so they are found by id in slots 4 to 6;
        // slots 0 to 3 hold the root, avatar, circular view and name.
        sViewsWithIds.put(R.id.tv_sub_title, 4);
        sViewsWithIds.put(R.id.tvMessage, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final io.github.florent37.shapeofview.shapes.CircleView mboundView2;

    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots passed in are avatar 1, message 5, name 3, subtitle 4 and time 6, in the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (io.github.florent37.shapeofview.shapes.CircleView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both 0x5 and 0x6, so an invalidate rebinds the user views and
                // the circular view.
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
        // 30 selects user and 27 selects emMsg; any other id returns false.
        if (30 == variableId) {
            setUser((com.ralvinia.quavorio.refactory.model.data.MessageUser) variable);
        }
        else if (27 == variableId) {
            setEmMsg((com.hyphenate.chat.EMMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable MessageUser User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 reaches only the 0x5 user path.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setEmMsg(@Nullable EMMessage EmMsg) {
        this.mEmMsg = EmMsg;
        synchronized(this) {
            // Bit 0x2 reaches only the 0x6 unread path.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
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
            // Taking and zeroing under the lock lets a setter that runs during a bind schedule
            // another pass.
            mDirtyFlags = 0;
        }
        int emMsgIsUnread2VISIBLEVISIBLEGONE = 0;
        java.lang.String userAvatar = null;
        com.ralvinia.quavorio.refactory.model.data.MessageUser user = mUser;
        java.lang.String userNickName = null;
        com.hyphenate.chat.EMMessage emMsg = mEmMsg;
        boolean emMsgIsUnread = false;

        // Example: after setUser alone the flags are 0x1, so 0x1 & 0x5 = 1 reads the name and
        // avatar, while 0x1 & 0x6 = 0 leaves the circular view untouched.
        if ((dirtyFlags & 0x5L) != 0) {

                if (user != null) {
                    // read user.nickName
                    userNickName = user.getNickName();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                }
        }
        // A null emMsg leaves emMsgIsUnread false, so the circular view goes GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                if (emMsg != null) {
                    // read emMsg.isUnread()
                    emMsgIsUnread = emMsg.isUnread();
                }
            // Records which branch was taken, 0x10 for unread and 0x8 for read, in the local copy
            // of the flags; the visibility value itself is computed on the following line.
            if((dirtyFlags & 0x6L) != 0) {
                if(emMsgIsUnread) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read emMsg.isUnread() ? VISIBLE : GONE
                emMsgIsUnread2VISIBLEVISIBLEGONE = ((emMsgIsUnread) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The avatar URL and the default_job_photo drawable both go to loadImageForUrl, and
            // the nickname, null when user is null, goes to tvName.
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivAvatar, userAvatar, getDrawableFromResource(ivAvatar, R.drawable.default_job_photo));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userNickName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Applies VISIBLE or GONE to the circular view in slot 2.
            this.mboundView2.setVisibility(emMsgIsUnread2VISIBLEVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): emMsg
        flag 2 (0x4L): null
        flag 3 (0x8L): emMsg.isUnread() ? VISIBLE : GONE
        flag 4 (0x10L): emMsg.isUnread() ? VISIBLE : GONE
    flag mapping end*/
}
