/*
 * Builds a paged list of interview notices for embedding in an Activity. getView inflates the
 * layout and initView requests page 1. Each successful response passes through addData, which
 * appends the page to the adapter's backing list and, while pages remain, adds a placeholder item
 * whose apply_id is empty. When the adapter draws that placeholder as the last row, it requests
 * the next page, and the loadingMore flag keeps requests from overlapping.
 */
package com.ralvinia.quavorio.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.QuavoRioApplication;
import com.ralvinia.quavorio.bean.UserInterviewListResp;
import com.ralvinia.quavorio.refactory.ui.ChatActivity;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.litesuits.http.log.HttpLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class SubscribeView {
    private Context context;
    /**
     * Holds only the most recent page. allSubscribeListItems is the list the adapter wraps, so
     * additions to it show once notifyDataSetChanged runs.
     */
    private List<UserInterviewListResp.ListBean> subscribeListItems;
    private List<UserInterviewListResp.ListBean> allSubscribeListItems;
    private DataAdapter dataAdapter;

    /**
     * The next page to request; it starts at 1 and is advanced by addData after each page is
     * appended.
     */
    private int pageIndex = 1;
    /**
     * The total page count, taken once from the first response whose getNum is nonzero. While it
     * stays 0, addData appends nothing.
     */
    private int pageSumNew = 0;
    private boolean loadingMore = false;

    private RelativeLayout rlDefault;//列表为空时的提示页面
    private TextView tvDefaultMention;//列表为空时的提示
    private TextView btnDefaultMention;

    private QuavoRioApplication uilApplication;
    private ListView lvSubscribe;
    private UserInterviewListResp userInterviewListResp;

    private void addData(UserInterviewListResp interviewListResp) {
        if (subscribeListItems == null){
            subscribeListItems = new ArrayList<>();
        }
        if (allSubscribeListItems == null){
            allSubscribeListItems = new ArrayList<>();
        }

        // For example, with a page count of 3: page 1 appends and adds a placeholder (3 > 1). Page
        // 2 removes the placeholder, appends and adds another (3 > 2). Page 3 removes it and
        // appends with no new placeholder, because 3 > 3 is false.
        if (pageSumNew == 0&& interviewListResp.getPageInfo().getNum()!=0) {
            pageSumNew = interviewListResp.getPageInfo().getPageCount();
        }

        subscribeListItems.clear();
        subscribeListItems = interviewListResp.getList();

        // The adapter is created once, over the shared list. Later pages reuse it.
        if (dataAdapter == null) {
            dataAdapter = new DataAdapter(context, R.layout.dy_video_list_item, allSubscribeListItems);
            lvSubscribe.setAdapter(dataAdapter);
        }


        if (pageSumNew != 0) {
            if (pageIndex != 1) {
                //最后一条移除
                UserInterviewListResp.ListBean listItem = dataAdapter.getItem(dataAdapter.getCount() - 1);

                dataAdapter.remove(listItem);
            }

            allSubscribeListItems.addAll(subscribeListItems);
            // The post-increment compares the current page with the total, then advances pageIndex
            // for the next request.
            if (pageSumNew > pageIndex++) {
                UserInterviewListResp.ListBean bean = new UserInterviewListResp.ListBean();
                bean.setApply_id("");
                allSubscribeListItems.add(bean);
            }
            dataAdapter.notifyDataSetChanged();
        }
    }

    public View getView(Context context){
        this.context = context;
        // The context is cast to Activity here and in the adapter, so only an Activity context
        // works.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.interview_list_activity_subscribe, null);

        initView(view);

        return view;
    }

    private void initView(View view) {
        lvSubscribe = (ListView) view.findViewById(R.id.lvSubscribe);

        rlDefault = (RelativeLayout) view.findViewById(R.id.rlDefault);
        tvDefaultMention = (TextView) view.findViewById(R.id.tvDefaultMention);
        tvDefaultMention.setText("暂无面试通知");
        btnDefaultMention = (TextView) view.findViewById(R.id.btnDefaultMention);
        btnDefaultMention.setVisibility(View.GONE);

        uilApplication = (QuavoRioApplication) ((Activity) context).getApplication();

        getData();
    }

    private void getData() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Sends the page index and the application's current latitude and longitude as strings.
        // Both callbacks clear loadingMore, so a failed request can be retried when the
        // placeholder is drawn again.
        params.put("pageId", "" + pageIndex);
        params.put("user_lat", "" + uilApplication.curLat);
        params.put("user_lng", "" + uilApplication.curLng);

        OkHttpUtil.post(context, "http://service.example/UCenter/get_user_interview_list", params, new OkHttpCallBack.CallBackString() {
            @Override
            public void onFailure(Call request, Exception e) {
                loadingMore = false;
            }

            @Override
            public void onResponse(String response) {
                loadingMore = false;
                userInterviewListResp = JsonUtil.parseJsonToBean(response, UserInterviewListResp.class);

                // A success of 1 with a non-empty list shows the list. An empty list shows the
                // empty-state page. Any other success value shows the empty-state page without
                // hiding the list.
                if (userInterviewListResp.getSuccess()==1) {
                    if ((userInterviewListResp.getList() != null && userInterviewListResp.getList().size() > 0)) {
                        lvSubscribe.setVisibility(View.VISIBLE);
                        rlDefault.setVisibility(View.GONE);
                        addData(userInterviewListResp);//添加从后台获取的数据

                    }else {
                        lvSubscribe.setVisibility(View.GONE);
                        rlDefault.setVisibility(View.VISIBLE);
                    }
                }else {
                    rlDefault.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    public void refreshData(String status,int position) {
        // The position indexes the shared list, including any trailing placeholder, and must be in
        // range.
        allSubscribeListItems.get(position).setStatus(status);
        dataAdapter.notifyDataSetChanged();

        HttpLog.i("refresh  subscribe");
    }

    class DataAdapter extends ArrayAdapter<UserInterviewListResp.ListBean> {
        int resourceId;
        LayoutInflater inflater;

        public DataAdapter(Context context, int textViewResourceId, List<UserInterviewListResp.ListBean> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            inflater = ((Activity) context).getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            UserInterviewListResp.ListBean listItem = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }

            // Loads the next page only when the last row is drawn, that row is the placeholder,
            // and no request is already in flight.
            if (position == getCount() - 1 && "".equals(listItem.apply_id) && !loadingMore) {
                loadingMore = true;
                getData();
            }

            return convertView;
        }

        private void getChatMsg(UserInterviewListResp.ListBean listBean) {
            // Builds the chat user name by prefixing a fixed string to the item's company id.
            String toChatUsername = "dpz" + listBean.getCompany_id();
            ChatActivity.Companion.go(context,toChatUsername);
        }
    }

}
