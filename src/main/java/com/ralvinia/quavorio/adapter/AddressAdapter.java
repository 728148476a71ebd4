/*
 * Feeds an adapter-backed list from a list of address entries. Each row inflates category_item,
 * shows the entry's title, and passes a tap on the whole row to the callback given at
 * construction. Row views are recycled through a ViewHolder kept in the view's tag, so inflation
 * and view lookups happen only when no convertView is supplied.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.AddressResp;

import java.util.List;

public class AddressAdapter extends android.widget.BaseAdapter {
    private List<AddressResp.ListBean> categoryBeans;
    private Context context;
    /**
     * Receives the tapped entry; it is called on every row click without a null check, so it must
     * be set.
     */
    private AddressItemClickEvent addressItemClickEvent;

    public interface AddressItemClickEvent {
        void eventType(AddressResp.ListBean cityBean);
    }

    public AddressAdapter(Context context, List<AddressResp.ListBean> categoryBeans
            , AddressItemClickEvent addressItemClickEvent) {
        // The list is kept by reference, so changes the caller makes to it appear on the next
        // refresh.
        this.categoryBeans = categoryBeans;
        this.context = context;
        this.addressItemClickEvent = addressItemClickEvent;
    }

    @Override
    public int getCount() {
        return categoryBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return categoryBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids are not stable across changes to the list.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A recycled view already carries the holder set in the else branch, so findViewById is
        // skipped.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.category_item, null);
            holder.tvMianItemName = (TextView) convertView.findViewById(R.id.tvMainItemName);
            holder.vLine = convertView.findViewById(R.id.vLine);
            convertView.setTag(holder);
        }
        holder.tvMianItemName.setText(categoryBeans.get(position).getTitle());
        // A new listener is attached on every bind so the captured position matches the row now
        // shown, not the one the recycled view showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressItemClickEvent.eventType(categoryBeans.get(position));
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView tvMianItemName;
        private View vLine;
    }

}
