/*
 * Industry list with a local text filter. The first list given to setData is kept as the full set,
 * and doSearch shows either that set or only the items whose titles contain the key.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.PositionListData;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class IndustryAdapter extends BaseAdapter<PositionListData> {

    private List<PositionListData> orginalData;
    private List<PositionListData> fliterData = new ArrayList<>();
    public IndustryAdapter(Context context) {
        super(context, R.layout.item_industry);
    }

    @Override
    protected void onBindData(BaseHolder holder, PositionListData data, int position) {
        FontTextView textView = holder.getView(R.id.title);

        textView.setText(data.title);
    }

    @Override
    public void setData(List<PositionListData> data) {
        super.setData(data);

        // Only the first call fills orginalData. Later calls, including the ones doSearch makes,
        // leave it unchanged, so data loaded afterwards is not searched.
        if (null==orginalData){
            orginalData = new ArrayList<>();
            orginalData.addAll(data);
        }
    }

    /**
     * Needs setData to have run first. Matching is a case-sensitive substring test, and a blank
     * key restores the full list.
     */
    public void doSearch(String key){
        if (StringUtil.isBlank(key)){
            setData(orginalData);
            return;
        }
        // fliterData can be reused because setData copies its rows into mData.
        fliterData.clear();

        for (PositionListData data: orginalData){
            if (data.title.contains(key)){
                fliterData.add(data);
            }
        }

        setData(fliterData);
    }
}
