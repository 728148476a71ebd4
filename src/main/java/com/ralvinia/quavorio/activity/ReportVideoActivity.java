/*
 * Lets the user choose one reason from a string-array resource and submit it as a report against
 * either a video or a company, depending on which id the launching intent carries. initData reads
 * both ids and builds a single-choice list. Each row shows the selected or unselected icon by
 * comparing its index with selectPosition, and a row click moves selectPosition and redraws the
 * list. The submit button in initListener sends the chosen reason text through Api and observes
 * the result on the main thread. A result with success 1 shows a toast and closes the screen; any
 * other result, or a network failure, goes to showError.
 */
package com.ralvinia.quavorio.activity;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.BaseHolder;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.api.HttpError;
import com.ralvinia.quavorio.api.NetErrorAction;
import com.ralvinia.quavorio.base.MyBaseActivity;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;

public class ReportVideoActivity extends MyBaseActivity {

    /**
     * Index into reportList of the chosen reason. It starts at 0, so the first reason is
     * preselected and submit always has a reason to send.
     */
    private int selectPosition = 0;
    private String videoId;
    private List<String> reportList;
    private String companyId;

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        videoId = getIntent().getStringExtra("video_id");
        companyId = getIntent().getStringExtra("company_id");
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseAdapter<String> adapter = new BaseAdapter<String>(this,R.layout.item_video_report) {
            @Override
            protected void onBindData(BaseHolder holder, String s, int i) {
                FontTextView textView = holder.getView(R.id.title);
                textView.setText(s);
                // Both branches set the image because row holders are recycled, so a reused row
                // would otherwise keep the icon from its earlier position.
                if(i == selectPosition){
                    ImageView imageView = holder.getView(R.id.img);
                    imageView.setImageResource(R.drawable.report_select);
                }else{
                    ImageView imageView = holder.getView(R.id.img);
                    imageView.setImageResource(R.drawable.report_unselect);
                }
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
        adapter.setItemClickListener((view, s, i) -> {
            selectPosition = i;
            // A full refresh is needed so the previously selected row also switches back to the
            // unselected icon.
            adapter.notifyDataSetChanged();
        });
        reportList = Arrays.asList(getResources().getStringArray(R.array.report_content));
        adapter.setData(reportList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.submit).setOnClickListener(v -> {
            // Keeps a reference to the activity so the network error callback can call showError
            // on it.
            ReportVideoActivity activity = this;
            // The video id is checked first, so if both extras are set only the video is reported.
            // If both are blank, the click does nothing.
            if(StringUtil.isNotBlank(videoId)) {
                Api.getInstance().report(videoId, reportList.get(selectPosition))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((result) -> {
                            // Only success == 1 counts as success; any other value wraps the
                            // server's error text in an HttpError for display.
                            if (result.getSuccess() == 1) {
                                toast(getString(R.string.icon_correct), "举报成功");
                                finish();
                            } else {
                                showError(new HttpError(result.getError()));
                            }
                        }, new NetErrorAction(e -> {
                            activity.showError(e);
                        }));
            }else if(StringUtil.isNotBlank(companyId)){
                Api.getInstance().reportCompany(companyId, reportList.get(selectPosition))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((result) -> {
                            if (result.getSuccess() == 1) {
                                toast(getString(R.string.icon_correct), "举报成功");
                                finish();
                            } else {
                                showError(new HttpError(result.getError()));
                            }
                        }, new NetErrorAction(e -> {
                            activity.showError(e);
                        }));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_video;
    }
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
