/*
 * Shows either the interview list or the sent-applications list, chosen by the "from" intent
 * extra. A SubscribeView or SendView supplies a full-size view that is placed into the ll_root
 * container. Result code 21 from a launched screen passes a status and list position back to the
 * subscribe view.
 */
package com.ralvinia.quavorio.dy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.view.SendView;
import com.ralvinia.quavorio.view.SubscribeView;

public class InterviewListActivity extends BaseNoTitleActivity {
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
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.search)
    AutoCompleteTextView search;

    /**
     * Read from the intent in initView; the value "interview" selects the subscribe view, and any
     * other value selects the send view.
     */
    private String from;

    private View historyView;
    private View postView;
    private int offset;
    private int bmpW;
    private int currentPosition;
    private int two;
    private SubscribeView subscribeView;
    private SendView sendView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_list);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        from = getIntent().getStringExtra("from");
        ivBack.setVisibility(View.VISIBLE);
        LinearLayout llRoot = (LinearLayout) findViewById(R.id.ll_root);
        ivBack.setOnClickListener(v -> {
            finish();
        });

        // Only one of the two view holders is created, so the other field stays null for the whole
        // life of the activity.
        if (from.equals("interview")) {
            tvTop.setText("面试");
            subscribeView = new SubscribeView();
            llRoot.addView(subscribeView.getView(this), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            tvTop.setText("已投递");
            sendView = new SendView();
            llRoot.addView(sendView.getView(this), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 21 carries a status and a row position; these go to subscribeView, which is
        // created only on the "interview" branch of initView.
        if (resultCode == 21) {
            String status=data.getStringExtra("status");
            int current_position = data.getIntExtra("current_position",0);
            subscribeView.refreshData(status,current_position);
        }
    }
}
