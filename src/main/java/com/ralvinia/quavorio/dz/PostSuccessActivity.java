/*
 * Shows the screen that follows a successful post and lets the user share it. onCreate inflates
 * the layout, binds the views, then initView sets up the title, the exit and share handlers, and
 * posts a refresh event for the mine screen. share() builds a ShareDialog from the "share" intent
 * extra and registers this activity as its ShareListener. The listener callbacks then toast the
 * outcome on the UI thread. Every exit path, whether the back arrow, the home view, the back key
 * or a completed share, makes the same StackManager call toward MainActivity.
 */
package com.ralvinia.quavorio.dz;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.ShareResp;
import com.ralvinia.quavorio.kotlin.data.PostJobData;
import com.ralvinia.quavorio.kotlin.extentions.ContextExtentionsKt;
import com.ralvinia.quavorio.refactory.manager.EventManager;
import com.ralvinia.quavorio.refactory.model.data.MineRefreshEventData;
import com.ralvinia.quavorio.refactory.ui.MainActivity;
import com.ralvinia.quavorio.view.ShareDialog;
import com.xm.androidlv.manager.StackManager;
import com.peldavik.base.ui.view.BaseButton;

import java.io.Serializable;
import java.util.HashMap;

public class PostSuccessActivity extends BaseNoTitleActivity implements ShareDialog.ShareListener{
    /**
     * These fields are filled by ButterKnife.bind in onCreate. They are null before that call and
     * must not be touched earlier.
     */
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
    @BindView(R.id.tvExigency)
    TextView tvExigency;
    @BindView(R.id.tvExigencyCount)
    TextView tvExigencyCount;
    @BindView(R.id.tvRanking)
    TextView tvRanking;
    @BindView(R.id.tvRankingCount)
    TextView tvRankingCount;
    @BindView(R.id.btnImmediately)
    BaseButton btnImmediately;
    @BindView(R.id.sv)
    ScrollView sv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_success);
        // Binding must follow setContentView, since views are looked up in the window's hierarchy.
        // initView must follow binding, because it dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Besides the bound fields, this also looks up R.id.home directly, so that view must exist in
     * activity_post_success or the setOnClickListener call fails.
     */
    private void initView() {
        tvTop.setText("发布成功");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StackManager.INSTANCE.finishOthersTo(MainActivity.class);
            }
        });

        // The home view and the back arrow run the same StackManager call, so both leave this
        // screen the same way as the back key.
        findViewById(R.id.home).setOnClickListener(v -> StackManager.INSTANCE.finishOthersTo(MainActivity.class));

        btnImmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        // The refresh event is posted once per onCreate, right after the views are set up. It does
        // not depend on whether the user shares.
        EventManager.INSTANCE.postMineFragmentEvent(new MineRefreshEventData(true));
    }

    /**
     * Requires the launching intent to carry a "share" extra holding a PostJobData.Share. Its
     * content, image URL, title and URL are copied into a single ShareResp.ListBean for the
     * dialog.
     */
    private void share() {
        Serializable extra = getIntent().getSerializableExtra("share");
        PostJobData.Share share = (PostJobData.Share) extra;

        ShareDialog shareDialog = new ShareDialog(this);
        ShareResp shareResp = new ShareResp();
        // The response is marked with success value 1 before the dialog receives it.
        shareResp.setSuccess(1);

        ShareResp.ListBean shareBean = new ShareResp.ListBean();
        shareBean.setContent(share.getContent());
        shareBean.setImgUrl(share.getImgUrl());
        shareBean.setTitle(share.getTitle());
        shareBean.setUrl(share.getUrl());

        shareResp.setList(shareBean);

        shareDialog.setShareList(shareResp);
        // The listener is registered before show(), so callbacks from the dialog reach onComplete,
        // onError and onCancel below.
        shareDialog.setListener(this);
        shareDialog.show();
    }

    /**
     * super.onBackPressed() is not called, so the back key does not simply finish this activity.
     * It takes the same StackManager route as the other exits.
     */
    @Override
    public void onBackPressed() {
        StackManager.INSTANCE.finishOthersTo(MainActivity.class);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // runOnUiThread keeps the toast and the stack change on the main thread whatever thread
        // the share result arrives on. Only a completed share also leaves the screen.
        runOnUiThread(() -> {
            ContextExtentionsKt.toastCorrect(PostSuccessActivity.this, "分享成功", Toast.LENGTH_SHORT);
            StackManager.INSTANCE.finishOthersTo(MainActivity.class);
        });
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // A failed share only shows an error toast and keeps the user here, so they can try again.
        runOnUiThread(() -> ContextExtentionsKt.toastError(PostSuccessActivity.this, "分享失败", Toast.LENGTH_SHORT));
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Cancelling also leaves the user on this screen, with an error-style toast.
        runOnUiThread(() -> ContextExtentionsKt.toastError(PostSuccessActivity.this, "取消分享", Toast.LENGTH_SHORT));
    }
}
