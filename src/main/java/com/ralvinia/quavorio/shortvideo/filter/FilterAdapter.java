/*
 * Binds a list of filter directory paths to circular icon-and-name items and tracks one selected
 * position. setDataList fills the list and may put a null "none" entry first. onBindViewHolder
 * draws each item, highlights the one at mSelectedPos, and attaches a long-press handler in type 1
 * or a tap handler in type 2. A tap moves the selection, refreshes the old item and sends an
 * EffectInfo to the registered listener; a long press sends an EffectFilter.Builder for the item's
 * path.
 */
package com.ralvinia.quavorio.shortvideo.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.shortvideo.caption.EffectInfo;
import com.ralvinia.quavorio.shortvideo.caption.UIEditorPage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index into mFilterList of the highlighted item; binding resets it to 0 when it points past
     * the end of the list.
     */
    private int mSelectedPos = 0;
    private List<String> mFilterList = new ArrayList<String>();
    private Context mContext;


    // 1: 单个滤镜（长按）, 2: 多个滤镜（点击，带"无"选项）
    private int filterType = 2;

    public FilterAdapter(Context context, int type) {
        mContext = context;
        filterType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.aliyun_svideo_resources_item_view, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final FilterViewHolder filterViewHolder = (FilterViewHolder) holder;

        // A null or empty path is the "none" entry, which is shown with the built-in "none" label
        // and icon.
        String filterName = mContext.getString(R.string.none_effect);
        final String path = mFilterList.get(position);
        if (path != null && !"".equals(path)) {
            EffectFilter filter1 = new EffectFilter(path);
            filterName = filter1.getName();

            if (filterViewHolder != null) {
                // The icon is loaded from icon.png inside the directory returned by getPath.
                Glide.with(mContext).load(filter1.getPath() + "/icon.png").into(filterViewHolder.mImage);
            }
        } else {
            Glide.with(mContext).load(R.drawable.aliyun_svideo_none).into(((FilterViewHolder) holder).mImage);
        }

        // reset a selection that is out of range
        if(mSelectedPos >= mFilterList.size()) {
            mSelectedPos = 0;
        }

        // A negative mSelectedPos, which setSelectedPos allows, matches no position, so every item
        // is left unselected.
        if (mSelectedPos == position) {
            filterViewHolder.mImage.setSelected(true);
        } else {
            filterViewHolder.mImage.setSelected(false);
        }


        ((FilterViewHolder) holder).mName.setText(filterName);
        holder.itemView.setTag(holder);

        /**
         * 单个滤镜模式下支持长按
         */
        if (filterType == 1) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (null != onItemClickListener) {
                        EffectFilter.Builder builder = new EffectFilter.Builder().path(path);
                        onItemClickListener.onItemLongClick(builder, position);
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }



        // Only type 2 gets a tap handler, and the listener is read when the tap happens, so a
        // listener set after binding still receives it.
        if (filterType == 2) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        FilterViewHolder viewHolder = (FilterViewHolder) holder;
                        // The live adapter position is used because the bound position may be out
                        // of date; a tap at NO_POSITION or on the already selected item does
                        // nothing.
                        int adapterPos = viewHolder.getAdapterPosition();
                        if (adapterPos != RecyclerView.NO_POSITION && mSelectedPos != adapterPos) {
                            int lastPos = mSelectedPos;
                            FilterViewHolder lastHolder = (FilterViewHolder) holder;
                            if (null != viewHolder && lastHolder != null) {
                                lastHolder.mImage.setSelected(false);
                                viewHolder.mImage.setSelected(true);
                                mSelectedPos = adapterPos;
                                // refresh the previously selected item so it loses its highlight
                                if (lastPos >= 0 && lastPos < getItemCount()) {
                                    // The old item is rebound so its highlight is cleared even
                                    // when its view belongs to another holder.
                                    notifyItemChanged(lastPos);
                                }
                                EffectInfo effectInfo = new EffectInfo();
                                effectInfo.type = UIEditorPage.FILTER_EFFECT;
                                // The path is taken from the newly selected index, so tapping the
                                // "none" entry sends a null path with id 0.
                                effectInfo.setPath(mFilterList.get(mSelectedPos));
                                effectInfo.id = adapterPos;

                                onItemClickListener.onItemClick(effectInfo, adapterPos);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }

    /**
     * 配置数据
     * @param filterList
     * @param type
     */
    public void setDataList(List<String> filterList, int type) {
        // Replaces the contents without notifying observers, which suits a call made before
        // setAdapter, as BottomFilterPanel does.
        mFilterList.clear();

        if (type == 2) {
            // With type 2 a null entry goes first and every path shifts by one: three paths give
            // four items, and the second path lands at position 2.
            mFilterList.add(null);
        }
        mFilterList.addAll(filterList);
    }

    /**
     * 设置选中
     * @param pos
     */
    public void setSelectedPos(int pos) {
        // There is no range check here; binding resets a value past the end of the list to 0.
        mSelectedPos = pos;
    }


    private static class FilterViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mImage;
        TextView mName;

        public FilterViewHolder(View itemView) {
            super(itemView);
            mImage =  itemView.findViewById(R.id.resource_image_view);
            mName = itemView.findViewById(R.id.resource_name);
        }
    }

    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(EffectInfo effectInfo, int pos);

        void onItemLongClick(EffectFilter.Builder builder, int pos);
    }

    public void setOnOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
