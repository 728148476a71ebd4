package com.ralvinia.quavorio.activity;

import android.graphics.Color;

import com.ralvinia.quavorio.base.MyBaseActivity;
import com.ralvinia.quavorio.bean.CompanyInfoResp;
import com.ralvinia.quavorio.fragment.CompanyDetailIndexFragment;
import com.peldavik.base.R;

/**
 * Shell that hosts CompanyDetailIndexFragment for the id passed in the company_id extra.
 */
public class CompanyDetailActivity extends MyBaseActivity<CompanyInfoResp.ListBeanXX> {
    public static final String FILED_COMPANY_ID = "company_id";

    @Override
    protected void initView() {
        super.initView();
        initStatusBar(Color.parseColor("#2F3039"));
        String companyId = getIntent().getStringExtra(FILED_COMPANY_ID);

        CompanyDetailIndexFragment fragment = CompanyDetailIndexFragment.Companion.newInstance(companyId);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, fragment)
                .commit();
    }



    @Override
    protected int getLayoutId() {
        // The layout comes from the app's resources, but the container id comes from
        // com.peldavik.base.R, so this layout must declare that id.
        return com.ralvinia.quavorio.R.layout.activity_company_index;
    }
}
