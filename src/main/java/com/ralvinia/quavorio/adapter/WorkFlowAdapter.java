/*
 * Lists industry groups in a RecyclerView, each row built in code as a bold title over a
 * FlowLayout of tags, with the tags recreated on every bind. checkedIds holds the position ids
 * drawn in the main colour. setItemChecked edits that set and rebinds every row so the colours
 * follow. A tap never changes the set itself: the listener gets the state captured when the row
 * was bound and decides whether to call setItemChecked.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.base.util.DimenUtils;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.AllWorkResp;
import com.ralvinia.quavorio.bean.PositionsBean;
import com.ralvinia.quavorio.view.FlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One row per industry group: its title above its positions as tags. A tap on a tag reports the
 * position and whether it was checked before the tap; setItemChecked marks tags by position id.
 */
public class WorkFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnOptionListener {
        void onClickItem(PositionsBean item, boolean isSelect);
    }

    private final Context context;
    private final List<AllWorkResp.ListBean.IndustriesBean> groups;
    /**
     * A set, so marking an id twice keeps one entry and removing an absent id does nothing.
     */
    private final Set<Integer> checkedIds = new HashSet<>();
    /**
     * May stay null; taps are then ignored.
     */
    private OnOptionListener listener;

    public WorkFlowAdapter(Context context, List<AllWorkResp.ListBean.IndustriesBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setmOnOptionListener(OnOptionListener listener) {
        this.listener = listener;
    }

    public void setItemChecked(int positionId, boolean checked) {
        if (checked) checkedIds.add(positionId); else checkedIds.remove(positionId);
        // Rebinds all rows, since the same position id can sit in any group's tags.
        notifyDataSetChanged();
    }

    /** A tag as used for positions: padded text on the shared tag background. */
    static TextView tagView(Context context) {
        TextView tag = new TextView(context);
        tag.setBackgroundResource(R.drawable.shape_base_tag);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int h = DimenUtils.dp2px(context, 10), v = DimenUtils.dp2px(context, 5);
        tag.setPadding(h, v, h, v);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(v, v, v, v);
        tag.setLayoutParams(lp);
        return tag;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = DimenUtils.dp2px(context, 12);
        // No bottom padding, so the space under a row comes only from its tags' margins.
        row.setPadding(pad, pad, pad, 0);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        row.addView(title);
        row.addView(new FlowLayout(context));
        // An anonymous subclass, since RecyclerView.ViewHolder is abstract; binding reaches the
        // views by child index, 0 for the title and 1 for the flow.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AllWorkResp.ListBean.IndustriesBean group = groups.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(group.getTitle());
        FlowLayout flow = (FlowLayout) row.getChildAt(1);
        // A recycled row still carries the previous group's tags, so they are cleared before the
        // early return below.
        flow.removeAllViews();
        // A group without a position list shows its title alone.
        if (group.getPositions() == null) return;
        for (PositionsBean item : group.getPositions()) {
            // Read at bind time and captured by the click lambda, so it only changes when a rebind
            // follows setItemChecked.
            boolean checked = checkedIds.contains(item.getPosition_id());
            TextView tag = tagView(context);
            tag.setText(item.getTitle());
            tag.setTextColor(checked ? ContextCompat.getColor(context, R.color.main_color) : Color.parseColor("#666666"));
            tag.setOnClickListener(v -> {
                // With id 7 checked, a tap reports (item, true); if the listener then calls
                // setItemChecked(7, false), the rebind captures false for the next tap.
                if (listener != null) listener.onClickItem(item, checked);
            });
            flow.addView(tag);
        }
    }

    @Override
    public int getItemCount() {
        // Null groups count as an empty list.
        return groups == null ? 0 : groups.size();
    }
}
