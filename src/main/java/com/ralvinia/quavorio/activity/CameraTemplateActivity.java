/*
 * Shows guide-word templates for the current role in two panes. loadTemplate posts the role, and a
 * successful response fills the left list with one group per entry, each holding its own nested
 * child list. Every nested adapter is kept in adapterList, so a selection in one group clears the
 * selection in all the others. A child click creates the right-hand fragment the first time and
 * afterwards passes the chosen child to it.
 */
package com.ralvinia.quavorio.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.BaseHolder;
import com.ralvinia.quavorio.adapter.TemplateItemAdapter;
import com.ralvinia.quavorio.base.MyBaseActivity;
import com.ralvinia.quavorio.bean.BriefTemplateResp;
import com.ralvinia.quavorio.fragment.CameraTemplateRightFragment;
import com.ralvinia.quavorio.utils.RoleManager;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.peldavik.base.ui.view.font.FontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CameraTemplateActivity extends MyBaseActivity implements BaseAdapter.onItemClickListener<BriefTemplateResp.Child> {

    private CameraTemplateRightFragment fragment;
    /**
     * Holds each nested child adapter created while groups are bound; the selection callback reads
     * it to reset the other groups.
     */
    private List<BaseAdapter> adapterList = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        loadTemplate();
    }

    @Deprecated
    public void loadTemplate() {
        Map<String, String> map = new HashMap<>();
        // The role from RoleManager is sent as type_work to pick which templates come back.
        map.put("type_work", RoleManager.getInstance().getRole());
        OkHttpUtil.post(this, "http://api.app.example/User/brief_guide_wordV2", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                BriefTemplateResp resp = JSON.parseObject(response, BriefTemplateResp.class);
                // A null parse result or a success code other than 1 leaves the lists as they are.
                if (resp != null && resp.getSuccess() == 1) {
                    showTemplate(resp.getList());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });

    }

    private void showTemplate(List<BriefTemplateResp.ListBean> list) {
        RecyclerView leftList = (RecyclerView) findViewById(R.id.left_list);
        leftList.setLayoutManager(new LinearLayoutManager(this));
        BaseAdapter<BriefTemplateResp.ListBean> adapter = new BaseAdapter<BriefTemplateResp.ListBean>
                (this, R.layout.item_template_left) {
            @Override
            protected void onBindData(BaseHolder holder, BriefTemplateResp.ListBean item, int position) {
                FontTextView tv = holder.getView(R.id.title);
                tv.setText(item.getWord_title());
                RecyclerView rlList = holder.getView(R.id.item_list);
                showTemplateItem(rlList, item.getWord_child(), position);
            }
        };
        adapter.setData(list);
        leftList.setAdapter(adapter);
    }

    private void showTemplateItem(RecyclerView itemList, List<BriefTemplateResp.Child> list, int position) {
        itemList.setLayoutManager(new LinearLayoutManager(this));
        TemplateItemAdapter adapter = new TemplateItemAdapter(this);
        adapterList.add(adapter);
        adapter.setData(list);
        adapter.setItemClickListener(this);
        adapter.setCallBack(item -> {
            // item is the adapter that made the new selection; every other adapter is reset to no
            // selection (-1).
            for (BaseAdapter a : adapterList) {
                if (a == item) {
                    continue;
                }
                ((TemplateItemAdapter)a).setSelectPosition(-1, false);
            }
        });
        itemList.setAdapter(adapter);
        // Only group 0 gets the automatic pick, and an empty child list skips it, so list.get(0)
        // is never called on an empty list.
        if (position == 0 && !list.isEmpty()) {
            //有默认选中项
            adapter.performItemClick(itemList.getRootView(), list.get(0), 0);
        }
    }

    @Override
    public void onClick(View view, BriefTemplateResp.Child item, int position) {
        Bundle bundle;
        // The first click creates the fragment with the child stored under the template key and
        // adds it; later clicks reuse that fragment and only swap its content.
        if (null == fragment) {
            bundle = new Bundle();
            bundle.putSerializable("template", item);
            fragment = CameraTemplateRightFragment.newInstance(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        } else {
            //设置右边内容
            fragment.loadTemplate(item);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_template;
    }
}
