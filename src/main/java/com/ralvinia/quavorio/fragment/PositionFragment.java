/*
 * Lists the positions passed in through arguments and lets the user pick them. A tap records the
 * position id under its industry in selectMap, marks it in the adapter and posts the item on
 * EventBus. Taps are refused once the host PositionActivity's list holds three entries, and
 * duplicate taps are ignored. setData redraws with a new list and the current selections, and
 * removePosition reverses a selection.
 */
package com.ralvinia.quavorio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.PositionActivity;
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
    private List<PositionListItem> mDataList;
    private PositionRightAdapter adapter;
    /**
     * Maps industry_id to the selected position ids. It is handed to the adapter in setData.
     */
    private Map<String, List<String>> selectMap=new HashMap<>();

    /**
     * The list is stored as a Serializable under the data key and read back in initView.
     */
    public static PositionFragment getInstance(ArrayList<PositionListItem> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", list);
        PositionFragment fragment = new PositionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_position, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        RecyclerView recyclerView=view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
       adapter = new PositionRightAdapter(getContext());
        // Assumes arguments were set, as getInstance does.
        adapter.setData((List<PositionListItem>) getArguments().getSerializable("data"));
       adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<PositionListItem> result, int position) {
        // Calls made before initView has created the adapter, or with a null list, are ignored.
        if (adapter!=null && result!=null){
            adapter.setData(result,position,selectMap);

        }
    }

    @Override
    public void onClick(View view, PositionListItem data, int position) {
        // The limit counts the host activity's list, not selectMap. Exactly three entries blocks a
        // new pick.
        if (((PositionActivity) getActivity()).getPositionList().size()==3){
            ToastUtil.showToast(getContext(), getString(R.string.icon_error),"最多选择三个职位",Toast.LENGTH_SHORT);
            return;
        }
        List<String> positionIds = selectMap.get(data.industry_id);
        if (positionIds==null){
            positionIds = new ArrayList<>();
        }
        // A repeated tap returns before anything is marked or posted.
        if (positionIds.contains(data.position_id)){
            return;
        }
        positionIds.add(data.position_id);
        // The put is needed when the list was created just above.
        selectMap.put(data.industry_id,positionIds);
        adapter.addClickPosition(data.position_id);
        EventBus.getDefault().post(data);
    }

    //移除职位
    public void removePosition(PositionListItem data) {
        List<String> positionIds = selectMap.get(data.industry_id);
        // Positions from an industry with no selections are ignored. Only the adapter entry and
        // the map entry are cleared, and no event is posted.
        if (positionIds!=null){
            positionIds.remove(data.position_id);
            selectMap.put(data.industry_id,positionIds);
            adapter.removePosition(data);
        }
    }
}
