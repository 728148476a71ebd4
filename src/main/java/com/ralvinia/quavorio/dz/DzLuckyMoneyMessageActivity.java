/*
 * Shows a message screen held in its empty state. onCreate inflates
 * activity_dz_lucky_money_message, binds its views with ButterKnife and then calls initView to set
 * the screen up. initView makes the back icon visible and has it close the activity, and sets the
 * title and the empty-state text to fixed strings. It also hides the list, shows the default panel
 * and hides the panel's button.
 */
package com.ralvinia.quavorio.dz;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;

public class DzLuckyMoneyMessageActivity extends BaseNoTitleActivity {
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
    @BindView(R.id.lvMessage)
    ListView lvMessage;
    @BindView(R.id.ivDefaultMention)
    ImageView ivDefaultMention;
    @BindView(R.id.tvDefaultMention)
    TextView tvDefaultMention;
    @BindView(R.id.btnDefaultMention)
    TextView btnDefaultMention;
    @BindView(R.id.rlDefault)
    RelativeLayout rlDefault;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dz_lucky_money_message);
        // Must follow setContentView, since binding looks up views in the inflated layout and
        // fails on any missing id.
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        this.ivBack.setVisibility(View.VISIBLE);
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.tvTop.setText("红包招人");
        this.tvDefaultMention.setText("暂无消息");
        this.btnDefaultMention.setVisibility(View.GONE);
        // With the list hidden and rlDefault shown, lvMessage is never given an adapter or made
        // visible in this class.
        this.lvMessage.setVisibility(View.GONE);
        this.rlDefault.setVisibility(View.VISIBLE);
    }
}
