/*
 * Concrete binding for the found-chat layout. It maps six views, keeps the resume and view model,
 * and on each pass sets the navigation title to the full name in the resume's base info. setResume
 * marks a dirty bit and requests a rebind, and executeBindings clears the bits under the lock
 * before reading the resume chain.
 */
package com.ralvinia.quavorio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.ResumeData;

public class FragmentUserFoundChatBindingImpl extends FragmentUserFoundChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four id-only views take slots 2 to 5. Slot 0 is the root RelativeLayout and slot 1
        // is the navigation view, found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chatMsgListView, 2);
        sViewsWithIds.put(R.id.voice_recorder, 3);
        sViewsWithIds.put(R.id.commonBtn, 4);
        sViewsWithIds.put(R.id.input_menu, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentUserFoundChatBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills a six-slot array that the private constructor casts into the
        // superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentUserFoundChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ralvinia.quavorio.huanxin.widget.HxEaseChatMessageList) bindings[2]
                , (io.github.florent37.shapeofview.shapes.CircleView) bindings[4]
                , (com.hyphenate.easeui.widget.EaseChatInputMenu) bindings[5]
                , (com.peldavik.base.ui.view.navigation.NavigationView) bindings[1]
                , (com.hyphenate.easeui.widget.EaseVoiceRecorderView) bindings[3]
                );
        // Tags on the root and the navigation view are cleared after mapping, and invalidateAll
        // then sets 0x4 so the first pass writes the title.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 15 goes to setResume and id 24 to setChatViewModel. Other ids change nothing and
        // return false.
        if (15 == variableId) {
            setResume((ResumeData) variable);
        }
        else if (24 == variableId) {
            setChatViewModel((com.ralvinia.quavorio.refactory.viewmodels.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is the resume bit; together with 0x4 it forms the 0x5 mask that gates the title
     * update.
     */
    public void setResume(@Nullable ResumeData Resume) {
        this.mResume = Resume;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Stores the reference only. It sets no dirty bit, requests no rebind, and executeBindings
     * never reads it.
     */
    public void setChatViewModel(@Nullable com.ralvinia.quavorio.refactory.viewmodels.ChatViewModel ChatViewModel) {
        this.mChatViewModel = ChatViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setResume call made during the
        // pass schedules a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResumeData resume = mResume;
        java.lang.String resumeInfoFullName = null;
        com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo resumeInfo = null;

        // Mask 0x5 means a resume change or invalidateAll. A null resume or a null resumeInfo
        // leaves fullName null, and that null is passed to the title adapter.
        if ((dirtyFlags & 0x5L) != 0) {


                if (resume != null) {
                    // read resume.resumeInfo
                    resumeInfo = resume.getResumeInfo();
                }


                if (resumeInfo != null) {
                    // read resumeInfo.fullName
                    resumeInfoFullName = resumeInfo.getFull_name();
                }
        }
        // Uses the same mask as the read above, so the title is written only when a fresh value
        // has just been computed.
        if ((dirtyFlags & 0x5L) != 0) {

            com.ralvinia.quavorio.refactory.model.adapter.DpBindingAdaptersKt.bindChatNavigationTitle(this.navigation, resumeInfoFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resume
        flag 1 (0x2L): chatViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
