/*
 * Final registration screen. It collects the self-evaluation text, submits it as the self_evaluate
 * step through Api.registerByStep, and on success records locally that the resume is complete,
 * logs in again through IMViewModel and opens MainActivity. A step indicator reads the shared
 * RegisterHelper step, and destroying the screen moves that counter back by one.
 */
package com.ralvinia.quavorio.activity.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.api.NetErrorAction;
import com.ralvinia.quavorio.base.MyBaseActivity;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.refactory.InjectorUtil;
import com.ralvinia.quavorio.refactory.ui.MainActivity;
import com.ralvinia.quavorio.refactory.viewmodels.IMViewModel;
import com.hyphenate.easeui.R;
import com.xm.androidlv.manager.StackManager;
import com.xm.androidlv.net.resource.Resource;
import com.peldavik.base.ui.toast.ToastUtil;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

public class SelfEvaluationActivity extends MyBaseActivity {
    /**
     * Form fields sent with the request. The map is reused across taps, so each submit overwrites
     * the same self_evaluate entry.
     */
    private Map<String, String> formParams = new HashMap<>();

    private FontEditText edit;
    private IMViewModel imViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created right after super.onCreate; it is used only in showData, which runs once the
        // submit call has succeeded.
        imViewModel = ViewModelProviders.of(this,InjectorUtil.INSTANCE.providerIMViewModelFactory()).get(IMViewModel.class);
    }

    @Override
    protected void showData(Object data) {
        // Runs as the success consumer of the submit call, on the main thread. Both flags are set
        // before the re-login starts, so they stay set even if the re-login fails.
        PreferenceUtil.INSTANCE.putOne("has_resume", true);
        RoleManager.Companion.getInstance().setUserComplete(true);
        imViewModel.reLogin().observe(this,resource -> {
            // On success the loading toast is hidden, and StackManager is cleared before
            // MainActivity opens. States that are neither success nor Resource.Error are ignored.
            if(resource.isSuccess()){
                ToastUtil.hideToast();

                StackManager.INSTANCE.clear();
                openActivity(MainActivity.class);
            } else if (resource instanceof Resource.Error) {
                toast(getString(R.string.icon_error), resource.getMessage());
            }
        });


    }

    @Override
    protected void initView() {
        super.initView();
        edit = (FontEditText) findViewById(R.id.edit);
        // Shows the current step as (n/5) with n in orange; for example, currentStep 5 gives
        // (5/5).
        Spanned spanned = Html.fromHtml("(<font color='#FFAB49' size='20'>" + RegisterHelper.getHelper().getCurrentStep() + "</font>/5)");
        FontTextView step = (FontTextView) findViewById(com.ralvinia.quavorio.R.id.step);
        step.setText(spanned);
    }

    @Override
    protected void initListener() {
        super.initListener();
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                FontTextView count = (FontTextView) findViewById(com.ralvinia.quavorio.R.id.count);
                // Only counts characters against the _0_200 resource and never cuts the text,
                // unlike the 500-character cap in SchoolExpActivity.
                count.setText(getResources().getString(com.ralvinia.quavorio.R.string._0_200, s.length()));
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.ralvinia.quavorio.R.id.complete) {
            complete();
        }
    }

    private void complete() {
        ToastUtil.showToastLoading(this, "加载中");
        // Blank or whitespace-only input becomes an error that goes to NetErrorAction without any
        // request being sent. Otherwise the map step starts the request and emits its Disposable,
        // which the outer subscribe passes to addDisposable.
        Observable.just(edit.getText().toString())
                .flatMap(s -> {
                    if (StringUtil.isBlank(s)) {
                        return Observable.error(new Throwable("请填写自我评价"));
                    }
                    formParams.put("self_evaluate", s);
                    return Observable.just(formParams);
                })
                .map(stringStringMap -> Api.getInstance().registerByStep("self_evaluate", stringStringMap)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showData, new NetErrorAction(this::showError)))
                .subscribe(this::addDisposable, new NetErrorAction(this::showError));
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard before the base teardown. The step counter then goes back by one
        // every time this screen is destroyed.
        hideSoftWindow(edit);
        super.onDestroy();
        RegisterHelper.getHelper().back();
    }

    @Override
    protected int getLayoutId() {
        return com.ralvinia.quavorio.R.layout.activity_self_evaluation;
    }
}
