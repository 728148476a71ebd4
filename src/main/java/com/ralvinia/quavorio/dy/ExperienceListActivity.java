/*
 * Shows the work experiences of one resume, fetched from a server, and a row of wrapped position
 * labels above them. onCreate binds the views, initView puts the intent's resume_id into the
 * request map and wires the click targets, and getData posts that map, so that a reply goes to
 * addData or to a one-row placeholder list. DataAdapter builds each row and opens
 * ExperienceDetailActivity, with request code 50 to add or 20 to edit. onActivityResult reloads on
 * result code 51, and a confirmed delete posts the work_id and reloads on success. refresh and
 * getView share the same label-wrapping loop, which measures each label against the screen width
 * mWidth.
 */
package com.ralvinia.quavorio.dy;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.PositionListItem;
import com.ralvinia.quavorio.bean.WorkExperienceListResp;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.ralvinia.quavorio.view.LabelViewJob;
import com.ralvinia.quavorio.view.MyDialog;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//工作经历列表的Activity
public class ExperienceListActivity extends BaseNoTitleActivity {

    /**
     * 数据列表
     */
    @BindView(R.id.lvWorkExperience)
    ListView lvWorkExperience;
    /**
     * 无工作经历是的图标和提示文字
     */
    @BindView(R.id.tvDefaultMention)
    TextView tvDefaultMention;
    /**
     * Tapping this area also opens ExperienceDetailActivity with request code 50, the same as the
     * footer button.
     */
    @BindView(R.id.rlDefault)
    RelativeLayout rlDefault;
    /**
     * 是否已经添加了底部按钮
     */
    private boolean hasFoot = false;
    /**
     * 待删除数据的下标
     */
    int currentPosition;

    /**
     * 添加经历的底部按钮，获取到非空列表数据时添加到ListView中
     */
    private View foot;
    /**
     * 数据适配器
     */
    private DataAdapter dataAdapter;
    /**
     * 工作经历列表对象，从网络获取其对应的Json并解析
     */
    private WorkExperienceListResp workExperienceListResp;

    /**
     * positionName, positionId and indexId hold parallel comma-separated lists, so the n-th name
     * goes with the n-th id and index id; they are set in addData or from a picker result.
     */
    private String positionName;
    private String positionId;
    private String indexId;
    private String from;

