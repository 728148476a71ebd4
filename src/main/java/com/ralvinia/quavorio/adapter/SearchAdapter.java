/*
 * Shows search results as one title per row, taken from each PositionListItem.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.PositionListItem;
import com.peldavik.base.ui.view.font.FontTextView;

public class SearchAdapter extends BaseAdapter<PositionListItem> {
    public SearchAdapter(Context context) {
        super(context, R.layout.item_search);
    }

    @Override
    protected void onBindData(BaseHolder baseHolder, PositionListItem positionListItem, int pos) {
        FontTextView title = ((FontTextView) baseHolder.getView(R.id.title));
        title.setText(positionListItem.title);
    }
}
