/*
 * Builds a paged list of candidate resumes from the company resume endpoint, filtered by a status
 * field, and shows an empty-state panel when there is nothing to show. getview binds the views and
 * requests the first page. Each response goes through addData, which appends rows to
 * allResumeListItems, the list the adapter displays. While more pages remain, a blank ListBean is
 * appended as a loading row. DataAdapter calls getData when it renders that row, so reaching the
 * bottom of the list drives the next request, with isLoading, pageIndex and the shared request map
 * coordinating the steps.
 */
package com.ralvinia.quavorio.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.DzRecommendVideoResp;
import com.ralvinia.quavorio.bean.DzRecommendVideoResp.ListBean;
import com.ralvinia.quavorio.refactory.ui.ContainerActivity;
import com.ralvinia.quavorio.refactory.ui.company.ResumePagerFragment;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.StringUtils;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.peldavik.base.util.DimenUtils;
import com.peldavik.base.util.MobileUtil;
import com.peldavik.base.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class NoConsiderView {

    /**
     * Must be an Activity, because getview and the adapter cast it to get a LayoutInflater.
     */
    private Context _context;
    private RelativeLayout rlDefault;
    private TextView tvDefaultMention;
    private ListView lvNewEnlist;

    /**
     * Created on the first non-empty response and bound to allResumeListItems, so changes to that
     * list appear after notifyDataSetChanged or remove.
     */
    private DataAdapter dataAdapter;
    /**
     * Holds only the rows of the latest response, before they are copied into allResumeListItems.
     */
    private List<ListBean> resumeListItems;
    /**
     * Every row shown so far, plus at most one trailing blank loading row; stays null until the
     * first non-empty response.
     */
    private List<ListBean> allResumeListItems;
    /**
     * Reused for every request; page_id is overwritten before each post.
     */
    private LinkedHashMap<String,String> map = new LinkedHashMap<>();

    /**
     * Next page to request, starting at 1; addData advances it after each page is appended.
     */
    private int pageIndex=1;
    /**
     * Computed once, from the first response that reports a non-zero page count; 0 means the count
     * is still unknown.
     */
    private int pageSumNew =0; //总页数
    /**
     * True while a request is in flight, so repeated draws of the loading row do not fire
     * duplicate requests.
     */
    private boolean isLoading = false;

    public NoConsiderView(Context context) {
        this._context = context;
    }

    /**
     * Inflates with a null root, so the caller's container supplies layout params when the view is
     * attached; the first page request starts before the view is returned.
     */
    public View getview(){
        LayoutInflater layoutInflater = ((Activity)_context).getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.view_alternative,null);
        initView(view);
        getData();
        return view;
    }

    /**
     * The empty-state button is hidden, so the empty panel shows only its message.
     */
    private void initView(View view) {
        lvNewEnlist = view.findViewById(R.id.lvNewEnlist);
        rlDefault = view.findViewById(R.id.rlDefault);

        View btnDefaultMention = view.findViewById(R.id.btnDefaultMention);
        btnDefaultMention.setVisibility(View.GONE);

        tvDefaultMention = view.findViewById(R.id.tvDefaultMention);
        tvDefaultMention.setText("暂时没有不考虑简历");
    }

    /**
     * Requests page pageIndex; it is called from getview, from refreshView, and from the adapter
     * when the loading row is drawn.
     */
    private void getData() {
        map.put("page_id",pageIndex+"");
        map.put("status","4");
        // Set before posting so that a redraw of the loading row during the request cannot start a
        // second one.
        isLoading = true;
        OkHttpUtil.post(_context, "http://api.app.example/List/company_resume_list",map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                isLoading = false;
                DzRecommendVideoResp dzRecommendVideoResp = JsonUtil.parseJsonToBean(response,DzRecommendVideoResp.class);

                // Rows are added only when the success flag is 1 and the list is non-empty; an
                // empty list or any other flag hides the list and shows the empty panel, even when
                // earlier pages were already shown.
                if (dzRecommendVideoResp.getSuccess() == 1 && dzRecommendVideoResp.getList()!=null){
                    if (dzRecommendVideoResp.getList().size()>0){
                        lvNewEnlist.setVisibility(View.VISIBLE);
                        rlDefault.setVisibility(View.GONE);
                        addData(dzRecommendVideoResp);
                    }else {
                        lvNewEnlist.setVisibility(View.GONE);
                        rlDefault.setVisibility(View.VISIBLE);
                    }
                }else {
                    lvNewEnlist.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                isLoading = false;
                // Failure shows the empty panel only when nothing has loaded yet, so rows from
                // earlier pages stay visible.
                if (allResumeListItems == null || allResumeListItems.isEmpty()) {
                    lvNewEnlist.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void addData(DzRecommendVideoResp dzRecommendVideoResp) {
        if (resumeListItems == null) {
            resumeListItems = new ArrayList<>();
        }

        if (allResumeListItems == null) {
            allResumeListItems = new ArrayList<>();
        }


        // Ceiling of total over 10: a total of 25 gives 24/10+1 = 3 pages, and a total of 10 gives
        // 1. It is set only once, so later changes in the total are not picked up.
        if (pageSumNew == 0 && dzRecommendVideoResp.getPage().getPageCount() != 0) {
            pageSumNew = (dzRecommendVideoResp.getPage().getTotal()-1)/10+1;
        }

        // Clears the previous response's list, not the displayed rows, which addAll already copied
        // into allResumeListItems.
        resumeListItems.clear();
        resumeListItems = dzRecommendVideoResp.getList();

        // The header is added before setAdapter, which ListView requires on older platform
        // versions.
        if (dataAdapter == null) {
            dataAdapter = new DataAdapter(_context, R.layout.layout_new_user_item, allResumeListItems);
            LayoutInflater inflater= LayoutInflater.from(_context);  //加载布局
            View header=inflater.inflate(R.layout.jpheader, null);
            lvNewEnlist.addHeaderView(header);
            lvNewEnlist.setAdapter(dataAdapter);
        }

        // With no known page count nothing is appended, so the rows of this response are not
        // shown.
        if (pageSumNew == 0) {
            return;
        }
        // Each page after the first was requested by the loading row, which is still the last
        // item; removing it first keeps at most one loading row, at the end.
        if (pageIndex != 1) {
            //去掉加载标志
            dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
        }
        allResumeListItems.addAll(resumeListItems);
        //判断是否添加进度条布局
        if (pageSumNew > pageIndex++){
            ListBean listBean = new ListBean();
            allResumeListItems.add(listBean);
        }

        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Renders allResumeListItems and treats any item with a blank user id as the loading row.
     */
    class DataAdapter extends ArrayAdapter<ListBean> {
        int resourceId;
        LayoutInflater inflater;


        public DataAdapter(Context context, int resource, List<ListBean> datas) {
            super(context, resource, datas);
            resourceId = resource;
            // Uses the outer context's inflater rather than the constructor argument; when built
            // from addData the two are the same Activity.
            inflater = ((Activity) _context).getLayoutInflater();
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ListBean item = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            //是加载更多的item
            if (StringUtils.isBlank(item.getUser_id())) {
                if (!isLoading) {
                    getData();
                }
                // Removes a click listener that a recycled resume row left behind.
                convertView.setOnClickListener(null);
                convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
                return convertView;
            } else {
                convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
            }
            //+++++++++++++++++用户头像设置++++++++++++++++++++++
            String imgUrl = item.getAvatar();
            ImageView logo = (ImageView) convertView.findViewById(R.id.user_logo);
            // With no avatar, the pending Glide load on the recycled ImageView is cleared, so an
            // earlier row's image cannot arrive later and replace the default portrait.
            if (!StringUtils.isBlank(imgUrl)) {
                GlideApp.with(getContext())
                        .load(imgUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.default_portrait))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(logo);
            } else {
                GlideApp.with(getContext()).clear(logo);
                logo.setImageResource(R.drawable.default_portrait);
            }
            //+++++++++++++++++用户姓名设置++++++++++++++++++++++
            TextView name = (TextView) convertView.findViewById(R.id.tv_user_name);
            name.setText(item.getFull_name());

            //+++++++++++++++++性别设置++++++++++++++++++++++
            if (StringUtils.equals("女", item.getGender())) {
                CircleImageView genderImg = convertView.findViewById(R.id.gender);
                genderImg.setImageResource(R.mipmap.ic_women_select);
            } else {
                CircleImageView genderImg = convertView.findViewById(R.id.gender);
                genderImg.setImageResource(R.mipmap.ic_men_select);
            }
            //++++++++++++++++++城市、工作年限、学历+++++++++++++++++++++
            TextView workCondition = (TextView) convertView.findViewById(R.id.tv_city);
            workCondition.setText(item.getCity() + " | " +
                    item.getWork_experience_title() + " | " +
                    item.getEducation_level());

            //+++++++++++++++++工作类型+++++++++++++++++++++
            TextView fields = (TextView) convertView.findViewById(R.id.worked);
            fields.setText(item.getWork_job_position());


            //+++++++++++++++++距离+++++++++++++++++++++
            TextView dist = (TextView) convertView.findViewById(R.id.dist);
            dist.setText(item.getDist());
            //+++++++++++++++++工资+++++++++++++++++++++
            TextView wages = (TextView) convertView.findViewById(R.id.wages);
            wages.setText(item.getExpected_treatment_title());

            //+++++++++++++++++基本信息+++++++++++++++++++++
            TextView tvBaseInfo = convertView.findViewById(R.id.tvBaseInfo);
            tvBaseInfo.setText(item.getBase_info());

            showExpectTags(convertView, item);


            // Only the first video's cover is shown, and recycled rows without videos hide all
            // three video panels again.
            if (item.getVideo_info() == null || item.getVideo_info().isEmpty()) {
                convertView.findViewById(R.id.rlVideoCover).setVisibility(View.GONE);
                convertView.findViewById(R.id.ivShadow).setVisibility(View.GONE);
                convertView.findViewById(R.id.ivPlay).setVisibility(View.GONE);

            } else {//绑定视频
                convertView.findViewById(R.id.rlVideoCover).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.ivShadow).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.ivPlay).setVisibility(View.VISIBLE);
                String imgCover = item.getVideo_info().get(0).getCover_url();
                ImageView ivCover = (ImageView) convertView.findViewById(R.id.videoCover);
                GlideApp.with(getContext())
                        .load(imgCover)
                        .apply(new RequestOptions().placeholder(R.drawable.default_portrait))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivCover);

            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> userIds = new ArrayList<>();
                    userIds.add(item.getUser_id());
                    // Opens a resume pager that holds only this row's user id.
                    ContainerActivity.Companion.goAndContainerFragment(_context,new ResumePagerFragment(userIds, false, 1, "", "", "",0,true),null,null);
                }
            });

            return convertView;
        }

        private void showExpectTags(View convertView, ListBean resume) {
            LinearLayout ll_tags = (LinearLayout) convertView.findViewById(R.id.ll_tags);
            // Recycled rows still hold the tags of the row they showed before, so those are
            // removed first; a blank expected position leaves no tags.
            ll_tags.removeAllViews();
            if (StringUtil.isBlank(resume.getExpected_job_position()))
                return;
            // Each comma-separated part becomes its own tag, so "a,b" gives two tags; an empty
            // part between two commas still becomes an empty tag.
            String[] tags = resume.getExpected_job_position().split(",");
            int size = tags.length;
            for (int i = 0; i < size; i++) {
                TextView tv_tag = new TextView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margin and padding are both 5dp, computed through two different helpers.
                params.rightMargin = DimenUtils.dp2px(5);
                tv_tag.setGravity(Gravity.CENTER_VERTICAL);
                int p = MobileUtil.dpToPx(getContext(), 5);
                tv_tag.setPadding(p, p, p, p);
                tv_tag.setTextColor(Color.parseColor("#666666"));
                tv_tag.setTextSize(12);
                tv_tag.setLayoutParams(params);
                tv_tag.setText(tags[i]);
                ll_tags.addView(tv_tag);
            }
        }
    }

    /**
     * Requests page pageIndex again without resetting the page counter or the rows already shown.
     */
    public void refreshView() {
        getData();
    }

}