    /**
     * Screen width from CommonUtil.getScreenWidth, used as the upper limit when packing labels
     * into a row.
     */
    private int mWidth;
    /**
     * 挂载标签控件的Layout
     */
    private LinearLayout ll_label;
    /**
     * 简历ID
     */
    private String resume_id;
    /**
     * 头部Text控件
     */
    @BindView(R.id.tvTop)
    TextView tvTop;
    /**
     * 头部返回ImageView控件
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    ImageView ivRight;
    TextView tvRight;
    TextView tvLeft;
    ImageView handle;
    AutoCompleteTextView search;
    SlidingDrawer slidingdrawer;
    RelativeLayout rlDrawer;
    ImageView ivDefaultMention;
    private RelativeLayout rlWorkExperience;

    /**
     * Activity生命周期内的初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind and the findViewById calls, otherwise
        // no views exist to bind.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_experience);
        ButterKnife.bind(this);
        // initView has to run before getData, because it puts resume_id into map and creates foot,
        // and both are used once the reply arrives.
        initView();
        getData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tvTop = (TextView) findViewById(R.id.tvTop);
        ivBack = (ImageView) findViewById(R.id.ivBack);

        lvWorkExperience = (ListView) findViewById(R.id.lvWorkExperience);
        tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
        rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
        ll_label = (LinearLayout) findViewById(R.id.ll_label);
        // The width is read once here, so the wrapping stays at the width that was read here for
        // the life of the activity.
        mWidth = CommonUtil.getScreenWidth(this);
        resume_id = getIntent().getStringExtra("resume_id");
        // resume_id is the only parameter this class puts into map before the get_work_experience
        // post in getData.
        map.put("resume_id", resume_id);
        from = getIntent().getStringExtra("from");

        tvTop.setText("工作经历");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        // The footer is inflated once and kept, so addData and getData can add or remove the same
        // view; hasFoot tracks whether it is attached.
        foot = getLayoutInflater().inflate(R.layout.experience_list_foot,null);
        foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ExperienceListActivity.this, ExperienceDetailActivity.class);
                intent.putExtra("resume_id", resume_id);
                // Request code 50 marks an add; onActivityResult does not check it and only
                // reloads when the result code is 51.
                startActivityForResult(intent, 50);
            }
        });
        tvDefaultMention.setVisibility(View.GONE);
        tvDefaultMention.setText("还没有添加工作经历");
        tvDefaultMention.setText("添加");

        //点击图标或文字 都可以跳转
        rlDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ExperienceListActivity.this, ExperienceDetailActivity.class);
                intent.putExtra("resume_id", resume_id);
                startActivityForResult(intent, 50);
            }
        });

    }

    /**
     * 从网络获取数据 并解析成Bean类专门的对象
     */
    private void getData() {
        // Posts the shared request map; a reply with success 1 goes to addData, any other success
        // value shows the one placeholder row and detaches the footer.
        OkHttpUtil.post(this, "http://api.jobs.example/UCenter/get_work_experience", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String res) {
                // The reply is kept in workExperienceListResp because addData reads both its list
                // and its position_list from the field, not from a parameter.
                workExperienceListResp = JsonUtil.parseJsonToBean(res, WorkExperienceListResp.class);
                //当有数据返回才新建适配器添加数据到ListView中
                if (workExperienceListResp.getSuccess() == 1) {
                    addData();
                } else {
                    // list 数据为空
                    List<WorkExperienceListResp.ListBean> list = new ArrayList<>();
                    // The placeholder is one bean with an empty work_id; DataAdapter.getView sees
                    // the empty id and shows the rlNoData layout with its own add button instead
                    // of a real row.
                    WorkExperienceListResp.ListBean bean = new WorkExperienceListResp.ListBean();
                    bean.setWork_id("");
                    list.add(bean);
                    dataAdapter = new DataAdapter(ExperienceListActivity.this, R.layout.work_resume_item_new, list);
                    lvWorkExperience.setAdapter(dataAdapter);
                    // The footer is removed only when it was added, and the flag is cleared first,
                    // so later calls see the right state.
                    if (hasFoot) {
                        hasFoot = false;
                        lvWorkExperience.removeFooterView(foot);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // On failure only a toast is shown; the adapter and labels keep whatever the last
                // successful reply set.
                MentionUtil.showToast(ExperienceListActivity.this, "网络请求失败");
            }
        });
    }

    /**
     * 添加数据
     */
    private void addData() {
        // A null or empty list falls through to the same one-row placeholder as a failed reply.
        if (workExperienceListResp.getList() != null && workExperienceListResp.getList().size() > 0) {
            //将数据设置到适配器
            dataAdapter = new DataAdapter(this, R.layout.work_resume_item_new, workExperienceListResp.getList());
            lvWorkExperience.setAdapter(dataAdapter);
            //底部添加按钮显示正常
            foot.setVisibility(View.VISIBLE);
            if (!hasFoot) {
                hasFoot = true;
                lvWorkExperience.addFooterView(foot);
            }
        } else {
            // list 数据为空
            List<WorkExperienceListResp.ListBean> list = new ArrayList<>();
            WorkExperienceListResp.ListBean bean = new WorkExperienceListResp.ListBean();
            bean.setWork_id("");
            list.add(bean);
            dataAdapter = new DataAdapter(this, R.layout.work_resume_item_new, list);
            lvWorkExperience.setAdapter(dataAdapter);
            if (hasFoot) {
                hasFoot = false;
                lvWorkExperience.removeFooterView(foot);
            }
        }
        //刷新擅长职位标签
        if (!TextUtils.isEmpty(workExperienceListResp.getPosition_list().getWork_job_position())) {
            // The three position fields are read together so their comma-separated parts stay
            // aligned.
            positionName = workExperienceListResp.getPosition_list().getWork_job_position();
            indexId = workExperienceListResp.getPosition_list().getWork_job_position_index_id();
            positionId = workExperienceListResp.getPosition_list().getWork_job_position_id();
            // Full-width commas become ASCII commas before splitting, so "A，B,C" gives the three
            // labels A, B and C. When the position text is empty the labels shown before are left
            // as they were.
            positionName = positionName.replaceAll("，", ",");

            refresh(positionName.split(","));
        }
    }

