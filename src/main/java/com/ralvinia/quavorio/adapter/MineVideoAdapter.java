/*
 * Lists the user's published videos first, then placeholder rows for uploads still in progress.
 * Positions below mData.size() bind VideoData through BaseAdapter. Positions past that map to
 * prepareQueue entries at pos - mData.size() and get their own view type and holder.
 * addPrepareItem inserts or replaces upload entries keyed by event id, and removePrepareItem drops
 * them all. Both trigger a full refresh, so the item count and view types are recomputed.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.kotlin.data.VideoUploadEventData;
import com.ralvinia.quavorio.refactory.model.data.VideoData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineVideoAdapter extends BaseAdapter<VideoData> {

    /**
     * View type tag for upload rows, which getItemViewType returns only for positions beyond the
     * published videos.
     */
    private static final int TYPE_PREPARE = 123;

    /**
     * Maps an upload event id to its index in prepareQueue, so repeated progress events for one
     * upload update a single row instead of adding rows.
     */
    private Map<Integer, Integer> prepareKeyMap;
    private List<VideoUploadEventData> prepareQueue;

    public MineVideoAdapter(Context context) {
        super(context, R.layout.layout_prepare_video);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Upload rows inflate the same layout the constructor passes to BaseAdapter, wrapped in
        // PrepareHolder.
        if (viewType == TYPE_PREPARE) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_prepare_video, parent, false);
            return new PrepareHolder(rootView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder baseHolder, int pos) {
        if (getItemViewType(pos) == TYPE_PREPARE) {
            // The upload index is offset past the published videos: with 3 videos, position 4
            // binds prepareQueue.get(1).
            onBindPrepare(((PrepareHolder) baseHolder), prepareQueue.get(pos - mData.size()));
        } else {
            super.onBindViewHolder(baseHolder, pos);
        }
    }

    private void onBindPrepare(PrepareHolder holder, VideoUploadEventData eventData) {
        // Upload rows are not clickable and hide the watch count, watch icon and status label used
        // by published rows.
        holder.itemView.setClickable(false);
        holder.getView(R.id.imgWatch).setVisibility(View.GONE);
        holder.getView(R.id.watchCount).setVisibility(View.GONE);
        holder.getView(R.id.tv_status).setVisibility(View.GONE);

        ImageView img = (ImageView) holder.getView(R.id.img);
        holder.getView(R.id.progress_layout).setVisibility(View.VISIBLE);
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progressbar);
        // Once the upload is complete, a processing label replaces the percentage and the bar
        // keeps its last value.
        if (eventData.isUploadComplate()) {
            ((TextView) holder.getView(R.id.uploadProgress)).setText("视频处理中");
        } else {
            ((TextView) holder.getView(R.id.uploadProgress)).setText(eventData.getTotalProgress() + "%");
            progressBar.setProgress(eventData.getTotalProgress());
        }

        // The cover is drawn half transparent, and without a cover the image view keeps whatever
        // it already showed.
        if (eventData.getCover() != null) {
            img.setImageBitmap(eventData.getCover());
            img.setAlpha(0.5f);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Upload rows exist only while the queue is non-empty; otherwise every position uses the
        // base type.
        if (prepareQueue != null && !prepareQueue.isEmpty()) {
            if (position >= mData.size()) {
                return TYPE_PREPARE;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (prepareQueue != null && !prepareQueue.isEmpty()) {
            // For example, 5 published videos and 2 uploads give 7 rows.
            return mData.size() + prepareQueue.size();
        }
        return mData.size();
    }

    @Override
    protected void onBindData(BaseHolder holder, VideoData data, final int position) {
        // Published rows restore full opacity and show the watch and status views, while the
        // upload-only progress layout is hidden.
        holder.itemView.setAlpha(1f);
        holder.getView(R.id.imgWatch).setVisibility(View.VISIBLE);
        holder.getView(R.id.watchCount).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);

        holder.getView(R.id.progress_layout).setVisibility(View.GONE);
        TextView textView = ((TextView) holder.getView(R.id.watchCount));
        textView.setText(data.getView_count());
        ImageView img = (ImageView) holder.getView(R.id.img);
        Glide.with(mContext)
                .load(data.getCover_url())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(img);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        // An is_audit of "0" shows under review and "2" shows rejected; any other value clears the
        // label.
        if ("0".equals(data.is_audit())) {
            tvStatus.setText("审核中");
        } else if ("2".equals(data.is_audit())) {
            tvStatus.setText("未通过");
        } else {
            tvStatus.setText("");
        }
    }


    /**
     * Both collections are created on the first upload event, and the method is synchronized on
     * the adapter.
     */
    public synchronized void addPrepareItem(VideoUploadEventData rea) {
        if (prepareQueue == null) {
            prepareQueue = new ArrayList<>();
        }
        if (prepareKeyMap == null) {
            prepareKeyMap = new HashMap<>();
        }

        int index;

        // A known event id overwrites the entry at its stored index, and a new id is appended with
        // its index recorded. For example, events A and B get indices 0 and 1, and a later A event
        // overwrites index 0.
        if (prepareKeyMap.containsKey(rea.getEventId())) {
            index = prepareKeyMap.get(rea.getEventId());
            prepareQueue.set(index, rea);
            notifyDataSetChanged();
        } else {
            index = prepareQueue.size();
            prepareQueue.add(index, rea);
            prepareKeyMap.put(rea.getEventId(), index);
            notifyDataSetChanged();
        }

    }

    /**
     * The queue and the index map are cleared together, because a map entry pointing into an
     * emptied queue would make the next set() at that index throw.
     */
    public synchronized void removePrepareItem() {
        if (prepareQueue != null) {
            prepareQueue.clear();
        }
        if (prepareKeyMap != null) {
            prepareKeyMap.clear();
        }
        notifyDataSetChanged();
    }

    interface OnUpdateListener {
        void onUpdate(BaseHolder holder, VideoUploadEventData eventData);
    }

    /**
     * Marks upload rows by holder type, so onBindViewHolder can cast to it.
     */
    class PrepareHolder extends BaseHolder {

        public PrepareHolder(View rootView) {
            super(rootView);
        }
    }
}
