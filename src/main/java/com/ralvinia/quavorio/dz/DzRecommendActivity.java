/*
 * Sets the activity_education_detail layout as its content after the base setup, and has no other
 * logic or data loading of its own.
 */
package com.ralvinia.quavorio.dz;

import android.os.Bundle;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;

public class DzRecommendActivity extends BaseNoTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_detail);
    }

}
