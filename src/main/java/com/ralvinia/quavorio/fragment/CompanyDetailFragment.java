/*
 * Shows one section of a company's detail in a single RecyclerView: its jobs, its description with
 * merchant addresses, or its videos. onCreate reads the section code and the serialized
 * CompanyInfoData from the arguments. doInitView then picks a builder that sets a layout manager,
 * a divider and an anonymous BaseAdapter for that section. Rows bind fields of their own list item
 * and, in the job and description sections, fields of the shared detail object. Taps open the
 * video player, the map guide or the job detail route.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.MapGuidActivity;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.BaseHolder;
import com.ralvinia.quavorio.refactory.RouterUtil;
import com.ralvinia.quavorio.refactory.model.data.CompanyInfoData;
import com.ralvinia.quavorio.refactory.model.data.CompanyJobInfo;
import com.ralvinia.quavorio.refactory.model.data.MerchantInfo;
import com.ralvinia.quavorio.refactory.model.data.VideoData;
import com.ralvinia.quavorio.refactory.ui.NoRoleVideoPlayActivity;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailFragment extends BaseFragment {
    /**
     * Section to show, one of SHOW_JOB, SHOW_DESTRIPT or SHOW_VIDEO, taken from the show_what
     * argument.
     */
    private int showWhat;
    public static final int SHOW_JOB = 1;
    public static final int SHOW_DESTRIPT = 2;
    public static final int SHOW_VIDEO = 3;

    private RecyclerView recyclerView;
    private CompanyInfoData detail;

    /**
     * The bundle must hold show_what and a CompanyInfoData under detail; onCreate reads both
     * without checking the arguments for null.
     */
    public static CompanyDetailFragment newInstance(Bundle bundle) {
        CompanyDetailFragment fragment = new CompanyDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing show_what reads as 0, which matches no section, so no adapter is set and the
        // list stays empty.
        showWhat = getArguments().getInt("show_what");
        detail = (CompanyInfoData) getArguments().getSerializable("detail");

    }

    @Override
    protected void doInitView(View rootView) {
        super.doInitView(rootView);
        recyclerView = findViewById(R.id.recycler_view);
        if (showWhat == SHOW_JOB) {
            showJob();
        } else if (showWhat == SHOW_DESTRIPT) {
            showDestription();
        } else if (showWhat == SHOW_VIDEO){
            showVideo();
        }
    }

    private void showVideo() {
        // Videos are laid out as a three-column vertical grid of cover images.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3,GridLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration(0,3,3));
        BaseAdapter<VideoData> videoDataBaseAdapter = new BaseAdapter<VideoData>(this.getContext(), R.layout.item_company_detail) {
            @Override
            protected void onBindData(BaseHolder viewHolder, VideoData data, int position) {
                Glide.with(CompanyDetailFragment.this.getContext()).load(data.getCover_url()).into((ImageView) viewHolder.getView(R.id.img));
                // The play-count badge is made visible on every video cell.
                viewHolder.getView(R.id.ll_play_num).setVisibility(View.VISIBLE);
                ((TextView)viewHolder.getView(R.id.play_num)).setText(data.getView_count());
            }

            // The count comes from detail's video list, the same list passed to setData below.
            @Override
            public int getItemCount() {
                return detail.getVideo_list().size();
            }
        };
        videoDataBaseAdapter.setData(detail.getVideo_list());
        videoDataBaseAdapter.setItemClickListener((view, s, pos) -> {
            // The player receives the whole video list and the tapped position.
            NoRoleVideoPlayActivity.Companion.go(requireContext(), detail.getVideo_list(), pos, false);
        });
        recyclerView.setAdapter(videoDataBaseAdapter);

    }

    /**
     * One row per merchant entry; every row repeats the same company description, or 暂无 when it is
     * blank.
     */
    private void showDestription() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration(getResources().getColor(R.color.main_bg), 10, 10));
        BaseAdapter<MerchantInfo.Info> adapter = new BaseAdapter<MerchantInfo.Info>(getContext(), R.layout.item_fragment_detail_decript) {
            @Override
            protected void onBindData(BaseHolder viewHolder, MerchantInfo.Info data, int position) {
                FontTextView tv_ = (FontTextView) viewHolder.getView(R.id.tv_);
                tv_.setText(data.getAddress());
                String description = detail.getDescription();
                ((FontTextView) viewHolder.getView(2131296660)).setText(StringUtil.isNotBlank(description) ? description : "暂无");
                // Tapping the address opens MapGuidActivity with the merchant's full name, address
                // and coordinates as extras.
                viewHolder.getView(R.id.tv_).setOnClickListener(view -> {
                    Intent intent = new Intent(getContext(), MapGuidActivity.class);
                    intent.putExtra("title", data.getFull_name());
                    intent.putExtra("address", data.getAddress());
                    intent.putExtra("curLat", data.getLat());
                    intent.putExtra("curLng", data.getLng());
                    getActivity().startActivity(intent);
                });
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
        adapter.setData(detail.getMerchant_info().getList());
        recyclerView.setAdapter(adapter);
    }

    /**
     * One row per job. The contact name and title and the logo come from detail, so they are
     * identical on every row. The salary text is the maximum treatment followed by the unit.
     */
    private void showJob() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration(getResources().getColor(R.color.main_bg), 10, 10));
        BaseAdapter<CompanyJobInfo.Info> adapter = new BaseAdapter<CompanyJobInfo.Info>(this.getContext(), R.layout.item_company_detail_job) {
            @Override
            protected void onBindData(BaseHolder viewHolder, CompanyJobInfo.Info data, int position) {
                ((FontTextView) viewHolder.getView(R.id.title)).setText(data.getTitle_alias());
                ((FontTextView) viewHolder.getView(R.id.salary)).setText(data.getBase_treatment_max() + data.getUnit());
                ((FontTextView) viewHolder.getView(R.id.tv_info)).setText(detail.getTrue_name() + "/" + detail.getPosition_titile());
                ((TextView) viewHolder.getView(R.id.tv_city)).setText(data.getCity());
                ((TextView) viewHolder.getView(R.id.tv_year)).setText(data.getWork_experience());
                ((TextView) viewHolder.getView(R.id.tv_education)).setText(data.getEducation());
                Glide.with(mContext).load(detail.getLogo()).into((CircleImageView) viewHolder.getView(R.id.head_img));
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
        adapter.setData(detail.getJob_info().getList());
        // Routes to the job detail with one pair of the job id and the first merchant's id, so the
        // merchant list must be non-empty or get(0) throws.
        adapter.setItemClickListener((view, t, s) -> {
            List<String[]> arr = new ArrayList<>();
            arr.add(new String[]{t.getJob_id(),detail.getMerchant_info().getList().get(0).getMerchant_id()});
            RouterUtil.INSTANCE.routeJobDetail(requireContext(),arr,false,"job",1,"","","",0);

        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_detail_job;
    }

}
