/*
 * Lets the user pick positions by industry and return them to the caller. showData fills a left
 * list of industries and shows the first industry's positions in a PositionFragment; later
 * industry taps reuse that fragment with new data, and a pick from the search screen is fed to the
 * same fragment. Each selection arrives through EventBus as a PositionListItem, which adds a
 * removable tag to llTags and an entry to positionList; confirm returns that list as the
 * "position" extra.
 */
package com.ralvinia.quavorio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.PositionLeftAdapter;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.api.JobResponse;
import com.ralvinia.quavorio.base.MyBaseActivity;
import com.ralvinia.quavorio.bean.DzPositionData;
import com.ralvinia.quavorio.bean.PositionListData;
import com.ralvinia.quavorio.bean.PositionListItem;
import com.ralvinia.quavorio.fragment.PositionFragment;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.util.DimenUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PositionActivity extends MyBaseActivity<DzPositionData> implements BaseAdapter.onItemClickListener<PositionListData> {

@Override
protected Observable<JobResponse<DzPositionData>> requestOnStart() {
        return Api.getInstance().getIndustryPosition();
       }

/**
 * Created on the first industry selection and reused afterwards; tag removal and search results
 * call into it, so showData must have run first.
 */
private PositionFragment fragment;
private LinearLayout llTags;
/**
 * Selected items in arrival order; confirm returns it and getPositionList exposes it.
 */
private ArrayList<PositionListItem> positionList = new ArrayList<>();

@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent receives selections only while
        // the activity is alive.
        EventBus.getDefault().register(this);
       }

@Override
protected void initView() {
        super.initView();
        llTags = findViewById(R.id.ll_tags);
        }

@Override
protected int getLayoutId() {
        return R.layout.activity_position;
        }

@Override
protected void initListener() {
        super.initListener();
        // An empty selection shows an error toast and keeps the screen open; otherwise the list
        // goes back with RESULT_OK.
        findViewById(R.id.confirm).setOnClickListener(v -> {
        if (positionList.isEmpty()) {
        toast(getString(R.string.icon_error), "至少选择一个职位");
        } else {
        Intent intent = new Intent();
        intent.putExtra("position",positionList);
        setResult(RESULT_OK,intent);
        finish();
        }
        });
        }

@Override
protected void showData(DzPositionData data) {
        RecyclerView recyclerView = findViewById(R.id.recycler_view_left);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PositionLeftAdapter positionLeftAdapter = new PositionLeftAdapter(this);
        positionLeftAdapter.setData(data.industries);
        positionLeftAdapter.setItemClickListener(this);
        recyclerView.setAdapter(positionLeftAdapter);
        // Selects the first industry on load; this needs a non-empty industries list and, on this
        // first call, a positions list that is really an ArrayList because of the cast in onClick.
        onClick(null, data.industries.get(0), 0);
        findViewById(R.id.ll_search).setOnClickListener(v -> {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        // The search screen gets the whole data set, and REQUEST_SEARCH routes its result back to
        // onActivityResult.
        openActivity(SearchActivity.class, bundle, REQUEST_SEARCH);
        });
        }

private static final int REQUEST_SEARCH = 1;

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the extra is read only from an OK result.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
        case REQUEST_SEARCH:
        PositionListItem position = (PositionListItem) data.getSerializableExtra("position");
        // A search result goes through the fragment like a tapped one, so the limit of three and
        // the duplicate check apply to it too.
        fragment.onClick(null, position, 0);
        break;
        }

        }

@Override
public void onClick(View v, PositionListData entity, int position) {
        // The first call adds the fragment to the container; later calls only swap its data and
        // industry id.
        if (fragment == null) {
        fragment = PositionFragment.getInstance((ArrayList<PositionListItem>) entity.positions);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        } else {
        fragment.setData(entity.positions, entity.industry_id);
        }
        }

@Subscribe
public void onEvent(PositionListItem positionItem) {
        // Builds a tag chip: a red close icon with the title beside it, a 35 px left margin so the
        // text clears the icon, 10 dp horizontal padding and a raw 7 px vertical padding.
        RelativeLayout tv = new RelativeLayout(this);
        LinearLayout.LayoutParams pt = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pt.gravity = Gravity.CENTER_VERTICAL;
        pt.setMargins(0, 0, 10, 0);
        tv.setPadding(DimenUtils.dp2px(this, 10), 7, DimenUtils.dp2px(this, 10), 7);
        tv.setBackground(getResources().getDrawable(R.drawable.shape_position_tag));
        tv.setLayoutParams(pt);
        // Tapping the chip removes it from the strip, tells the fragment to drop the item, and
        // removes the first equal entry from positionList.
        tv.setOnClickListener(v -> {
        llTags.removeView(v);
        fragment.removePosition(positionItem);
        positionList.remove(positionItem);
        });

        IconTextView iv = new IconTextView(this);
        RelativeLayout.LayoutParams imageLy = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
        imageLy.addRule(RelativeLayout.CENTER_VERTICAL);
        iv.setLayoutParams(imageLy);
        iv.setGravity(Gravity.CENTER_VERTICAL);
        iv.setText(getResources().getString(R.string.icon_close));
        iv.setTextColor(getResources().getColor(R.color.theme_red));
        iv.setTextSize(12);
        tv.addView(iv);

        FontTextView ts = new FontTextView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(35,0,0,0);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        ts.setLayoutParams(layoutParams);
        ts.setGravity(Gravity.CENTER_VERTICAL);
        ts.setText(positionItem.title);
        ts.setTextColor(getResources().getColor(R.color.theme_red));
        ts.setTextSize(12);
        tv.addView(ts);

        llTags.addView(tv);
        positionList.add(positionItem);
        }

/**
 * Returns the list itself, so a caller's changes alter what confirm sends back.
 */
public List<PositionListItem> getPositionList() {
        return positionList;
        }

@Override
protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        }
        }
