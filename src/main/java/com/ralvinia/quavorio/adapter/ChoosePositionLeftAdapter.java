/*
 * Left-hand list for choosing a position, where each row is a position group. A group built from
 * the hot positions comes first, followed by the industries. The row at index select is drawn
 * highlighted, and tapping a row moves the selection before the item listener runs. getItemCount
 * is inherited, so a footer row follows the groups.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.DzPositionData;
import com.ralvinia.quavorio.bean.PositionListData;
import com.ralvinia.quavorio.bean.PositionListItem;
import com.peldavik.base.ui.view.font.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class ChoosePositionLeftAdapter extends BaseAdapter<PositionListData> {

    /**
     * Index of the highlighted row; -1 matches no position, so nothing starts highlighted.
     */
    private int select = -1;

    public ChoosePositionLeftAdapter(Context context) {
        super(context, R.layout.item_choose_position_left);
    }

    @Override
    protected void onBindData(BaseHolder holder, PositionListData data, int position) {
        FontTextView titleTv = holder.getView(R.id.title);

        titleTv.setText(data.title);

        // Both branches set the background and text color, because reused holders would otherwise
        // keep an earlier row's highlight.
        if (select == position) {
            titleTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.main_color));
            titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            titleTv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            titleTv.setTextColor(mContext.getResources().getColor(R.color.main_font));
        }
    }

    public void setData(DzPositionData positionData) {
        if (null == mData) {
            mData = new ArrayList<>();
        }

        mData.clear();

        // Index 0 is always the hot group, followed by positionData.industries in their given
        // order.
        PositionListData dz = loadHot(positionData.hots);

        mData.add(dz);

        mData.addAll(positionData.industries);

        notifyDataSetChanged();
    }

    /**
     * Wraps each hot entry as a PositionListItem and turns its numeric industry_id into a String;
     * the group itself gets industry_id 0.
     */
    private PositionListData loadHot(List<PositionListData> hots) {

        PositionListData listData = new PositionListData();

        listData.industry_id = 0;
        listData.title = "热门";

        List<PositionListItem> positions = new ArrayList<>();

        for (PositionListData data : hots) {
            PositionListItem item = new PositionListItem();

            item.industry_id = String.valueOf(data.industry_id);
            item.industry_title = data.industry_title;
            item.position_id = data.position_id;
            item.title = data.title;

            positions.add(item);
        }

        listData.positions = positions;

        return listData;
    }

    @Override
    public boolean interceptItemClick(int pos) {
        // Records the selection but still returns the base result (false), so the listener is
        // called as well.
        setSelect(pos);
        return super.interceptItemClick(pos);
    }

    public void setSelect(int select) {
        this.select = select;

        notifyDataSetChanged();
    }

    /**
     * Looks up the row's item, so a caller can select a row by its index alone.
     */
    public void performItemClick(View view, int pos) {
        super.performItemClick(view, mData.get(pos), pos);
    }
}
