/*
 * Edits a work-content text for the calling screen: the exp extra prefills the field, a counter
 * shows the length against the _0_500 resource, and Save returns the text under exp with RESULT_OK
 * before finishing.
 */
package com.ralvinia.quavorio.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ralvinia.quavorio.base.MyBaseActivity;
import com.hyphenate.easeui.R;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;

public class WorkContentActivity extends MyBaseActivity {

    private FontEditText edit;

    @Override
    protected void initView() {
        super.initView();
        edit = (FontEditText) findViewById(R.id.edit);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(com.ralvinia.quavorio.R.id.save).setOnClickListener(this);

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the counter updates here. Unlike SchoolExpActivity, the text is not cut at
                // 500 characters, so the shown length can go past 500.
                FontTextView count = (FontTextView) findViewById(com.ralvinia.quavorio.R.id.count);
                count.setText(getResources().getString(com.ralvinia.quavorio.R.string._0_500, s.length()));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Requires the launching Intent to carry an extras bundle; a missing exp entry leaves the
        // field empty.
        Bundle extras = getIntent().getExtras();
        String exp = extras.getString("exp");
        if (exp != null) {
            edit.setText(exp);
        }
    }

    @Override
    protected void showData(Object data) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.ralvinia.quavorio.R.id.save) {
            // Hides the keyboard first; the result holds the current text, which may be empty.
            hideSoftWindow(edit);
            Intent intent = new Intent();
            intent.putExtra("exp", edit.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return com.ralvinia.quavorio.R.layout.activity_work_content;
    }
}
