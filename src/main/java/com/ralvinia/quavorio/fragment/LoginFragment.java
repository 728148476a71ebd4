/*
 * Runs phone and password login. While the user types, a watcher groups the phone number with
 * spaces and copies it into the host NewLoginActivity's tempNumber, and onHiddenChanged reads that
 * value back when the fragment is shown again. The login button requires the agreement checkbox,
 * checks both fields for blanks inside an Rx chain, then calls Api.login. On success it stores the
 * response, marks the session logged in, registers user and company roles with the same password,
 * opens ChooseRoleActivity and finishes the host. Other links open agreement pages in UrlActivity
 * or the forgotten-password screen.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.api.NetErrorAction;
import com.ralvinia.quavorio.bean.LoginBean;
import com.ralvinia.quavorio.dy.UrlActivity;
import com.ralvinia.quavorio.kotlin.data.RoleData;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.ui.activity.ChooseRoleActivity;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.login.ui.ForgetPwdActivity;
import com.ralvinia.quavorio.login.ui.NewLoginActivity;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/***
 * 登录界面
 */
public class LoginFragment extends BaseFragment{
    /**
     * Phone digits with all spaces removed, captured in doRequest before the request starts.
     */
    private String phone;
    /**
     * Captured in doRequest. loginSuccess later reads it to set both role passwords.
     */
    private String psd;
    private EditText phoneEdit;
    /**
     * Length of the field after the last watcher pass. It is compared with the new length to tell
     * typing from deleting.
     */
    int lastContentLength = 0;
    /**
     * Set by each onTextChanged call and read in the same call.
     */
    boolean isDelete = false;

    public LoginFragment() {
    }

    public static LoginFragment newInstance(){
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    @Override
    protected void doInitView(View view) {
        super.doInitView(view);
        // The watcher, setContent and onHiddenChanged all use phoneEdit, so they depend on this
        // lookup.
        phoneEdit = (EditText) findViewById(R.id.phone);

    }

    @Override
    protected void doInitListener() {
        super.doInitListener();
        view.findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        view.findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tvUser).setOnClickListener(this);
        findViewById(R.id.tvPrivate).setOnClickListener(this);

        phoneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Working copy that is edited and written back through setContent.
                StringBuffer sb = new StringBuffer(s);
                //判断是否是删除操作
                if (s.length() <= lastContentLength) {
                    // Equal length also counts as deleting, for example when one character
                    // replaces another.
                    isDelete = true;
                } else {
                    isDelete = false;
                }
                //更新数据
                if (!isDelete && (s.length() == 4 || s.length() == 9)) {
                    // Typing the fourth digit of "1381" inserts a space at index 3, giving "138
                    // 1". Reaching nine characters with "138 12345" inserts at index 8, giving
                    // "138 1234 5", which is a 3-4-4 grouping.
                    if(s.length()==4){
                        sb.insert(3, " ");
                    }else{
                        sb.insert(8, " ");
                    }
                    // setText fires this watcher again. The nested pass sees a length of 5 from a
                    // stored 3, makes no change and stores 5. The outer pass then stores 5 too.
                    setContent(sb);
                }
                // Backspacing "138 1" leaves "138 ", which ends in a space, so the space is
                // dropped to give "138". A single backspace thus clears both a digit and its
                // separator.
                if (isDelete && (s.length() == 4 || s.length() == 9) && s.charAt(s.length() - 1) == ' ') {
                    sb.deleteCharAt(sb.length() - 1);
                    setContent(sb);
                }
                // Stored after any edit so the next comparison uses the formatted length.
                lastContentLength = sb.length();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String result = s.toString().trim();
                // Counts digits only. More than 11 leaves the activity's tempNumber at its last
                // value.
                if (result.replaceAll(" ", "").length() > 11) {
                    // The host must be a NewLoginActivity, or the cast below throws.
                    return;
                }
                ((NewLoginActivity) requireActivity()).tempNumber = result;
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_login;
    }

