/*
 * Base presenter that holds a nullable view and that view's Context, and gathers Rx subscriptions
 * in one CompositeDisposable. attachView sets both the view and the context. detachView drops the
 * view and clears every subscription it collected.
 */
package com.ralvinia.quavorio.kotlin.base

import android.content.Context

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter<T:IBaseView>:IPresenter<T>{
    private var compositeDisposable:CompositeDisposable
    var mView:T?=null
        private set

    /**
     * Only attachView or the view constructor sets this. Reading it before either one throws,
     * because it is lateinit.
     */
    lateinit var mContext:Context

    constructor(){
        compositeDisposable = CompositeDisposable()
    }

    constructor(mView: T){
        compositeDisposable=CompositeDisposable()
        this.mView = mView
        mContext = mView.bindContext()
    }

    private fun isViewAttached() = mView != null

    override fun attachView(mView: T) {
        this.mView=mView
        mContext = mView.bindContext()
    }

    override fun detachView() {
        mView=null
        removeDisposable()
    }

    fun checkViewAttached(){
        if (!isViewAttached()){
            throw RuntimeException("mView is no attached")
        }
    }

    fun addDisposable(disposable:Disposable){
        compositeDisposable.add(disposable)
    }

    fun removeDisposable(){
        // clear disposes the added items but keeps the container open, so later addDisposable
        // calls still work.
        if (!compositeDisposable.isDisposed){
            compositeDisposable.clear()
        }
    }
}
