/*
 * Shows a bottom popup that holds a horizontal list of filter paths, built with FilterAdapter, and
 * passes item clicks to the caller's listener. show inflates the panel, wires up the adapter and
 * anchors the window to the bottom of the given view, while dismiss and isShow act on the most
 * recent window. However the window closes, onDismiss runs and forwards the event to the optional
 * OnWindowDismissListener.
 */
package com.ralvinia.quavorio.shortvideo.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.shortvideo.caption.SpaceItemDecoration;

import java.util.List;

public class BottomFilterPanel implements View.OnClickListener, PopupWindow.OnDismissListener {

    private PopupWindow mPwPanel;

    public interface OnWindowDismissListener{
        void onWindowDismiss();
    }

    private OnWindowDismissListener onWindowDismissListener;
    public void show(Context context, View contentView, List<String> list, FilterAdapter.OnItemClickListener onItemClickListener, int type) {
        // A null or empty list shows nothing and leaves any earlier popup reference unchanged.
        if (list == null || list.isEmpty()){
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.pw_options_panel, null);
        // Tapping the panel's own root area closes the panel.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwPanel.dismiss();
            }
        });
        RecyclerView rvFilter = view.findViewById(R.id.rv_filter);
        rvFilter.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The same type decides both the adapter's click mode and whether setDataList puts a
        // "none" entry first.
        FilterAdapter adapter = new FilterAdapter(context, type);
        adapter.setDataList(list, type);
        adapter.setOnOnItemClickListener(onItemClickListener);
        rvFilter.setAdapter(adapter);
        rvFilter.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.list_item_space)));
        // Each call replaces mPwPanel with a new focusable window that is as wide as its parent
        // and as tall as its content.
        mPwPanel = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the window closes it.
        mPwPanel.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        mPwPanel.setAnimationStyle(R.style.bottom_dialog_animation);
        mPwPanel.setOutsideTouchable(true);
        mPwPanel.setOnDismissListener(this);
        mPwPanel.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss(){
        if (mPwPanel != null && mPwPanel.isShowing()){
            mPwPanel.dismiss();
        }
    }

    public boolean isShow(){
        // Before any call to show there is no window, so this returns false.
        if (mPwPanel != null){
            return mPwPanel.isShowing();
        }
        return  false;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onDismiss() {
        if (onWindowDismissListener != null){
            onWindowDismissListener.onWindowDismiss();
        }
    }

    public void setOnWindowDismissListener(OnWindowDismissListener listener){
        this.onWindowDismissListener = listener;
    }
}
