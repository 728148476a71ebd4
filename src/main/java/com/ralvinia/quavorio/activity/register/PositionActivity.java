/*
 * Lets the user pick up to three positions, grouped by industry, and returns them to the caller.
 * Industries load through requestOnStart into a left list; tapping one shows its positions in a
 * single PositionFragment that is created once and reloaded after that. The fragment posts each
 * new choice on EventBus, and onEvent adds a removable tag and records the item in positionList,
 * which the fragment also reads to enforce the limit. Confirm returns positionList as the
 * "position" extra; a search screen can feed one more item through the fragment's own click path.
 */
package com.ralvinia.quavorio.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.util.DimenUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PositionActivity extends MyBaseActivity<DzPositionData> implements BaseAdapter.onItemClickListener<PositionListData> {

    /**
     * Request code for SearchActivity; only this code is handled in onActivityResult.
     */
    private static final int REQUEST_SEARCH = 1;

    private LinearLayout llTags;
    private PositionFragment fragment;
    /**
     * Chosen positions in the order picked; the same list is read by PositionFragment for the
     * three-item limit and returned on confirm.
     */
    private ArrayList<PositionListItem> positionList = new ArrayList<>();

    @Override
    protected Observable<JobResponse<DzPositionData>> requestOnStart() {
        // Loads industries with their positions; the result arrives in showData.
        return Api.getInstance().getIndustryPosition();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_position;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        llTags = findViewById(R.id.ll_tags);

        // With the "yellow_bar" extra set to true, the navigation bar is recoloured with the main
        // colour.
        if (getIntent().getBooleanExtra("yellow_bar", false)) {
            navigationView.setSkin(ContextCompat.getColor(this, R.color.main_color));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.confirm).setOnClickListener(view -> {
            // An empty selection cannot be confirmed; the user stays on the screen.
            if (positionList.isEmpty()) {
                toast(getString(R.string.icon_error), "至少选择一个职位");
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("position", positionList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

    }

    /**
     * Fills the industry list, then shows the first industry's positions, so data.industries must
     * hold at least one entry.
     */
    @Override
    protected void showData(DzPositionData data) {
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PositionLeftAdapter adapter = new PositionLeftAdapter(this);
        adapter.setData(data.industries);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);

        onClick(null, data.industries.get(0), 0);

        findViewById(R.id.ll_search).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Passes the whole loaded data set so the search screen can look through every
            // industry.
            bundle.putSerializable("data", data);
            openActivity(SearchActivity.class, bundle, REQUEST_SEARCH);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_SEARCH:
                // Assumes the search screen returned a non-null "position" extra and that the
                // fragment has already been created by showData.
                PositionListItem item = (PositionListItem) data.getSerializableExtra("position");
                // A search result goes through PositionFragment.onClick like a tapped one, so the
                // limit of three and the duplicate check apply to it too.
                fragment.onClick(null, item, 0);
                break;
        }
    }

    /**
     * The first call creates the fragment from the given industry's positions; later calls reuse
     * it and only swap its list and industry id.
     */
    @Override
    public void onClick(View view, PositionListData positionData, int position) {
        if (fragment == null) {
            fragment = PositionFragment.getInstance(((ArrayList) positionData.positions));
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        } else {
            fragment.setData(positionData.positions, positionData.industry_id);
        }
    }

    /**
     * Receives each item PositionFragment accepts and builds a tag: a close icon with the title
     * beside it inside a rounded background.
     */
    @Subscribe
    public void onEvent(PositionListItem item) {
        llTags.setVisibility(View.VISIBLE);
        RelativeLayout layout = new RelativeLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(0, 0, 10, 0);
        layout.setPadding(DimenUtils.dp2px(this, 10), 7, DimenUtils.dp2px(this, 10), 7);
        layout.setBackground(getResources().getDrawable(R.drawable.shape_position_tag));
        layout.setLayoutParams(params);
        // Tapping a tag undoes the choice in all three places: the tag row, the fragment's
        // selection and positionList.
        layout.setOnClickListener(view -> {
            llTags.removeView(view);
            fragment.removePosition(item);
            positionList.remove(item);
        });

        IconTextView icon = new IconTextView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(layoutParams);
        icon.setGravity(Gravity.CENTER_VERTICAL);
        icon.setText(getResources().getString(R.string.icon_close));
        icon.setTextColor(Color.parseColor("#FE8500"));
        icon.setTextSize(12);
        layout.addView(icon);

        FontTextView textView = new FontTextView(this);
        RelativeLayout.LayoutParams tvParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 35 px left margin keeps the title clear of the close icon inside the same
        // RelativeLayout.
        tvParam.setMargins(35, 0, 0, 0);
        tvParam.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(tvParam);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(item.title);
        textView.setTextColor(Color.parseColor("#FE8500"));
        textView.setTextSize(12);
        layout.addView(textView);

        llTags.addView(layout);

        // Added last, after the tag exists, so the list and the tag row stay in step.
        positionList.add(item);
    }

    /**
     * Returns the live list, not a copy, so PositionFragment sees removals at once.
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
