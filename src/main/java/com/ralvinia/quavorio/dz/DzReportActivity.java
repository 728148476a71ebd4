/*
 * Screen for sending a short text plus one of three chosen categories to a feedback endpoint.
 * Tapping a row stores a category code and marks only that row's icon as selected. Confirm posts
 * the code and text, closing the screen on any response and toasting on failure or on empty text.
 * An intent extra equal to "report" switches the title, labels and hint, and shifts the codes so
 * the rows send 4 to 6 instead of 1 to 3.
 */
package com.ralvinia.quavorio.dz;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.LinkedHashMap;

import okhttp3.Call;

public class DzReportActivity extends BaseNoTitleActivity {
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
    @BindView(R.id.ivSelecetedIcon1)
    ImageView ivSelecetedIcon1;
    @BindView(R.id.tvSelecetedIcon1)
    TextView tvSelecetedIcon1;
    @BindView(R.id.rlSelect1)
    RelativeLayout rlSelect1;
    @BindView(R.id.ivSelecetedIcon2)
    ImageView ivSelecetedIcon2;
    @BindView(R.id.tvSelecetedIcon2)
    TextView tvSelecetedIcon2;
    @BindView(R.id.rlSelect2)
    RelativeLayout rlSelect2;
    @BindView(R.id.ivSelecetedIcon3)
    ImageView ivSelecetedIcon3;
    @BindView(R.id.tvSelecetedIcon3)
    TextView tvSelecetedIcon3;
    @BindView(R.id.rlSelect3)
    RelativeLayout rlSelect3;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;
    @BindView(R.id.et_main)
    EditText etMain;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    /**
     * Category code sent as content_type; stays 0 until a row is tapped, so confirming without
     * choosing sends "0".
     */
    private int type=0;
    /**
     * Offset added to the row position: 0 in the default mode, 3 in report mode.
     */
    private int initType=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dz_report);
        ButterKnife.bind(this);
        // Default title; replaced at the end of onCreate when the screen is opened in report mode.
        tvTop.setText("遇到问题");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each row sets its code and highlights its own icon while resetting the other two, so
        // exactly one icon shows as pressed after any tap.
        findViewById(R.id.rlSelect1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initType is read at click time, not when the listener is created, so setting it
                // at the end of onCreate still applies; in report mode this row gives 3 + 1 = 4.
                type=initType+1;
                ivSelecetedIcon1.setImageResource(R.drawable.icon_pay_press);
                ivSelecetedIcon2.setImageResource(R.drawable.icon_pay_nomarl);
                ivSelecetedIcon3.setImageResource(R.drawable.icon_pay_nomarl);
            }
        });
        findViewById(R.id.rlSelect2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Second row: 2 in the default mode, 3 + 2 = 5 in report mode.
                type=initType+2;

                ivSelecetedIcon1.setImageResource(R.drawable.icon_pay_nomarl);
                ivSelecetedIcon2.setImageResource(R.drawable.icon_pay_press);
                ivSelecetedIcon3.setImageResource(R.drawable.icon_pay_nomarl);
            }
        });
        findViewById(R.id.rlSelect3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Third row: 3 in the default mode, 3 + 3 = 6 in report mode.
                type=initType+3;

                ivSelecetedIcon1.setImageResource(R.drawable.icon_pay_nomarl);
                ivSelecetedIcon2.setImageResource(R.drawable.icon_pay_nomarl);
                ivSelecetedIcon3.setImageResource(R.drawable.icon_pay_press);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a zero-length text is refused; text of spaces alone passes this check and
                // is sent.
                if (!TextUtils.isEmpty(etMain.getText().toString())){
                    // Insertion order is kept, so the parameters go out as content_type, content,
                    // link_type.
                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                    // Concatenating with an empty string turns the int code into its decimal text,
                    // for example 5 becomes "5".
                    map.put("content_type", type+"");
                    map.put("content", etMain.getText().toString());
                    map.put("link_type", "problem");
                    // The reply body is not parsed; reaching onResponse alone counts as success.
                    OkHttpUtil.post(DzReportActivity.this, "http://api.jobsite.example/UCenter/add_feedback", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onResponse(String result) {
                            MentionUtil.showToast(DzReportActivity.this,"反馈成功");
                            // Closing here ends the screen after a reply, so the same text cannot
                            // be sent twice from this instance.
                            finish();

                        }

                        @Override
                        public void onFailure(Call call, Exception e) {
                            // On failure the screen stays open with the text and choice kept, so
                            // the user can press confirm again.
                            MentionUtil.showToast(DzReportActivity.this,"反馈失败，请稍后重试");
                        }

                    });
                }else {
                    Toast.makeText(DzReportActivity.this,"请输入内容",Toast.LENGTH_SHORT).show();
                }


            }
        });
        // This local type shadows the int field of the same name; it holds the intent extra, not
        // the chosen category.
        String type = getIntent().getStringExtra("type");
        // TextUtils.equals handles a missing extra, so a null value simply keeps the default mode.
        if (TextUtils.equals(type,"report")){
            tvTop.setText("举报");
            tvSelecetedIcon1.setText("电话打不通");
            tvSelecetedIcon2.setText("信息有误");
            tvSelecetedIcon3.setText("沟通较差");
            etMain.setHint("其他想说的（所有信息将匿名告知对方）");
            // Shifts all three row codes by three, as traced in the row listeners above.
            initType=3;
        }

    }
}
