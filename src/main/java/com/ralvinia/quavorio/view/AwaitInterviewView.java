/*
 * Shows a paged list of resumes in a ListView, fetched from a company resume list endpoint and
 * appended one page at a time. getview inflates the layout and binds views in initView, then
 * requests page 1 through getData. A successful response goes to addData, which extends
 * allResumeListItems, the list behind DataAdapter, and appends a placeholder row while more pages
 * remain. When DataAdapter draws that placeholder it calls getData again, so reaching the end of
 * the list loads the next page, and isLoading keeps requests from overlapping. refreshView resets
 * the paging counters and the adapter, then starts again from page 1.
 */
package com.ralvinia.quavorio.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

public class AwaitInterviewView {
    private Context _context;
    private ListView lvNewEnlist;
    private DataAdapter dataAdapter;
    /**
     * Request parameters reused by every call; getData overwrites page_id and status each time, so
     * the map only ever holds these two keys.
     */
    private LinkedHashMap<String, String> map = new LinkedHashMap<>();
    private RelativeLayout rlDefault;
    private TextView tvDefaultMention;
    /**
     * Next page to request, starting at 1; addData advances it after each page it accepts.
     */
    private int pageIndex = 1;
    /**
     * Total page count, 0 until the first usable response sets it; refreshView puts it back to 0.
     */
    private int pageSumNew = 0;
    /**
     * True while a request is in flight, so a redrawn placeholder row does not send a second
     * request.
     */
    private boolean isLoading = false;
    private List<CompanyResumeListResp.ListBeanX.ListBean> resumeListItems;
    /**
     * Backing list of the adapter: every row loaded so far plus at most one trailing placeholder.
     */
    private List<CompanyResumeListResp.ListBeanX.ListBean> allResumeListItems;

    /**
     * The context must be an Activity, because getview and DataAdapter cast it to get a layout
     * inflater.
     */
    public AwaitInterviewView(Context mContext) {
        _context = mContext;
    }

    /**
     * Inflates with no parent. initView must run before getData, because the response callback
     * uses the views that initView binds.
     */
    public View getview() {
        View rootView = ((Activity) _context).getLayoutInflater().inflate(R.layout.view_alternative, null);
        initView(rootView);
        getData();
        return rootView;
    }

