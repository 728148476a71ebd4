/*
 * Shows the current user's resume applications as a paged list. getView stores the Activity
 * context and inflates the layout, and initView then requests page 1 with the user's stored
 * coordinates. Each successful non-empty response goes through addData, which appends the page
 * and, while pages remain, a placeholder with an empty job id. When the adapter renders that
 * placeholder as the last row, it requests the next page. Tapping a row opens the job detail, and
 * the communicate button opens a chat with the company.
 */
package com.ralvinia.quavorio.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.QuavoRioApplication;
import com.ralvinia.quavorio.bean.SendListResp;
import com.ralvinia.quavorio.refactory.RouterUtil;
import com.ralvinia.quavorio.refactory.ui.ChatActivity;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class SendView {

    private Context context;
    private TextView btnDefaultMention;
    private TextView tvDefaultMention;
    private ListView lvSend;
    private List<SendListResp.ListBean> sendListItems;
    private List<SendListResp.ListBean> allSendListItems;
    private DataAdapter dataAdapter;
    private RelativeLayout rlDefault;
    /**
     * Source of the curLat and curLng values sent with every request; it is set in initView.
     */
    private QuavoRioApplication uilApplication;
    /**
     * Next page to request, advanced by addData after each appended page.
     */
    private int pageIndex = 1;
    private int pageSumNew = 0;
    /**
     * Set when the placeholder row triggers a request and cleared in both callbacks. A placeholder
     * render therefore sends at most one request until a response arrives.
     */
    private boolean loadingMore = false;

    class DataAdapter extends ArrayAdapter<SendListResp.ListBean> {
        int resourceId;
        LayoutInflater inflater;

        public DataAdapter(Context context, int textViewResourceId,
                           List<SendListResp.ListBean> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            inflater = ((Activity) context).getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final SendListResp.ListBean bean = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }

            final View resumeItem = convertView;

            // Only the last row with an exactly empty job id starts the next load; a null id does
            // not match.
            if (position == getCount() - 1 && "".equals(bean.getJob_id()) && !loadingMore) {
                loadingMore = true;
                getData();
            }

            ImageView iv = (ImageView) resumeItem.findViewById(R.id.user_logo);
            // DiskCacheStrategy.ALL keeps both the downloaded logo and its transformed result on
            // disk.
            GlideApp.with(getContext()).load(bean.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);


            TextView tv_user = (TextView)resumeItem.findViewById(R.id.tv_user);
            tv_user.setText(bean.getSub_title());

            TextView tv_job = (TextView)resumeItem.findViewById(R.id.tv_job);
            tv_job.setText(bean.getJob_title());

            TextView tv_company = (TextView)resumeItem.findViewById(R.id.tv_company);
            tv_company.setText(bean.getCompany_title());

            TextView tv_salary = (TextView)resumeItem.findViewById(R.id.tv_salary);
            tv_salary.setText(bean.getBase_treatment());

            View tv_communicate = resumeItem.findViewById(R.id.tv_communicate);
            // Listeners are replaced on each bind, so recycled rows act on their current bean.
            tv_communicate.setOnClickListener(v -> {
                getChatMsg(bean);
            });

            resumeItem.setOnClickListener(v -> {
                List<String[]> ids = new ArrayList<String[]>();
                ids.add(new String[]{bean.getJob_id(), bean.getMerchant_id()});
                // Passes a one-element list holding a {job id, merchant id} pair, followed by
                // fixed values for the remaining arguments.
                RouterUtil.INSTANCE.routeJobDetail(context,ids,false,"job",1,"","","",0);
            });

            return convertView;
        }

        private void getChatMsg(SendListResp.ListBean bean) {
            ChatActivity.Companion.go(context,"dpz" + bean.getCompany_id());
        }

    }

    /**
     * Appends one page to allSendListItems, which backs the adapter, keeping a placeholder at the
     * tail while pages remain.
     */
    private void addData(SendListResp resp) {
        if (sendListItems == null)
            sendListItems = new ArrayList<>();
        if (allSendListItems == null)
            allSendListItems = new ArrayList<>();

        // The total is set only once, from the first response whose num is nonzero.
        if(pageSumNew == 0 && resp.getPageInfo().getNum() != 0)
            pageSumNew = resp.getPageInfo().getPageCount();

        sendListItems.clear();
        sendListItems = resp.getList();

        if (dataAdapter == null) {
            dataAdapter = new DataAdapter(context, R.layout.dy_video_list_item, allSendListItems);
            lvSend.setAdapter(dataAdapter);
        }

        // Without a total, the page is not appended and pageIndex stays where it is.
        if (pageSumNew == 0){
            return;
        }

        // From page 2 on, the tail item is the placeholder left by the previous call.
        if (pageIndex != 1) {
            //移除adapter的最后一项（loading项），因为如果不移除的话，加载完成后loading还在，条目显示会有问题
            dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
        }

        allSendListItems.addAll(sendListItems);

        // Compares before incrementing. With 2 pages, page 1 gives 2 > 1, adds a placeholder and
        // sets pageIndex to 2. Page 2 removes that placeholder, gives 2 > 2, which is false, and
        // so ends the list.
        if (pageSumNew > pageIndex++){
            SendListResp.ListBean bean = new SendListResp.ListBean();
            bean.setJob_id("");
            allSendListItems.add(bean);
        }

        dataAdapter.notifyDataSetChanged();

    }

    /**
     * Must run before any request, because it sets the context that initView and the adapter cast
     * to Activity.
     */
    public View getView(Context context) {
        this.context = context;
        View view = ((Activity) context).getLayoutInflater().inflate(
                R.layout.interview_list_activity_send, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        lvSend = (ListView) view.findViewById(R.id.lvSend);

        rlDefault = (RelativeLayout) view.findViewById(R.id.rlDefault);
        tvDefaultMention = (TextView) view.findViewById(R.id.tvDefaultMention);
        tvDefaultMention.setText("尚未投递简历");

        btnDefaultMention = (TextView) view.findViewById(R.id.btnDefaultMention);
        btnDefaultMention.setVisibility(View.GONE);

        // Requires the Activity's application object to be a QuavoRioApplication.
        uilApplication = (QuavoRioApplication) ((Activity) context).getApplication();

        //data
        getData();
    }

    /**
     * Builds a fresh map for each request, so each call sends the current pageIndex and
     * coordinates.
     */
    private void getData() {

        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("pageId", "" + pageIndex);
        map.put("user_lat", "" + uilApplication.curLat);
        map.put("user_lng", "" + uilApplication.curLng);

        OkHttpUtil.post(context, "https://api.jobs.example/UCenter/get_user_apply_resume_list", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Only the flag is reset on failure. The placeholder stays, so a later render of
                // it can retry.
                loadingMore = false;
            }

            @Override
            public void onResponse(String s) {
                loadingMore = false;
                SendListResp data = JsonUtil.parseJsonToBean(s, SendListResp.class);
                // A success code other than 1, or an empty page, replaces the list with the
                // empty-state layout, even when earlier pages were shown.
                if (data != null && data.getSuccess() == 1) {
                    if (data.getList() != null && data.getList().size() > 0) {
                        lvSend.setVisibility(View.VISIBLE);
                        rlDefault.setVisibility(View.GONE);

                        addData(data);

                    } else {
                        lvSend.setVisibility(View.GONE);
                        rlDefault.setVisibility(View.VISIBLE);

                    }
                } else {
                    lvSend.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
