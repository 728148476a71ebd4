/*
 * Shows a list of interview invitations for one user and company, loaded in a single POST when the
 * screen is created. onCreate sets the layout, binds the views, prepares the title bar, then sends
 * user_id and company_id from the launching intent. The callback either fills lvMessage through
 * DataAdapter or hides the list and shows the rlDefault empty panel. A failed request and an
 * unsuccessful or empty reply all end in that same empty panel.
 */
package com.ralvinia.quavorio.dz;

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

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.InterviewListResp;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.List;

import okhttp3.Call;

public class ChatInterviewListActivity extends BaseNoTitleActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTop)
    TextView tvTop;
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
     * Created only when the reply holds at least one item; it stays null otherwise.
     */
    private DataAdapter dataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks the ids up in the window's
        // views.
        setContentView(R.layout.activity_chat_interview_list);
        ButterKnife.bind(this);
        // initView runs after bind because it uses the bound views.
        initView();
        // Either extra may be absent, in which case null is put into the request map.
        String user_id = getIntent().getStringExtra("user_id");
        String company_id = getIntent().getStringExtra("company_id");
        // map is not declared in this class; it comes from the superclass and carries the request
        // parameters.
        map.put("user_id", user_id);
        map.put("company_id", company_id);
        OkHttpUtil.post(this, "http://api.jobs.example/UCenter/show_interview_list", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String content) {
                InterviewListResp interviewListResp = JsonUtil.parseJsonToBean(content, InterviewListResp.class);
                // Only a success value of exactly 1 counts; any other value is handled like an
                // empty result.
                if (interviewListResp.getSuccess() == 1) {
                    if (interviewListResp.getList() != null && interviewListResp.getList().size() > 0) {//列表
                        lvMessage.setVisibility(View.VISIBLE);
                        // The adapter wraps the reply's list directly, and each element becomes
                        // one row.
                        dataAdapter = new DataAdapter(ChatInterviewListActivity.this, R.layout.chat_interview_list_item, interviewListResp.getList());
                        lvMessage.setAdapter(dataAdapter);
                    } else {
                        lvMessage.setVisibility(View.GONE);
                        rlDefault.setVisibility(View.VISIBLE);
                    }
                } else {
                    lvMessage.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure shows the same empty state as an empty list.
                lvMessage.setVisibility(View.GONE);
                rlDefault.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initView() {
        // Shows the back arrow, which closes this screen.
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sets the title bar to "Interview information" and the empty-state text to "No
        // information yet".
        tvTop.setText("面试信息");
        tvDefaultMention.setText("暂无信息");
        // The empty-state button is hidden, so the empty panel shows only its image and text.
        btnDefaultMention.setVisibility(View.GONE);
    }

    /**
     * Binds each interview in the reply to one row built from the layout passed in.
     */
    class DataAdapter extends ArrayAdapter<InterviewListResp.ListBean> {
        /**
         * Kept because getView needs the row layout again to inflate new rows.
         */
        int resourceId;
        LayoutInflater inflater;

        public DataAdapter(Context context, int resource, List<InterviewListResp.ListBean> objects) {
            super(context, resource, objects);
            this.resourceId = resource;
            // Uses the enclosing activity's inflater.
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            InterviewListResp.ListBean item = getItem(position);
            // Reuses a recycled row when the list supplies one and inflates a new one only when it
            // is null; inflating with attachToRoot false lets the ListView add the row itself.
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            TextView tvTitle = ViewHolder.get(convertView, R.id.tvTitle);
            TextView tvBaseTreatment = ViewHolder.get(convertView, R.id.tvBaseTreatment);
            TextView tvContactName = ViewHolder.get(convertView, R.id.tvContactName);
            TextView tvInterviewAddress = ViewHolder.get(convertView, R.id.tvInterviewAddress);
            TextView tvContactMobile = ViewHolder.get(convertView, R.id.tvContactMobile);
            TextView tvInviteTime = ViewHolder.get(convertView, R.id.tvInviteTime);
            // All six texts are set for every row, so a recycled row shows none of its previous
            // item's values in them.
            tvTitle.setText(item.getTitle());
            tvBaseTreatment.setText(item.getFirst_salary());
            tvContactName.setText(item.getContact());
            tvInterviewAddress.setText(item.getAddress());
            tvContactMobile.setText(item.getPhone_number());
            tvInviteTime.setText(item.getInterview_time());
            return convertView;
        }
    }
}