    //获取数据
    private void getData() {
        // Only page_id changes between pages; status stays the same on every request.
        map.put("page_id", pageIndex + "");
        map.put("status", "2");
        isLoading = true;
        OkHttpUtil.post(_context, "http://api.jobs.example/CompanyJob/company_resume_list", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String resp) {
                // The flag is cleared before parsing, so a later placeholder render can request
                // again even if this response has no rows.
                isLoading = false;
                CompanyResumeListResp resumeListResp = JsonUtil.parseJsonToBean(resp, CompanyResumeListResp.class);
                // Any other outcome (failure flag, missing list, or empty page) hides the ListView
                // and shows the default panel, whichever page was requested.
                if (resumeListResp.getSuccess() == 1 && resumeListResp.getList() != null) {
                    if (resumeListResp.getList().getList() != null && resumeListResp.getList().getList().size() > 0) {
                        lvNewEnlist.setVisibility(View.VISIBLE);
                        rlDefault.setVisibility(View.GONE);
                        addData(resumeListResp);
                    } else {
                        lvNewEnlist.setVisibility(View.GONE);
                        rlDefault.setVisibility(View.VISIBLE);
                    }
                } else {
                    lvNewEnlist.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // On failure only the flag is reset and visibility stays as it was, so a
                // placeholder still on screen can retry when it is redrawn.
                isLoading = false;
            }
        });
    }


    //初始化列表页面
    private void initView(View view) {
        lvNewEnlist = (ListView) view.findViewById(R.id.lvNewEnlist);
        //暂无数据
        rlDefault = (RelativeLayout) view.findViewById(R.id.rlDefault);
        // The default panel's button is hidden, leaving only the message text.
        view.findViewById(R.id.btnDefaultMention).setVisibility(View.GONE);
        //默认提示文字
        tvDefaultMention = (TextView) view.findViewById(R.id.tvDefaultMention);
        tvDefaultMention.setText("暂时没有待面试简历");
    }

    //更新数据
    private void addData(CompanyResumeListResp companyResumeListResp) {
        if (resumeListItems == null)
            resumeListItems = new ArrayList<>();
        if (allResumeListItems == null)
            allResumeListItems = new ArrayList<>();
        // The page count is computed once as the ceiling of total over 10 rows per page: a total
        // of 25 gives 24/10+1 = 3 pages, and a total of 10 gives 1.
        if (pageSumNew == 0 && companyResumeListResp.getList().getPage().getPageCount() != 0)
            pageSumNew = (companyResumeListResp.getList().getPage().getTotal() - 1) / 10 + 1;
        resumeListItems.clear();
        // After this, resumeListItems holds only the latest page.
        resumeListItems = companyResumeListResp.getList().getList();
        if (dataAdapter == null) {
            // The adapter is created once over allResumeListItems, so later additions to that list
            // show up after notifyDataSetChanged.
            dataAdapter = new DataAdapter(_context, R.layout.new_enlist_list_item_wait_interview, allResumeListItems);
            lvNewEnlist.setAdapter(dataAdapter);
        }
        // If pageCount was 0 on the first response, pageSumNew stays 0 and no rows are added.
        if (pageSumNew != 0) {
            // From page 2 on, the last row is the placeholder appended by the previous call, so it
            // is removed before the new rows go in.
            if (pageIndex != 1) {
                dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));//移除最后一条加载条目
            }
            allResumeListItems.addAll(resumeListItems);
            // The comparison happens before the increment. With 3 pages, pages 1 and 2 append a
            // placeholder and advance pageIndex to 2 and then 3. Page 3 compares 3 > 3, adds no
            // placeholder, and leaves pageIndex at 4.
            if (pageSumNew > pageIndex++) {
                CompanyResumeListResp.ListBeanX.ListBean loadModel = new CompanyResumeListResp.ListBeanX.ListBean();
                // An empty apply_id is what getView uses to recognise this bean as the
                // placeholder.
                loadModel.setApply_id("");
                allResumeListItems.add(loadModel);//加载条目
            }
            dataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This reloads the list from page 1.
     */
    public void refreshView() {
        pageIndex = 1;
        pageSumNew = 0;
        // ArrayAdapter.clear empties allResumeListItems, the list the adapter wraps, so page 1
        // starts with no rows.
        if (dataAdapter != null) {
            dataAdapter.clear();
        }
        getData();
    }

    /**
     * Draws each bean either as a resume row or, when apply_id is empty, as a loading row.
     */
    class DataAdapter extends ArrayAdapter<CompanyResumeListResp.ListBeanX.ListBean> {

        LayoutInflater inflater;
        int resourceId;

        public DataAdapter(Context context, int textViewResourceId, List<CompanyResumeListResp.ListBeanX.ListBean> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            // Takes the inflater from the outer _context, not from the context passed to the
            // constructor.
            inflater = ((Activity) _context).getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final CompanyResumeListResp.ListBeanX.ListBean bean = getItem(position);
            View view;
            // Recycled rows are reused. Both branches below set the visibility of the content and
            // loading sections, so a recycled view does not keep the other mode's layout.
            if (convertView == null) {
                view = inflater.inflate(resourceId, parent, false);
            } else {
                view = convertView;
            }
            //姓名
            TextView tvUserFullName = ViewHolder.get(view, R.id.tvUserFullName);
            //性别
            ImageView ivUserSex = ViewHolder.get(view, R.id.ivUserSex);
            //年龄
            TextView tvUserAge = ViewHolder.get(view, R.id.tvUserAge);
            //城市
            TextView tvUserHeight = ViewHolder.get(view, R.id.tvUserHeight);
            //工作经验
            TextView tvUserWeight = ViewHolder.get(view, R.id.tvUserWeight);
            TextView tvAword = ViewHolder.get(view, R.id.tvAword);
            //面试记录状态
            TextView tvInterviewState = ViewHolder.get(view, R.id.tvInterview_state);
            //面试记录中的职位全称
            TextView tvInterviewPosition = ViewHolder.get(view, R.id.tvInterview_Posttion);
            RelativeLayout rlHead = ViewHolder.get(view, R.id.rlHead);
            View viewLineOne = ViewHolder.get(view, R.id.view_line_one);
            // setLayerType exists only from API 11, which is why the call is guarded; on those
            // versions the separator is drawn in software.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                viewLineOne.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            //头像
            ImageView ivInterviewerPhoto = ViewHolder.get(view, R.id.ivInterviewerPhoto);
            // Drawing the placeholder triggers the next page request, and isLoading keeps repeated
            // redraws from sending more than one.
            if (TextUtils.isEmpty(bean.getApply_id())) {
                if (!isLoading) {
                    getData();
                }
                view.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                view.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                view.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
                GlideApp.with(_context).load(bean.getLogo()).into(ivInterviewerPhoto);
                // Only this exact gender literal selects the female drawable; any other value,
                // null included, gets the male one.
                if ("女".equals(bean.getGender())) {
                    ivUserSex.setImageDrawable(_context.getResources().getDrawable(R.drawable.female));
                } else {
                    ivUserSex.setImageDrawable(_context.getResources().getDrawable(R.drawable.male));
                }
                tvUserFullName.setText(bean.getFull_name() + "");
                tvUserAge.setText(bean.getAge() + "");
                tvUserHeight.setText(bean.getCity_name());
                tvUserWeight.setText(bean.getWork_exp_show());
                // The header row is hidden only when both the interview title and the status are
                // empty.
                if (TextUtils.isEmpty(bean.getInterview().getTitle()) && TextUtils.isEmpty(bean.getInterview().getStatus())) {
                    rlHead.setVisibility(View.GONE);
                } else {
                    rlHead.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(bean.getInterview().getStatus())) {
                    tvInterviewState.setVisibility(View.VISIBLE);
                    // This one status literal gets its own text colour; every other non-empty
                    // status gets the second colour.
                    if ("待确认".equals(bean.getInterview().getStatus())) {
                        tvInterviewState.setTextColor(Color.parseColor("#FC3863"));
                        tvInterviewState.setText(bean.getInterview().getStatus());
                    } else {
                        tvInterviewState.setTextColor(Color.parseColor("#61be4b"));
                        tvInterviewState.setText(bean.getInterview().getStatus());
                    }
                } else {
                    tvInterviewState.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getInterview().getTitle())) {
                    tvInterviewPosition.setVisibility(View.VISIBLE);
                    tvInterviewPosition.setText("应聘职位：" + bean.getInterview().getTitle());
                } else {
                    tvInterviewPosition.setVisibility(View.GONE);
                }
                tvAword.setText(bean.getAword());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(_context, ResumeActivity.class);
                        // Opens ResumeActivity and passes the clicked bean's user_id as the
                        // "user_id" extra.
                        i.putExtra("user_id", bean.getUser_id());
                        _context.startActivity(i);
                    }
                });
            }
            return view;
        }
    }
}
