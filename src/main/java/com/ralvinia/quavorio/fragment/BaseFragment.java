/*
 * Base fragment that inflates a layout chosen by the subclass, runs a fixed init sequence once the
 * view exists, and holds back lazyLoad until the fragment is both visible and has its view.
 * onViewCreated shows the optional state view's loading state, calls doInitView, doInitListener
 * and doInitData in that order, then tries the lazy load; setUserVisibleHint tries it again when
 * the fragment becomes visible. RxJava subscriptions passed to addDisposable are disposed together
 * in onDestroy. The remaining helpers show toasts and start activities from the fragment's
 * context.
 */
package com.ralvinia.quavorio.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.api.HttpError;
import com.ralvinia.quavorio.kotlin.ui.view.OverlayStateView;
import com.ralvinia.quavorio.utils.ACache;
import com.peldavik.base.ui.toast.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;

public class BaseFragment extends Fragment implements View.OnClickListener {

    protected View view;
    protected Context context = null;
    protected Activity activity = null;
    protected ACache mCache;
    protected FragmentManager frgm;
    protected LinkedHashMap<String, String> map = new LinkedHashMap<>();
    protected OverlayStateView mStateView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * These two flags gate lazyLoad: it runs only after onViewCreated and at most once per
     * instance, and neither flag is ever reset, so a recreated view does not load again.
     */
    private boolean isViewPrepare = false;
    private boolean isDataLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frgm = getFragmentManager();
        context = getActivity();
        // context and activity both hold the Activity that getActivity returned at creation.
        activity = getActivity();
        mCache= ACache.get(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A result of 0 means no layout: the call falls back to Fragment's own onCreateView, and
        // view and mStateView stay unset.
        if (getLayoutResId() != 0) {
            view = getLayoutInflater().inflate(getLayoutResId(), container, false);
            // The state view is optional; without an R.id.stateView in the layout it stays null
            // and doInit skips the loading state.
            mStateView = (OverlayStateView) view.findViewById(R.id.stateView);
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marked ready before lazyLoadData, so the load runs right here if the fragment is already
        // visible; otherwise setUserVisibleHint triggers it later.
        isViewPrepare = true;
        doInit(view);
        lazyLoadData();
    }

    /**
     * Searches only the inflated layout, so it needs a non-zero getLayoutResId and a finished
     * onCreateView; before that, view is null.
     */
    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /**
     * 布局layout
     */
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible retries the load, and lazyLoadData still refuses until the view
        // exists, so a hint set before onViewCreated leaves the load to onViewCreated.
        if (isVisibleToUser) {
            lazyLoadData();
        }
    }
    private void lazyLoadData() {
        if (getUserVisibleHint() && isViewPrepare && !isDataLoaded) {
            lazyLoad();
            // Set only after lazyLoad returns, so if lazyLoad throws, the flag stays false and a
            // later call tries again.
            isDataLoaded = true;
        }
    }

    /**
     * 初始化之后的懒加载，只会调用一次。如果有数据加载的情况可以使用该方法
     */
    protected void lazyLoad() {
    }



    /**
     * CompositeDisposable
     * @return mCompositeDisposable
     */
    public CompositeDisposable getCompositeDisposable() {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        return mCompositeDisposable;
    }


    /**
     * 添加Disposable管理
     */
    public void addDisposable(Disposable disposable) {
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void onDestroy() {
        // getCompositeDisposable creates the container if needed, so this never meets null; once
        // disposed, a later add disposes the new Disposable at once instead of keeping it.
        getCompositeDisposable().dispose();
        super.onDestroy();
    }

    private void doInit(View view) {
        if (mStateView != null) {
            mStateView.showLoadingView();
        }
        doInitView(view);
        doInitListener();
        doInitData();
    }

    protected void doInitView(View view) {

    }

    protected void doInitListener() {

    }

    protected void doInitData() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 显示错误信息
     */
    public void showError(HttpError e) {
        // Shows the error's message with the R.string.icon_error text as the toast's first string.
        toast(R.string.icon_error, e.getMessage());
    }

    /**
     * 吐司提示
     */
    public void toast(int resId, String message) {
        // Hides any current toast first, then shows a short one; getString needs the fragment to
        // be attached.
        ToastUtil.hideToast();
        ToastUtil.showToast(getContext(), getString(resId), message, Toast.LENGTH_SHORT);
    }

    //跳转不带参数
    protected void openActivity(Class clazz) {
        Intent intent = new Intent();
        intent.setClass(getContext(), clazz);
        // Starts the activity from the fragment's context, which is null while the fragment is
        // detached.
        getContext().startActivity(intent);
    }

    //跳转带参数
    protected void openActivity(Class clazz,Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getContext(), clazz);
        // The bundle's entries become the intent's extras, for the started activity to read.
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

}
