/*
 * Declares the binding for the fragment_video_play layout. It exposes a cover ImageView and a
 * FullScreenVideoView, holds a bindable VideoData, and offers static inflate and bind factories.
 * Factories without a component argument forward to the overloads that take DataBindingUtil's
 * default component. A subclass must implement setVideo for data to reach the views.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.VideoData;
import com.ralvinia.quavorio.shortvideo.player.FullScreenVideoView;

public abstract class FragmentVideoPlayBinding extends ViewDataBinding {

    /**
     * Both view fields are set once in the constructor and never reassigned.
     */
    public final ImageView ivCover;

    public final FullScreenVideoView videoView;

    @Bindable
    protected VideoData mVideo;

    protected FragmentVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView ivCover, FullScreenVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.videoView = videoView;
    }

    /**
     * An implementation must store the value in mVideo and schedule a rebind.
     */
    public abstract void setVideo(@Nullable VideoData Video);

    @Nullable
    public VideoData getVideo() {
        // Returns the last stored video, or null if none has been set.
        return mVideo;
    }

    @NonNull
    public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent is used only for layout params.
        return ViewDataBinding.<FragmentVideoPlayBinding>inflateInternal(inflater, R.layout.fragment_video_play, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout params from a container.
        return ViewDataBinding.<FragmentVideoPlayBinding>inflateInternal(inflater, R.layout.fragment_video_play, null, false, component);
    }

    public static FragmentVideoPlayBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_video_play layout; otherwise the cast fails.
        return (FragmentVideoPlayBinding) bind(component, view, R.layout.fragment_video_play);
    }
}
