/*
 * Shows a paged list of followers fetched from the server, with an empty-state view when there are
 * none. onCreate binds the views and requests page 1. Each response goes through dealData, which
 * chooses between the list and the empty state, and then addData, which appends the page to
 * allList, the list the adapter displays. While more pages remain, a placeholder row with an empty
 * id stays at the end. When the adapter draws that row, getView calls getData for the next page,
 * and the loading flag stops it from starting a second request while one is pending.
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

public class DzMyFollowerActivity extends BaseNoTitleActivity {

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

    /**
     * Rows of the most recent page only; replaced on each response.
     */
    private List<FollowDyResp.ListBean> list;
    /**
     * Next page to request; addData advances it after each page is appended.
     */
    private int pageIndex = 1;
    /**
     * Zero means the total is not known yet, and while it is zero addData appends nothing.
     */
    private int pageSumNew = 0;//所有的分页总数
    private FollowDyResp followDyResp;
    private DisplayImageOptions options;
    private DataAdapter dataAdapter;
    /**
     * Backing list of dataAdapter, so adding or removing here changes the rows after
     * notifyDataSetChanged.
     */
    private List<FollowDyResp.ListBean> allList;
    /**
     * True while a page request is in flight.
     */
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dz_my_follower);
        ButterKnife.bind(this);
        initView();
        getData();
    }


    private void initView() {
        tvTop.setText("我的粉丝");

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
        tvDefaultMention.setText("暂无粉丝");
        btnDefaultMention.setVisibility(View.GONE);
    }

    private void getData() {
        loading = true;
        // pageIndex is not advanced here; addData does that once the page has been appended, so a
        // later call after a failure asks for the same page again.
        map.put("page_id", pageIndex + "");
        OkHttpUtil.post(this, "http://api.app.example/UCenter/get_follower_dz", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                // Cleared before the page is handled, so the placeholder row can trigger the next
                // request once it is redrawn.
                loading = false;
                followDyResp = JsonUtil.parseJsonToBean(response, FollowDyResp.class);
                dealData();
            }

            @Override
            public void onFailure(Call request, Exception e) {
                loading = false;
                // On failure nothing else changes: any placeholder row stays and pageIndex keeps
                // its value.
                Toast.makeText(DzMyFollowerActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only a success flag of 1 with a non-empty list shows the list. Anything else shows the
     * empty-state view instead, unless earlier pages are already shown.
     */
    private void dealData() {
        if (followDyResp.getSuccess() == 1) {
            if (followDyResp.getList() != null && followDyResp.getList().size() > 0) {
                lvVisitant.setVisibility(View.VISIBLE);
                rlDefault.setVisibility(View.GONE);
                addData(followDyResp);
            } else if (allList == null || allList.isEmpty()) {
                lvVisitant.setVisibility(View.GONE);
                rlDefault.setVisibility(View.VISIBLE);
            }
        } else if (allList == null || allList.isEmpty()) {
            lvVisitant.setVisibility(View.GONE);
            rlDefault.setVisibility(View.VISIBLE);
        }
    }

    private void addData(FollowDyResp followDyResp) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (allList == null) {
            allList = new ArrayList<>();
        }
        // Taken only once, from the first response whose page_info page is non-zero; later totals
        // are ignored.
        if (pageSumNew == 0 && followDyResp.getPage_info().getPage() != 0) {
            pageSumNew = followDyResp.getPage_info().getTotal_page();
        }
        list.clear();
        list = followDyResp.getList();
        //设置适配器
        if (dataAdapter == null) {
            dataAdapter = new DataAdapter(this, R.layout.view_my_follow_item, allList);
            lvVisitant.setAdapter(dataAdapter);
        }
        // Worked example with three pages: page 1 appends its rows plus a placeholder and moves
        // pageIndex to 2. Page 2 first removes that placeholder, appends, adds a new one and moves
        // to 3. Page 3 removes it and appends, and because 3 > 3 is false no placeholder follows.
        if (pageSumNew != 0) {
            if (pageIndex != 1) {
                // On later pages the last row is the placeholder appended by the previous call;
                // removing it through the adapter also removes it from allList.
                FollowDyResp.ListBean item = dataAdapter.getItem(dataAdapter.getCount() - 1);
                dataAdapter.remove(item);
            }
            allList.addAll(list);
            // Compares the total with the page just loaded, then advances pageIndex for the next
            // request.
            if (pageSumNew > pageIndex++) {
                //增加获取下一页数据的判断
                FollowDyResp.ListBean data = new FollowDyResp.ListBean();
                // The empty id is what getView checks to draw this row as the loading footer.
                data.setId("");
                allList.add(data);
            }
            dataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        // Redraws rows when returning to the activity; before the first page arrives there is no
        // adapter yet.
        if (dataAdapter != null) {
            dataAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    /**
     * Draws each follower row from allList; a row with an empty id shows the loading footer
     * instead of content and requests the next page.
     */
    class DataAdapter extends ArrayAdapter<FollowDyResp.ListBean> {

        LayoutInflater inflater;
        int resourceId;

        public DataAdapter(Context context, int resource, List<FollowDyResp.ListBean> objects) {
            super(context, resource, objects);
            resourceId = resource;
            // The cast requires the context passed in to be an Activity.
            inflater = ((Activity) context).getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final FollowDyResp.ListBean item = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            CircleImageView ivUserHeadIcon = ViewHolder.get(convertView, R.id.ivUserHeadIcon);
            TextView tvFollowTitle = ViewHolder.get(convertView, R.id.tvFollowTitle);
            TextView tvFollowSubTitle = ViewHolder.get(convertView, R.id.tvFollowSubTitle);
            if (!TextUtils.isEmpty(item.getId())) {
                convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
            } else {
                // An item without id is the loading placeholder: fetch the next page
                if (!loading) {
                    // getView can run for the footer many times, so without the loading check each
                    // redraw would start another request.
                    getData();
                }
                convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
            }
            GlideApp.with(DzMyFollowerActivity.this)
                    .load(item.getLogo())
                    .into(ivUserHeadIcon);
            if (item != null) {
                tvFollowTitle.setText(item.getTrue_name());
                tvFollowSubTitle.setText(item.getCompany_title());
            }
            convertView.setOnClickListener(v -> {
            });
            return convertView;
        }
    }
}