    private void setContent(StringBuffer s) {
        String result = s.toString().trim();
        // Text longer than 11 characters after trimming, spaces included, is left as typed.
        if (result.length() > 11) {
            return;
        }
        phoneEdit.setText(s.toString());
        // Moves the cursor to the end so typing continues after an inserted space.
        phoneEdit.setSelection(s.length());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.tv_forget_pwd:
                //忘记密码
                forgetPwd();
                break;
            case R.id.btn_login:
                //登录
                doRequest();
                break;
            case R.id.tvUser:
                goUser();
                break;
            case R.id.tvPrivate:
                goPrivate();
                break;
            default:
                break;
        }
    }

    private void goUser() {
        Intent intent = new Intent(getContext(), UrlActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url_string", "http://www.company.example/Jp/userAgreement/app_title/app");
        intent.putExtra("description", "用户协议");
        startActivity(intent);
    }


    private void goPrivate() {
        Intent intent = new Intent(getContext(), UrlActivity.class);
        //设置隐私协议标题
        intent.putExtra("title", "隐私协议");
        //设置隐私协议链接
        intent.putExtra("url_string", "http://www.company.example/Index/privacy/brand/app");
        //设置隐私协议描述
        intent.putExtra("description", "隐私协议");
        startActivity(intent);
    }


    private void forgetPwd() {
        FontEditText usernameEdit = view.findViewById(R.id.phone);
        // Spaces are removed so the next screen receives digits only.
        String userName = usernameEdit.getText().toString().trim().replaceAll(" ", "");

        Intent intent = new Intent(getContext(), ForgetPwdActivity.class);
        intent.putExtra("user_mobile", userName);
        intent.putExtra("from", "LoginActivity");
        startActivity(intent);
    }

    private void doRequest() {
        CheckBox check = (CheckBox) findViewById(R.id.check);
        // No request is made until the agreement checkbox is ticked.
        if(!check.isChecked()){
            toast(R.string.icon_correct,"请阅读并同意用户协议和隐私协议");
            return;
        }

        FontEditText usernameEdit = view.findViewById(R.id.phone);
        phone = usernameEdit.getText().toString().trim().replaceAll(" ", "");

        FontEditText psdEdit = view.findViewById(R.id.psd);
        psd = psdEdit.getText().toString().trim();
        // Blank fields become Rx errors, so both validation messages and network failures reach
        // the same showError handler. The phone is checked first, and the password only when the
        // phone is present.
        addDisposable(Observable.just(phone)
                .flatMap(s -> {
                    if (StringUtil.isBlank(s)) {
                        return Observable.error(new Throwable("请输入手机号码"));
                    } else {
                        return Observable.just(psd);
                    }
                })

                .flatMap(s -> {
                    if (StringUtil.isBlank(s)) {
                        return Observable.error(new Throwable("请输入密码"));
                    }
                    // Uses the phone and psd fields captured above rather than the lambda
                    // argument.
                    return Api.getInstance().login(phone, psd);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loginSuccess, new NetErrorAction(this::showError)));
    }

    private void loginSuccess(LoginBean loginBean) {
        // Success is the string "1". Any other value shows the server's error text instead.
        if (TextUtils.equals(loginBean.getSuccess(), "1")) {
            // The response and the logged-in flag are stored before the roles are set and
            // navigation starts.
            mCache.put("login_response", JSON.toJSONString(loginBean));
            PreferenceUtil.INSTANCE.putOne("is_logined",true);
            // Both dy and dz parts of the response are read. Each completeness flag is true only
            // when it equals "1".
            RoleData.User user = new RoleData.User(loginBean.dy.getUser_id(), TextUtils.equals(loginBean.dy.getIs_complete(), "1"));
            RoleData.Company company = new RoleData.Company(loginBean.dz.getCompany_id(), "", TextUtils.equals(loginBean.dz.getIs_complete(), "1"));
            // The same typed password is kept on both roles.
            user.setPassword(psd);
            company.setPassword(psd);
            RoleManager.Companion.getInstance().setUser(user);
            RoleManager.Companion.getInstance().setCompany(company);
            openActivity(ChooseRoleActivity.class);
            // Finishing the host keeps the login screen out of the back stack.
            getActivity().finish();

        } else {
            toast(R.string.icon_error, loginBean.getError());
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Reads the number another screen stored in the shared activity field. An empty value
            // means there is nothing to restore.
            String tempNumber = ((NewLoginActivity) requireActivity()).tempNumber;
            if(!tempNumber.isEmpty()){
                // setText runs the watcher again, which reformats the text when its length is 4 or
                // 9.
                phoneEdit.setText(tempNumber);
            }
        }

    }
}
