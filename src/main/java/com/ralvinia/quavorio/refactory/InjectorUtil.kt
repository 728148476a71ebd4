/*
 * Builds ViewModel factories, each wrapped around a repository created inside the same call, plus
 * one preload-capable video player fragment. The object keeps no fields, so every call returns a
 * new factory with its own new repositories, and two factories from this object never share a
 * repository instance. The one exception is the page factory, which wraps whatever repository the
 * caller hands in. Only the init-app and main repositories receive the Context. The job, prop,
 * chat, share, company, IM and map factories take no arguments at all.
 */
package com.ralvinia.quavorio.refactory

import android.content.Context

import androidx.fragment.app.Fragment

import com.ralvinia.quavorio.refactory.model.adapter.VideoPlayCoreAdapter
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.model.repository.ChatRepo
import com.ralvinia.quavorio.refactory.model.repository.CompanyRepo
import com.ralvinia.quavorio.refactory.model.repository.IMRepo
import com.ralvinia.quavorio.refactory.model.repository.InitAppRepo
import com.ralvinia.quavorio.refactory.model.repository.JobRepo
import com.ralvinia.quavorio.refactory.model.repository.MainRepo
import com.ralvinia.quavorio.refactory.model.repository.MapRepo
import com.ralvinia.quavorio.refactory.model.repository.PropRepo
import com.ralvinia.quavorio.refactory.model.repository.ShareRepo
import com.ralvinia.quavorio.refactory.model.repository.UserRepo
import com.ralvinia.quavorio.refactory.model.repository.VideoRepo
import com.ralvinia.quavorio.refactory.ui.VideoPlayPreloadCoreFragment
import com.ralvinia.quavorio.refactory.viewmodels.BasePageViewModelFactory
import com.ralvinia.quavorio.refactory.viewmodels.ChatViewModelFactory
import com.ralvinia.quavorio.refactory.viewmodels.CompanyViewModelFactory
import com.ralvinia.quavorio.refactory.viewmodels.IMViewModelFactory
import com.ralvinia.quavorio.refactory.viewmodels.InitAppViewModelFactory
import com.ralvinia.quavorio.refactory.viewmodels.JobViewModelFactory
import com.ralvinia.quavorio.refactory.viewmodels.MainViewModelFactory
import com.ralvinia.quavorio.refactory.viewmodels.MapViewModelFactory
import com.ralvinia.quavorio.refactory.viewmodels.PropViewModelFactory
import com.ralvinia.quavorio.refactory.viewmodels.ShareViewModelFactory
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModelFactory
import com.ralvinia.quavorio.refactory.viewmodels.VideoViewModelFactory

/**
 * Holds no state, so its methods can be called in any order and any number of times.
 */
object InjectorUtil {


    fun providerInitAppViewModelFactory(context: Context): InitAppViewModelFactory {
        // The Context goes straight into the repository's constructor. The factory itself only
        // receives the finished repository.
        return InitAppViewModelFactory(InitAppRepo(context))
    }

    fun providerMainViewModelFactory(context: Context): MainViewModelFactory {
        return MainViewModelFactory(MainRepo(context))
    }

    fun providerUserViewModelFactory(context: Context): UserViewModelFactory {
        return UserViewModelFactory(UserRepo())
    }

    fun providerVideoViewModelFactory(context: Context): VideoViewModelFactory {
        // The video factory gets two repositories. Its ShareRepo is a separate instance from the
        // one built by providerShareViewModelFactory, so anything held inside one is not visible
        // through the other.
        return VideoViewModelFactory(VideoRepo(),ShareRepo())
    }

    /**
     * Unlike the other providers, this one builds no repository itself. The caller chooses the
     * BasePageRepository, and its element type T carries through to the returned factory. Passing
     * the same repo twice gives two factories that share it.
     */
    fun <T> providerPageViewModelFactory(repo: BasePageRepository<T>):BasePageViewModelFactory<T>{
        return BasePageViewModelFactory(repo)
    }

    fun providerJobViewModelFactory():JobViewModelFactory {
        return JobViewModelFactory(JobRepo())
    }

    fun providerPropViewModelFactory():PropViewModelFactory{
        return PropViewModelFactory(PropRepo())
    }

    fun providerChatViewModelFactory():ChatViewModelFactory{
        return ChatViewModelFactory(ChatRepo())
    }

    fun providerShareViewModelFactory():ShareViewModelFactory{
        return ShareViewModelFactory(ShareRepo())
    }

    fun providerCompanyViewModelFactory():CompanyViewModelFactory{
        return CompanyViewModelFactory(CompanyRepo())
    }

    fun providerIMViewModelFactory():IMViewModelFactory{
        return IMViewModelFactory(IMRepo())
    }

    fun providerMapViewModelFactory():MapViewModelFactory{
        return MapViewModelFactory(MapRepo())
    }

    /**
     * The declared return type is Fragment rather than VideoPlayPreloadCoreFragment, so callers
     * only rely on the base type. The adapter and playPosition are passed to the constructor
     * unchanged.
     */
    fun providerVideoPlayCoreFragment(adapter: VideoPlayCoreAdapter, playPosition:Int):Fragment{
        return VideoPlayPreloadCoreFragment(adapter,playPosition)
    }
}
