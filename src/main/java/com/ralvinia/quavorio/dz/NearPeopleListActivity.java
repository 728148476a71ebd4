/*
 * Shows a plain screen by inflating the activity_education_detail layout, with no binding,
 * listeners or data loading.
 */
package com.ralvinia.quavorio.dz;

import android.os.Bundle;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;

public class NearPeopleListActivity extends BaseNoTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_detail);
    }

}
