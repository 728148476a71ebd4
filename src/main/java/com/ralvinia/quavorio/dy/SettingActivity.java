/*
 * Builds the settings screen: it fills labels, shows or hides the work-status row by role, and
 * gives each row a click handler that opens another screen, starts a request or shows a dialog.
 * The work status lives in the is_work field, which is loaded from preferences at start and
 * written back to both the field and preferences only after the server accepts a change from the
 * picker dialog. Clearing the cache removes a stored key on a worker thread and then hands control
 * to a Handler, so the label update runs on the main thread. Logout, invite sharing and
 * work-status changes each call a remote service and act in its callback.
 */
package com.ralvinia.quavorio.dy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.ShareResp;
import com.ralvinia.quavorio.kotlin.extentions.JobExtentionsKt;
import com.ralvinia.quavorio.kotlin.extentions.ViewExtentionsKt;
import com.ralvinia.quavorio.kotlin.manager.AccountManager;
import com.ralvinia.quavorio.kotlin.ui.activity.ChooseRoleActivity;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.kotlin.view.dialog.XiaoMeiDialog;
import com.ralvinia.quavorio.login.ui.ForgetPwdActivity;
import com.ralvinia.quavorio.login.ui.NewLoginActivity;
import com.ralvinia.quavorio.refactory.ui.AboutUsActivity;
import com.ralvinia.quavorio.refactory.ui.ChatActivity;
import com.ralvinia.quavorio.utils.AppMarketUtil;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.view.Builder;
import com.ralvinia.quavorio.view.ShareDialog;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.xm.androidlv.manager.StackManager;
import com.peldavik.base.ui.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import okhttp3.Call;

