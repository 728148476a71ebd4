/*
 * Builds a paged list of the company's published positions. getview inflates the layout, binds the
 * list and empty-state views, seeds the request map with page 1 and sends the first request. Each
 * successful response goes through addData, which appends the page to the adapter's backing list.
 * While more pages remain, addData also adds a placeholder item with an empty job id. When the
 * adapter renders that placeholder it requests the next page, so scrolling to the bottom drives
 * paging, and refreshView resets the counters and starts over. The context must be an Activity,
 * because it is cast to one for inflating and for starting activities.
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
import android.widget.Toast;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.ChoosePositionActivity;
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

public class PostPositionView {

    private Context _context;
    private TextView btnDefaultMention;
    private TextView tvDefaultMention;
    private ListView lvPulbishPosition;
    /**
     * Holds only the most recent page and is replaced by each response. allResumeListItems is the
     * accumulated list the adapter displays, including any trailing placeholder.
     */
    private List<PublishJobListResp.ListBeanX.ListBean> resumeListItems;
    private List<PublishJobListResp.ListBeanX.ListBean> allResumeListItems;
    private DataAdapter dataAdapter;
    private RelativeLayout rlDefault;
    /**
     * Request parameters reused across every request. page_id and select_type are overwritten
     * before each later request, and other keys stay as first set.
     */
    private LinkedHashMap<String, String> map = new LinkedHashMap<>();
    /**
     * Next page number to request. addData increments it after each page, so once page 1 is shown
     * it reads 2.
     */
    private int pageIndex = 1;
    /**
     * True from the moment a request is sent until either callback runs. It stops getView from
     * firing repeated requests while the placeholder row stays on screen.
     */
    private boolean isLoading = false;
    /**
     * Total page count, taken from the first response that reports a nonzero count and kept until
     * refreshView sets it back to 0.
     */
    private int pageSumNew = 0;

    public PostPositionView(Context context){
        this._context = context;
    }

    /**
     * Renders each position row, or a loading row for the placeholder item, and opens the position
     * detail screen when the content area is tapped.
     */
    class DataAdapter extends ArrayAdapter<PublishJobListResp.ListBeanX.ListBean> {
        int resourceId;
        LayoutInflater inflater;

        public DataAdapter(Context context, int textViewResourceId,
                           List<PublishJobListResp.ListBeanX.ListBean> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            // Takes the inflater from the outer context rather than from the constructor argument.
            inflater = ((Activity) _context).getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final PublishJobListResp.ListBeanX.ListBean bean = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }

            final View resumeItem = convertView;
            TextView tvJobTitle = ViewHolder.get(resumeItem,R.id.tvJobTitle);
            TextView tvVisit = ViewHolder.get(resumeItem,R.id.tvVisit);
            TextView tvChat = ViewHolder.get(resumeItem,R.id.tvChat);
            TextView tvHeadCount = ViewHolder.get(resumeItem,R.id.tvHeadCount);
            TextView tvSalary = ViewHolder.get(resumeItem,R.id.tvSalary);
            TextView tvJobCity = ViewHolder.get(resumeItem,R.id.tvJobCity);
            TextView tvExperience = ViewHolder.get(resumeItem,com.hyphenate.easeui.R.id.tvExperience);
            TextView tvEducationLevel = ViewHolder.get(resumeItem,R.id.tvEducationLevel);
            TextView tvResumeCount = ViewHolder.get(resumeItem,R.id.tvResumeCount);
            TextView tvInterviewCount = ViewHolder.get(resumeItem,R.id.tvInterviewCount);
            TextView tvStoreContent = ViewHolder.get(resumeItem,R.id.tvStoreContent);
            RelativeLayout layout = (RelativeLayout) ViewHolder.get(resumeItem,R.id.llShowContent);


            // Real positions carry a job id, while the placeholder added by addData has an empty
            // one. TextUtils.isEmpty also treats a null id as the placeholder.
            if (!TextUtils.isEmpty(bean.getJob_id())) {
                resumeItem.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                resumeItem.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
            } else {
                // the empty placeholder item marks the loading row: fetch the next page
                if (!isLoading) {
                    getData();
                }
                resumeItem.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                resumeItem.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
            }

            // Placeholder rows are bound here too, with whatever fields the empty bean holds, but
            // their content layout is hidden.
            tvChat.setText(bean.talk_count);
            tvVisit.setText(bean.getNew_guest_count());
            tvJobTitle.setText(bean.title_alias);
            // Appends a fixed suffix to the head count, so a count of 3 shows as 3人.
            tvHeadCount.setText(bean.getHead_count() + "人");
            tvSalary.setText(bean.getBase_treatment());
            tvJobCity.setText(bean.getJob_city());
            tvExperience.setText(bean.getWork_experience_title());
            tvEducationLevel.setText(bean.getEducation());
            tvResumeCount.setText(bean.getNew_job_apply());
            tvInterviewCount.setText(bean.getNew_job_interview());
            tvStoreContent.setText(bean.getMerchant_count());


            // A new listener is set on every bind, so a recycled row always opens the bean it
            // currently shows.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when CommonUtil reports a fast double click, so a rapid pair
                    // of taps starts the detail screen once.
                    if (CommonUtil.isFastDoubleClick()){
                        return;
                    }
                    Intent intent = new Intent(_context, com.ralvinia.quavorio.kotlin.ui.activity.company.MyPositionDetailActivity.class);
                    intent.putExtra("job_id", bean.getJob_id());
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("from", "publish");
                    _context.startActivity(intent);

                }
            });

            return convertView;
        }

    }

    /**
     * Merges one response page into the displayed list and maintains the trailing placeholder that
     * triggers the next load.
     */
    private void addData( PublishJobListResp resp){
        if (resumeListItems == null)
            resumeListItems = new ArrayList<>();
        if(allResumeListItems == null)
            allResumeListItems = new ArrayList<>();


        // Only the first nonzero page count is kept, so later responses cannot change the total.
        if (pageSumNew == 0 && resp.getList().getPage().getPageCount() != 0)
            pageSumNew = resp.getList().getPage().getPageCount();

        resumeListItems.clear();
        // The clear acts on the previous page's list object, and then the field is replaced by the
        // new page's list.
        resumeListItems = resp.getList().getList();

        // The adapter is created once, over allResumeListItems, so later pages appear by mutating
        // that list. The header is added before setAdapter, which older Android versions require.
        if (dataAdapter == null) {
            dataAdapter = new DataAdapter(_context, R.layout.publish_position_list_item, allResumeListItems);
            View headerView = LayoutInflater.from(_context).inflate(R.layout.jpheader,null, false);
            lvPulbishPosition.addHeaderView(headerView);
            lvPulbishPosition.setAdapter(dataAdapter);
        }


        // With no page count, the page is not appended and pageIndex does not advance.
        if (pageSumNew == 0){
            return;
        }

        if (pageIndex != 1) {
            //移除adapter的最后一项（loading项），因为如果不移除的话，加载完成后loading还在，条目显示会有问题
            dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
        }

        allResumeListItems.addAll(resumeListItems);

        // Compares before incrementing. With 3 pages, page 1 gives 3 > 1 and adds a placeholder
        // (pageIndex becomes 2), and page 2 gives 3 > 2 and adds one (pageIndex becomes 3). Page 3
        // gives 3 > 3, which is false, so no placeholder follows the last page.
        if (pageSumNew > pageIndex++){
            PublishJobListResp.ListBeanX.ListBean bean = new PublishJobListResp.ListBeanX.ListBean();
            // The empty job id is what getView uses to recognise the loading row.
            bean.setJob_id("");
            allResumeListItems.add(bean);
        }

        dataAdapter.notifyDataSetChanged();
    }


    /**
     * Must be called before refreshView or any load, because it binds lvPulbishPosition and
     * rlDefault, which the callbacks use.
     */
    public View getview(){
        View view = ((Activity) _context).getLayoutInflater().inflate(
                R.layout.view_publish_postion, null);
        initView(view);//不要忘了将layout中的控件映射成程序中的对象
        //data
        map.put("is_hcenough", "0");
        // The first request always asks for page 1. getData and refreshView later overwrite
        // page_id with pageIndex.
        map.put("page_id", "1");

        getJobData();
        return view;
    }


    /**
     * Sends the current map and routes the result. A non-empty list shows the list and goes to
     * addData, and anything else shows the empty-state layout.
     */
    private void getJobData(){
        isLoading = true;
        OkHttpUtil.post(_context, "https://api.jobs.example/CompanyJob/publish_job_list", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Clearing the flag lets the placeholder row retry the request on its next render.
                isLoading = false;
                Toast.makeText(_context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                // The empty-state layout replaces the list only when nothing has been loaded yet,
                // so loaded pages stay visible after a failed next-page request.
                if (dataAdapter == null || dataAdapter.isEmpty()) {
                    lvPulbishPosition.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(String s) {
                isLoading = false;
                PublishJobListResp data = JsonUtil.parseJsonToBean(s, PublishJobListResp.class);
                if (data != null && data.getList() != null) {
                    // An empty page hides the list in favour of the empty state, even after
                    // earlier pages were loaded.
                    if (data.getList().getList() != null && data.getList().getList().size() > 0) {
                        lvPulbishPosition.setVisibility(View.VISIBLE);
                        rlDefault.setVisibility(View.GONE);

                        addData(data);

                    } else {
                        lvPulbishPosition.setVisibility(View.GONE);
                        rlDefault.setVisibility(View.VISIBLE);

                    }
                } else {
                    lvPulbishPosition.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initView(View view) {
        lvPulbishPosition = (ListView) view.findViewById(R.id.lvPulbishPosition);

        rlDefault = (RelativeLayout) view.findViewById(R.id.rlDefault);
        tvDefaultMention = (TextView) view.findViewById(R.id.tvDefaultMention);
        tvDefaultMention.setText("暂时没有招聘");

        btnDefaultMention = (TextView) view.findViewById(R.id.btnDefaultMention);
        btnDefaultMention.setText("发布新职位");

        // Starts position selection with request code 20. The result is delivered to the hosting
        // Activity's onActivityResult.
        btnDefaultMention.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_context, ChoosePositionActivity.class);
                intent.putExtra("from", "del_publish");
                ((Activity) _context).startActivityForResult(intent, 20);
            }
        });
    }

    /**
     * Restarts from page 1. Resetting pageSumNew lets the next response set the total again, and
     * clearing the shared list empties the adapter before the request returns.
     */
    public void refreshView(){
        pageIndex = 1;
        pageSumNew = 0;
        if (allResumeListItems != null) {
            allResumeListItems.clear();
            if (dataAdapter != null) {
                dataAdapter.notifyDataSetChanged();
            }
        }
        map.put("page_id","" + pageIndex);
        map.put("select_type","0");
        getJobData();
    }

    /**
     * Requests page pageIndex, which addData has already advanced past the last loaded page.
     */
    private void getData() {
        map.put("page_id","" + pageIndex);
        map.put("select_type","0");
        getJobData();
    }

}
