/*
 * Lets the user pick a position by typing. The DzPositionData passed in under the data extra is
 * kept, each text change rebuilds the list of matching positions across all industries and hands
 * it to SearchAdapter, and tapping a row returns that PositionListItem under the position extra
 * with RESULT_OK before closing.
 */
package com.ralvinia.quavorio.activity.register;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.SearchAdapter;
import com.ralvinia.quavorio.base.MyBaseActivity;
import com.ralvinia.quavorio.bean.DzPositionData;
import com.ralvinia.quavorio.bean.PositionListData;
import com.ralvinia.quavorio.bean.PositionListItem;
import com.peldavik.base.ui.view.font.FontEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends MyBaseActivity implements BaseAdapter.onItemClickListener<PositionListItem> {

    private FontEditText search;
    private RecyclerView recyclerView;
    private SearchAdapter adapter;
    private DzPositionData data;

    @Override
    protected void initView() {
        super.initView();
        search = (FontEditText) findViewById(R.id.search);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter(this);
        recyclerView.setAdapter(adapter);
        // Row taps are delivered to onClick(View, PositionListItem, int) further down.
        adapter.setItemClickListener(this);
        int mainColor = ContextCompat.getColor(this, R.color.main_color);
        initStatusBar(mainColor, false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // This path makes no setResult call, unlike a row tap.
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                search(str);
            }
        });
    }

    private void search(String str) {
        // Typing does nothing until initData has read the extra, or at all when no data extra was
        // passed.
        if (data == null) {
            return;
        }
        // This local list shadows the field, so this.data still names the source. Matching is a
        // case-sensitive substring test: an empty query matches every title and lists all
        // positions, and the query eng matches engineer but not Engineer.
        List<PositionListItem> data = new ArrayList<>();
        for (PositionListData positionListData : this.data.industries) {
            for (PositionListItem positionListItem : positionListData.positions) {
                if (positionListItem.title.contains(str)) {
                    data.add(positionListItem);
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
    public void onClick(View v, PositionListItem object, int position) {
        Intent intent = new Intent();
        // The chosen item goes back as-is under the position key; the caller reads it from the
        // result Intent.
        intent.putExtra("position", object);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSoftWindow(search);
    }
}