public class SettingActivity extends BaseNoTitleActivity {


    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.iv_more_jt1)
    ImageView ivMoreJt1;
    @BindView(R.id.rlCheckVersion)
    RelativeLayout rlCheckVersion;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.iv_more_jt2)
    ImageView ivMoreJt2;
    @BindView(R.id.tvCacheSize)
    TextView tvCacheSize;
    @BindView(R.id.rlClearCache)
    RelativeLayout rlClearCache;
    @BindView(R.id.rlShare)
    RelativeLayout rlShare;
    @BindView(R.id.rlSeggestionFeedback)
    RelativeLayout rlSeggestionFeedback;
    @BindView(R.id.rlHelp)
    RelativeLayout rlHelp;
    @BindView(R.id.tvAboutThis)
    TextView tvAboutThis;
    @BindView(R.id.rlAboutUs)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rlChangePassword)
    RelativeLayout rlChangePassword;
    @BindView(R.id.viewIsWork)
    View viewIsWork;
    @BindView(R.id.ivWork)
    ImageView ivWork;
    @BindView(R.id.tvWorkMode)
    TextView tvWorkMode;
    @BindView(R.id.rlIsWork)
    RelativeLayout rlIsWork;

    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.btnLogout)
    TextView btnLogout;
    /**
     * Current work-status code as last confirmed. It starts as the stored "is_work" preference, or
     * "" when none is stored, and changes only on a successful server reply.
     */
    private String is_work;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // bind must follow setContentView because it looks up views in the inflated layout.
        // initView must follow bind because it dereferences the bound fields.
        ButterKnife.bind(this);
        initView();

    }


    private void initView() {
        tvTop.setText("设置");
        tvAboutThis.setText("关于我们");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        is_work = (String) PreferenceUtil.INSTANCE.get("is_work", "");
        boolean is_dz = JobExtentionsKt.isCompanyRole();
        // is_dz 时隐藏工作状态一栏
        if (is_dz) {
            rlIsWork.setVisibility(View.GONE);
            findViewById(R.id.workLine).setVisibility(View.GONE);
        } else {
            rlIsWork.setVisibility(View.VISIBLE);
            findViewById(R.id.workLine).setVisibility(View.VISIBLE);
        }

        // Only the exact string "0" selects the job-seeking label. Any other value, including the
        // empty default, selects the found-work label.
        if (TextUtils.equals("0", is_work)) {
            tvWorkMode.setText("我在找工作");
        } else {
            tvWorkMode.setText("我已经找到工作");
        }
        if (AccountManager.INSTANCE.isLogin()) {
            btnLogout.setText("退出登录");
        } else {
            btnLogout.setText("退出登录");
        }

        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading toast stays up until the phone-info callback returns. Whatever code
                // or result that callback reports, it hides the toast, marks the user as not
                // logged in and calls logout.
                ToastUtil.showToastLoading(SettingActivity.this, "退出中");
                OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {
                    ToastUtil.hideToast();
                    PreferenceUtil.INSTANCE.putOne("is_logined", false);
                    logout();
                });
            }
        });
        rlAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, AboutUsActivity.class);
                startActivity(intent);
            }
        });
        rlChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, ForgetPwdActivity.class);
                startActivity(intent);
            }
        });
        rlClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread() {
                    @Override
                    public void run() {
                        // Runs off the main thread and removes only the select_city_name entry
                        // from the inherited cache. It then sends message 0 to handlerClearCache
                        // to signal completion.
                        mCache.remove("select_city_name");
                        handlerClearCache.sendEmptyMessage(0);
                    }
                }.start();
            }
        });
        rlIsWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry pairs a status code with its label around a bar. The codes 0 and 1
                // match the "0" test used for the label, and the listener passes the chosen value
                // on to changeWorkStatus.
                final List<String> typeList = new ArrayList<>();
                typeList.add("0|我在找工作");
                typeList.add("1|我已经找到工作");
                new XiaoMeiDialog(SettingActivity.this).getDefault()
                        .reBuild(new Builder()
                                .setTitle("工作状态")
                                .setData(typeList)
                                .setHeight(500)
                                .setBuildListener((value, label, index) -> {
                                    changeWorkStatus(value);
                                }))
                        .show();
            }
        });
        rlCheckVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MentionUtil.showToast(SettingActivity.this, "当前是最新版本");
            }
        });

        // Invite starts the share request. The version label that follows puts a v before the
        // version name, so a version name of 2.3.1 shows as v2.3.1.
        findViewById(R.id.rlInvite).setOnClickListener(v -> share());
        ((TextView) findViewById(R.id.version)).setText("v" + CommonUtil.getVersionName(this));


        // Uses the Kotlin fast-click extension instead of a plain listener. The lambda returns
        // Unit.INSTANCE because a Kotlin function returning Unit must yield that value when it is
        // written in Java.
        ViewExtentionsKt._setOnClickListenerHandleFastClick(findViewById(R.id.rlChangeRole), v -> {
            openActivity(ChooseRoleActivity.class);
            return Unit.INSTANCE;
        });


        // A company role gets the recruiter label and every other role the job-seeker label, each
        // placed after the current-role caption.
        String role;
        if (JobExtentionsKt.isCompanyRole()) {
            role = "招聘者";
        } else {
            role = "求职者";
        }
        String rol = "当前角色：" + role;
        ((TextView) findViewById(R.id.tvRole)).setText(rol);

        // Opens a chat keyed by one of two fixed ids: one when isUserRole is true and the other
        // for any other role. This check uses isUserRole, while the labels above use
        // isCompanyRole.
        findViewById(R.id.iv_more_jt3).setOnClickListener(v -> {
            if (JobExtentionsKt.isUserRole()) {
                ChatActivity.Companion.go(this, "dpz23");
            } else {
                ChatActivity.Companion.go(this, "dpy25");
            }
        });
        // Passes this app's package name to the market lookup helper.
        findViewById(R.id.rlGrade).setOnClickListener(v -> AppMarketUtil.findAndLaunchAppMarket(this, "com.ralvinia.quavorio"));
    }

    /**
     * Sends a change only when the picked value differs from is_work, so picking the current
     * status does nothing. For example, with is_work "" and a pick of "0" the request goes out,
     * and on success the field, the stored preference and the label all switch to the job-seeking
     * state.
     */
    private void changeWorkStatus(String value) {
        if (!TextUtils.equals(is_work, value)) {
            // The field is updated only once the server reports success, so a failed change can be
            // retried with the same value.
            map.put("is_work", value);
            OkHttpUtil.post(this, "http://api.jobs.example/User/set_work_mode", map, new OkHttpCallBack.CallBackString() {
                @Override
                public void onResponse(String result) {
                    BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(result, BaseBeanResp.class);
                    // A success value other than 1, or a network failure, leaves is_work and the
                    // preference untouched and shows the retry toast.
                    if (baseBeanResp.getSuccess() == 1) {
                        is_work = value;
                        PreferenceUtil.INSTANCE.putOne("is_work", is_work);
                        if (TextUtils.equals("0", is_work)) {
                            tvWorkMode.setText("我在找工作");
                        } else {
                            tvWorkMode.setText("我已经找到工作");
                        }
                        MentionUtil.showToast(SettingActivity.this, "操作成功");
                    } else {
                        MentionUtil.showToast(SettingActivity.this, "操作失败,稍后重试");
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    MentionUtil.showToast(SettingActivity.this, "操作失败,稍后重试");
                }
            });
        }
    }

    /**
     * Created as a field on the main thread, so the no-argument constructor ties it to the main
     * looper and handleMessage can touch views. It handles only message code 0, which the
     * clear-cache thread sends.
     */
    Handler handlerClearCache = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                MentionUtil.showToast(SettingActivity.this, "清空成功!");
                tvCacheSize.setText("已清空缓存");
            }
        }
    };

    void logout() {
        // Clears the activity stack held by StackManager before starting the login screen. This
        // activity does not call finish itself.
        StackManager.INSTANCE.clear();
        startActivity(new Intent(this, NewLoginActivity.class));
    }


    private void share() {
        // Posts the inherited request map, parses the reply into a ShareResp and passes it to
        // showShare. A failure only shows a toast.
        OkHttpUtil.post(this, "http://api.jobs.example/Share/get_share_resourse", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                ShareResp shareResp = JsonUtil.parseJsonToBean(result, ShareResp.class);

                showShare(shareResp);

            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(SettingActivity.this, "分享失败,稍后重试");
            }
        });
    }


    /**
     * Builds a new dialog on every call, so repeated taps create separate dialogs.
     */
    private void showShare(ShareResp shareResp) {
        ShareDialog shareDialog = new ShareDialog(SettingActivity.this);
        shareDialog.setShareList(shareResp);
        shareDialog.show();
    }
}
