/*
 * Shows a paged list of the user's followers from the get_follower_dy endpoint, using the same
 * paging scheme as the follow list. onCreate binds the views and requests page 1. Responses pass
 * through dealData into addData, which appends each page to allList, the adapter's list, and adds
 * an empty-id placeholder while pages remain. Drawing that placeholder in getView requests the
 * next page, but only when loading is false, since getData itself does not check the flag. A
 * failure before any rows exist shows the empty-state view.
 */
package com.ralvinia.quavorio.dy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.ralvinia.quavorio.bean.FollowDyResp;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的粉丝
 */
@Deprecated
public class MyFollowerActivity extends BaseNoTitleActivity {

  @BindView(R.id.tvTop) TextView tvTop;
  @BindView(R.id.ivBack) ImageView ivBack;
  @BindView(R.id.ivRight) ImageView ivRight;
  @BindView(R.id.tvRight) TextView tvRight;
  @BindView(R.id.tvLeft) TextView tvLeft;
  @BindView(R.id.handle) ImageView handle;
  @BindView(R.id.search) AutoCompleteTextView search;
  @BindView(R.id.slidingdrawer) SlidingDrawer slidingdrawer;
  @BindView(R.id.rlDrawer) RelativeLayout rlDrawer;
  @BindView(R.id.lvVisitant) ListView lvVisitant;
  @BindView(R.id.ivDefaultMention) ImageView ivDefaultMention;
  @BindView(R.id.tvDefaultMention) TextView tvDefaultMention;
  @BindView(R.id.btnDefaultMention) TextView btnDefaultMention;
  @BindView(R.id.rlDefault) RelativeLayout rlDefault;
  @BindView(R.id.aboveLayout) RelativeLayout aboveLayout;
  private String true_name;
  private String user_id;
  /**
   * Next page to request; advanced in addData only after a page has been appended.
   */
  private int pageIndex = 1;
  /**
   * Total pages, read from the first response with a non-zero page_info page. While it is 0,
   * addData skips appending.
   */
  private int pageSumNew = 0;
  private FollowDyResp followDyResp;
  private List<FollowDyResp.ListBean> list, allList;
  private DataAdapter dataAdapter;
  private DisplayImageOptions options;
  /**
   * Set while a request is pending; getView reads it before asking for another page.
   */
  private boolean loading;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_follower);
    ButterKnife.bind(this);
    initView();
    getData();
  }

  private void initView() {
    tvTop.setText("我的粉丝");
    ivBack.setVisibility(View.VISIBLE);
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
    tvDefaultMention.setText("暂无粉丝");
    btnDefaultMention.setVisibility(View.GONE);
  }

  private void getData() {
    // page_id is the current pageIndex. getData sets loading but does not check it, so any caller
    // must check it first.
    map.put("page_id", "" + pageIndex);
    loading = true;
    OkHttpUtil.post(this, "https://api.app.example/UCenter/get_follower_dy", map, new OkHttpCallBack.CallBackString() {

      @Override public void onFailure(Call call, Exception e) {
        loading = false;
        // Keeps rows that are already loaded visible after a later page fails; the empty view
        // replaces the list only while nothing is loaded.
        if (allList == null || allList.isEmpty()) {
          lvVisitant.setVisibility(View.GONE);
          rlDefault.setVisibility(View.VISIBLE);
        }
      }

      @Override public void onResponse(String response) {
        loading = false;
        followDyResp = JsonUtil.parseJsonToBean(response, FollowDyResp.class);
        dealData();
      }
    });
  }

  private void dealData() {
    // Only success == 1 with a non-empty list appends the page; any other response hides the list
    // and shows rlDefault.
    if (followDyResp.getSuccess() == 1) {
      if (null != followDyResp.getList() && followDyResp.getList().size() > 0) {
        lvVisitant.setVisibility(View.VISIBLE);
        rlDefault.setVisibility(View.GONE);
        addData(followDyResp);
      } else {
        lvVisitant.setVisibility(View.GONE);
        rlDefault.setVisibility(View.VISIBLE);
      }
    } else {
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
    //        每次先判断是否已有了总页数,第一次时获取
    if (pageSumNew == 0 && followDyResp.getPage_info().getPage() != 0) {
      pageSumNew = followDyResp.getPage_info().getTotal_page();
    }
    // clear empties the previous page's list object, whose elements allList already copied, before
    // list is replaced by the response's list.
    list.clear();
    list = followDyResp.getList();
    if (dataAdapter == null) {
      // The adapter wraps allList directly, so changes to allList appear on the next
      // notifyDataSetChanged.
      dataAdapter = new DataAdapter(this, R.layout.view_my_follow_item, allList);
      lvVisitant.setAdapter(dataAdapter);
    }
    if (pageSumNew != 0) {
      // 每次总行数-1,并且不是第一页时就删掉多余行
      if (pageIndex != 1) {
        // From page 2 on, the last row is the placeholder that triggered this request, so it is
        // removed before the new rows go in.
        dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
      }

      allList.addAll(list);
      // With total_page 2: page 1 is appended, 2 > 1 holds, so a placeholder follows and pageIndex
      // becomes 2; page 2 removes the placeholder and appends its rows, 2 > 2 fails, so no
      // placeholder is added and pageIndex ends at 3.
      if (pageSumNew > pageIndex++) {
        FollowDyResp.ListBean listBean = new FollowDyResp.ListBean();
        listBean.setId("");
        allList.add(listBean);
      }
      dataAdapter.notifyDataSetChanged();
    }
  }

  @Override protected void onResume() {
    // Redraws the visible rows on return; a visible placeholder may then request its page again if
    // no request is pending.
    if (dataAdapter != null) {
      dataAdapter.notifyDataSetChanged();
    }
    super.onResume();
  }

  class DataAdapter extends ArrayAdapter<FollowDyResp.ListBean> {
    int resourceId;
    LayoutInflater inflater;

    public DataAdapter(Context context, int layoutResourceId, List<FollowDyResp.ListBean> objects) {
      super(context, layoutResourceId, objects);
      this.resourceId = layoutResourceId;
      inflater = ((Activity) context).getLayoutInflater();
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {

      final FollowDyResp.ListBean listBean = getItem(position);
      // 必须通过下面语句来重新获得
      if (convertView == null) {
        convertView = inflater.inflate(resourceId, parent, false);
      }
      CircleImageView ivIcon =
          (CircleImageView) com.ralvinia.quavorio.utils.ViewHolder.get(convertView,
              R.id.ivUserHeadIcon);
      TextView tvName = (TextView) com.ralvinia.quavorio.utils.ViewHolder.get(convertView,
          R.id.tvFollowTitle);
      TextView tvTime =
          (TextView) com.ralvinia.quavorio.utils.ViewHolder.get(convertView, R.id.tvFollowSubTitle);

      // The empty-id placeholder from addData shows the loading row and requests the next page;
      // every other row is shown as content.
      boolean isMore = null != listBean && "".equals(listBean.getId());
      convertView.findViewById(R.id.llShowContent).setVisibility(isMore ? View.GONE : View.VISIBLE);
      convertView.findViewById(R.id.llBottomloading).setVisibility(isMore ? View.VISIBLE : View.GONE);
      // The loading check stops repeated redraws of the placeholder from posting duplicate
      // requests for the same pageIndex.
      if (isMore && !loading) {
        getData();
      }
      // Loads the entry's logo into the round avatar with Glide on every bind, including the
      // placeholder, which has only its id set.
      GlideApp.with(MyFollowerActivity.this).load(listBean.getLogo()).into(ivIcon);
      if (null != listBean) {
        tvName.setText(listBean.getTrue_name());
        tvTime.setText(listBean.getCompany_title());
      }

      convertView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
        }
      });
      return convertView;
    }
  }
}
