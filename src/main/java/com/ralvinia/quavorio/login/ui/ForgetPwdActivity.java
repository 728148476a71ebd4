/*
 * A screen for resetting a password by phone number and SMS code. The phone field can be prefilled
 * from the intent, and the title depends on whether the caller was LoginActivity. The verify
 * button checks the number, starts a 30-second countdown and posts a signed SMS request. The
 * submit button validates phone, password and code, then posts them to set_password, closing the
 * screen only on success. Both requests put their parameters into the same inherited map field.
 */
package com.ralvinia.quavorio.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SHA;
import com.ralvinia.quavorio.utils.StringUtils;
import com.ralvinia.quavorio.utils.TextViewCount;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.quavorio.netmodule.util.DeviceUtils;
import com.peldavik.base.ui.view.BaseButton;

import okhttp3.Call;

public class ForgetPwdActivity extends BaseNoTitleActivity {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_pass_word)
    TextView tvPassWord;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_verify)
    BaseButton tvVerify;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.tv_positive)
    TextView tvPositive;
    private String account;
    private String userPassword;
    private String codeString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        initStatusBar(getResources().getColor(R.color.main_color));
        ButterKnife.bind(this);
        // May be null when the extra is absent. The prefill below is then skipped.
        account = getIntent().getStringExtra("user_mobile");
        //从登录页进入时为修改密码，否则为找回密码
        String from = getIntent().getStringExtra("from");
        if ("LoginActivity".equals(from)) {
            ((TextView) findViewById(R.id.tvTop)).setText("修改密码");
        } else {
            ((TextView) findViewById(R.id.tvTop)).setText("找回密码");
        }

        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());

        // This runs before the prefill, so it positions the cursor in the field's initial text,
        // not in the account set later.
        etAccount.setSelection(etAccount.getText().length());
        // The field gets inserted spaces as the user types, which is why every read of it below
        // strips spaces.
        StringUtils.bankCardNumAddSpace(etAccount, this, 11, 3, 8, 14);
        if (!TextUtils.isEmpty(account)) {
            etAccount.setText(account);
        }
    }

    @OnClick({R.id.tv_verify, R.id.tv_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verify://获取验证码
                getCode();
                break;
            case R.id.tv_positive:
                positive();
                break;
        }
    }

    private void positive() {
        // Spaces are removed from anywhere in the value, not only the ends. For example, "123 4567
        // 8901" becomes "12345678901". The result also overwrites the account field.
        account = etAccount.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(account)) {
            MentionUtil.showToast(this, "输入手机号");
            return;
        }
        // Spaces inside the password are removed as well, so a password typed with spaces is sent
        // without them.
        userPassword = etPwd.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(userPassword)) {
            MentionUtil.showToast(this, "输入密码");
            return;
        }
        // Only the ends of the code are trimmed. Inner spaces are kept.
        codeString = etVerify.getText().toString().trim();
        if (TextUtils.isEmpty(codeString)) {
            MentionUtil.showToast(this, "输入验证码");
            return;
        }

        // The map is the same field getCode fills. Keys it put there, such as timestamp and
        // msg_token, stay in the map alongside these three, because nothing here removes them.
        map.put("mobile", account);
        map.put("password", userPassword);
        map.put("mCode", codeString);
        /*
        /User/set_password
        数据参数
            mobile	手机号
            password	密码
            mCode	验证码
        */

        OkHttpUtil.post(this, "https://api.app.example/User/set_password", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                // Success is signalled by getSuccess() == 1. The toast wording depends on the
                // is_logined preference, which defaults to false, so a missing value shows the
                // recovery message.
                if (baseBeanResp.getSuccess() == 1) {

                    if((Boolean)PreferenceUtil.INSTANCE.get("is_logined",false)){
                        MentionUtil.showToast(ForgetPwdActivity.this, "修改密码成功");
                    }else{
                        MentionUtil.showToast(ForgetPwdActivity.this, "找回密码成功");

                    }
                    // The screen closes only on success. On a server error, the message below is
                    // shown and the user can edit and resubmit.
                    ForgetPwdActivity.this.finish();
                } else {
                    MentionUtil.showToast(ForgetPwdActivity.this, baseBeanResp.getMsg());
                }

            }

            // Network failures show a toast, and the screen stays open.
            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(ForgetPwdActivity.this, "网络错误，请重试");
            }
        });

    }

    private void getCode() {
        // This local shadows the account field, so requesting a code does not change the account
        // that positive() later reads.
        String account = etAccount.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(account)) {
            MentionUtil.showToast(this, "请输入手机号");
            return;
        }
        //开始倒计时
        new TextViewCount(this, 30000, 1000, tvVerify).start();
        String timestamp = System.currentTimeMillis() + "";
        String gsUid = DeviceUtils.getDeviceUniqueId(this);
        // msg_token is the SHA-1 of phone + timestamp + device id + "msg". The phone, timestamp
        // and device id are also sent as plain parameters alongside it.
        String token = account + timestamp + gsUid + "msg";
        String shaToken = SHA.getSHA1(token);

        map.put("mobile", account);
        map.put("timestamp", timestamp);
        map.put("channel_type", "channel_type");
        map.put("code_type", "password");
        map.put("openudid", gsUid);
        map.put("msg_token", shaToken);

        //发送短信
        OkHttpUtil.post(this, "https://api.app.example/Message/send_msg", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {


                BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                // Any value other than 1 shows the server's message. The countdown already started
                // keeps running.
                if (baseBeanResp.getSuccess() == 1) {
                    MentionUtil.showToast(ForgetPwdActivity.this, "发送成功");
                } else {
                    MentionUtil.showToast(ForgetPwdActivity.this, baseBeanResp.getMsg());

                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(ForgetPwdActivity.this, "验证码发送失败，请重试");
            }
        });
    }

}
