/*
 * Lists job positions as selectable chips in home_job_select_item. An entry with position id -1 is
 * drawn as an add-job item with a trailing icon and is never shown as selected. Any other entry is
 * highlighted when its adapter position is the one recorded by setItemChecked, which keeps at most
 * one checked position and redraws every row.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.PositionsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeJobSelectAdapter extends BaseQuickAdapter<PositionsBean, BaseViewHolder> {

    private Context context;
    private SparseBooleanArray mSelectedPositions;

    public HomeJobSelectAdapter(Context context) {
        super(R.layout.home_job_select_item);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, PositionsBean item) {
        // getAdapterPosition counts header views, so setItemChecked must get the same kind of
        // position; with one header, data index 0 is position 1.
        int position = helper.getAdapterPosition();
        TextView tv_job = helper.getView(R.id.tv_job);
        View rootView = helper.getView(R.id.rootView);

        tv_job.setText(item.getTitle());
        // An id of -1 marks the add-job entry, which ignores the selection state.
        if (item.getPosition_id() == -1) {
            tv_job.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.home_icon_add_job, 0);
            rootView.setBackgroundColor(context.getResources().getColor(R.color.white));
            tv_job.setTextColor(context.getResources().getColor(R.color.font_color));
        } else {
            tv_job.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            // Both branches set the background and text colour, so a recycled chip never keeps the
            // other state.
            if (isItemChecked(position)) {
                rootView.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                tv_job.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                rootView.setBackgroundColor(context.getResources().getColor(R.color.white));
                tv_job.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        }
    }

    private boolean isItemChecked(int position) {

        if (mSelectedPositions != null) {
            return mSelectedPositions.get(position);
        } else {
            return false;
        }
    }

    public void setItemChecked(int position) {
        if (mSelectedPositions == null) {
            mSelectedPositions = new SparseBooleanArray();
        }
        // Clearing first keeps a single selection; checking 1 and then 3 leaves only 3
        // highlighted.
        mSelectedPositions.clear();
        mSelectedPositions.put(position, true);
        // A full rebind both removes the old highlight and draws the new one.
        notifyDataSetChanged();
    }
}
