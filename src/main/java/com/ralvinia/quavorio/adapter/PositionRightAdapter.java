/*
 * Shows the job positions of one industry and marks each one whose id is in selectList, using the
 * main color and a visible check icon. setData loads selectList from the map entry whose key
 * equals the industry id as a string. addClickPosition and removePosition let callers change the
 * marks later.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.view.View;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.PositionListItem;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PositionRightAdapter extends BaseAdapter<PositionListItem> {
    private int clickPosition = -1;
    /**
     * Ids of the marked positions; the same list is cleared and refilled on each setData.
     */
    private List<String> selectList = new ArrayList<>();

    public PositionRightAdapter(Context context) {
        super(context, R.layout.item_fragment_position);
    }

    @Override
    protected void onBindData(BaseHolder baseHolder, PositionListItem candidateTypeData, int pos) {
        FontTextView title = ((FontTextView) baseHolder.getView(R.id.title));
        IconTextView right = ((IconTextView) baseHolder.getView(R.id.right));
        // Each bind first resets the row to unmarked, so a recycled row keeps no old mark.
        title.setTextColor(mContext.getResources().getColor(R.color.black));
        right.setVisibility(View.GONE);
        // One match among the ids is enough to mark the row.
        for (String select : selectList) {
            if (select.equals(candidateTypeData.position_id)) {
                title.setTextColor(mContext.getResources().getColor(R.color.main_color));
                right.setVisibility(View.VISIBLE);
            }
        }
        title.setText(candidateTypeData.title);
        baseHolder.getRootView().setOnClickListener(v -> {
            clickPosition = pos;
            if (itemClickListener != null) {
                itemClickListener.onClick(v, candidateTypeData, pos);
            }
            notifyDataSetChanged();
        });
    }

    public void setData(List<PositionListItem> mData, int industry_id, Map<String, List<String>> map) {
        selectList.clear();
        if (map != null) {
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                // Keys are compared as strings, so industry_id 12 matches only the key "12".
                if (entry.getKey().equals(String.valueOf(industry_id))) {
                    selectList.addAll(entry.getValue());
                }
            }
        }
        super.setData(mData);
        clickPosition = -1;
    }

    public void addClickPosition(String data) {
        // Adds the id without a redraw, so the mark shows on the next bind.
        selectList.add(data);
    }

    public void removePosition(PositionListItem data) {
        // Removes only when the item's industry equals that of the first loaded item, so mData
        // must not be empty.
        if (data.industry_id.equals(mData.get(0).industry_id)) {
            // List.remove(Object) drops only the first matching id if it was added twice.
            selectList.remove(data.position_id);
            notifyDataSetChanged();
        }
    }
}
