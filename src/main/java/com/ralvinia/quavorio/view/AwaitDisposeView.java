/*
 * Shows pending resume applications (status "0") in a paged ListView by posting page_id and status
 * to the company resume-list endpoint. getview inflates the layout, binds the views and requests
 * the first page, and addData appends each page to allResumeListItems, the adapter's backing list.
 * While pages remain, a placeholder row with an empty apply_id sits at the end of the list. When
 * DataAdapter.getView binds that row it requests the next page, so scrolling to the bottom loads
 * more. pageIndex, pageSumNew and isLoading are shared by the request callback, addData,
 * refreshView and the adapter, and they decide which page comes next and whether a request may
 * start.
 */
package com.ralvinia.quavorio.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.ResumeActivity;
import com.ralvinia.quavorio.bean.CompanyResumeListResp;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class AwaitDisposeView {
    private Context _context;
    private ListView lvNewEnlist;
    private RelativeLayout rlDefault;
    private DataAdapter dataAdapter;
    /**
     * resumeListItems holds only the latest page; allResumeListItems accumulates every row shown,
     * plus the placeholder.
     */
    private List<CompanyResumeListResp.ListBeanX.ListBean> resumeListItems, allResumeListItems;
    /**
     * Reused for every request; page_id and status are overwritten each time.
     */
    private LinkedHashMap<String, String> map = new LinkedHashMap<>();
    /**
     * Next page to request; only addData advances it, after a page has been appended.
     */
    private int pageIndex = 1; //当前页码
    private boolean isLoading = false;
    private int pageSumNew = 0;
    private TextView tvDefaultMention;

    public AwaitDisposeView(Context context) {
        _context = context;
    }

    //获取数据并填入listview
    private void getData() {
        //岗位状态，0为待处理
        map.put("page_id", "" + pageIndex);
        map.put("status", "0");
        // Set before posting so that a placeholder bind during the request does not start a second
        // one.
        isLoading = true;
        OkHttpUtil.post(_context, "https://api.jobs.example/CompanyJob/company_resume_list", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // pageIndex is unchanged, so the next attempt asks for the same page again.
                isLoading = false;
            }

            @Override
            public void onResponse(String json) {
                isLoading = false;
                CompanyResumeListResp resp = JsonUtil.parseJsonToBean(json, CompanyResumeListResp.class);
                // Only success 1 with a non-empty list reaches addData. Any other response hides
                // the list and shows the empty message, even when earlier pages were already
                // displayed.
                if (resp.getSuccess() == 1 && resp.getList() != null) {
                    if (resp.getList().getList() != null && resp.getList().getList().size() > 0) {
                        lvNewEnlist.setVisibility(View.VISIBLE);
                        rlDefault.setVisibility(View.GONE);
                        addData(resp);
                    } else {
                        //显示内容为空
                        lvNewEnlist.setVisibility(View.GONE);
                        rlDefault.setVisibility(View.VISIBLE);
                    }

                } else {
                    lvNewEnlist.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Each call binds lvNewEnlist and rlDefault to the newly inflated views and requests the page
     * at pageIndex; the adapter is attached only on addData's first run.
     */
    public View getview() {
        View view = ((Activity)_context).getLayoutInflater().inflate(R.layout.view_alternative,null);
        initView(view);
        getData();
        return view;
    }

    //初始化
    private void initView(View view) {
        lvNewEnlist = view.findViewById(R.id.lvNewEnlist);
        rlDefault = view.findViewById(R.id.rlDefault);
        view.findViewById(R.id.btnDefaultMention).setVisibility(View.GONE);
        tvDefaultMention = view.findViewById(R.id.tvDefaultMention);
        tvDefaultMention.setText("暂时没有待处理简历");
        rlDefault.setVisibility(View.GONE);
    }

    //添加到数据到list适配器
    private void addData(CompanyResumeListResp resp) {
        if (resumeListItems == null) resumeListItems = new ArrayList<>();
        if (allResumeListItems == null) allResumeListItems = new ArrayList<>();
        // Computed once, assuming ten rows per page: a total of 25 gives (25 - 1) / 10 + 1 = 3
        // pages, a total of 10 gives 1, and a total of 11 gives 2.
        if (pageSumNew == 0 && resp.getList().getPage().getPageCount() != 0) {
            pageSumNew = (resp.getList().getPage().getTotal() - 1) / 10 + 1;
        }

        resumeListItems.clear();
        resumeListItems = resp.getList().getList();

        // Created once over allResumeListItems, so later additions to that list appear after
        // notifyDataSetChanged. The header is added before setAdapter, which older platform
        // versions require, and it occupies list position 0.
        if (dataAdapter == null) {
            dataAdapter = new DataAdapter(_context, R.layout.new_enlist_list_item, allResumeListItems);
            View view = LayoutInflater.from(_context).inflate(R.layout.jpheader, null);
            lvNewEnlist.addHeaderView(view);
            lvNewEnlist.setAdapter(dataAdapter);
        }
        //如果pageCount==0说明没有员工信息，不可进行显示和添加状态条目。
        if (pageSumNew != 0) {
            //移除最后一条item
            if (pageIndex != 1)
                dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
            // For pages after the first, the trailing placeholder was removed just above, so the
            // new rows follow the real ones directly.
            allResumeListItems.addAll(resumeListItems);
            //添加最后一条空item
            if (pageSumNew > pageIndex++) {
                // pageIndex is compared before it increments. With 3 pages, page 1 gets a
                // placeholder and moves pageIndex to 2, page 2 does the same and moves it to 3,
                // and page 3 adds no placeholder and moves it to 4.
                CompanyResumeListResp.ListBeanX.ListBean bean = new CompanyResumeListResp.ListBeanX.ListBean();
                bean.setApply_id("");
                allResumeListItems.add(bean);
            }
            dataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests the current pageIndex, not page 1. Loaded rows stay and the new page is appended;
     * once every page is loaded there is nothing to request.
     */
    public void refreshView(){
        // With 3 pages all loaded, pageIndex is 4, so this returns; while pageSumNew is still 0 it
        // always requests. It does not check isLoading.
        if (pageSumNew != 0 && pageIndex > pageSumNew) return;
        getData();
    }

    //待处理简历数据适配器
    class DataAdapter extends ArrayAdapter<CompanyResumeListResp.ListBeanX.ListBean> {
        int resourceId;
        LayoutInflater inflater;

        public DataAdapter(Context context, int resourceId, List<CompanyResumeListResp.ListBeanX.ListBean> items) {
            super(context, resourceId, items);
            this.resourceId = resourceId;
            inflater = ((Activity)_context).getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final CompanyResumeListResp.ListBeanX.ListBean bean = getItem(position);
            if (convertView == null)
                convertView = inflater.inflate(resourceId, parent, false);

            TextView tvUserFullName = ViewHolder.get(convertView, R.id.tvUserFullName);
            ImageView ivUserSex = ViewHolder.get(convertView, R.id.ivUserSex);
            TextView tvUserAge = ViewHolder.get(convertView, R.id.tvUserAge);
            TextView tvUserHeight = ViewHolder.get(convertView, R.id.tvUserHeight);
            TextView tvUserWeight = ViewHolder.get(convertView, R.id.tvUserWeight);
            TextView tvAword = ViewHolder.get(convertView, R.id.tvAword);
            TextView tvApplyTime = ViewHolder.get(convertView, R.id.tvApplyTime);

            View viewLineOne = ViewHolder.get(convertView, R.id.view_line_one);

            // setLayerType exists only from API 11, hence the check; this divider is then drawn in
            // software.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                viewLineOne.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            ImageView ivInterviewerPhoto = ViewHolder.get(convertView, R.id.ivInterviewerPhoto);


            //是加载更多的item
            if (TextUtils.isEmpty(bean.getApply_id())) {
                // getView can run many times for the same visible row, so the flag limits this to
                // one outstanding request.
                if (!isLoading) {
                    getData();
                }
                convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
                return convertView;
            } else {
                convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
            }
            GlideApp.with(_context).load(bean.getLogo()).into(ivInterviewerPhoto);
            // Only an exact "女" picks the female drawable; any other value, null included, shows
            // the male one.
            if ("女".equals(bean.getGender())) {
                ivUserSex.setImageDrawable(_context.getResources().getDrawable(R.drawable.female));
            } else {
                ivUserSex.setImageDrawable(_context.getResources().getDrawable(R.drawable.male));
            }
            tvUserFullName.setText("" + bean.getFull_name());
            tvUserAge.setText("" + bean.getAge());
            // The views named for height and weight show the city name and the work-experience
            // text.
            tvUserHeight.setText(bean.getCity_name());
            tvUserWeight.setText(bean.getWork_exp_show());
            tvApplyTime.setText(bean.getApply_time());
            tvAword.setText("" + bean.getAword());

            //点击跳转到个人详情参看人员
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the bean captured at bind time. Because the listener is replaced on
                    // every bind, a recycled row opens the resume of the item it currently shows.
                    Intent intent = new Intent(_context, ResumeActivity.class);
                    intent.putExtra("user_id", bean.getUser_id());
                    _context.startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
