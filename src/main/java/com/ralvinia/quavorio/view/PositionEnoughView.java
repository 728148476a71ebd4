/*
 * Shows the company's published jobs as a paged list from the publish_job_list endpoint, with
 * is_hcenough set, and shows an empty-state panel when there are none. getview binds the views,
 * seeds the request map and loads page 1. Responses pass through addData into allResumeListItems,
 * which the adapter displays. A trailing item with an empty job id stands for a loading row, and
 * drawing it calls getData to fetch the next page, guarded by isLoading. refreshView resets paging
 * and the shown rows, then starts again from page 1 with select_type added.
 */
package com.ralvinia.quavorio.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.PublishJobListResp;
import com.ralvinia.quavorio.kotlin.ui.activity.company.MyPositionDetailActivity;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class PositionEnoughView {

    private Context _context;
    private RelativeLayout rlDefault;
    private TextView tvDefaultMention;
    private TextView btnDefaultMention;
    private ListView lvHistoryPosition;
    private DataAdapter dataAdapter;
    private List<PublishJobListResp.ListBeanX.ListBean> resumeListItems;
    private List<PublishJobListResp.ListBeanX.ListBean> allResumeListItems;
    /**
     * Reused for every request, so entries such as is_hcenough and select_type stay once they are
     * put; page_id is rewritten before each call.
     */
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    private int pageIndex = 1;
    /**
     * Page count from the first response that reports one; 0 means unknown.
     */
    private int pageSumNew = 0;
    /**
     * True while a request is running, so the loading row does not trigger overlapping fetches.
     */
    private boolean isLoading = false;

    public PositionEnoughView(Context mActivity) {
        this._context = mActivity;
    }

    /**
     * The context must be an Activity for the cast; page 1 is requested before the view is
     * returned.
     */
    public View getview() {
        LayoutInflater layoutInflater = ((Activity) _context).getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.view_history_postion, null);
        initView(view);

        map.put("is_hcenough", "1");
        map.put("page_id", pageIndex + "");
        getJobData();

        return view;
    }


    /**
     * Posts the map as it stands, so callers set page_id first.
     */
    private void getJobData() {
        isLoading = true;
        OkHttpUtil.post(_context, "http://api.app.example/CompanyJob/publish_job_list", map, new OkHttpCallBack.CallBackString() {

            @Override
            public void onResponse(String response) {
                isLoading = false;
                PublishJobListResp publishJobListResp = JsonUtil.parseJsonToBean(response, PublishJobListResp.class);

                // Rows are added only when the parsed response has a non-empty inner list. An
                // empty later page only drops the trailing loading row and keeps the rows already
                // shown. An empty first page, or one that arrives with no adapter yet, shows the
                // empty panel instead.
                if (publishJobListResp != null && publishJobListResp.getList() != null &&
                        publishJobListResp.getList().getList().size() > 0) {
                    lvHistoryPosition.setVisibility(View.VISIBLE);
                    rlDefault.setVisibility(View.GONE);
                    addData(publishJobListResp);
                } else if (pageIndex != 1 && dataAdapter != null && dataAdapter.getCount() > 0) {
                    //去掉加载标志
                    dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
                } else {
                    lvHistoryPosition.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                    btnDefaultMention.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                isLoading = false;
                // Only a first-page failure replaces the list with the empty panel; later failures
                // keep what is already shown.
                if (pageIndex == 1) {
                    lvHistoryPosition.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                    btnDefaultMention.setVisibility(View.GONE);
                }
            }
        });
    }


    private void initView(View view) {
        lvHistoryPosition = view.findViewById(R.id.lvHistoryPosition);
        rlDefault = view.findViewById(R.id.rlDefault);
        tvDefaultMention = view.findViewById(R.id.tvDefaultMention);
        btnDefaultMention = view.findViewById(R.id.btnDefaultMention);
        // Only the message is set here; the button is hidden wherever the empty panel is shown.
        tvDefaultMention.setText("暂无数据");

    }

    private void addData(PublishJobListResp publishJobListResp) {
        if (resumeListItems == null) {
            resumeListItems = new ArrayList<>();
        }

        if (allResumeListItems == null) {
            allResumeListItems = new ArrayList<>();
        }

        // Taken directly from the reported page count, once per refresh, because refreshView
        // resets it to 0.
        if (pageSumNew == 0 && publishJobListResp.getList().getPage().getPageCount() != 0) {
            pageSumNew = publishJobListResp.getList().getPage().getPageCount();
        }


        // Clears the previous response's list, whose rows were already copied into
        // allResumeListItems.
        resumeListItems.clear();
        resumeListItems = publishJobListResp.getList().getList();

        // The header is added before setAdapter, which ListView requires on older platform
        // versions.
        if (dataAdapter == null) {
            dataAdapter = new DataAdapter(_context, R.layout.publish_position_list_item, allResumeListItems);
            LayoutInflater inflater = LayoutInflater.from(_context);  //加载布局
            View header = inflater.inflate(R.layout.jpheader, null);
            lvHistoryPosition.addHeaderView(header);
            lvHistoryPosition.setAdapter(dataAdapter);
        }

        // With no known page count this response's rows are not appended.
        if (pageSumNew == 0) {
            return;
        }
        // Pages after the first were fetched by the loading row, which is still last, so it is
        // removed before the new rows go in.
        if (pageIndex != 1) {
            //去掉加载标志
            dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
        }
        allResumeListItems.addAll(resumeListItems);
        //判断是否添加进度条布局
        if (pageSumNew > pageIndex++) {
            PublishJobListResp.ListBeanX.ListBean listBean = new PublishJobListResp.ListBeanX.ListBean();
            // The empty job id is what the adapter checks to draw this item as the loading row.
            listBean.setJob_id("");
            allResumeListItems.add(listBean);
        }
        dataAdapter.notifyDataSetChanged();

    }

    /**
     * Resets paging and clears the shared row list in place, so the adapter, still bound to it,
     * shows nothing until page 1 arrives.
     */
    public void refreshView(){

        pageIndex = 1;
        pageSumNew = 0; //总页数
        if (allResumeListItems!=null){
            allResumeListItems.clear();
            if (dataAdapter != null) {
                dataAdapter.notifyDataSetChanged();
            }
        }
        // From here on every request, later pages included, carries select_type alongside
        // is_hcenough.
        map.put("select_type", "99");
        map.put("page_id", pageIndex + "");
        getJobData();

    }


    class DataAdapter extends ArrayAdapter<PublishJobListResp.ListBeanX.ListBean> {
        int resourceId;
        LayoutInflater inflater;

        public DataAdapter(Context context, int resource, List<PublishJobListResp.ListBeanX.ListBean> datas) {
            super(context, resource, datas);
            resourceId = resource;
            inflater = ((Activity) _context).getLayoutInflater();
        }

        /**
         * Reuses convertView when one is given; every text field is bound even on the loading row,
         * whose values come from an otherwise empty bean.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final PublishJobListResp.ListBeanX.ListBean resume = getItem(position);

            View view = null;
            if (convertView == null) {
                view = inflater.inflate(resourceId, parent, false);
            } else {
                view = convertView;
            }

            // Child views are looked up through ViewHolder.get on each bind.
            TextView tvJobTitle = ViewHolder.get(view, R.id.tvJobTitle);
            TextView tvVisit = ViewHolder.get(view, R.id.tvVisit);
            TextView tvChat = ViewHolder.get(view, R.id.tvChat);
            TextView tvHeadCount = ViewHolder.get(view, R.id.tvHeadCount);
            TextView tvSalary = ViewHolder.get(view, R.id.tvSalary);
            TextView tvJobCity = ViewHolder.get(view, R.id.tvJobCity);
            TextView tvExperience = ViewHolder.get(view, com.hyphenate.easeui.R.id.tvExperience);
            TextView tvEducationLevel = ViewHolder.get(view, R.id.tvEducationLevel);
            TextView tvResumeCount = ViewHolder.get(view, R.id.tvResumeCount);
            TextView tvInterviewCount = ViewHolder.get(view, R.id.tvInterviewCount);
            TextView tvStoreContent = ViewHolder.get(view, R.id.tvStoreContent);
            RelativeLayout llShowContent = ViewHolder.get(view, R.id.llShowContent);


            tvJobTitle.setText(resume.title_alias);
            tvVisit.setText(resume.getNew_guest_count());

            tvHeadCount.setText(resume.getHead_count() + "人");
            tvSalary.setText(resume.getBase_treatment());
            tvJobCity.setText(resume.getJob_city());
            tvExperience.setText(resume.getWork_experience_title());
            tvEducationLevel.setText(resume.getEducation());

            //面试信息
            tvResumeCount.setText(resume.getNew_job_apply());
            tvInterviewCount.setText(resume.getNew_job_interview());
            tvStoreContent.setText(resume.getMerchant_count());

            // An empty job id marks the loading row: drawing it fetches the next page unless a
            // request is already running.
            if (!TextUtils.isEmpty(resume.getJob_id())) {
                view.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                view.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
            } else {
                if (!isLoading) {
                    getData();
                }
                view.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                view.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
            }
            // The listener is on the content panel, which is hidden on loading rows, so only real
            // jobs open the detail screen.
            llShowContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps are ignored, so the detail screen opens only once.
                    if (CommonUtil.isFastDoubleClick()) {
                        return;
                    } else {
                        Intent intent = new Intent(_context, MyPositionDetailActivity.class);
                        intent.putExtra("job_id", resume.getJob_id());
                        intent.putExtra("title", resume.getTitle());
                        intent.putExtra("from", "publish");
                        _context.startActivity(intent);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Used by the loading row to request page pageIndex, which addData has already moved past the
     * last page appended.
     */
    private void getData() {
        map.put("page_id", "" + pageIndex);
        map.put("select_type", "99");
        getJobData();
    }
}
