/*
 * Shows a paged list of the entries the user follows, fetched from the get_followed_dy endpoint.
 * onCreate binds the views, sets the title and empty-state text, then requests page 1. Each
 * response passes through dealData into addData, which appends the page to allList, the list the
 * adapter displays. While more pages remain, addData also appends a placeholder entry with an
 * empty id, and drawing that row in getView calls getData for the next page, so scrolling to the
 * bottom drives paging. The loading flag keeps at most one request in flight.
 */
package com.ralvinia.quavorio.dy;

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
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyFollowActivity extends BaseNoTitleActivity {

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
  /**
   * Page number to request next; addData increments it after each page it appends, once the total
   * page count is known.
   */
  private int pageIndex = 1;
  /**
   * Total page count. It stays 0 until a response whose page_info page is non-zero sets it, and
   * while it is 0 addData appends nothing.
   */
  private int pageSumNew = 0;
  /**
   * True while a page request is outstanding.
   */
  private boolean loading = false;
  private FollowDyResp followDyResp;
  /**
   * list holds the latest page's entries; allList accumulates every page plus any placeholder and
   * is the adapter's backing list.
   */
  private List<FollowDyResp.ListBean> list, allList;
  private DataAdapter dataAdapter;
  private DisplayImageOptions options;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_follow);
    ButterKnife.bind(this);
    initView();
    getData();
  }

  private void initView() {
    tvTop.setText("我的关注");
    ivBack.setVisibility(View.VISIBLE);
    ivBack.setOnClickListener(view -> finish());
    tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
    tvDefaultMention.setText("暂无关注");
    btnDefaultMention.setVisibility(View.GONE);
  }

  private void getData() {
    // Returns early while a request is outstanding, because getView calls this every time the
    // placeholder row is redrawn.
    if (loading) {
      return;
    }
    loading = true;
    // page_id carries the current pageIndex. pageIndex only advances in addData, so after a
    // failure the same page is requested again the next time the placeholder is drawn.
    map.put("page_id", "" + pageIndex);
    OkHttpUtil.post(this, "https://api.app.example/UCenter/get_followed_dy", map, new OkHttpCallBack.CallBackString() {

      @Override public void onFailure(Call call, Exception e) {
        loading = false;
        Toast.makeText(MyFollowActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
      }

      @Override public void onResponse(String response) {
        loading = false;
        // The parsed response replaces followDyResp, and dealData reads that field, so the two
        // steps must run in this order.
        followDyResp = JsonUtil.parseJsonToBean(response, FollowDyResp.class);
        dealData();
      }
    });
  }

  private void dealData() {
    // Only success == 1 with a non-empty list shows the list and appends the page. Any other
    // response hides the list and shows rlDefault, whatever pages are already loaded.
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
    // clear empties the previous page's list object. allList already copied those elements through
    // addAll, so it is not affected before list is replaced by the response's list.
    list.clear();
    list = followDyResp.getList();
    if (dataAdapter == null) {
      // The adapter is built on allList itself, so later addAll, add and remove calls on it change
      // what the ListView shows once notifyDataSetChanged runs.
      dataAdapter = new DataAdapter(this, R.layout.view_my_follow_item, allList);
      lvVisitant.setAdapter(dataAdapter);
    }
    if (pageSumNew != 0) {
      // 每次总行数-1,并且不是第一页时就删掉多余行
      if (pageIndex != 1) {
        // From page 2 on, the last row is the placeholder added for this request, so it is removed
        // before the new rows are appended.
        dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
      }

      allList.addAll(list);
      // The post-increment compares the old pageIndex. With total_page 3: page 1 adds a
      // placeholder and pageIndex becomes 2; page 2 removes it, adds rows and a new placeholder,
      // and pageIndex becomes 3; on page 3, 3 > 3 is false, so no placeholder is added and
      // pageIndex ends at 4.
      if (pageSumNew > pageIndex++) {
        FollowDyResp.ListBean listBean = new FollowDyResp.ListBean();
        listBean.setId("");
        allList.add(listBean);
      }
      dataAdapter.notifyDataSetChanged();
    }
  }

  @Override protected void onResume() {
    // Redraws the visible rows on return. A visible placeholder then calls getData again, which
    // the loading flag turns away while a request is pending.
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

    /**
     * Reuses convertView when one is given, otherwise inflates the item layout. Each row is then
     * switched between its content section and its loading section by the entry's id.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {

      FollowDyResp.ListBean listBean = getItem(position);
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

      // An empty id marks the placeholder. Drawing it requests pageIndex unless a request is
      // already outstanding.
      if (!TextUtils.isEmpty(listBean.getId())) {
        convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
      } else {
        getData();
        convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
        convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
      }

      // Loads the entry's logo into the round avatar with Glide on every bind, including the
      // placeholder, which has only its id set.
      GlideApp.with(MyFollowActivity.this).load(listBean.getLogo()).into(ivIcon);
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
