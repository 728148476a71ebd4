/*
 * Activity screen whose onCreate only runs BaseActivity's setup and sets no layout of its own.
 */
package com.ralvinia.quavorio.dz;

import android.os.Bundle;

import com.ralvinia.quavorio.base.BaseActivity;

/**
 * 单位信息
 */

public class DzCompanyInfoActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
