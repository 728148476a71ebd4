/*
 * Declares the binding for the found-chat layout. It holds the five views that code needs by id
 * and two bindable variables, a ResumeData and a ChatViewModel, whose setters a subclass supplies.
 * The static inflate and bind helpers use layout fragment_user_found_chat and return the binding,
 * passing DataBindingUtil's default component when none is given.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.refactory.model.data.ResumeData;

public abstract class FragmentUserFoundChatBinding extends ViewDataBinding {
    @NonNull
    public final com.ralvinia.quavorio.huanxin.widget.HxEaseChatMessageList chatMsgListView;
    @NonNull
    public final io.github.florent37.shapeofview.shapes.CircleView commonBtn;
    @NonNull
    public final com.hyphenate.easeui.widget.EaseChatInputMenu inputMenu;
    @NonNull
    public final com.peldavik.base.ui.view.navigation.NavigationView navigation;
    @NonNull
    public final com.hyphenate.easeui.widget.EaseVoiceRecorderView voiceRecorder;
    /**
     * The resume last given to setResume; it is null until then and is read by the binding pass.
     */
    @Bindable
    protected ResumeData mResume;
    @Bindable
    protected com.ralvinia.quavorio.refactory.viewmodels.ChatViewModel mChatViewModel;

    /**
     * Receives the views already resolved from the inflated hierarchy and keeps them in final
     * fields for the life of the binding.
     */
    protected FragmentUserFoundChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralvinia.quavorio.huanxin.widget.HxEaseChatMessageList chatMsgListView
        , io.github.florent37.shapeofview.shapes.CircleView commonBtn
        , com.hyphenate.easeui.widget.EaseChatInputMenu inputMenu
        , com.peldavik.base.ui.view.navigation.NavigationView navigation
        , com.hyphenate.easeui.widget.EaseVoiceRecorderView voiceRecorder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatMsgListView = chatMsgListView;
        this.commonBtn = commonBtn;
        this.inputMenu = inputMenu;
        this.navigation = navigation;
        this.voiceRecorder = voiceRecorder;
    }
    /**
     * A subclass stores the value and decides whether a rebind follows.
     */
    public abstract void setResume(@Nullable ResumeData resume);
    @Nullable
    public ResumeData getResume() {
        return mResume;
    }

    public abstract void setChatViewModel(@Nullable com.ralvinia.quavorio.refactory.viewmodels.ChatViewModel chatViewModel);
    @Nullable
    public com.ralvinia.quavorio.refactory.viewmodels.ChatViewModel getChatViewModel() {
        return mChatViewModel;
    }

    /**
     * The convenience forms pass DataBindingUtil's default component; the forms that take an
     * explicit component are deprecated.
     */
    @NonNull
    public static FragmentUserFoundChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserFoundChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root and returns its binding; the view is
        // attached to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentUserFoundChatBinding>inflateInternal(inflater, com.ralvinia.quavorio.R.layout.fragment_user_found_chat, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUserFoundChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserFoundChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentUserFoundChatBinding>inflateInternal(inflater, com.ralvinia.quavorio.R.layout.fragment_user_found_chat, null, false, component);
    }
    /**
     * Expects a view already inflated from fragment_user_found_chat and returns the binding for
     * it.
     */
    public static FragmentUserFoundChatBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserFoundChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentUserFoundChatBinding)bind(component, view, com.ralvinia.quavorio.R.layout.fragment_user_found_chat);
    }
}
