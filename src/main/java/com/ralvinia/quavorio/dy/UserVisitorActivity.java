/*
 * Shows a paged list of visitor records and lets the user open a chat with a visitor. onCreate
 * binds the views, sets up the title bar and the empty-state text, then requests page 1. Each
 * response goes through dealData and addData, which append rows to allList, the list the adapter
 * draws. Paging is driven by the adapter: while pages remain, a placeholder row with an empty id
 * is appended, and drawing it calls getData for the next page unless isLoading shows a request is
 * already running. Tapping a row posts a chat check and, depending on its success code, starts
 * ChatActivity or shows the server message.
 */
package com.ralvinia.quavorio.dy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.ralvinia.quavorio.bean.CheckEasemobMsgResp;
import com.ralvinia.quavorio.bean.UserVisitorResp;
import com.ralvinia.quavorio.huanxin.ui.ChatActivity;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 访客记录
 */
public class UserVisitorActivity extends BaseNoTitleActivity {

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
    private DataAdapter dataAdapter;
    /**
     * Sent as page_id. addData advances it after appending a page, so it names the next page to
     * request.
     */
    private int pageIndex = 1;//默认第一页
    /**
     * Total page count, taken from the first non-empty response whose page info has a non-zero
     * num. While it is 0 the count is unknown, and addData then appends nothing.
     */
    private int pageSumNew = 0;
    private List<UserVisitorResp.ListBean> list;
    /**
     * Backing list shared with dataAdapter: the rows on screen plus, while more pages remain, a
     * trailing placeholder with an empty id.
     */
    private List<UserVisitorResp.ListBean> allList;
    private UserVisitorResp userVisitorResp;
    private String user_id;
    private String true_name;
    /**
     * Set from the start of getData until its response or failure, so the placeholder row does not
     * start a second request each time it is redrawn.
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_visitant);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    // 初始化标题栏和空数据提示
    private void initView() {
        tvTop.setText("访客记录");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
        tvDefaultMention.setText("暂无访客记录");
        btnDefaultMention.setVisibility(View.GONE);
    }

    private void getData() {
        isLoading = true;
        // pageIndex is sent as a string; after page 1 has been appended it is 2, so the next call
        // asks for page 2.
        map.put("page_id", pageIndex + "");
        OkHttpUtil.post(this, "http://api.app.example/UCenter/get_visitor_message_dy", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String json) {
                isLoading = false;
                userVisitorResp = JsonUtil.parseJsonToBean(json, UserVisitorResp.class);
                dealData();

            }

            @Override
            public void onFailure(Call call, Exception e) {
                isLoading = false;
                // A failure on the first load shows the empty-state view. Once rows exist it only
                // toasts, and the placeholder row stays, so redrawing it retries the same page.
                if (allList == null || allList.isEmpty()) {
                    lvVisitant.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                } else {
                    MentionUtil.showToast(UserVisitorActivity.this, "加载失败，请稍后重试");
                }
            }
        });

    }

    private void dealData() {
        // success 1 with rows appends them. success 1 with no rows, or any other code, shows the
        // empty state only when nothing has been loaded yet, so a later empty or failed page
        // leaves the existing rows in place.
        if (userVisitorResp.getSuccess() == 1) {
            if (userVisitorResp.getList() != null && userVisitorResp.getList().size() > 0) {
                lvVisitant.setVisibility(View.VISIBLE);
                rlDefault.setVisibility(View.GONE);
                addData(userVisitorResp);
            } else {
                if (allList == null || allList.isEmpty()) {
                    lvVisitant.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (allList == null || allList.isEmpty()) {
                lvVisitant.setVisibility(View.GONE);
                rlDefault.setVisibility(View.VISIBLE);
            }
        }

    }

    private void addData(UserVisitorResp resp) {
        if (resp.getList() != null && !resp.getList().isEmpty()) {
            if (list == null) {
                list = new ArrayList<>();
            }
            if (allList == null) {
                allList = new ArrayList<>();
            }
            // The page count is read once, from the first page that reports a non-zero num; later
            // pages do not change it.
            if (pageSumNew == 0) {
                if (resp.getPageInfo().getNum() != 0) {
                    pageSumNew = resp.getPageInfo().getPageCount();
                }
            }
            // list is then pointed at the response's own list, so it holds only the latest page.
            list.clear();
            list = resp.getList();
            // The adapter is created once and wraps allList itself, so appending to allList and
            // calling notifyDataSetChanged is enough to show new rows.
            if (dataAdapter == null) {
                dataAdapter = new DataAdapter(this, R.layout.visitant_item, allList);
                lvVisitant.setAdapter(dataAdapter);
            }
            if (pageSumNew != 0) {
                //判断是否不是请求第一页的数据
                if (pageIndex != 1) {
                    //移除loading view
                    dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
                }
                allList.addAll(list);
                // Example with pageSumNew 3: on page 1, 3 > 1 holds, pageIndex becomes 2 and a
                // placeholder is added. On page 3, 3 > 3 fails, pageIndex becomes 4 and no
                // placeholder is added, so paging stops.
                if (pageSumNew > pageIndex++) {//判断是否当前页小于总页数，如果是，则添加一个loading
                    UserVisitorResp.ListBean listBean = new UserVisitorResp.ListBean();
                    // An empty id is how getView recognises the placeholder row.
                    listBean.setId("");
                    allList.add(listBean);
                }
                dataAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 适配器
     */
    class DataAdapter extends ArrayAdapter<UserVisitorResp.ListBean> {

