/*
 * Shows one industry's positions and records which ones are chosen, per industry id. Each accepted
 * tap is stored in selectMap, highlighted by the adapter and posted on EventBus for the hosting
 * PositionActivity, which owns the overall list. The fragment must be hosted by PositionActivity.
 */
package com.ralvinia.quavorio.activity.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.PositionRightAdapter;
import com.ralvinia.quavorio.bean.PositionListItem;
import com.peldavik.base.ui.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PositionFragment extends Fragment implements BaseAdapter.onItemClickListener<PositionListItem> {

    private PositionRightAdapter adapter;
    /**
     * Industry id to the position ids chosen within it; passed to the adapter whenever the shown
     * industry changes.
     */
    private Map<String, List<String>> selectMap = new HashMap<>();

    public static PositionFragment getInstance(ArrayList<PositionListItem> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", list);
        PositionFragment fragment = new PositionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_position, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PositionRightAdapter(getContext());
        // The initial list comes from the argument bundle set by getInstance.
        adapter.setData((List<PositionListItem>) getArguments().getSerializable("data"));
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<PositionListItem> list, int industryId) {
        // Ignored until onCreateView has created the adapter.
        if (adapter == null || list == null) return;
        adapter.setData(list, industryId, selectMap);
    }

    @Override
    public void onClick(View view, PositionListItem item, int position) {
        // The limit counts choices across all industries, using the activity's list, e.g. a fourth
        // tap is refused with a toast.
        if (((PositionActivity) getActivity()).getPositionList().size() == 3) {
            ToastUtil.showToast(getContext(), getString(R.string.icon_error), "最多选择三个职位", Toast.LENGTH_SHORT);
            return;
        }

        List<String> result = selectMap.get(item.industry_id);
        if (result == null) {
            result = new ArrayList<>();
        }

        // A position already chosen is ignored, so tapping it again neither re-adds it nor posts
        // it.
        if (result.contains(item.position_id)) return;

        result.add(item.position_id);
        selectMap.put(item.industry_id, result);

        adapter.addClickPosition(item.position_id);
        // PositionActivity.onEvent turns this into a tag and records it.
        EventBus.getDefault().post(item);
    }

    /**
     * Undoes onClick for one item; an industry with no recorded choices is left as is.
     */
    public void removePosition(PositionListItem item) {
        List<String> result = selectMap.get(item.industry_id);
        if (result == null) return;
        result.remove(item.position_id);
        selectMap.put(item.industry_id, result);
        adapter.removePosition(item);
    }
}
