/*
 * Feeds a ListView with CommonTalkData rows plus one extra footer row after the last item.
 * getCount adds one to the list size, and getItemViewType gives type 51 to the position equal to
 * that size; getView turns that position into a footer whose click calls the listener's
 * onFooterClick. Every other position shows the item's talk text and, while the delete flag is on,
 * a delete button that reports its position and item through onDelClick. setData, removeItem and
 * showShowDel change shared state and then call notifyDataSetChanged so the list redraws.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.CommonTalkData;

import java.util.ArrayList;
import java.util.List;

public class CommonAdapter extends BaseAdapter {

    /**
     * Holds only the data rows and never the footer, so the footer's position always equals this
     * list's size.
     */
    private List<CommonTalkData> mData = new ArrayList<>();
    private Context context;
    private FooterClickListener footerClickListener;
    private boolean isShowDel = false;

    public CommonAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the rows into the adapter's own list, so later edits to the caller's list show only
     * after another setData; a null argument makes addAll throw NullPointerException.
     */
    public void setData(List<CommonTalkData> data){
        if(mData == null){
            mData = new ArrayList<>();
        }
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setFooterClickListener(FooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    /**
     * The redraw is needed because the delete button's visibility is set only inside getView.
     */
    public void showShowDel(boolean showDel){
        isShowDel = showDel;
        notifyDataSetChanged();
    }

    public boolean isShowDel(){
        return isShowDel;
    }

    @Override
    public int getCount() {
        // The extra row is the footer, so an empty list still yields one row.
        return mData.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Only positions 0 to size minus one are valid; the footer position equals the size and
        // has no element, so ArrayList.get throws there.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // With three data rows, position 3 equals mData.size() and becomes the footer.
        if (getItemViewType(position) == 51) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_common_list_footer, null);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerClickListener != null) {
                        footerClickListener.onFooterClick();
                    }
                }
            });
        } else {
            ViewHolder viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_common_list, null);
            viewHolder.commonView = (TextView) convertView.findViewById(R.id.commonView);
            viewHolder.tvDel = (TextView) convertView.findViewById(R.id.tvDel);
            convertView.setTag(viewHolder);
            // This branch runs only for positions below mData.size(), so get stays in range.
            viewHolder.commonView.setText(mData.get(position).talk);
            if(isShowDel){
                viewHolder.tvDel.setVisibility(View.VISIBLE);
                viewHolder.tvDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (footerClickListener != null) {
                            // The position is captured when the row is built; after removeItem the
                            // list redraws, so each row gets its current position again.
                            footerClickListener.onDelClick(position, mData.get(position));
                        }

                    }
                });
            }else{
                viewHolder.tvDel.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView commonView, tvDel;
    }

    /**
     * 删除数据
     * @param position
     */
    public void removeItem(int position){
        // Later rows shift down by one index, and the footer moves to the new, smaller size.
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The size is read on each call, so the footer stays right after the last data row after
        // any change.
        if (position == mData.size()) {
            return 51;
        }
        return super.getItemViewType(position);
    }

    public interface FooterClickListener {
        void onFooterClick();
        void onDelClick(int position,CommonTalkData commonTalkData);
    }
}
