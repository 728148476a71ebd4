/*
 * Shows a résumé's education entries in a ListView. It fetches them by posting the resume_id from
 * the launching Intent to an education-experience endpoint. onCreate binds views, builds the
 * header and footer, and puts resume_id into the inherited map before calling getData. getData
 * parses the reply and either hands a real list to addData or installs a single placeholder row.
 * Tapping a filled row opens EducationDetailActivity with that entry under request 20, while the
 * footer and the placeholder open it with only resume_id under request 50; a result code of 51
 * from either triggers a fresh fetch.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.EducationListResp;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EducationListActivity extends BaseNoTitleActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.lvEducation)
    ListView lvEducation;
    @BindView(R.id.ivDefaultMention)
    ImageView ivDefaultMention;
    @BindView(R.id.tvDefaultMention)
    TextView tvDefaultMention;
    @BindView(R.id.rlDefault)
    RelativeLayout rlDefault;
    /**
     * Latest parsed reply, replaced on every successful getData response; addData reads its list,
     * so it must be set before addData runs.
     */
    private EducationListResp educationListResp;
    private String resume_id;
    private View head,foot;
    private DataAdapter dataAdapter;
    /**
     * Mirrors whether foot is currently attached to lvEducation, so the footer is added only when
     * absent and removed only when present across repeated reloads.
     */
    private boolean hasFoot = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_list);
        ButterKnife.bind(this);
        initView();
        // getData sends map, so resume_id has to be stored in it before the first request; later
        // reloads reuse the same map entry.
        resume_id = getIntent().getStringExtra("resume_id");
        map.put("resume_id",resume_id);
        getData();
    }

    private void initView() {
        tvTop.setText("教育经历");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The footer is only inflated and wired here; addData attaches it later, and only when at
        // least one real entry exists.
        head = getLayoutInflater().inflate(R.layout.education_list_head,null);
        foot = getLayoutInflater().inflate(R.layout.experience_list_foot,null);
        // The header is attached once, before any setAdapter call, which older ListView versions
        // require; addData swaps adapters many times without touching it.
        lvEducation.addHeaderView(head);
        foot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EducationListActivity.this,EducationDetailActivity.class);
                intent.putExtra("resume_id",resume_id);
                // onActivityResult ignores this request code and reloads only when the detail
                // screen returns result code 51.
                startActivityForResult(intent,50);
            }
        });

    }

    /**
     * Chooses between real rows and a placeholder. For example, three entries give three real rows
     * plus header and footer, while a null or empty list gives one blank row with no footer.
     */
    private void addData() {
        if (educationListResp.getList()!=null&&educationListResp.getList().size()>0){
            lvEducation.setVisibility(View.VISIBLE);
            rlDefault.setVisibility(View.GONE);
            // A new adapter is built on every call instead of updating the old one, so each reload
            // fully replaces the rows.
            dataAdapter = new DataAdapter(EducationListActivity.this,R.layout.education_resume_item_new,educationListResp.getList());
            lvEducation.setAdapter(dataAdapter);
            foot.setVisibility(View.VISIBLE);
            if (hasFoot==false){
                hasFoot = true;
                lvEducation.addFooterView(foot);
            }
        }else {
            // The placeholder row shows the no-data layout only if a fresh ListBean's education_id
            // is empty, because that is the test getView uses.
            List<EducationListResp.ListBean> list = new ArrayList<>();
            EducationListResp.ListBean bean = new EducationListResp.ListBean();
            list.add(bean);
            dataAdapter = new DataAdapter(EducationListActivity.this,R.layout.education_resume_item_new,list);
            lvEducation.setAdapter(dataAdapter);
            if (hasFoot==true){
                hasFoot = false;
                lvEducation.removeFooterView(foot);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a 51 from either the add flow (50) or the edit flow
        // (20) refreshes the list.
        if (resultCode==51){
            getData();
        }
    }

    private void getData() {
        // The request runs asynchronously, and the list keeps its previous adapter until a
        // response arrives.
        OkHttpUtil.post(this, "http://api.service.example/UCenter/get_education_experience", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String s) {
                educationListResp = JsonUtil.parseJsonToBean(s,EducationListResp.class);
                // Only success == 1 is treated as data. Any other value takes the placeholder
                // path, even if a list came back.
                if (educationListResp.getSuccess()==1){
                    lvEducation.setVisibility(View.VISIBLE);
                    rlDefault.setVisibility(View.GONE);
                    addData();
                }else {
                    // Builds the same single-row placeholder as addData's empty branch, but sets
                    // education_id to null explicitly so getView surely picks the no-data layout.
                    List<EducationListResp.ListBean> list = new ArrayList<>();
                    EducationListResp.ListBean bean = new EducationListResp.ListBean();
                    bean.setEducation_id(null);
                    list.add(bean);
                    dataAdapter = new DataAdapter(EducationListActivity.this,R.layout.education_resume_item_new,list);
                    lvEducation.setAdapter(dataAdapter);
                    if (hasFoot==true){
                        hasFoot = false;
                        lvEducation.removeFooterView(foot);
                    }
                }
            }

            // Failures show a short message, and the list keeps whatever it showed last.
            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(EducationListActivity.this,"网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * Binds each ListBean to one row of the layout id passed in, using the activity's inflater.
     * Every row shares that layout, so recycled views can be reused as they are.
     */
    class DataAdapter extends ArrayAdapter<EducationListResp.ListBean>{
        LayoutInflater inflater;
        int resourceId;

        public DataAdapter(Context context, int textViewResourceId, List<EducationListResp.ListBean> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final EducationListResp.ListBean bean = getItem(position);
            View view;
            if (convertView == null) {
                view = inflater.inflate(resourceId, parent, false);
            }else{
                view = convertView;
            }
            TextView tvTitle = ViewHolder.get(view,R.id.tvTitle);
            TextView tvSubTitle = ViewHolder.get(view,R.id.tvSubTitle);
            TextView tvAdd = ViewHolder.get(view,R.id.tvAdd);
            // An empty education_id marks the placeholder row. Both branches set both visibilities
            // because a recycled view may still carry the other row's state.
            if (TextUtils.isEmpty(bean.getEducation_id())){
                view.findViewById(R.id.rlNoData).setVisibility(View.VISIBLE);
                view.findViewById(R.id.rlInfo).setVisibility(View.GONE);
            }else {
                view.findViewById(R.id.rlNoData).setVisibility(View.GONE);
                view.findViewById(R.id.rlInfo).setVisibility(View.VISIBLE);
            }
            // Rows show "school / title" and "start~end". For school S, title T, start a and end
            // b, the text reads "S / T" and "a~b".
            tvTitle.setText(bean.getSchool_name()+" / "+bean.getTitle());
            tvSubTitle.setText(bean.getStart_time()+"~"+bean.getEnd_time());
            // The listener is replaced on every bind so that a recycled view captures the bean for
            // its current position rather than an earlier one.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(EducationListActivity.this,EducationDetailActivity.class);
                    // ListBean must be Serializable to go into this bundle. The placeholder row is
                    // clickable too and passes only resume_id, like the footer.
                    if (TextUtils.isEmpty(bean.getEducation_id())){
                        intent.putExtra("resume_id",resume_id);
                        startActivityForResult(intent,50);
                        return;
                    }
                    // The detail screen receives the whole entry inside a nested Bundle under
                    // "bundle", keyed "education_list_item", and is started with request code 20.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("education_list_item",bean);
                    intent.putExtra("bundle",bundle);
                    startActivityForResult(intent,20);
                }
            });
            return view;
        }
    }
}
