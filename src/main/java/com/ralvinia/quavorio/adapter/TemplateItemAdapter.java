/*
 * Lists child templates in item_template_list_ rows and highlights the one selected row with a
 * different background. A click goes through interceptItemClick, which records the position,
 * redraws the list and notifies the registered callback before the base click handling runs.
 * setSelectPosition can also be called directly with notification turned off.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.BriefTemplateResp;
import com.peldavik.base.ui.view.font.FontTextView;

public class TemplateItemAdapter extends BaseAdapter<BriefTemplateResp.Child> {

    /**
     * Holds only the title view of the row bound most recently; selectItem colours that view, so
     * it must run right after this field is assigned in onBindData.
     */
    private FontTextView viewTitle;//标题
    /**
     * -1 matches no row, so nothing is highlighted until a position is chosen.
     */
    private int selectPosition = -1;
    private TemplateSelectNotifyCallBack callBack;

    public TemplateItemAdapter(Context context) {
        super(context, R.layout.item_template_list_);
    }


    @Override
    protected void onBindData(BaseHolder holder, BriefTemplateResp.Child data, int position) {
        viewTitle = holder.getView(R.id.title);
        viewTitle.setText(data.getTitle());

        // With selectPosition 3, row 3 gets the selected background and every other row gets the
        // default, which resets recycled views.
        selectItem(selectPosition == position);
    }

    private void selectItem(boolean isTrue) {

        if (isTrue) {
            viewTitle.setBackgroundColor(Color.parseColor("#2D2F3B"));
        } else {
            viewTitle.setBackgroundColor(Color.parseColor("#1B1C24"));
        }
    }

    /**
     * 设置选择的item，需要时通知回调
     */
    public void setSelectPosition(int position, boolean isNotfiy) {
        this.selectPosition = position;
        notifyDataSetChanged();
        // The callback runs after the redraw request, and only when a callback is set and
        // notification was asked for.
        if (null != callBack && isNotfiy) {
            callBack.onNotify(this);
        }
    }

    public void setCallBack(TemplateSelectNotifyCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean interceptItemClick(int position) {
        // The click always notifies; callers that need a silent change use
        // setSelectPosition(position, false).
        setSelectPosition(position, true);
        return super.interceptItemClick(position);
    }

    public interface TemplateSelectNotifyCallBack {
        void onNotify(BaseAdapter adapter);
    }
}
