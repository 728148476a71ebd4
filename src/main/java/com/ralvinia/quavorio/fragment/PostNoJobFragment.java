/*
 * Shown when there is no posted job. loadPostJob fetches example videos with type_work set to dy
 * and shows them in a RecyclerCoverFlow. Tapping a card opens DyVideoPlayActivityBak with every
 * example converted by compatVideo and the tapped index as the start item. The post-job button
 * opens ChoosePositionActivity, but its listener is attached only once the request has finished,
 * on either success or failure.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Intent;
import android.view.View;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.ChoosePositionActivity;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.NewImpressAdapter;
import com.ralvinia.quavorio.bean.VideoExampleResp;
import com.ralvinia.quavorio.shortvideo.player.DyVideoPlayActivityBak;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.view.RecyclerCoverFlow;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class PostNoJobFragment extends BaseFragment implements BaseAdapter.onItemClickListener<VideoExampleResp.ListBean> {

    private RecyclerCoverFlow cardList;
    /**
     * Null until a response is parsed. onClick reads the same list the adapter shows.
     */
    private VideoExampleResp videoExampleResp;

    public PostNoJobFragment() {
    }

    public static PostNoJobFragment newInstance(){
        return new PostNoJobFragment();
    }

    @Override
    protected void doInitView(View view) {
        super.doInitView(view);
        cardList = (RecyclerCoverFlow) findViewById(R.id.cardList);

    }

    @Override
    protected void doInitData() {
        super.doInitData();
        loadPostJob();

    }

    @Deprecated
    private void loadPostJob() {
        // Insertion order is kept for the request parameters.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type_work","dy");
        OkHttpUtil.post(getActivity(), "http://api.company.example//User/video_example", params, new OkHttpCallBack.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On failure the button still works while the card list stays empty.
                findViewById(R.id.tv_post_job).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), ChoosePositionActivity.class);
                    startActivity(intent);
                });
            }

            @Override
            public void onResponse(String response) {
                // The parsed response is kept so that later taps can build the play list.
                videoExampleResp = JsonUtil.parseJsonToBean(response, VideoExampleResp.class);
                NewImpressAdapter newImpressAdapter = new NewImpressAdapter(getContext());
                newImpressAdapter.setData(videoExampleResp.getList());
                newImpressAdapter.setItemClickListener(PostNoJobFragment.this);
                cardList.setAdapter(newImpressAdapter);
                findViewById(R.id.tv_post_job).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), ChoosePositionActivity.class);
                    startActivity(intent);
                });
            }
        });
    }

    /**
     * currentItem indexes data. Each entry becomes a compatVideo result, and the ArrayList is
     * passed as a Serializable extra, so its elements must be serializable as well.
     */
    private void playVideo(int currentItem, List<VideoExampleResp.ListBean> data) {
        ArrayList<Object> playBeans = new ArrayList<>();
        for (VideoExampleResp.ListBean bean : data) {
            playBeans.add(bean.compatVideo());
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), DyVideoPlayActivityBak.class);
        intent.putExtra("currentItem", currentItem);
        intent.putExtra("list",(Serializable) playBeans);
        startActivity(intent);

    }

    @Override
    public void onClick(View view, VideoExampleResp.ListBean data, int position) {
        // The adapter position doubles as the start index because the adapter was filled from this
        // same list.
        playVideo(position, videoExampleResp.getList());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_no_post_job;
    }
}
