/*
 * Filters job positions passed in through the intent by the text the user types, and returns the
 * tapped position to the caller. initData reads a DzPositionData extra. Every text change runs
 * search, which scans each position of each industry for titles containing the text and replaces
 * the adapter's list with the matches. Tapping a result sets RESULT_OK with that item under
 * "position" and closes the screen.
 */
package com.ralvinia.quavorio.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.SearchAdapter;
import com.ralvinia.quavorio.api.JobResponse;
import com.ralvinia.quavorio.base.MyBaseActivity;
import com.ralvinia.quavorio.bean.DzPositionData;
import com.ralvinia.quavorio.bean.PositionListData;
import com.ralvinia.quavorio.bean.PositionListItem;
import com.peldavik.base.ui.view.font.FontEditText;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends MyBaseActivity implements BaseAdapter.onItemClickListener<PositionListItem>{

    private FontEditText search;
    private RecyclerView recyclerView;
    private SearchAdapter adapter;
    private DzPositionData data;

    @Override
    protected void initView() {
        super.initView();
        search = findViewById(R.id.search);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.icon_back).setOnClickListener(v -> {
            finish();
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the full scan, including when the box is cleared.
                search(s.toString());
            }
        });
    }

    private void search(String key) {
        // Without the intent extra, no filtering happens and the list keeps its current contents.
        if(data == null)
            return;
        // This local list shadows the field, so the loop below uses this.data to reach the field.
        List<PositionListItem> data = new ArrayList<>();

        for (PositionListData item : this.data.industries) {
            for (PositionListItem pos : item.positions) {
                // The match is a case-sensitive substring test. An empty key matches every title,
                // so clearing the box lists all positions.
                if(pos.title.contains(key)){
                    data.add(pos);
                }
            }
        }
        adapter.setData(data);
    }

    @Override
    protected void initData() {
        super.initData();
        data = (DzPositionData) getIntent().getSerializableExtra("data");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void showData(Object result) {

    }

    @Override
    protected Observable<JobResponse> requestOnStart() {
        return null;
    }

    @Override
    public void onClick(View view, PositionListItem positionListItem, int i) {
        // The tapped item goes back to the caller as an extra, which requires PositionListItem to
        // be Serializable or Parcelable.
        Intent intent = new Intent();
        intent.putExtra("position",positionListItem);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard that is tied to the search field as the screen is torn down.
        hideSoftWindow(search);
    }
}
