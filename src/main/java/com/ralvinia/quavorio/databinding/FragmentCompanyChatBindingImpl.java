/*
 * Binds the company chat layout to a ChatViewModel and a ResumeData. A service chat hides the
 * post-info row and titles the navigation bar with the service_name string; any other chat shows
 * that row and titles the bar with the resume's full name. Each setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and writes only the views each bit affects: 0x1 is the view model, 0x2 the resume
 * and 0x4 a full invalidation.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;

public class FragmentCompanyChatBindingImpl extends FragmentCompanyChatBinding {

    /**
     * There are no included layouts, so mapBindings resolves only plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 3 to 13 are found by id;
        // slots 0 to 2 have no entry here and are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlFragmentExchangeContact, 3);
        sViewsWithIds.put(R.id.tvFragmentExchangeContact, 4);
        sViewsWithIds.put(R.id.rlLookResume, 5);
        sViewsWithIds.put(R.id.tvLookResume, 6);
        sViewsWithIds.put(R.id.view_interview, 7);
        sViewsWithIds.put(R.id.rlCall, 8);
        sViewsWithIds.put(R.id.ll_interview, 9);
        sViewsWithIds.put(R.id.chatMsgListView, 10);
        sViewsWithIds.put(R.id.voice_recorder, 11);
        sViewsWithIds.put(R.id.commonBtn, 12);
        sViewsWithIds.put(R.id.input_menu, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCompanyChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass constructor's parameter order and the view type at
        // that slot, or construction throws ClassCastException. A local field count of 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (com.ralvinia.quavorio.huanxin.widget.HxEaseChatMessageList) bindings[10]
            , (io.github.florent37.shapeofview.shapes.CircleView) bindings[12]
            , (com.hyphenate.easeui.widget.EaseChatInputMenu) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.peldavik.base.ui.view.navigation.NavigationView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.hyphenate.easeui.widget.EaseVoiceRecorderView) bindings[11]
            );
        // Clears the tags of the slot 0 to 2 views after mapBindings has used them to place those
        // views.
        this.llPostInfo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigation.setTag(null);
        setRootTag(root);
        // Sets a bit inside every mask executeBindings tests, so the first pass fills both the
        // visibility and the title even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both 0x5, which gates visibility, and 0x7, which gates the
                // title, so it forces both updates.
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
        // Variable ids 24 and 4 route to the two setters. Any other id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (24 == variableId) {
            setChatViewModel((com.ralvinia.quavorio.refactory.viewmodels.ChatViewModel) variable);
        }
        else if (4 == variableId) {
            setUserInfo((com.ralvinia.quavorio.refactory.model.data.ResumeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatViewModel(@Nullable com.ralvinia.quavorio.refactory.viewmodels.ChatViewModel ChatViewModel) {
        this.mChatViewModel = ChatViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setUserInfo(@Nullable com.ralvinia.quavorio.refactory.model.data.ResumeData UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes made inside the view model or resume after they are set
        // reach the views only through another setter call or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and zeroes them under the same lock the setters use. A setter that
            // runs during this pass therefore sets fresh bits and schedules another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvinia.quavorio.refactory.viewmodels.ChatViewModel chatViewModel = mChatViewModel;
        com.ralvinia.quavorio.refactory.model.data.ResumeData userInfo = mUserInfo;
        boolean chatViewModelService = false;
        int llPostInfoVISIBLEGONE = 0;
        com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo userInfoResumeInfo = null;
        java.lang.String userInfoResumeInfoFull_name = null;
        java.lang.String navigationAndroidStringServiceNameUserInfoResumeInfoFull_name = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null view model counts as a non-service chat.
                if (chatViewModel != null) {
                    // read chatViewModel.isService
                    chatViewModelService = chatViewModel.isService();
                }
            // Bits 0x8/0x10 and 0x20/0x40 record which branch the service check took. Of these,
            // only 0x20 is tested again, to decide whether the resume name is needed.
            if((dirtyFlags & 0x5L) != 0) {
                if(chatViewModelService) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(chatViewModelService) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // read chatViewModel.isService ? View.GONE : View.VISIBLE
                llPostInfoVISIBLEGONE = ((chatViewModelService) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Reads the name only for a non-service chat, with a null check at each step. Example:
        // after setUserInfo alone the bits are 0x2, the 0x7 test passes, a false service flag adds
        // 0x20 and the name is read; the 0x5 test fails, so visibility is left alone.
        if ((dirtyFlags & 0x20L) != 0) {
                if (userInfo != null) {
                    // read userInfo.resumeInfo
                    userInfoResumeInfo = userInfo.getResumeInfo();
                }

                if (userInfoResumeInfo != null) {
                    // read userInfo.resumeInfo.full_name
                    userInfoResumeInfoFull_name = userInfoResumeInfo.getFull_name();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // read chatViewModel.isService ? @string/service_name : userInfo.resumeInfo.full_name
                navigationAndroidStringServiceNameUserInfoResumeInfoFull_name = ((chatViewModelService) ? (navigation.getResources().getString(R.string.service_name)) : (userInfoResumeInfoFull_name));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.llPostInfo.setVisibility(llPostInfoVISIBLEGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.ralvinia.quavorio.refactory.model.adapter.DpBindingAdaptersKt.bindChatNavigationTitle(this.navigation, navigationAndroidStringServiceNameUserInfoResumeInfoFull_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