        int resourceId;
        private LayoutInflater inflater;

        public DataAdapter(Context context, int resource, List<UserVisitorResp.ListBean> objects) {
            super(context, resource, objects);
            resourceId = resource;
            // The context is cast to Activity, so the adapter must be built with an Activity.
            inflater = ((Activity) context).getLayoutInflater();//获取布局填充器
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final UserVisitorResp.ListBean userVisitorViewModel = getItem(position);
            // Rows are recycled: a passed-in convertView is reused, and every part below is set
            // again, including the visibility of both the content and the loading areas.
            if (null == convertView) {//加载布局
                convertView = inflater.inflate(resourceId, parent, false);
            }

            final CircleImageView imageView = ViewHolder.get(convertView, R.id.ivUserHeadIcon);
            TextView tvName = ViewHolder.get(convertView, R.id.tvName);
            TextView tvCompany = ViewHolder.get(convertView, R.id.tvCompany);//标题
            ImageView iv_gender = ViewHolder.get(convertView, R.id.ivGender);
            TextView tvSubTitle = ViewHolder.get(convertView, R.id.tvSubTitle);//内容
            TextView tvDistance = ViewHolder.get(convertView, R.id.tvDistance);//距离
            TextView tvTime = ViewHolder.get(convertView, R.id.tvTime);//时间

            // Drawing the placeholder is what loads the next page.
            if (TextUtils.isEmpty(userVisitorViewModel.getId())) {
                convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
                if (!isLoading) {
                    getData();//获取当前页的下一页数据
                }

            } else {
                convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
            }

            GlideApp.with(UserVisitorActivity.this).load(userVisitorViewModel.getLogo()).into(imageView);
            if (userVisitorViewModel != null) {
                tvName.setText(userVisitorViewModel.getName());//昵称
                tvCompany.setText(userVisitorViewModel.getPosition_titile());//标题
                int job_count = 0;
                // An empty or non-numeric job_count leaves 0. Example: "3" gives 在招X等3个职位, where X
                // is the position title; "1" drops the count; 0 or less shows 在招0个职位.
                try {
                    if (!TextUtils.isEmpty(userVisitorViewModel.getJob_count())) {
                        job_count = Integer.valueOf(userVisitorViewModel.getJob_count());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (job_count > 1) {
                    tvSubTitle.setText("在招" + userVisitorViewModel.getPosition_titile() + "等" + job_count + "个职位");//内容
                } else if (job_count == 1) {
                    tvSubTitle.setText("在招" + userVisitorViewModel.getPosition_titile() + "职位");//内容
                } else {
                    tvSubTitle.setText("在招0个职位");//内容
                }

                // Distance and unit are joined as they are, e.g. dist 1.2 and unit km give 1.2km.
                tvDistance.setText(userVisitorViewModel.getDist() + userVisitorViewModel.getDist_unit());//距离
                tvTime.setText(userVisitorViewModel.getIs_show_time() + "前");//时间
                //item背景色,is_read为1表示已读，否则为未读
                if (TextUtils.equals(userVisitorViewModel.getIs_read(), "1")) {
                    convertView.findViewById(R.id.llShowContent).setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    convertView.findViewById(R.id.llShowContent).setBackgroundColor(getResources().getColor(R.color.vistor_bg));
                }

                if (!TextUtils.isEmpty(userVisitorViewModel.getGender()) && TextUtils.equals(userVisitorViewModel.getGender(), "男")) {
                    iv_gender.setImageResource(R.drawable.friendinfo_male);
                } else {
                    iv_gender.setImageResource(R.drawable.friendinfo_female);
                }
                iv_gender.setVisibility(View.GONE);//不显示性别

            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares the stored user_id with the visitor's link_id. A match means the
                    // row is the current user, so no chat check is sent.
                    if (SharedPreferenceUtil.getInfoString(UserVisitorActivity.this, "user_id").equals(userVisitorViewModel.getLink_id())) {
                        Toast.makeText(UserVisitorActivity.this, "点击自己头像", Toast.LENGTH_SHORT).show();
                    } else {
                        //检查能否发起聊天
                        user_id = userVisitorViewModel.getLink_id();
                        true_name = userVisitorViewModel.getName();
                        // The check sends the row's to_user_id with the dpz prefix as sender and
                        // its link_id with the dpy prefix as receiver, with the prefixes exactly
                        // as written.
                        LinkedHashMap<String, String> map1 = new LinkedHashMap<>();
                        map1.put("from_user_id", "dpz" + userVisitorViewModel.getTo_user_id());
                        map1.put("to_user_id", "dpy" + userVisitorViewModel.getLink_id());
                        OkHttpUtil.post(UserVisitorActivity.this, "https://api.app.example//ChatMsg/check_easemob_msg_by_user", map1, new OkHttpCallBack.CallBackString() {

                            @Override
                            public void onResponse(String jsonData) {

                                CheckEasemobMsgResp checkEasemobMsgResp = JsonUtil.parseJsonToBean(jsonData, CheckEasemobMsgResp.class);

                                // Code 1 opens the chat with the server's greeting text and an
                                // empty error. Code 2 opens it with the server message as error
                                // and no greeting. Any other code only toasts the message.
                                if (checkEasemobMsgResp.getSuccess() == 1) {
                                    Intent intent = new Intent(UserVisitorActivity.this, ChatActivity.class);
                                    intent.putExtra("userId", "dpz" + userVisitorViewModel.getLink_id());
                                    intent.putExtra("nickName", userVisitorViewModel.getName());
                                    intent.putExtra("extra_say_hello", checkEasemobMsgResp.getList().getHello_msg());
                                    intent.putExtra("error", "");
                                    startActivity(intent);

                                } else if (checkEasemobMsgResp.getSuccess() == 2) {
                                    Intent intent = new Intent(UserVisitorActivity.this, ChatActivity.class);
                                    intent.putExtra("userId", "dpz" + userVisitorViewModel.getLink_id());
                                    intent.putExtra("nickName", userVisitorViewModel.getName());
                                    intent.putExtra("error", checkEasemobMsgResp.getMsg());
                                    startActivity(intent);
                                } else {
                                    MentionUtil.showToast(UserVisitorActivity.this, checkEasemobMsgResp.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Call request, Exception e) {
                                MentionUtil.showToast(UserVisitorActivity.this, "网络请求失败，请稍后重试");
                            }
                        });
                    }


                }
            });


            return convertView;
        }

    }

    @Override
    protected void onResume() {
        //返回页面时刷新列表的已读、未读状态
        if (dataAdapter != null) {
            dataAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }
}
