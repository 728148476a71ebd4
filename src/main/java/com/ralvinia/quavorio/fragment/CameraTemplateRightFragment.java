/*
 * Shows one teleprompter template, a title and editable text, and on the camera button opens the
 * video recorder with that text. newInstance stores the caller's bundle as arguments, and
 * doInitData reads its "template" entry into the views found in doInitView. Pressing camera sends
 * non-blank text to the server with the role and a user or company id, then starts recording
 * whether the upload succeeds, is rejected or fails.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.BriefTemplateResp;
import com.ralvinia.quavorio.kotlin.ui.activity.VideoRecordActivity;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.RoleManager;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.utils.StringUtils;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;

import okhttp3.Call;

public class CameraTemplateRightFragment extends BaseFragment {

    private FontTextView viewTitle;
    private FontEditText viewEdit;

    public static CameraTemplateRightFragment newInstance(Bundle bundle) {
        CameraTemplateRightFragment fragment = new CameraTemplateRightFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void doInitView(View rootView) {
        super.doInitView(rootView);
        viewTitle = (FontTextView) findViewById(R.id.title);
        viewEdit = (FontEditText) findViewById(R.id.edit);
    }

    @Override
    protected void doInitListener() {
        super.doInitListener();
        findViewById(R.id.camera).setOnClickListener(view -> uploadTemplate());
    }

    /**
     * The recorder gets the text as "brief" and the stored "video_id" preference.
     */
    private void startRecord(String content) {
        Intent intent = new Intent(getContext(),VideoRecordActivity.class);
        intent.putExtra("brief",content);
        intent.putExtra("video_id", SharedPreferenceUtil.getInfoString(getContext(), "video_id"));
        startActivity(intent);
    }

    @Override
    protected void doInitData() {
        super.doInitData();
        // The arguments must carry a serializable template under "template"; a missing entry
        // yields null, and loadTemplate does not check for it.
        BriefTemplateResp.Child template = (BriefTemplateResp.Child) getArguments().getSerializable("template");
        loadTemplate(template);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_template_right_fragment;
    }

    public void loadTemplate(BriefTemplateResp.Child template) {
        // When the fragment is detached the call is dropped, not deferred.
        if (!isAdded()) {
            return;
        }
        viewTitle.setText(template.getTitle());
        viewEdit.setText(template.getDetail());
    }

    @Deprecated
    private void uploadTemplate() {
        String content = viewEdit.getText().toString();
        // Text that StringUtils.isBlank rejects skips the upload, and recording starts with an
        // empty brief instead.
        if (StringUtils.isBlank(content)) {
            startRecord("");
            return;
        }
        String type = RoleManager.getInstance().getRole();
        map.put("type", type);
        // Role "dy" sends the stored user_id; any other role sends company_id.
        if (StringUtils.equals("dy", type)) {
            map.put("user_id", SharedPreferenceUtil.getInfoString(getContext(), "user_id"));
        } else {
            map.put("company_id", SharedPreferenceUtil.getInfoString(getContext(), "company_id"));
        }
        map.put("teleprompter", content);

        OkHttpUtil.post(getContext(), "http://api.app.example/Video/update_teleprompter", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                BaseBeanResp base = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                // On success the text that was uploaded is used. Otherwise the editor is read
                // again, so edits made while the request was running reach the recorder.
                if (base.getSuccess() == 1) {
                    startRecord(content);
                } else {
                    startRecord(viewEdit.getText().toString());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure still starts recording with the sent text, but only while the
                // fragment is attached.
                if (isAdded()) {
                    startRecord(content);
                }
            }
        });
    }

}
