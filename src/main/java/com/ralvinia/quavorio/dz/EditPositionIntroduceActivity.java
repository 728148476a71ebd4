/*
 * Edits a position introduction and hands it back to the caller. The starting text arrives in the
 * self_introduce extra, and a counter under the field shows its length out of 500 and follows
 * every edit. The confirm button returns the trimmed text under the same key.
 */
package com.ralvinia.quavorio.dz;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;

public class EditPositionIntroduceActivity extends BaseNoTitleActivity {

    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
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
    @BindView(R.id.et_main)
    EditText etMain;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    /**
     * Initial text from the caller; it is null when the extra is absent, which the counter branch
     * below handles.
     */
    private String selfIntroduce;//职位介绍
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_position_indtroduce);
        ButterKnife.bind(this);
        selfIntroduce = getIntent().getStringExtra("self_introduce");
        tvTop.setText("职位介绍");
        etMain.setHint("完善职位介绍，让更多求职者了解你的职位");
        etMain.setText(selfIntroduce);
        // The cursor goes to the end of the prefilled text; e.g. "Sales lead" puts it at 10 and
        // the counter reads 10/500.
        if (!TextUtils.isEmpty(selfIntroduce)) {
            etMain.setSelection(selfIntroduce.length());
            tvNumber.setText(selfIntroduce.length() + "/" + "500");
        } else {
            tvNumber.setText(0 + "/" + "500");
        }
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etMain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, spaces included, so the shown number can exceed the length
                // that is returned after trimming.
                if (s != null) {
                    String inputString = s.toString();
                    tvNumber.setText(inputString.length() + "/" + "500");
                } else {
                    tvNumber.setText(0 + "/" + "500");
                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Trimming means "  hi  " comes back as "hi".
                intent.putExtra("self_introduce", etMain.getText().toString().trim());
                // Result code 0 is the value of RESULT_CANCELED, the same code the back arrow
                // leaves, so a caller tells a confirm apart only by the returned intent carrying
                // the extra.
                setResult(0, intent);
                finish();
            }
        });
    }
}
