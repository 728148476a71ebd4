/*
 * Shows each PositionsBean title in a tag built by WorkFlowAdapter.tagView, always in dark text
 * with no checked colouring and no click handling. The list is held by reference, so counts and
 * titles are read from the caller's list each time a row binds.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.bean.PositionsBean;

import java.util.List;

/**
 * The chosen positions as a row of tags. It shows the caller's list as it is, so the caller changes
 * that list and notifies.
 */
public class WorkSelectFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Must not be null: getItemCount calls size() with no check.
     */
    private final List<PositionsBean> list;

    public WorkSelectFlowAdapter(Context context, List<PositionsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The tag is itself the item view, one holder per tag with no wrapping layout.
        TextView tag = WorkFlowAdapter.tagView(context);
        tag.setTextColor(Color.parseColor("#333333"));
        return new RecyclerView.ViewHolder(tag) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
