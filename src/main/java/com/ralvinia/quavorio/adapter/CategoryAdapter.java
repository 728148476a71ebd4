/*
 * ListView adapter that shows each CategoryItemBean's name in a category_item row. It reports row
 * taps to the ItemClickEvent passed at construction and reuses rows through a ViewHolder kept in
 * the convertView tag.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.CategoryItemBean;

import java.util.List;

public class CategoryAdapter extends android.widget.BaseAdapter {
    private Context context;
    private List<CategoryItemBean> categoryBeans;
    private ItemClickEvent itemClickEvent;
    public CategoryAdapter(Context context, List<CategoryItemBean> categoryBeans, ItemClickEvent itemClickEvent){
        this.categoryBeans = categoryBeans;
        this.context = context;
        this.itemClickEvent = itemClickEvent;
    }

    public interface ItemClickEvent{
        void eventType(CategoryItemBean itemBean);
    }

    @Override
    public int getCount() {
        return categoryBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return categoryBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids stay stable only while the list order does
        // not change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder as a tag. A new row is inflated with no
        // parent and tagged once, so later reuse skips findViewById.
        if (convertView != null) {
            viewHolder = (ViewHolder)convertView.getTag();
        }else {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.category_item,null);
            viewHolder.tvMianItemName = convertView.findViewById(R.id.tvMainItemName);
            viewHolder.vLine = convertView.findViewById(R.id.vLine);
            convertView.setTag(viewHolder);
        }
        viewHolder.tvMianItemName.setText(categoryBeans.get(position).name);
        // The listener is replaced on every call; otherwise a recycled row would still report the
        // item it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickEvent.eventType(categoryBeans.get(position));
            }
        });
        return convertView;
    }
    class ViewHolder{
        private TextView tvMianItemName;
        private View vLine;
    }
}
