/*
 * Shows filter config titles as a single-choice menu. A tap records its position and that item's
 * config id, then redraws so only the chosen row uses the selected style. getChooseString returns
 * the config id of the last choice.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.SearchFilterConfigData;
import com.peldavik.base.ui.view.font.FontTextView;

public class MenuFliterAdapter extends BaseAdapter<SearchFilterConfigData> {

    public MenuFliterAdapter(Context context) {
        super(context, R.layout.item_menu_list);
    }


    /**
     * -1 matches no position, so no row is styled as selected until the first tap.
     */
    private int selectPosition = -1;
    private String chooseString;

    @Override
    protected void onBindData(final BaseHolder holder, final SearchFilterConfigData data, final int position) {
        FontTextView title = ((FontTextView) holder.getView(R.id.title));
        title.setText(data.getTitle());
        selectItem(title, selectPosition == position);
    }

    @Override
    public boolean interceptItemClick(int position) {
        // The selection is stored before delegating, and BaseAdapter's answer about intercepting
        // is returned unchanged.
        setSelectPosition(position);
        return super.interceptItemClick(position);
    }

    private void selectItem(FontTextView textView, boolean select) {
        if (select) {
            textView.setBackgroundResource(R.drawable.shape_menu_selected);
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setBackgroundResource(R.drawable.shape_menu_unselected);
            textView.setTextColor(Color.parseColor("#636363"));
        }

    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // selectPosition must index an existing item of mData, and the config id is read at the
        // moment of selection.
        chooseString = mData.get(selectPosition).getConfig_id();
        // A full refresh restyles both the previously selected row and the new one.
        notifyDataSetChanged();
    }

    public String getChooseString() {
        return chooseString;
    }
}
