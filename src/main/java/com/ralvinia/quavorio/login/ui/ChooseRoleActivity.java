/*
 * Role-selection screen shown after login, offering a job-seeker path, a company path and logout.
 * On creation it binds its views, registers with ScreenManager and asks the server for the user's
 * resume registration step. goToStep turns that reply into a step number in RegisterHelper and a
 * "has_resume" flag in shared preferences. The two role click handlers read those same flags,
 * together with "is_login" and "has_merchant", to choose the next activity. Logout clears the
 * stored flags and ids before it returns to NewLoginActivity.
 */
package com.ralvinia.quavorio.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.DemoHelper;
import com.ralvinia.quavorio.activity.SplashActivity;
import com.ralvinia.quavorio.activity.register.RegisterHelper;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.api.JobResponse;
import com.ralvinia.quavorio.api.NetErrorAction;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.RegisterStepBean;
import com.ralvinia.quavorio.refactory.ui.MainActivity;
import com.ralvinia.quavorio.dz.CompleteCompanyInfoActivity;
import com.ralvinia.quavorio.utils.ACache;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.ScreenManager;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.hyphenate.EMCallBack;
import com.litesuits.http.log.HttpLog;
import com.peldavik.base.ui.toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChooseRoleActivity extends BaseNoTitleActivity {

    @BindView(R.id.llUser)
    RelativeLayout llUser;
    @BindView(R.id.llCompany)
    RelativeLayout llCompany;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    private ACache mCache;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view and ButterKnife.bind must both precede initView, because the click
        // listeners are set on the bound fields.
        setContentView(R.layout.activity_choose_role);
        initStatusBar(getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        // Registering here lets ScreenManager include this activity when logout later pops its
        // tracked activities.
        ScreenManager.getScreenManager().pushActivity(this);
        mCache = ACache.get(this);
        initView();
        getRegisterStep();
    }

    /**
     * observeOn moves goToStep and the error toast onto the main thread; on failure NetErrorAction
     * shows the throwable's message and the stored step is left unchanged.
     */
    private void getRegisterStep() {
        Api.getInstance().getStepResume()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(registerStepBeanJobResponse -> goToStep(registerStepBeanJobResponse),
                        new NetErrorAction(throwable -> ToastUtil.showToast(ChooseRoleActivity.this, getString(R.string.icon_error), throwable.getMessage(), 0)));

    }

    /**
     * Maps the server's register_step string to a step index. If success is not 1 or user_append
     * is null, step 0 is stored. Example: "education" for a non-student gives 4, for a student 2.
     * "self_evaluate" gives 5, which only sets has_resume to true and stores no step. An
     * unrecognised string keeps 0.
     */
    private void goToStep(JobResponse<RegisterStepBean> registerStepBeanJobResponse) {
        // 更新简历引导状态
        SharedPreferenceUtil.putInfoBoolean(this, "has_resume", false);
        int code = registerStepBeanJobResponse.getSuccess();
        int currentStep = 0;
        if (code != 1) {
            RegisterHelper.getHelper().setCurrnetStep(currentStep);
            return;
        }
        RegisterStepBean registerStepBean = registerStepBeanJobResponse.getList();
        RegisterStepBean.UserAppend userAppend = registerStepBean.user_append;

        if (userAppend == null) {
            RegisterHelper.getHelper().setCurrnetStep(currentStep);
            return;
        }
        String stepString = userAppend.register_step;
        // The school flag is true only when first_job_time equals this exact literal; it is saved
        // in RegisterHelper and also flips the step chosen for "education" and "work_experience".
        boolean isSchool = "在校生".equals(userAppend.first_job_time);
        RegisterHelper.getHelper().setSchool(isSchool);
        if ("base".equals(stepString)) {
            currentStep = 1;
        } else if ("education".equals(stepString)) {
            if (isSchool) {
                // 在校生
                currentStep = 2;
            } else {
                // 非校生
                currentStep = 4;
            }
        } else if ("work_experience".equals(stepString)) {
            if (!isSchool) {
                currentStep = 2;
            } else {
                currentStep = 4;
            }
        } else if ("intention".equals(stepString)) {
            currentStep = 3;
        } else if ("self_evaluate".equals(stepString)) {
            currentStep = 5;
        }
        if (currentStep == 5) {
            SharedPreferenceUtil.putInfoBoolean(this, "has_resume", true);
            return;
        } else {
            RegisterHelper.getHelper().setCurrnetStep(currentStep);
        }
    }

    /**
     * Empty override: back presses do nothing, so the user can only leave through a role choice or
     * logout.
     */
    @Override
    public void onBackPressed() {
    }

    private void initView() {
        // Company path: records is_dz as true and has_identity as true before branching. Logged-in
        // merchants log in to the chat service and open MainActivity, other logged-in users
        // complete company info, and logged-out users go to NewLoginActivity; each branch finishes
        // this screen.
        llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferenceUtil.putInfoBoolean(ChooseRoleActivity.this, "is_dz", true);
                SharedPreferenceUtil.putInfoBoolean(ChooseRoleActivity.this, "has_identity", true);
                if (SharedPreferenceUtil.isLogin(ChooseRoleActivity.this)) {
                    if (SharedPreferenceUtil.getInfoBoolean(ChooseRoleActivity.this, "has_merchant", false)) {
                        CommonUtil.loginHX(ChooseRoleActivity.this);
                        Intent i = new Intent(ChooseRoleActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        openActivity(CompleteCompanyInfoActivity.class);
                        finish();
                    }
                } else {
                    openActivity(NewLoginActivity.class);
                    finish();
                }
            }
        });
        // User path: records is_dz as false. A logged-in user whose has_resume is true goes to
        // MainActivity; otherwise RegisterHelper.nextRegister picks the activity, presumably from
        // the step goToStep stored, with "from" set to "login". If the click comes before the step
        // request answers, whatever flags were saved earlier decide the route.
        llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferenceUtil.putInfoBoolean(ChooseRoleActivity.this, "is_dz", false);
                SharedPreferenceUtil.putInfoBoolean(ChooseRoleActivity.this, "has_identity", true);
                if (SharedPreferenceUtil.isLogin(ChooseRoleActivity.this)) {
                    HttpLog.i("aab",SharedPreferenceUtil.getInfoBoolean(ChooseRoleActivity.this, "has_merchant", false)+"");
                    if (SharedPreferenceUtil.getInfoBoolean(ChooseRoleActivity.this, "has_resume", false)) {
                        CommonUtil.loginHX(ChooseRoleActivity.this);
                        Intent i = new Intent(ChooseRoleActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        Intent i = new Intent(ChooseRoleActivity.this, RegisterHelper.getHelper().nextRegister());
                        i.putExtra("from", "login");
                        startActivity(i);
                        finish();
                    }
                } else {
                    openActivity(NewLoginActivity.class);
                    finish();
                }
            }
        });

        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout();
            }
        });
    }

    /**
     * Local state is reset only in onSuccess; onError just shows a toast, so the stored flags
     * remain and the user stays on this screen.
     */
    void logout() {
        DemoHelper.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {
                // runOnUiThread posts the work to the main thread, since preference updates
                // followed by startActivity and finish need to run there whichever thread delivers
                // the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferenceUtil.putInfoBoolean(ChooseRoleActivity.this, "is_login", false);
                        SharedPreferenceUtil.putInfoBoolean(ChooseRoleActivity.this, "has_identity", false);
                        SharedPreferenceUtil.putInfoBoolean(ChooseRoleActivity.this, "has_merchant", false);
                        SharedPreferenceUtil.putInfoBoolean(ChooseRoleActivity.this, "has_resume", false);
                        SharedPreferenceUtil.putInfoString(ChooseRoleActivity.this, "user_id", "");
                        SharedPreferenceUtil.putInfoString(ChooseRoleActivity.this, "company_id", "");
                        Intent intent = new Intent(ChooseRoleActivity.this, NewLoginActivity.class);
                        startActivity(intent);
                        // SplashActivity is passed as the exception, and finish then closes this
                        // activity as well.
                        ScreenManager.getScreenManager().popAllActivityExceptOne(SplashActivity.class);
                        finish();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MentionUtil.showToast(ChooseRoleActivity.this, "unbind devicetokens failed");
                    }
                });
            }
        });
    }
}
