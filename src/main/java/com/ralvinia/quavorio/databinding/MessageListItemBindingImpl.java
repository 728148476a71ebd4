/*
 * Renders one SimpleMessageData into a message row. setMsg stores the message and marks it dirty,
 * and executeBindings later reads its content, time text, read state, logo and title and pushes
 * them into the views. The read state drives two derived values: whether ivMessageFlag is hidden,
 * and which colour the title uses. Apart from llShowContent, the bound views are not listed in
 * sViewsWithIds and are found by mapBindings from their layout tags, which the constructor then
 * clears. Dirty bit 0x1 marks a new msg and 0x2 marks a full invalidation. Both pass the 0x3 mask
 * that gates all the work.
 */
package com.ralvinia.quavorio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.SimpleMessageData;

public class MessageListItemBindingImpl extends MessageListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 6 is the only view located by id. It takes no bound value, so the constructor
        // leaves its tag alone.
        sViewsWithIds.put(R.id.llShowContent, 6);
    }

    public MessageListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slots 0 to 6. Slots 0 to 5 are filled from tags, and slot 6 from
        // R.id.llShowContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessageListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor. ivMessageFlag is slot 2, ivUserHeadIcon
        // slot 1, llShowContent slot 6, the root slot 0, and the title, content and time texts
        // slots 3, 4 and 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The tags mapBindings matched are cleared once each view has been captured. llShowContent
        // is skipped because it was matched by id.
        this.ivMessageFlag.setTag(null);
        this.ivUserHeadIcon.setTag(null);
        this.rlMessageListRoot.setTag(null);
        this.tTopicTitle.setTag(null);
        this.tvContent.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is kept separate from 0x1, the msg bit, so a full invalidation is recorded
                // even when msg has not changed. Either bit passes the 0x3 check in
                // executeBindings.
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
        // 3 is the property id of msg. Any other id is left unset and reported as false, so a
        // caller setting variables generically can tell this layout does not use it.
        if (3 == variableId) {
            setMsg((SimpleMessageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMsg(@Nullable SimpleMessageData Msg) {
        // The field is written before the dirty bit is set, so a rebind triggered by that bit
        // reads the new value.
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This binding is observable itself, so listeners registered on it learn that property 3
        // changed.
        notifyPropertyChanged(3);
        // Only schedules the work. Calling setMsg several times before the next frame results in
        // one executeBindings with the last value.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside a SimpleMessageData are not observed. If a message's fields change after
        // binding, call setMsg again, or invalidateAll, to refresh the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under lock: bits set by setMsg after this point wait for the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String msgContent = null;
        // Read once, so one pass uses a single message even if setMsg runs at the same time.
        com.ralvinia.quavorio.refactory.model.data.SimpleMessageData msg = mMsg;
        android.graphics.drawable.Drawable ivUserHeadIconOldHead = null;
        java.lang.String msgIsShowTime = null;
        int tTopicTitleAndroidColorColorLiteDef0 = 0;
        java.lang.String msgLogo = null;
        java.lang.String msgTitle = null;
        int ivMessageFlagVISIBLEGONE = 0;
        // Stays false when msg is null, so a null message shows ivMessageFlag and the main_font
        // title colour.
        boolean msgMessageReaded = false;

        // True after setMsg (0x1) or invalidateAll (0x2). With neither bit set, the views keep
        // their current values.
        if ((dirtyFlags & 0x3L) != 0) {


                // With msg null, every text stays null, and the three setText calls below clear
                // those TextViews.
                if (msg != null) {
                    // read msg.content
                    msgContent = msg.getContent();
                    // read msg.is_show_time
                    msgIsShowTime = msg.is_show_time();
                    // read msg.messageReaded
                    msgMessageReaded = msg.messageReaded();
                    // read msg.logo
                    msgLogo = msg.getLogo();
                    // read msg.title
                    msgTitle = msg.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(msgMessageReaded) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read msgMessageReaded ? @color/subtitle_font_news_color : @color/main_font
                tTopicTitleAndroidColorColorLiteDef0 = ((msgMessageReaded) ? (getColorFromResource(tTopicTitle, com.ralvinia.quavorio.R.color.subtitle_font_news_color)) : (getColorFromResource(tTopicTitle, com.ralvinia.quavorio.R.color.main_font)));
            // read msgMessageReaded ? View.GONE:View.VISIBLE
            ivMessageFlagVISIBLEGONE = msgMessageReaded ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivMessageFlag.setVisibility(ivMessageFlagVISIBLEGONE);
            // The head icon's image comes from the msg's logo value, passed with a null third
            // argument.
            com.xm.androidlv.adapter.BindingAdaptersKt.loadImageForUrl(this.ivUserHeadIcon, msgLogo, ivUserHeadIconOldHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tTopicTitle, msgTitle);
            // The title is grey once the message is read, and dark (the layout's #333333) while unread.
            this.tTopicTitle.setTextColor(tTopicTitleAndroidColorColorLiteDef0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, msgContent);
            // The time label shows the String from is_show_time(), not a formatted timestamp.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, msgIsShowTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
