/*
 * Single-choice category list. The row at clickPosition gets the main color and a bold title, and
 * every other row is white with normal text. A tap moves the highlight there, forwards the click
 * to itemClickListener, and redraws every row.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.PositionListData;
import com.peldavik.base.ui.view.font.FontTextView;

import java.util.List;

public class PositionLeftAdapter extends BaseAdapter<PositionListData> {
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int clickPosition = 0;

    public PositionLeftAdapter(Context context) {
        super(context, R.layout.item_position_left);
    }

    @Override
    protected void onBindData(BaseHolder baseHolder, PositionListData jobListData, int pos) {
        FontTextView title = ((FontTextView) baseHolder.getView(R.id.title));
        if (pos == clickPosition) {
            baseHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.main_color));
            title.getPaint().setFakeBoldText(true);
        } else {
            baseHolder.itemView.setBackgroundColor(Color.WHITE);
            title.getPaint().setFakeBoldText(false);
        }
        title.setText(jobListData.title);
        // The listener captures pos from this bind, and the full refresh rebinds every row so the
        // captured positions stay current.
        baseHolder.getRootView().setOnClickListener(v -> {
            clickPosition = pos;
            if (itemClickListener != null) {
                itemClickListener.onClick(v, jobListData, pos);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public void setData(List<PositionListData> mData) {
        super.setData(mData);
        // New data always puts the highlight back on the first row.
        clickPosition = 0;
    }
}
