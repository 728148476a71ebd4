/*
 * Shows a paged list of followed people, posting page_id to a single endpoint and appending each
 * page to one adapter list. getData marks a request in flight, and the callback parses the reply
 * into followDyResp. dealData then shows the empty view or calls addData. addData keeps a footer
 * row with an empty id at the end while pages remain, and binding that row in DataAdapter.getView
 * requests the next page unless isLoading is set. onResume refreshes the adapter, which rebinds
 * visible rows and so can request a page when the footer is on screen.
 */
package com.ralvinia.quavorio.dz;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.FollowDyResp;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我关注的人
 */
public class DzMyFollowActivity extends BaseNoTitleActivity {

    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.lvVisitant)
    ListView lvVisitant;
    @BindView(R.id.ivDefaultMention)
    ImageView ivDefaultMention;
    @BindView(R.id.tvDefaultMention)
    TextView tvDefaultMention;
    @BindView(R.id.btnDefaultMention)
    TextView btnDefaultMention;
    @BindView(R.id.rlDefault)
    RelativeLayout rlDefault;
    @BindView(R.id.aboveLayout)
    RelativeLayout aboveLayout;
    private DisplayImageOptions options;
    /**
     * Holds only the rows of the latest page; addData replaces it with each reply's list.
     */
    private List<FollowDyResp.ListBean> list;
    private FollowDyResp followDyResp;
    /**
     * Next page number to send. It starts at 1 and is advanced only in addData.
     */
    private int pageIndex = 1;
    /**
     * Total page count from the server, where 0 means not yet known.
     */
    private int pageSumNew = 0;
    private DataAdapter dataAdapter;
    /**
     * Backing list shared with dataAdapter: every loaded row plus at most one trailing footer row.
     */
    private List<FollowDyResp.ListBean> allList;
    /**
     * True while a post is pending; it keeps footer rebinding from sending a duplicate request.
     */
    private boolean isLoading = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dz_my_follow);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    private void initView() {
        tvTop.setText("我的关注");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener( v-> finish());
        tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
        tvDefaultMention.setText("暂无关注");
        btnDefaultMention.setVisibility(View.GONE);

    }

    private void getData() {
        isLoading = true;
        // Replaces page_id in the base class's request map, so each post carries only the current
        // page.
        map.put("page_id",pageIndex+"");
        OkHttpUtil.post(this, "https://api.recruit.example/UCenter/get_followed_dz", map, new OkHttpCallBack.CallBackString() {

            @Override
            public void onResponse(String response) {
                isLoading = false;
                followDyResp = JsonUtil.parseJsonToBean(response,FollowDyResp.class);
                dealData();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                isLoading = false;
                Toast.makeText(DzMyFollowActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void dealData() {
        // Only a success code of 1 with a nonempty list reaches addData; anything else shows the
        // default view in place of the list.
        if (followDyResp.getSuccess()==1){
            if (followDyResp.getList()==null||followDyResp.getList().size()<=0){
                lvVisitant.setVisibility(View.GONE);
                rlDefault.setVisibility(View.VISIBLE);
            }else {
                lvVisitant.setVisibility(View.VISIBLE);
                rlDefault.setVisibility(View.GONE);
                addData(followDyResp);
            }
        }else {
            lvVisitant.setVisibility(View.GONE);
            rlDefault.setVisibility(View.VISIBLE);

        }

    }
    private void addData(FollowDyResp followDyResp) {



        if (list == null)
            list = new ArrayList<>();
        if (allList == null) {
            allList = new ArrayList<>();
        }
        // The count is taken directly from total_page, and only when the reported page is nonzero.
        // It is read once and then kept.
        if (pageSumNew == 0 && followDyResp.getPage_info().getPage() != 0) {
            pageSumNew = followDyResp.getPage_info().getTotal_page();
        }

        // Clearing empties the previous page's list object; its rows are already in allList, so
        // the adapter keeps them.
        list.clear();
        list = followDyResp.getList();


        // Created once over allList, so later pages only append to that list and notify.
        if (dataAdapter == null) {
            dataAdapter = new DataAdapter(this, R.layout.view_my_follow_item, allList);
            lvVisitant.setAdapter(dataAdapter);
        }


        if (pageSumNew != 0) {
            // From page 2 on, the last row is the footer that triggered this request, so it is
            // removed before the new rows are appended.
            if (pageIndex != 1) {
                FollowDyResp.ListBean listBean = dataAdapter.getItem(dataAdapter.getCount() - 1);
                dataAdapter.remove(listBean);
            }
            allList.addAll(list);
            // an item with an empty id is the "load more" footer row
            if (pageSumNew > pageIndex++) {
                // With total_page 2, page 1 passes 2 > 1, adds this footer and moves pageIndex to
                // 2. Page 2 fails 2 > 2, so the list ends without a footer and pageIndex is 3.
                FollowDyResp.ListBean tempList = new FollowDyResp.ListBean();
                tempList.setId("");
                allList.add(tempList);
            }

            dataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        // Null until the first page with rows arrives, so a resume before then does nothing.
        // Rebinding visible rows here can call getData through a footer row that is on screen.
        if (dataAdapter!=null){
            dataAdapter.notifyDataSetChanged();
        }

        super.onResume();
    }

    class DataAdapter extends ArrayAdapter<FollowDyResp.ListBean> {
        LayoutInflater inflater;
        int resourceId;

        public DataAdapter(Context context, int resource, List<FollowDyResp.ListBean> objects) {
            super(context, resource, objects);
            this.resourceId = resource;
            // The cast requires the context to be an Activity; this screen passes itself.
            this.inflater = ((Activity) context).getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            FollowDyResp.ListBean item = getItem(position);

            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }

            CircleImageView ivUserHeadIcon = (CircleImageView) ViewHolder.get(convertView, R.id.ivUserHeadIcon);
            TextView tvFollowTitle = (TextView) ViewHolder.get(convertView, R.id.tvFollowTitle);
            TextView tvFollowSubTitle = (TextView) ViewHolder.get(convertView, R.id.tvFollowSubTitle);

            // Binding the footer row requests the next page unless a request is in flight. The
            // method does not return early, so the rest of the row is still filled from the empty
            // item.
            if (TextUtils.isEmpty(item.getId())){
                if (!isLoading) {
                    getData();
                }
                convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);

            }else {
                convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
            }

            // This runs for the footer row too, loading whatever logo the footer item holds.
            GlideApp.with(DzMyFollowActivity.this)
                    .load(item.getLogo())
                    .into(ivUserHeadIcon);
            // getItem returns a row from allList, so footer rows also pass this check and have
            // their title and subtitle set from that item.
            if (item!=null){
                tvFollowTitle.setText(item.getTrue_name());
                tvFollowSubTitle.setText(item.getCompany_title());
            }


            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });




            return convertView;
        }
    }



}
