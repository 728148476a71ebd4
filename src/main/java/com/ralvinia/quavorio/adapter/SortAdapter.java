/*
 * Fills a ListView from a list of SortModel rows, building each row in code as a vertical pair of
 * a letter header over a city name. The two SectionIndexer lookups key a section by the character
 * code of the first sort letter. getView uses them to show the header only on the first row of
 * each run of equal letters, so the list must already be sorted by that letter. updateListView
 * swaps the whole list and redraws.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.peldavik.base.util.DimenUtils;
import com.ralvinia.quavorio.bean.SortModel;

import java.util.List;

/**
 * The city list sorted by index letter; the first city of each letter shows the letter above it.
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private final Context context;
    /**
     * Replaced by reference, never copied, in updateListView; may be null, which getCount reports
     * as 0.
     */
    private List<SortModel> list;

    public SortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    /** Shows another (e.g. filtered) list. */
    public void updateListView(List<SortModel> list) {
        this.list = list;
        // Makes the ListView call getView again, now reading the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public SortModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds its two styled TextViews, so only a null convertView builds
        // a new one; the casts rely on every row coming from this method.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            // 15dp in pixels: the header gets a third of it vertically and the name two thirds,
            // e.g. at density 2 pad is 30px, giving 10px and 20px.
            int pad = DimenUtils.dp2px(context, 15);
            TextView letter = new TextView(context);
            letter.setBackgroundColor(Color.parseColor("#F2F2F2"));
            letter.setTextColor(Color.parseColor("#999999"));
            letter.setPadding(pad, pad / 3, pad, pad / 3);
            TextView name = new TextView(context);
            name.setTextColor(Color.parseColor("#333333"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setPadding(pad, pad * 2 / 3, pad, pad * 2 / 3);
            row.addView(letter);
            row.addView(name);
        }
        SortModel item = list.get(position);
        TextView letter = (TextView) row.getChildAt(0);
        // With rows B, C, C, row 2's section is 'C' (67) and the scan finds 67 first at index 1,
        // so row 1 shows the header and row 2 hides it.
        boolean first = position == getPositionForSection(getSectionForPosition(position));
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(item.getSortLetters());
        ((TextView) row.getChildAt(1)).setText(item.getName());
        return row;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /** The first position whose index letter is section, or -1. */
    @Override
    public int getPositionForSection(int section) {
        // Linear scan on each call, so every bound row costs a pass over the list up to its
        // letter.
        for (int i = 0; i < getCount(); i++) {
            String letters = list.get(i).getSortLetters();
            if (letters != null && !letters.isEmpty() && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String letters = list.get(position).getSortLetters();
        // The section is the first character's code, e.g. "B" gives 66; null or empty letters give
        // -1.
        return letters == null || letters.isEmpty() ? -1 : letters.charAt(0);
    }
}
