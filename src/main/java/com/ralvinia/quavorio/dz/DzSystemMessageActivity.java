/*
 * Shows a paged list of system messages, fetched by POST from one of two endpoints picked by the
 * "is_dz" preference flag. onCreate binds views, initView loads that flag and sets the title and
 * empty-state text, then getData requests the page in pageIndex. showData sends a successful,
 * non-empty reply to addData, or else shows the empty placeholder rlDefault. addData appends each
 * page to allResumeListItems, the list behind DataAdapter, and adds a trailing item with an empty
 * id while pages remain. Drawing that item calls getData again, so reaching the end of the list
 * loads the next page.
 */
package com.ralvinia.quavorio.dz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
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
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.CheckEasemobMsgResp;
import com.ralvinia.quavorio.bean.SystemMessageResp;
import com.ralvinia.quavorio.huanxin.ui.ChatActivity;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.ralvinia.quavorio.view.MyDialog;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class DzSystemMessageActivity extends BaseNoTitleActivity {


    /**
     * Last parsed page reply; each successful getData overwrites it, and the failure path of the
     * non-dz branch checks it for null to tell whether any page has loaded yet.
     */
    private SystemMessageResp systemMessageResp;
    /**
     * Items of the latest page only; addData replaces this reference with each reply's list before
     * copying its elements into allResumeListItems.
     */
    private List<SystemMessageResp.ListBean> resumeListItems;
    /**
     * Index of the row whose delete was last confirmed; the dialog click sets it and the delete
     * reply reads it.
     */
    private int currentPosition;
    /**
     * List behind dataAdapter: every loaded message in order, plus a trailing placeholder with id
     * "" while more pages remain.
     */
    private List<SystemMessageResp.ListBean> allResumeListItems;
    private DataAdapter dataAdapter;
    /**
     * Chat partner details copied from the tapped message before requestData; its reply handler
     * reads them to fill the ChatActivity extras.
     */
    private String full_name;
    private String user_id;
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
    @BindView(R.id.lvMessage)
    ListView lvMessage;
    @BindView(R.id.ivDefaultMention)
    ImageView ivDefaultMention;
    @BindView(R.id.tvDefaultMention)
    TextView tvDefaultMention;
    @BindView(R.id.btnDefaultMention)
    TextView btnDefaultMention;
    @BindView(R.id.rlDefault)
    RelativeLayout rlDefault;
    /**
     * Loaded in initView; picks the message endpoint and which of "dpy" and "dpz" prefixes each
     * side of the chat ids.
     */
    private boolean isDz=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        // initView must run before getData, because it loads isDz, which getData uses to choose
        // the endpoint.
        initView();
        getData();

    }

    private void initView() {
        isDz=SharedPreferenceUtil.getInfoBoolean(DzSystemMessageActivity.this,"is_dz",false);
        //标题
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTop.setText("系统消息");

        btnDefaultMention = (TextView) findViewById(R.id.btnDefaultMention);
        // The empty placeholder shows only this text; its button is hidden.
        tvDefaultMention.setText("暂无消息");
        btnDefaultMention.setVisibility(View.GONE);

    }

    /**
     * Posts the from/to ids built in a row click, then acts on the success code. Code 1 opens
     * ChatActivity with the server greeting as extra_say_hello and an empty error. Code 2 opens it
     * with the server msg as error and no greeting when isDz; otherwise it opens it as for code 1.
     * Any other code shows the msg as a toast. A failed request shows a network-error toast.
     */
    private void requestData(LinkedHashMap<String, String> params) {
        OkHttpUtil.post(DzSystemMessageActivity.this, "http://api.jobapp.example/UCenter/check_easemob_msg", params, new OkHttpCallBack.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(DzSystemMessageActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                CheckEasemobMsgResp checkEasemobMsgResp = JsonUtil.parseJsonToBean(response, CheckEasemobMsgResp.class);
                if (checkEasemobMsgResp.getSuccess() == 1) {
                    // The partner id gets the same prefix as the to_user_id sent from the row
                    // click: "dpy" when isDz, "dpz" otherwise.
                    if (isDz) {
                        Intent intent = new Intent(DzSystemMessageActivity.this, ChatActivity.class);
                        intent.putExtra("userId", "dpy" + user_id);
                        intent.putExtra("nickName", full_name);
                        intent.putExtra("extra_say_hello", checkEasemobMsgResp.getList().getHello_msg());
                        intent.putExtra("error", "");
                        startActivity(intent);
                    } else {

                        Intent intent = new Intent(DzSystemMessageActivity.this, ChatActivity.class);
                        intent.putExtra("userId", "dpz" + user_id);
                        intent.putExtra("nickName", full_name);
                        intent.putExtra("extra_say_hello", checkEasemobMsgResp.getList().getHello_msg());
                        intent.putExtra("error", "");
                        startActivity(intent);

                    }

                } else if (checkEasemobMsgResp.getSuccess() == 2) {
                    if (isDz) {
                        Intent intent = new Intent(DzSystemMessageActivity.this, ChatActivity.class);
                        intent.putExtra("userId", "dpy" + user_id);
                        intent.putExtra("nickName", full_name);
                        intent.putExtra("error", checkEasemobMsgResp.getMsg());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(DzSystemMessageActivity.this, ChatActivity.class);
                        intent.putExtra("userId", "dpz" + user_id);
                        intent.putExtra("nickName", full_name);
                        intent.putExtra("extra_say_hello", checkEasemobMsgResp.getList().getHello_msg());
                        intent.putExtra("error", "");
                        startActivity(intent);
                    }
                } else {
                    MentionUtil.showToast(DzSystemMessageActivity.this, checkEasemobMsgResp.getMsg());
                }
            }
        });
    }

    /**
     * Page to request next, starting at 1; addData advances it after it appends a page.
     */
    private int pageIndex = 1;
    /**
     * Total page count, taken once from the first reply whose page info has a nonzero num; while
     * it stays 0, addData appends nothing.
     */
    private int pageSumNew = 0;
    private boolean isLoading = false;

    private void getData() {
        // getView calls getData each time the placeholder row is drawn, so this flag drops repeat
        // calls while a request is pending; every callback clears it.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // 系统消息，按页请求
        map.put("page_id", "" + pageIndex);
        if(isDz){
            OkHttpUtil.post(DzSystemMessageActivity.this, "http://api.jobapp.example/UCenter/get_system_message_dz", map, new OkHttpCallBack.CallBackString() {


                @Override
                public void onResponse(String response) {
                    isLoading = false;
                    systemMessageResp = JsonUtil.parseJsonToBean(response, SystemMessageResp.class);

                    showData();
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    // Unlike the other branch, failure here shows no toast and always calls
                    // showData with whatever reply was stored last.
                    isLoading = false;

                    showData();
                }
            });
        }else{
            OkHttpUtil.post(DzSystemMessageActivity.this, "http://api.jobapp.example/UCenter/get_system_message_dy", map, new OkHttpCallBack.CallBackString() {


                @Override
                public void onResponse(String response) {
                    isLoading = false;
                    systemMessageResp = JsonUtil.parseJsonToBean(response, SystemMessageResp.class);

                    showData();
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    isLoading = false;
                    MentionUtil.showToast(DzSystemMessageActivity.this, "加载失败，请重试");
                    // Only when no page has loaded yet does a failure switch to the empty state;
                    // later failures leave the list and its placeholder row as they are.
                    if (systemMessageResp == null) {
                        showData();
                    }
                }
            });
        }


    }

    /**
     * A null reply, a success code other than 1, or an empty list hides the list and shows
     * rlDefault; only a non-empty successful page goes to addData.
     */
    private void showData() {
        if (systemMessageResp != null && systemMessageResp.getSuccess() == 1) {
            if (systemMessageResp.getList()!=null&&systemMessageResp.getList().size()>0) {
                lvMessage.setVisibility(View.VISIBLE);
                addData(systemMessageResp);
            } else {
                lvMessage.setVisibility(View.GONE);
                rlDefault.setVisibility(View.VISIBLE);
            }
        } else {
            lvMessage.setVisibility(View.GONE);
            rlDefault.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example with pageCount 3: page 1 sets pageSumNew to 3, appends, adds a placeholder and moves
     * pageIndex to 2; page 2 removes the placeholder, appends, adds a new one, pageIndex 3; page 3
     * removes it, appends, and since 3 > 3 fails adds none, leaving pageIndex 4.
     */
    private void addData(SystemMessageResp systemMessageResp) {
        if (resumeListItems == null) {
            resumeListItems = new ArrayList<SystemMessageResp.ListBean>();
        }

        if (allResumeListItems == null) {
            allResumeListItems = new ArrayList<SystemMessageResp.ListBean>();
        }
        if (pageSumNew == 0 && systemMessageResp.getPageInfo().getNum() != 0) {
            pageSumNew = systemMessageResp.getPageInfo().getPageCount();
        }

        // addAll already copied the previous page's elements into allResumeListItems, so clearing
        // the old list removes no rows.
        resumeListItems.clear();
        resumeListItems = systemMessageResp.getList();
        // Created once over allResumeListItems, so later edits to that list appear after
        // notifyDataSetChanged.
        if (null == dataAdapter) {
            dataAdapter = new DataAdapter(DzSystemMessageActivity.this, R.layout.message_list_item, allResumeListItems);
            lvMessage.setAdapter(dataAdapter);
        }
        if (pageSumNew != 0) {
            // From page 2 on, the last row is the placeholder from the previous call; removing it
            // through the adapter removes it from allResumeListItems, the list the adapter wraps.
            if (pageIndex != 1) {
                //如果有底部加载页面，把底部页面去除
                dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
            }
            allResumeListItems.addAll(resumeListItems);
            // The post-increment compares with the page just loaded and then advances to the next
            // one.
            if (pageSumNew > pageIndex++) {
                //如果当前未加载完成
                SystemMessageResp.ListBean bottomloadingBean = new SystemMessageResp.ListBean();
                bottomloadingBean.setId("");//区分是否是加载页面
                allResumeListItems.add(bottomloadingBean);
            }
            dataAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Redraws rows when coming back from another screen, so messages marked read by a tap lose
     * their unread flag.
     */
    @Override
    protected void onResume() {
        if (null != dataAdapter) {
            dataAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }


    /**
     * Draws each message row from allResumeListItems, reusing convertView. A placeholder row shows
     * the loading layout and triggers getData; other rows get click and long-press handlers.
     */
    class DataAdapter extends ArrayAdapter<SystemMessageResp.ListBean> {

        int resourceId;
        LayoutInflater inflater;

        public DataAdapter(Context context, int resource, List<SystemMessageResp.ListBean> objects) {
            super(context, resource, objects);
            resourceId = resource;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final SystemMessageResp.ListBean bean = getItem(position);
            View view;
            if (convertView == null) {
                view = inflater.inflate(resourceId, parent, false);
            } else {
                view = convertView;
            }

            //加载信息
            final TextView tvContent = ViewHolder.get(view, R.id.tvContent);
            final FrameLayout rlMessageListRoot = ViewHolder.get(view, R.id.rlMessageListRoot);
            final TextView tvTopicTitle = ViewHolder.get(view, R.id.tTopicTitle);
            final TextView tvTime = ViewHolder.get(view, R.id.tvTime);
            final ImageView ivUserHeadIcon = ViewHolder.get(view, R.id.ivUserHeadIcon);
            final ImageView ivMessageFlag = ViewHolder.get(view, R.id.ivMessageFlag);
            tvTopicTitle.setText(bean.getTitle());
            tvContent.setText(bean.getContent());
            tvTime.setText(bean.getIs_show_time());
            if ("0".equals(bean.getIs_read())) {
                //未读显示标志
                ivMessageFlag.setVisibility(View.VISIBLE);
            } else {
                ivMessageFlag.setVisibility(View.GONE);
            }
            // Glide loads the sender logo on every bind, so a reused row gets the image for its
            // current item.
            GlideApp.with(DzSystemMessageActivity.this).load(bean.getLogo()).into(ivUserHeadIcon);

            /**
             * 加载更多
             * */
            if (TextUtils.isEmpty(bean.getId())) {//已经滑到底部
                // Drawing the placeholder requests the next page, and getData's isLoading guard
                // drops repeats when this row is redrawn. The early return skips the click and
                // long-press setup below.
                getData();
                view.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                view.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
                return view;
            } else {
                view.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                view.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
                rlMessageListRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Marks the message read only in memory; the unread flag clears when the
                        // list is next redrawn, as in onResume.
                        bean.setIs_read("1");
                        // link_type picks the action: "xms" opens a chat, "myCompany" opens
                        // AuthenticationAllActivity, and the sys_xtkb_msg01/03 and txsh types do
                        // nothing.
                        if ("xms".equals(bean.getLink_type())) {
                            // A message sent by the current user only shows a toast and opens no
                            // chat.
                            if(SharedPreferenceUtil.getInfoString(DzSystemMessageActivity.this,"user_id").equals(bean.getFrom_user_id())){
                                Toast.makeText(DzSystemMessageActivity.this,"点击自己头像",Toast.LENGTH_SHORT).show();
                            }else{
                                // Stored in fields because requestData's reply, not this click,
                                // builds the chat intent.
                                user_id=bean.getFrom_user_id();
                                full_name=bean.getTitle();
                                // With isDz the sender is "dpz" plus the stored company_id and the
                                // receiver is "dpy" plus the message sender; otherwise the sender
                                // is "dpy" plus the own user_id and the receiver is "dpz" plus the
                                // message sender.
                                if(isDz){
                                    LinkedHashMap params = new LinkedHashMap();
                                    params.put("from_user_id", "dpz"+ SharedPreferenceUtil.getInfoString(DzSystemMessageActivity.this,"company_id"));
                                    params.put("to_user_id", "dpy" + user_id);
                                    requestData(params);
                                }else{
                                    LinkedHashMap params = new LinkedHashMap();
                                    params.put("from_user_id", "dpy"+ SharedPreferenceUtil.getInfoString(DzSystemMessageActivity.this,"user_id"));
                                    params.put("to_user_id", "dpz" + user_id);
                                    requestData(params);
                                }

                            }



                        } else if ("myCompany".equals(bean.getLink_type())) {
                            //跳转到我的公司认证
                            Intent intent=new Intent(DzSystemMessageActivity.this,AuthenticationAllActivity.class);
                            startActivity(intent);

                        } else if ("sys_xtkb_msg01".equals(bean.getLink_type()) || "sys_xtkb_msg03".equals(bean.getLink_type())) {

                        } else if ("txsh".equals(bean.getLink_type())) {
                        }
                    }
                });
            }

            // Both branches set the same colors, so read state shows only through ivMessageFlag.
            if ("1".equals(bean.getIs_read())) {
                //已读颜色
                tvTopicTitle.setTextColor(getResources().getColor(R.color.subtitle_font_news_color));
                tvContent.setTextColor(getResources().getColor(R.color.default_page_tips_font_news_color));
            } else {
                //未读颜色
                tvTopicTitle.setTextColor(getResources().getColor(R.color.subtitle_font_news_color));
                tvContent.setTextColor(getResources().getColor(R.color.default_page_tips_font_news_color));
            }

            // A long press opens a confirm dialog; confirming posts this message id to the delete
            // endpoint.
            rlMessageListRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    TextView title = new TextView(DzSystemMessageActivity.this);
                    title.setText("确认删除？");
                    title.setTextColor(getResources().getColor(R.color.black));
                    myDialog = new MyDialog(DzSystemMessageActivity.this, "提示", "确认删除？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Saved in a field so the async delete reply knows which row to
                            // remove.
                            currentPosition = position;
                            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                            params.put("id", bean.getId());
                            OkHttpUtil.post(DzSystemMessageActivity.this, "http://api.jobapp.example/Company/del_company_message", params, new OkHttpCallBack.CallBackString() {

                                // A failed delete request changes nothing and shows no message.
                                @Override
                                public void onFailure(Call call, Exception e) {

                                }

                                @Override
                                public void onResponse(String response) {
                                    BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                                    if (baseBeanResp.getSuccess() == 1) {
                                        // Removes the row by its saved index from the backing
                                        // list; if that empties the list, the empty placeholder is
                                        // shown.
                                        allResumeListItems.remove(currentPosition);
                                        dataAdapter.notifyDataSetChanged();
                                        MentionUtil.showToast(DzSystemMessageActivity.this, "删除成功");
                                        if (allResumeListItems.size() <= 0) {
                                            lvMessage.setVisibility(View.GONE);
                                            rlDefault.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        MentionUtil.showToast(DzSystemMessageActivity.this, baseBeanResp.getMsg());
                                    }
                                }
                            });
                            // The dialog closes as soon as the request is sent, before any reply.
                            myDialog.dismiss();
                        }
                    });

                    myDialog.show();

                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });


            return view;
        }
    }
}
