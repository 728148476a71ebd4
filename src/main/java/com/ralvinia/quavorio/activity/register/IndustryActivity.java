/*
 * Shows a searchable list of industries and returns the one tapped to the caller. requestOnStart
 * supplies the request for DzPositionData, and showData lists its industries in a RecyclerView.
 * Text typed in the search field is passed to the adapter's doSearch. A tap puts the chosen
 * PositionListData under "industry", sets RESULT_OK and finishes.
 */
package com.ralvinia.quavorio.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.IndustryAdapter;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.api.JobResponse;
import com.ralvinia.quavorio.base.MyBaseActivity;
import com.ralvinia.quavorio.bean.DzPositionData;
import com.ralvinia.quavorio.bean.PositionListData;
import com.peldavik.base.ui.view.font.FontEditText;

import io.reactivex.Observable;

public class IndustryActivity extends MyBaseActivity<DzPositionData> implements BaseAdapter.onItemClickListener<PositionListData> {
    private FontEditText search;
    private IndustryAdapter adapter;

    @Override
    protected Observable<JobResponse<DzPositionData>> requestOnStart() {
        return Api.getInstance().getIndustryPosition();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industry;
    }

    @Override
    protected void showData(DzPositionData data) {
        RecyclerView recyclerView = this.findViewById(R.id.industry);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IndustryAdapter(this);
        // The adapter exists only after data arrives, and until then the search watcher skips
        // filtering.
        adapter.setData(data.industries);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        super.initView();
        search = this.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text can change before showData has run, when adapter is still null; this guard
                // skips the search in that case.
                if (adapter != null) {
                    adapter.doSearch(s.toString());
                }
            }
        });
        // Clearing the text fires afterTextChanged, which calls doSearch with an empty string.
        this.findViewById(R.id.close).setOnClickListener(v -> search.setText(""));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(View v, PositionListData data, int position) {
        // The caller reads the chosen item from the "industry" extra; only RESULT_OK is ever set
        // here.
        Intent intent = new Intent();
        intent.putExtra("industry", data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls hideSoftWindow on the search field so the keyboard opened for searching is not
        // left showing.
        hideSoftWindow(search);
    }
}
