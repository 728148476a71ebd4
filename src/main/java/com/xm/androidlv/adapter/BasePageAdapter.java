package com.xm.androidlv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A paged list of data-bound rows (layout getItemLayoutId), with an optional header row on top
 * (needHeader, layout getHeaderLayoutId, bound with the data given to setHeaderData). Item
 * positions passed to subclasses and click listeners count data items only, header excluded.
 * Java so that Kotlin subclasses can both override getItemLayoutId() and read itemLayoutId.
 */
public abstract class BasePageAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int BODY_TYPE = 0;
    private static final int HEAD_TYPE = 1;

    public static class HeaderViewHolder extends BaseViewHolder {
        public HeaderViewHolder(@NonNull ViewDataBinding viewBinding) {
            super(viewBinding);
        }
    }

    public final Context mContext;
    private final AsyncPagedListDiffer<T> differ;
    private Object headerData;
    private Function2<? super T, ? super Integer, Unit> itemClick;

    public BasePageAdapter(Context context, DiffUtil.ItemCallback<T> diff) {
        mContext = context;
        differ = new AsyncPagedListDiffer<>(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position + headerCount(), count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position + headerCount(), count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition + headerCount(), toPosition + headerCount());
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position + headerCount(), count, payload);
            }
        }, new AsyncDifferConfig.Builder<>(diff).build());
    }

    public abstract int getItemLayoutId();

    public abstract void onBindItem(BaseViewHolder holder, T data, int position);

    public boolean needHeader() {
        return false;
    }

    public int getHeaderLayoutId() {
        return 0;
    }

    /** headerData is what setHeaderData last gave, null before that. */
    public void onBindHeader(HeaderViewHolder holder, Object headerData) {
    }

    /** True stops the click from reaching the onItemClick block. */
    public boolean interceptItemClick(BaseViewHolder holder, T data, int position) {
        return false;
    }

    public BaseViewHolder createBodyViewHolder(ViewGroup parent) {
        return new BaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), getItemLayoutId(), parent, false));
    }

    /** The view type of the header row (for decorations that leave it out). */
    public int getHeadType() {
        return HEAD_TYPE;
    }

    public void onItemClick(Function2<? super T, ? super Integer, Unit> block) {
        itemClick = block;
    }

    public void setHeaderData(Object data) {
        headerData = data;
        if (needHeader()) notifyItemChanged(0);
    }

    public void submitList(PagedList<T> list) {
        differ.submitList(list);
    }

    public PagedList<T> getCurrentList() {
        return differ.getCurrentList();
    }

    /** The data item at a data position (header excluded); null when out of range or not loaded. */
    public T getDataItem(int position) {
        return position >= 0 && position < differ.getItemCount() ? differ.getItem(position) : null;
    }

    private int headerCount() {
        return needHeader() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return differ.getItemCount() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? HEAD_TYPE : BODY_TYPE;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEAD_TYPE) {
            return new HeaderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), getHeaderLayoutId(), parent, false));
        }
        return createBodyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            onBindHeader((HeaderViewHolder) holder, headerData);
            return;
        }
        int index = position - headerCount();
        T data = getDataItem(index);
        if (data == null) {
            holder.itemView.setOnClickListener(null);
            return;
        }
        onBindItem(holder, data, index);
        holder.itemView.setOnClickListener(v -> {
            if (!interceptItemClick(holder, data, index) && itemClick != null) {
                itemClick.invoke(data, index);
            }
        });
    }
}
