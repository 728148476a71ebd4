/*
 * Shows a company's current package: counts for resumes, manual service and interview invites, a
 * description text, and which paid features are open. The data is fetched in onResume, so each
 * return to the screen, for example from the purchase page, requests it again. Each count whose
 * open flag is "0" is shown as "--". Tiles for features whose flag is "0" get a click that opens
 * the purchase activity, and three of them also switch background. The confirm button always opens
 * the purchase activity; only its label depends on the reply.
 */
package com.ralvinia.quavorio.dz;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ralvinia.quavorio.bean.MyResumeSetResp;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.refactory.ui.company.BuyCompanyPackageActivity;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import okhttp3.Call;

public class DzResumeSetActivity extends BaseNoTitleActivity {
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
    @BindView(R.id.tvResumeCount)
    TextView tvResumeCount;
    @BindView(R.id.tvResume)
    TextView tvResume;
    @BindView(R.id.tvServiceCount)
    TextView tvServiceCount;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvInterviewCount)
    TextView tvInterviewCount;
    @BindView(R.id.tvInterview)
    TextView tvInterview;
    @BindView(R.id.rlService)
    RelativeLayout rlService;
    @BindView(R.id.rlInterview)
    RelativeLayout rlInterview;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.rlVip)
    RelativeLayout rlVip;
    @BindView(R.id.rlFoucs)
    RelativeLayout rlFoucs;
    @BindView(R.id.rlTopCount)
    RelativeLayout rlTopCount;
    @BindView(R.id.rlResume)
    RelativeLayout rlResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and static listeners set here once; the changing data is left to
        // onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dz_resume_set);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTop.setText("我的套餐");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This opens the purchase page whatever the package state; the reply only changes the
        // button's label.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(DzResumeSetActivity.this,BuyCompanyPackageActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        // Loading here rather than in onCreate refreshes the counts each time the screen becomes
        // visible again.
        super.onResume();
        getData();
    }

    private void getData() {
    // The inherited map gets company_id from the current company before every post; the request
    // fails with a null reference if no company is loaded.
    map.put("company_id", RoleManager.Companion.getInstance().getCompany().getCompany_id());
        OkHttpUtil.post(this, "http://api.jobsite.example/UCenter/get_my_redpacke", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                // The reply is parsed into MyResumeSetResp; only success equal to 1 updates the
                // views, any other value leaves what was shown before.
                MyResumeSetResp myResumeSetResp = JsonUtil.parseJsonToBean(result,MyResumeSetResp.class);
                if(myResumeSetResp.getSuccess()==1) {
                    String open_resume = myResumeSetResp.getList().getOpen_resume();
                    String open_manual = myResumeSetResp.getList().getOpen_manual();
                    String open_invite = myResumeSetResp.getList().getOpen_invite();
                    // A flag of "0" shows "--" in place of the count; for example open_resume "0"
                    // gives "--", while "1" shows resume_count.
                    tvResumeCount.setText(open_resume.equals("0") ? "--" :myResumeSetResp.getList().getResume_count());
                    tvServiceCount.setText(open_manual.equals("0") ? "--" :myResumeSetResp.getList().getService_count());
                    tvInterviewCount.setText(open_invite.equals("0")?"--" :myResumeSetResp.getList().getInvite_count() );
                    tvHint.setText(myResumeSetResp.getList().getDes());
                    // Label depends only on is_buy_resume being exactly "1"; any other value, null
                    // included, gives the open-service label.
                    if (TextUtils.equals(myResumeSetResp.getList().getIs_buy_resume(),"1")){ btnConfirm.setText("续费改套餐");
                    }else { btnConfirm.setText("开通服务");}
                    // A closed feature gets the round background and a click to the purchase page;
                    // an open one only gets the corner background.
                    if (TextUtils.equals(myResumeSetResp.getList().getOpen_service(),"0")){
                        rlVip.setBackgroundResource(R.drawable.shape_round_gray_task);
                        // Listeners set here stay for the life of the activity; the else branch
                        // changes only the background and adds none.
                        rlVip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(DzResumeSetActivity.this,BuyCompanyPackageActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else {
                        rlVip.setBackgroundResource(R.drawable.shape_corner_gray_task);
                    }
                    // Same rule as the tile above, keyed on open_job for the rlFoucs tile.
                    if (TextUtils.equals(myResumeSetResp.getList().getOpen_job(),"0")){
                        rlFoucs.setBackgroundResource(R.drawable.shape_round_gray_task);
                        rlFoucs.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(DzResumeSetActivity.this,BuyCompanyPackageActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else {
                        rlFoucs.setBackgroundResource(R.drawable.shape_corner_gray_task);
                    }
                    // Same rule again, keyed on open_top for the top-count tile.
                    if (TextUtils.equals(myResumeSetResp.getList().getOpen_top(),"0")){
                        rlTopCount.setBackgroundResource(R.drawable.shape_round_gray_task);
                        rlTopCount.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(DzResumeSetActivity.this,BuyCompanyPackageActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else {
                        rlTopCount.setBackgroundResource(R.drawable.shape_corner_gray_task);
                    }
                    // These last three tiles only gain a purchase click when their flag is "0";
                    // their backgrounds are never changed here.
                    if (TextUtils.equals(myResumeSetResp.getList().getOpen_resume(),"0")){
                        rlResume.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(DzResumeSetActivity.this,BuyCompanyPackageActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                    // Keyed on open_manual, the same flag that decides whether the service count
                    // shows "--".
                    if (TextUtils.equals(myResumeSetResp.getList().getOpen_manual(),"0")){
                        rlService.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(DzResumeSetActivity.this,BuyCompanyPackageActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                    // Keyed on open_invite, the same flag that decides whether the interview count
                    // shows "--".
                    if (TextUtils.equals(myResumeSetResp.getList().getOpen_invite(),"0")){
                        rlInterview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(DzResumeSetActivity.this,BuyCompanyPackageActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                }


            }

            // Errors are ignored: no message is shown and the views keep their previous values
            // until the next onResume.
            @Override
            public void onFailure(Call call, Exception e) {

            }

        });

    }
}
