/*
 * Shows the recently viewed jobs kept in a cache entry under the key job_list_items, and lets the
 * user open, delete or clear them. onCreate reads that entry and, when it holds at least one item,
 * wraps it in a DataAdapter and shows the list; otherwise it shows the rlDefault empty view. The
 * adapter and the activity share the same jobListItems list, so edits made by the delete and clear
 * dialogs appear after notifyDataSetChanged. Each confirmed edit also rewrites or removes the
 * cache entry, so the next launch reads the same state.
 */
package com.ralvinia.quavorio.dy;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.CollectJobResp;
import com.ralvinia.quavorio.refactory.RouterUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.ralvinia.quavorio.view.MyDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 最近浏览
 */
public class RecentlyViewListActivity extends BaseNoTitleActivity {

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
    @BindView(R.id.msg_searchBox)
    AutoCompleteTextView search;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.lvRecentlyView)
    ListView lvRecentlyView;
    @BindView(R.id.btnClear)
    TextView btnClear;
    @BindView(R.id.rlOrderDetailBottom)
    RelativeLayout rlOrderDetailBottom;
    @BindView(R.id.ivDefaultMention)
    ImageView ivDefaultMention;
    @BindView(R.id.tvDefaultMention)
    TextView tvDefaultMention;
    @BindView(R.id.rlDefault)
    RelativeLayout rlDefault;
    @BindView(R.id.btnDefaultMention)
    TextView btnDefaultMention;


    /**
     * List read from the cache. It is null or empty when nothing was stored, and in that case no
     * adapter is created.
     */
    private List<CollectJobResp.ListBean> jobListItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views inside it.
        setContentView(R.layout.activity_recently_view_list);
        ButterKnife.bind(this);

        initView();

        // Unchecked cast: the cached object is assumed to be a list of ListBean. A null result
        // takes the empty branch below.
        jobListItems = (List) mCache.getAsObject("job_list_items");
        if (jobListItems != null && jobListItems.size() > 0) {
            // ArrayAdapter keeps this same list object, so later removals from jobListItems change
            // what the adapter shows.
            dataAdapter = new DataAdapter(RecentlyViewListActivity.this, R.layout.fix_job_list_item, jobListItems);
            lvRecentlyView.setAdapter(dataAdapter);
            lvRecentlyView.setVisibility(View.VISIBLE);
            rlDefault.setVisibility(View.GONE);
        } else {
            lvRecentlyView.setVisibility(View.GONE);
            rlDefault.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        //toolBar
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The non-empty check also ensures dataAdapter was created in onCreate, since
                // clearCache calls notifyDataSetChanged on it.
                if (jobListItems != null && jobListItems.size() > 0) {
                    clearCache();
                }
            }
        });
        // The clear button repeats the same guarded action as ivRight.
        findViewById(R.id.btnClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jobListItems != null && jobListItems.size() > 0) {
                    clearCache();
                }
            }
        });

        tvTop.setText("最近浏览");
        btnDefaultMention = this.findViewById(R.id.btnDefaultMention);
        tvDefaultMention.setText("暂无浏览");
        // The empty view here shows only text; its action button is hidden.
        btnDefaultMention.setVisibility(View.GONE);
    }

    private DataAdapter dataAdapter;

    class DataAdapter extends ArrayAdapter<CollectJobResp.ListBean> {

        /**
         * Layout inflated for each new row, passed in from onCreate as fix_job_list_item.
         */
        int resourceId;
        LayoutInflater inflater;

        public DataAdapter(Context context, int resourceId, List<CollectJobResp.ListBean> objects) {
            super(context, resourceId, objects);
            this.resourceId = resourceId;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final CollectJobResp.ListBean bean = getItem(position);
            // Reuses a recycled row when the ListView provides one and inflates a new one only
            // otherwise. A new row takes parent's layout params but is not added to parent.
            convertView = (convertView != null) ? convertView : inflater.inflate(resourceId, parent, false);
            TextView tvSalary = (TextView) ViewHolder.get(convertView, R.id.tvSalary);
            TextView tvSubTitle = (TextView) ViewHolder.get(convertView, R.id.tvSubTitle);
            TextView tvJobInfo = (TextView) ViewHolder.get(convertView, R.id.tvJobInfo);
            // This ID comes from the easeui library's R class rather than the app's.
            TextView tvTitle = (TextView) ViewHolder.get(convertView, com.hyphenate.easeui.R.id.tvTitle);
            TextView tvDist = (TextView) ViewHolder.get(convertView, R.id.tvDist);
            TextView tvJobTitleMini = (TextView) ViewHolder.get(convertView, R.id.tvJobTitleMini);
            ImageView ivPositionPhoto = (ImageView) ViewHolder.get(convertView, R.id.ivPositionPhoto);
            // The row layout holds a loading block and a content block; this list only ever shows
            // content.
            convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
            convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);

            GlideApp.with(RecentlyViewListActivity.this)
                    .load(bean.getLogo())
                    .into(ivPositionPhoto);
            tvTitle.setText(bean.getJob_title());
            tvSalary.setText(bean.getBase_treatment());
            tvSubTitle.setText(bean.getSub_title());
            tvDist.setText(bean.getDist());
            tvJobInfo.setText(bean.getCompany_title());
            tvJobTitleMini.setText(bean.getJob_title_mini());
            // TextUtils.equals handles a null logo type, which then hides the mini title. For
            // example, logo_type "industry" shows it and any other value hides it.
            if (TextUtils.equals(bean.getLogo_type(), "industry")) {
                tvJobTitleMini.setVisibility(View.VISIBLE);
            } else {
                tvJobTitleMini.setVisibility(View.GONE);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The job detail route takes a list of {job_id, merchant_id} pairs; here it
                    // holds just the tapped job.
                    List<String[]> jobs = new ArrayList<>();
                    jobs.add(new String[]{bean.getJob_id(), bean.getMerchant_id()});
                    RouterUtil.INSTANCE.routeJobDetail(RecentlyViewListActivity.this, jobs, false, "job", 1, "", "", "", 0);
                }
            });

            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    delDialog(position);
                    // Returning true consumes the long press so it does not also fire the click
                    // that opens the job.
                    return true;
                }
            });
            return convertView;
        }
    }

    /**
     * 长按删除
     */
    private void delDialog(final int position) {
        TextView view = new TextView(this);
        view.setText("确认删除？");
        view.setTextColor(getResources().getColor(R.color.black));
        // On confirm, removes the row at the position captured when it was bound, refreshes the
        // list and writes the shortened list back to the cache. For example, with three items,
        // deleting position 1 leaves two, and those two are what onCreate loads next time.
        myDialog = new MyDialog(this, "提示", "确认删除？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobListItems.remove(position);
                dataAdapter.notifyDataSetChanged();
                mCache.put("job_list_items", (Serializable) jobListItems);
                //jobListItems为0，显示默认按钮
                if (jobListItems.size() <= 0) {
                    // Once the last item is gone the view switches to the empty state, matching
                    // what onCreate would show.
                    lvRecentlyView.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                }
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }


    private void clearCache() {
        TextView view = new TextView(this);
        view.setText("确认删除？");
        view.setTextColor(getResources().getColor(R.color.black));
        myDialog = new MyDialog(this, "提示", "确认删除？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cache entry is removed rather than stored empty, so the next onCreate reads
                // null and shows the empty view.
                mCache.remove("job_list_items");
                // Clearing the shared list empties the adapter too, since it holds the same list.
                jobListItems.clear();
                dataAdapter.notifyDataSetChanged();
                lvRecentlyView.setVisibility(View.GONE);
                rlDefault.setVisibility(View.VISIBLE);
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }
}
