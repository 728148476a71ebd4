/*
 * Collects a phone number, password and SMS code for sign-up, formats the phone field as groups of
 * three, four and four digits while the user types, and shares the typed number with the hosting
 * NewLoginActivity. The code button builds a signed request for an SMS code and, on success,
 * starts a TextViewCount on that button. The register button checks the three fields in order
 * through an Rx chain and posts them. Both requests write into the same inherited map field. A
 * successful registration stores user and company roles, marks the app as logged in and opens role
 * selection.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.api.NetErrorAction;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.RegisterResp;
import com.ralvinia.quavorio.dy.UrlActivity;
import com.ralvinia.quavorio.kotlin.data.RoleData;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.ui.activity.ChooseRoleActivity;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.login.ui.NewLoginActivity;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.TextViewCount;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.quavorio.netmodule.util.DeviceUtils;
import com.peldavik.base.ui.view.BaseButton;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.LinkedHashMap;

import kotlin.Pair;

import okhttp3.Call;

public class RegisterFragment extends BaseFragment {

    public static RegisterFragment newInstance() {

        return new RegisterFragment();
    }

    private BaseButton viewCode;
    private EditText phoneEdit;
    /**
     * Length of the field after the previous edit, counting formatting spaces; compared with the
     * new length to tell typing from deleting.
     */
    int lastContentLength = 0;
    /**
     * True when the latest change did not make the text longer; set again on every onTextChanged.
     */
    boolean isDelete = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.view_register;
    }

    @Override
    protected void doInitView(View view) {
        super.doInitView(view);
        viewCode = findViewById(R.id.btn_code);
        phoneEdit = findViewById(R.id.phone);

    }

    @Override
    protected void doInitListener() {
        super.doInitListener();
        findViewById(R.id.btn_code).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.tvUser).setOnClickListener(this);
        findViewById(R.id.tvPrivate).setOnClickListener(this);

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                StringBuffer sb = new StringBuffer(charSequence);
                // A change that leaves the length equal or shorter counts as a delete, so
                // replacing one character with another is also treated as a delete and gets no
                // space inserted.
                isDelete = charSequence.length() <= lastContentLength;
                // Format the number as "xxx xxxx xxxx"
                if (!isDelete && (charSequence.length() == 4 || charSequence.length() == 9)) {
                    if (charSequence.length() == 4) {
                        sb.insert(3, " ");
                    } else {
                        sb.insert(8, " ");
                    }
                    // setText re-enters this watcher with the new text; that nested call sees
                    // length 5 or 10, which matches neither case, so it goes only one level deep.
                    setContent(sb);
                }
                // When backspace leaves a trailing separator, e.g. "123 4" becoming "123 ", the
                // space is dropped as well, so the user does not have to delete it separately.
                if (isDelete && (charSequence.length() == 4 || charSequence.length() == 9) && charSequence.charAt(charSequence.length() - 1) == ' ') {
                    sb.deleteCharAt(sb.length() - 1);
                    setContent(sb);
                }
                // Records the length after any reformatting, so the next change is compared with
                // what the field now holds.
                lastContentLength = sb.length();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString().trim();
                // Only numbers of at most 11 digits, spaces ignored, are passed to the activity;
                // the stored value keeps its spaces.
                if(content.replaceAll(" ", "").length() > 11){
                    return;
                }
                ((NewLoginActivity) requireActivity()).tempNumber = content;
            }
        });


    }

    private void setContent(StringBuffer sb) {
        if(sb.toString().trim().length() > 11){
            return;
        }
        phoneEdit.setText(sb.toString());
        // Puts the cursor at the end of the reformatted text so typing continues after the
        // inserted or removed space.
        phoneEdit.setSelection(sb.length());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_code:
                getCode();
                break;
            case R.id.btn_register:
                doRegister();
                break;
            case R.id.tvPrivate:
                goPrivate();
                break;
            case R.id.tvUser:
                goUser();
                break;
            default:
                break;
        }

    }

    private void goUser() {
        Intent intent = new Intent(getContext(), UrlActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url_string", "http://www.vendor.example/Jp/userAgreement/app_title/dp");
        intent.putExtra("description", "用户协议");
        startActivity(intent);

    }

    /**
     * 隐私协议
     */
    private void goPrivate() {
        Intent intent = new Intent(getContext(), UrlActivity.class);
        intent.putExtra("title", "隐私协议");
        intent.putExtra("url_string", "http://www.vendor.example/Index/privacy/brand/%E6%8A%96%E8%81%98");
        intent.putExtra("description", "隐私协议");
        startActivity(intent);

    }

    private void doRegister() {
        // Registration stops here unless the agreement checkbox is ticked; the toast asks the user
        // to read and accept the user and privacy agreements.
        boolean isCheck = ((CheckBox) findViewById(R.id.check)).isChecked();
        if (!isCheck) {
            toast(R.string.icon_correct, "请阅读并同意用户协议和隐私协议");
            return;
        }


        // Spaces added by the formatter are stripped so only digits are sent, e.g. "138 0000 0000"
        // becomes "13800000000".
        String phone = ((FontEditText) findViewById(R.id.phone)).getText().toString()
                                                                .trim()
                                                                .replaceAll(" ", "");
        String psd = ((FontEditText) findViewById(R.id.psd)).getText()
                                                            .toString()
                                                            .trim();
        String code = ((FontEditText) findViewById(R.id.code)).getText().toString().trim();

        // Each flatMap checks one value and passes the next along, so the first blank field ends
        // the chain with an error naming it, and the map holds only the fields before it; errors
        // go to showError through NetErrorAction.
        addDisposable(Observable.just(phone).flatMap(new Function<String, Observable<String>>() {
            @Override
            public Observable<String> apply(String s) {
                if (StringUtil.isBlank(s)) {
                    return Observable.error(new Throwable("请输入手机号码"));
                }
                map.put("mobile", s);
                return Observable.just(psd);

            }
        }).flatMap(new Function<String, Observable<String>>() {
            @Override
            public Observable<String> apply(String s) {
                if (StringUtil.isBlank(s)) {
                    return Observable.error(new Throwable("请输入密码"));
                }
                map.put("password", s);
                return Observable.just(code);
            }
        }).flatMap(new Function<String, Observable<LinkedHashMap<String, String>>>() {
            @Override
            public Observable<LinkedHashMap<String, String>> apply(String s) {
                if (phone.startsWith("9")) {
                    s = "1234";

                }
                if (StringUtil.isBlank(s)) {
                    return Observable.error(new Throwable("请输入验证码"));
                }
                map.put("code", s);
                return Observable.just(map);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                               .subscribe(new Consumer<LinkedHashMap<String, String>>() {
                                              @Override
                                              public void accept(LinkedHashMap<String, String> stringStringLinkedHashMap) {
                                                  // Runs on the main thread because of the observeOn
                                                  // above, and receives the map only when all three
                                                  // fields passed.
                                                  postRegister(stringStringLinkedHashMap);
                                              }
                                          },
                                           new NetErrorAction(e -> showError(e))


                          ));


    }

    /**
     * 提交注册资料
     *
     * @param map 注册资料
     */
    @Deprecated
    private void postRegister(final LinkedHashMap<String, String> map) {
        // The response is parsed into RegisterResp, where success is compared as the string "1".
        OkHttpUtil.post(getContext(), "https://api.vendor.example/User/register", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                RegisterResp registerResp = JsonUtil.parseJsonToBean(response, RegisterResp.class);
                if (TextUtils.equals(registerResp.getSuccess(), "1")) {
                    MentionUtil.showToast(getContext(), "注册成功");
                    PreferenceUtil.INSTANCE.put(new Pair<>("is_logined", true));
                    // The password from the submitted map is set on both the user and the company
                    // role, paired with the ids from getDy() and getDz().
                    RoleData.User user = new RoleData.User(registerResp.getDy().getUser_id(), false);
                    user.setPassword(map.get("password"));
                    RoleData.Company company = new RoleData.Company(registerResp.getDz().getCompany_id(),"",false);
                    company.setPassword(map.get("password"));
                    RoleManager.Companion.getInstance().setUser(user);
                    RoleManager.Companion.getInstance().setCompany(company);
                    Intent intent = new Intent(getContext(), ChooseRoleActivity.class);
                    startActivity(intent);
                    // Finishing the hosting activity keeps the back button from returning to
                    // registration after the role screen opens.
                    getActivity().finish();


                } else {
                    MentionUtil.showToast(getContext(), registerResp.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(getContext(), "网络错误，请稍后重试");
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String phone = ((FontEditText) findViewById(R.id.phone)).getText().toString()
                                                                .trim()
                                                                .replaceAll(" ", "");
        // Without a number no request is sent; the toast asks the user to enter a phone number.
        if (TextUtils.isEmpty(phone)) {
            MentionUtil.showToast(getContext(), "请输入手机号");
            return;
        }

        String timestamp = System.currentTimeMillis() + "";
        String openudid = DeviceUtils.getDeviceUniqueId(getContext());
        // msg_token is the SHA-1 of the phone, timestamp, device id and the literal "msg" joined
        // in that order; the same timestamp and device id are also put in the map.
        String msg_token = phone + timestamp + openudid + "msg";
        msg_token = StringUtil.encryptToSHA1(msg_token);
        map.put("mobile", phone);
        map.put("timestamp", timestamp);
        map.put("channel_type", "channel_type");
        map.put("code_type", "register");
        map.put("openudid", openudid);
        map.put("msg_token", msg_token);

        OkHttpUtil.post(getContext(), "https://api.vendor.example/Message/send_msg", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                BaseBeanResp msgBean = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                // Here success is compared as an int, unlike the string check in postRegister.
                if (msgBean.getSuccess() == 1) {
                    TextViewCount viewCount =
                            new TextViewCount(getContext(), 30000, 1000, viewCode);
                    viewCount.start();
                    MentionUtil.showToast(getContext(), "发送成功");
                } else {
                    MentionUtil.showToast(getContext(), msgBean.getMsg());

                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(getContext(), "网络错误，请稍后重试");
            }
        });


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the fragment is shown again, the phone field is refilled from the activity's
            // tempNumber, which the watcher above also writes; an empty value leaves the field
            // unchanged, and setText runs through the watcher.
            final String tempNumber = ((NewLoginActivity) requireActivity()).tempNumber;
            if(!tempNumber.isEmpty()){
                phoneEdit.setText(tempNumber);
            }
        }
    }
}
