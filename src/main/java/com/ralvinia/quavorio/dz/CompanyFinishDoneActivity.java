/*
 * Shows a completion screen with two ways out. The confirm button opens DzSelectPositionActivity
 * on top of it. The back arrow, the done button and the system back key all go through toMain,
 * which starts MainActivity, calls StackManager.finishOthersTo with MainActivity, then finishes
 * this screen.
 */
package com.ralvinia.quavorio.dz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.refactory.ui.MainActivity;
import com.xm.androidlv.manager.StackManager;

/** Shown once the company info is complete: post a first job, or go on to the main screen. */
public class CompanyFinishDoneActivity extends BaseNoTitleActivity {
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
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvSuccess)
    TextView tvSuccess;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.btnDone)
    TextView btnDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_finish_done);
        // ButterKnife.bind has to follow setContentView, because it looks up the @BindView ids in
        // the layout that was just set; the text and listener calls below need those fields
        // filled.
        ButterKnife.bind(this);
        tvTop.setText("完善成功");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> toMain());
        // This screen stays open under the new one, so returning from it lands back here.
        btnConfirm.setOnClickListener(v -> startActivity(new Intent(this, DzSelectPositionActivity.class)));
        btnDone.setOnClickListener(v -> toMain());
    }

    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finishOthersTo is called only after MainActivity has been started; finish() then closes
        // this screen explicitly.
        StackManager.INSTANCE.finishOthersTo(MainActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the screen; it routes to the main screen the same way the
        // done button does.
        toMain();
    }
}