    /**
     * 新建适配器以提供数据
     */
    class DataAdapter extends ArrayAdapter<WorkExperienceListResp.ListBean> {

        /**
         * Layout id of each row, passed on to ArrayAdapter and reused when a new row must be
         * inflated.
         */
        int resourceId;
        LayoutInflater inflater;

        /**
         * @param context    顾名思义，上下文(问就是Activity本身)
         * @param resourceId 自己建立的每一项布局的xml
         * @param data       数据来源的Bean对象
         */
        public DataAdapter(Context context, int resourceId, List<WorkExperienceListResp.ListBean> data) {
            super(context, resourceId, data);
            this.resourceId = resourceId;
            // The activity's inflater is taken once per adapter rather than once per row.
            inflater = getLayoutInflater();


        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            View view;
            WorkExperienceListResp.ListBean bean = getItem(position);
            // A recycled convertView is reused as it is, so every branch below must reset whatever
            // an earlier item may have left on it.
            if (convertView == null) {
                view = inflater.inflate(resourceId, parent, false);
            } else {
                view = convertView;
            }
            // ViewHolder.get looks the child views up on the row view, whether it is new or
            // recycled.
            TextView tvTitle = ViewHolder.get(view, R.id.tvTitle);
            TextView tvTime = ViewHolder.get(view, R.id.tvTime);
            TextView tvAdd = ViewHolder.get(view, R.id.tvAdd);
            ImageView ivMore = ViewHolder.get(view, R.id.ivMore);

            LinearLayout ll_lable = ViewHolder.get(view, R.id.ll_label);
            // An empty work_id marks the placeholder bean from getData or addData; only that row
            // shows rlNoData, and real rows show rlInfo.
            if (TextUtils.isEmpty(bean.getWork_id())) {
                view.findViewById(R.id.rlNoData).setVisibility(View.VISIBLE);
                view.findViewById(R.id.rlInfo).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.rlNoData).setVisibility(View.GONE);
                view.findViewById(R.id.rlInfo).setVisibility(View.VISIBLE);
                tvTitle.setText(bean.getCompany_name());
                // Start and end times are joined with a tilde, for example "2019.01~2020.06" when
                // the bean holds those two strings.
                tvTime.setText(bean.getStart_time() + "~" + bean.getEnd_time());

                // The bean's title is rewritten in place with ASCII commas, so the split below
                // cuts at both comma forms.
                bean.setTitle(bean.getTitle().replaceAll("，", ","));
                String[] list = bean.getTitle().split(",");

                // A new label container is built for every bind, so a row never keeps labels from
                // the item it showed before.
                LinearLayout lll = (LinearLayout) getLayoutInflater().inflate(R.layout.jobd_content_layout, null);
                lll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                // Each pass of this for loop makes one horizontal row; the inner while loop moves
                // i forward over the labels placed in that row.
                for (int i = 0; i < list.length; i++) {
                    LinearLayout ll = new LinearLayout(ExperienceListActivity.this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Left and right margins of 1dp each total 2dp, which is where the row width
                    // counter w starts.
                    params.rightMargin = CommonUtil.dip2px(ExperienceListActivity.this, 1);
                    params.leftMargin = CommonUtil.dip2px(ExperienceListActivity.this, 1);
                    params.topMargin = CommonUtil.dip2px(ExperienceListActivity.this, 0);
                    ll.setLayoutParams(params);

                    int w = CommonUtil.dip2px(ExperienceListActivity.this, 2);
                    // Lays the labels out in rows. Each pass of this loop fills one row until the
                    // measured widths would pass the screen width. The label that does not fit is
                    // not added unless the row is empty: i-- cancels the outer i++, so the next row
                    // starts with that same label. A label wider than the screen gets a row alone.
                    // For example, if 1dp is 3px, mWidth is 1080 and every label is 300px,
                    // w runs 6, 306, 606, 906. The fourth label would give 1206 + 3 > 1080, so the
                    // row keeps three labels and the fourth opens the next row.
                    while (w < mWidth) {
                        if (i == list.length) {
                            break;
                        }
                        // Each label is a freshly inflated job_direction_text layout, with its
                        // text set and its index stored as its tag.
                        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.job_direction_text, null);
                        LabelViewJob accountLabView = (LabelViewJob) linearLayout.findViewById(R.id.labViewJob);
                        accountLabView.setLeftText(list[i]);
                        linearLayout.setTag(i);
                        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        linearLayout.requestLayout();
                        // Measuring with UNSPECIFIED on both axes gives the label's natural width
                        // while it is still detached from any parent, and that width is what the
                        // row sum adds.
                        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        w = w + linearLayout.getMeasuredWidth();
                        if ((w + CommonUtil.dip2px(ExperienceListActivity.this, 1)) > mWidth) {
                            if (ll.getChildCount() > 0) {
                                i--;
                            } else {
                                ll.addView(linearLayout);
                            }
                            break;
                        } else {
                            i++;
                        }


                        ll.addView(linearLayout);

                    }
                    lll.addView(ll);
                }

                // Old labels are cleared from the row's ll_label before the new container goes in,
                // since recycled rows would otherwise stack both sets.
                ll_lable.removeAllViewsInLayout();
                ll_lable.addView(lll);

            }
            // The delete button works on the placeholder row as well, where bean has an empty
            // work_id.
            ivMore.setOnClickListener((v) -> {
                final TextView textView = new TextView(ExperienceListActivity.this);
                String content = "确认删除？";
                textView.setText(content);
                textView.setTextColor(getResources().getColor(R.color.black));
                myDialog = new MyDialog(ExperienceListActivity.this, "提示", content, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tapped position is saved in currentPosition before the delete
                        // request is sent.
                        currentPosition = position;
                        Map<String, String> map = new LinkedHashMap<>();
                        map.put("work_id", bean.getWork_id());
                        // deleteWork sends only work_id; the list is not changed here and is
                        // rebuilt by getData after the server replies with success.
                        deleteWork(map);
                        myDialog.dismiss();
                    }
                });
                myDialog.show();
            });


            // tvAdd sits in the rlNoData layout and opens an empty detail screen with request code
            // 50, like the footer.
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ExperienceListActivity.this, ExperienceDetailActivity.class);
                    intent.putExtra("resume_id", resume_id);
                    startActivityForResult(intent, 50);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ExperienceListActivity.this, ExperienceDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The bean is passed as a Serializable in a Bundle under "bundle", and request
                    // code 20 marks an edit of an existing item.
                    bundle.putSerializable("work_experience_list_item", bean);
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("resume_id", resume_id);
                    startActivityForResult(intent, 20);
                }
            });

            // A long press opens the same delete confirmation as ivMore.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final TextView textView = new TextView(ExperienceListActivity.this);
                    String content = "确认删除？";
                    textView.setText(content);
                    textView.setTextColor(getResources().getColor(R.color.black));
                    myDialog = new MyDialog(ExperienceListActivity.this, "提示", content, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            currentPosition = position;
                            Map<String, String> map = new LinkedHashMap<>();
                            map.put("work_id", bean.getWork_id());
                            deleteWork(map);
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                    // Returning true consumes the long press, so the row's click listener does
                    // not also run when the finger lifts.
                    return true;
                }
            });
            return view;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 23 returns a serialized list of PositionListItem under "position"; without
        // data nothing is parsed.
        if (requestCode == 23 && data != null) {
            List<PositionListItem> list = (List<PositionListItem>) data.getSerializableExtra("position");
            StringBuilder job_title_index = new StringBuilder();
            StringBuilder title = new StringBuilder();
            StringBuilder index_id = new StringBuilder();
            // Builds three parallel comma-joined strings; for items with ids 3 and 7 and titles A
            // and B, positionId becomes "3,7" and positionName becomes "A,B".
            for (int i = 0; i < list.size(); i++) {
                job_title_index.append(list.get(i).position_id);
                title.append(list.get(i).title);
                index_id.append(list.get(i).index_id);

                // A comma goes after every item but the last, so there is no trailing separator
                // and a one-item list gives no comma at all.
                if (i < list.size() - 1) {
                    job_title_index.append(",");
                    title.append(",");
                    index_id.append(",");
                }
            }

            // The new values overwrite those taken from the server in addData, and refresh shows
            // them at once.
            positionId = job_title_index.toString();
            positionName = title.toString();
            indexId = index_id.toString();
            positionName = positionName.replaceAll("，", ",");

            refresh(positionName.split(","));

            // The picked values are also gathered into a map under the same keys the server reply
            // uses for position_list.
            final Map<String, String> map = new LinkedHashMap<>();
            map.put("work_job_position", positionName);
            map.put("work_job_position_id", positionId);
            map.put("work_job_position_index_id", indexId);
        }
        // Result code 51 from the detail screen triggers a full reload, whatever the request code
        // was.
        if (51 == resultCode) {
            getData();
        }
    }

    /**
     * Deletes one work experience on the server, then reloads the list.
     */
    private void deleteWork(Map<String, String> params) {
        // Posts the work_id map; a reply with success 1 reloads the whole list through getData,
        // and any other value shows the server's msg as a toast.
        OkHttpUtil.post(this, "http://api.jobs.example/UCenter/del_work_experience", params, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String res) {
                // Only the success flag and msg of the generic response are read here.
                BaseBeanResp resp = JsonUtil.parseJsonToBean(res, BaseBeanResp.class);
                if (resp.getSuccess() == 1) {
                    getData();
                } else {
                    MentionUtil.showToast(ExperienceListActivity.this, resp.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(ExperienceListActivity.this, "网络请求失败");
            }
        });
    }

    /**
     * Rebuilds the position labels in ll_label from the given names, wrapping them into rows no
     * wider than mWidth; it is called from addData and from the position picker result.
     */
    private void refresh(String[] list) {
        // A new container is inflated on each call, so nothing from the earlier labels is reused.
        LinearLayout lll = (LinearLayout) getLayoutInflater().inflate(R.layout.jobd_content_layout, null);
        lll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        for (int i = 0; i < list.length; i++) {
            LinearLayout ll = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = CommonUtil.dip2px(this, 1);
            params.leftMargin = CommonUtil.dip2px(this, 1);
            params.topMargin = CommonUtil.dip2px(this, 0);
            ll.setLayoutParams(params);

            // w starts at 2dp to count the row's 1dp left and right margins before any label is
            // added.
            int w = CommonUtil.dip2px(this, 2);
            while (w < mWidth) {
                if (i == list.length) {
                    break;
                }
                // The labels here use the same job_direction_text layout as the list rows, so they
                // look alike in both places.
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.job_direction_text, null);
                LabelViewJob accountLabView = (LabelViewJob) linearLayout.findViewById(R.id.labViewJob);
                accountLabView.setLeftText(list[i]);
                linearLayout.setTag(i);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.requestLayout();
                // The label is measured while still detached, with no width limit, so
                // getMeasuredWidth gives its natural width for the row sum.
                linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
                w = w + linearLayout.getMeasuredWidth();
                // Wrapping rule: the label that would pass mWidth is skipped unless the row is empty,
                // and i-- makes the outer loop retry it on a fresh row. A label wider than the screen gets a row alone.
                if ((w + CommonUtil.dip2px(this, 1)) > mWidth) {
                    if (ll.getChildCount() > 0) {
                        i--;
                    } else {
                        ll.addView(linearLayout);
                    }
                    break;
                } else {
                    i++;
                }


                ll.addView(linearLayout);

            }
            lll.addView(ll);
        }
        // Old labels are removed before the new container is added, so calling refresh again
        // replaces the labels rather than adding to them.
        ll_label.removeAllViewsInLayout();
        ll_label.addView(lll);
    }

}
