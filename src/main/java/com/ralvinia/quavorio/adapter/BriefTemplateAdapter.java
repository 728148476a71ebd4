/*
 * Shows template titles in home_job_select_item rows with one fixed look: white background, grey
 * text and no compound drawable. It also keeps a one-entry selection map that setItemChecked
 * empties and refills before asking the list to redraw.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.BriefTemplateResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BriefTemplateAdapter extends BaseQuickAdapter<BriefTemplateResp.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Created lazily; null means nothing has been checked yet.
     */
    private SparseBooleanArray mSelectedPositions;

    public BriefTemplateAdapter(Context context) {
        super(R.layout.home_job_select_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BriefTemplateResp.ListBean item) {
        TextView tv_job = helper.getView(R.id.tv_job);
        View rootView = helper.getView(R.id.rootView);

        tv_job.setText(item.getTitle());
        // Drawables and colours are reset on every bind so all recycled rows look the same.
        tv_job.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rootView.setBackgroundColor(context.getResources().getColor(R.color.white));
        tv_job.setTextColor(context.getResources().getColor(R.color.color_999999));

    }

    private boolean isItemChecked(int position) {

        if (mSelectedPositions != null) {
            // SparseBooleanArray.get returns false for any position that was never put.
            return mSelectedPositions.get(position);
        } else {
            return false;
        }
    }

    public void setItemChecked(int position) {
        if (mSelectedPositions == null) {
            mSelectedPositions = new SparseBooleanArray();
        }
        // Clearing first keeps at most one checked position; checking 2 and then 5 leaves only 5
        // true.
        mSelectedPositions.clear();
        mSelectedPositions.put(position, true);
        notifyDataSetChanged();
    }
}
