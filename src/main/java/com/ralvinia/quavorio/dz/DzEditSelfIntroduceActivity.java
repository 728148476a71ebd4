/*
 * Edits a company description: it shows the text passed as "self_introduce", and on save posts the
 * non-empty trimmed text to the server. On success it hands the text back to the caller through
 * setResult and finishes. Back closes without setting a result, and an empty description is
 * silently not saved.
 */
package com.ralvinia.quavorio.dz;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import okhttp3.Call;

public class DzEditSelfIntroduceActivity extends BaseNoTitleActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.rlAccount)
    RelativeLayout rlAccount;
    @BindView(R.id.registerRoot)
    LinearLayout registerRoot;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tvSave)
    TextView tvSave;

    //1.接收上个页面传递的参数
    private String selfIntroduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dz_edit_self_introduce);
        ButterKnife.bind(this);

        selfIntroduce = getIntent().getStringExtra("self_introduce");

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTop.setText("企业介绍");
        etName.setHint("填写商户介绍有助于快速招人");
        etName.setText(selfIntroduce);
        if(!TextUtils.isEmpty(selfIntroduce)){
            // Moves the cursor to the end; skipped when empty because length() on a null extra
            // would throw.
            etName.setSelection(selfIntroduce.length());
        }

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String desc = etName.getText().toString().trim();
                if(!TextUtils.isEmpty(desc)){     //公司简介不为空才能保存
                    // Adds the text to the map inherited from the base activity, so whatever else
                    // that map already holds is sent too.
                    map.put("description", desc);
                    OkHttpUtil.post(DzEditSelfIntroduceActivity.this, "https://api.recruit.example/Company/set_company_description", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onFailure(Call call, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            BaseBeanResp res =  JsonUtil.parseJsonToBean(response,BaseBeanResp.class);
                            // Only a success value of 1 returns a result; any other response
                            // leaves the screen open with no message.
                            if(res.getSuccess() == 1){
                                //2. 回传数据到上个页面
                                Intent intent = new Intent();
                                intent.putExtra("self_introduce", etName.getText().toString().trim());
                                // Result code 0 is Activity.RESULT_CANCELED, so the caller has to
                                // read the returned extra without checking for RESULT_OK.
                                setResult(0, intent);
                                finish();

                            }
                        }
                    });
                }
            }
        });


    }
}
