/*
 * Base RecyclerView adapter that holds a list of items, inflates one row layout for them and adds
 * a single footer row after the last item. The footer's visibility follows the load state.
 * Subclasses bind rows through onBindData and can stop clicks through interceptItemClick; a
 * root-view click listener is attached to each bound row when an item listener is set.
 * getItemCount and getItemViewType together put the footer at index mData.size(), so a subclass
 * whose getItemCount returns mData.size() has no footer row. The data methods replace or append to
 * mData and then notify the RecyclerView.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder> {

    /**
     * View type returned for the footer position; every other position uses the superclass's
     * default type.
     */
    public static final int TYPE_FOOTER_VIEW = 1;
    protected onItemClickListener<T> itemClickListener;
    protected Context mContext;
    public List<T> mData = new ArrayList<>();
    private int mLayoutId;
    private View headerView;
    private View footerView;
    /**
     * Starts as LOAD_FINISH, so the footer stays hidden until setLoadState(LOADING) is called.
     */
    private int loadState = LOAD_FINISH;
    public static final int LOADING = 5;
    public static final int LOAD_FINISH = 6;

    public BaseAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public interface onItemClickListener<T> {
        void onClick(View view, T obj, int pos);
    }


    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }


    @Override
    public BaseHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Footer rows get a FooterViewHolder so onBindViewHolder can cast it back. Every other row
        // inflates mLayoutId without attaching it to the parent, leaving RecyclerView to add it.
        if (viewType == TYPE_FOOTER_VIEW) {
            View view = getFooterView(viewGroup);
            return new FooterViewHolder(view);
        }

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(mLayoutId, viewGroup, false);

        BaseHolder holder = new BaseHolder(view);

        return holder;
    }

    public View getFooterView(ViewGroup viewGroup) {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_footer, viewGroup, false);
    }


    @Override
    public void onBindViewHolder(BaseHolder viewHolder, int position) {
        // The click listener is installed only if itemClickListener is already set at bind time; a
        // listener set later takes effect only after rows rebind.
        if (getItemViewType(position) != TYPE_FOOTER_VIEW) {
            if (itemClickListener != null) {
                viewHolder.getRootView().setOnClickListener(view -> {
                    // interceptItemClick is checked first; a true result swallows the click and
                    // the listener is never called.
                    if (!interceptItemClick(position)) {
                        itemClickListener.onClick(view, mData.get(position), position);
                    }
                });
            }
            onBindData(viewHolder, mData.get(position), position);
        } else {
            onBindFooter((FooterViewHolder) viewHolder);
        }
    }

    public void onBindFooter(FooterViewHolder foldFooterView) {

        // Only LOADING and LOAD_FINISH are handled; any other value leaves the footer's visibility
        // as it was.
        switch (loadState) {
            case LOADING:
                foldFooterView.itemView.setVisibility(View.VISIBLE);

                break;

            case LOAD_FINISH:

                foldFooterView.itemView.setVisibility(View.GONE);
                break;
        }
    }

    public class FooterViewHolder extends BaseHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Triggers a click from code under the same interception rule as a tap; itemClickListener must
     * already be set.
     */
    public void performItemClick(View view, T obj, int pos) {
        if (!interceptItemClick(pos)) {
            itemClickListener.onClick(view, obj, pos);
        }
    }

    /**
     * Hook for subclasses: return true to keep the click from reaching the listener. The base
     * never intercepts.
     */
    public boolean interceptItemClick(int pos) {
        return false;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;

        // A full refresh makes the footer rebind, so onBindFooter applies the new visibility.
        notifyDataSetChanged();
    }

    public void showLoadMore() {

    }

    public int getLoadState() {
        return loadState;
    }

    @Override
    public int getItemViewType(int position) {
        if (null == mData) {
            return super.getItemViewType(position);
        }
        // the position after the last data item holds the footer
        if ((position + 1) == (mData.size() + 1)) {
            return TYPE_FOOTER_VIEW;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer: 3 items report 4 rows, with positions 0 to 2 as data
        // and 3 as the footer. An empty list still reports 1, the footer alone.
        return mData == null ? 0 : mData.size() + 1;
    }

    protected abstract void onBindData(BaseHolder holder, T data, int position);


    public void setItemClickListener(onItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public onItemClickListener<T> getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Replaces the contents in place and keeps the same list object. data must be non-null,
     * because addAll runs without the null check that addData makes.
     */
    public void setData(List<T> data) {
        if (null == mData) {
            mData = new ArrayList<T>();
        }
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends and redraws every row; a null list is ignored.
     */
    public void addData(List<T> list) {
        if (null == list) {
            return;
        }
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addDataWithoutNotify(List<T> list) {
        if (null == list) {
            return;
        }
        // The size is read before appending, so with 10 rows and 5 new items the insert is
        // reported at positions 10 to 14.
        int oldSize = mData.size();
        mData.addAll(list);
        // Reports the inserted rows from the old end position instead of refreshing the whole
        // list.
        notifyItemRangeInserted(oldSize, list.size());
    }

    /**
     * Returns the live list, not a copy; changes made through it do not show until the caller
     * notifies the adapter.
     */
    public List<T> getData() {
        return mData;
    }


}
