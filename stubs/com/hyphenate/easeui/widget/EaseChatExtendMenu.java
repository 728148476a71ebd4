// Stand-in for the EaseUI chat kit's "more" panel (picture, location, call ...), built in code: a
// four-column grid of the registered items; a tap reports the item's id.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

public class EaseChatExtendMenu extends GridLayout {
    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    public EaseChatExtendMenu(Context context) { this(context, null); }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
    }

    public void registerMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(name);
        item.setGravity(Gravity.CENTER);
        item.setPadding(16, 16, 16, 16);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setOnClickListener(v -> { if (listener != null) listener.onClick(itemId, v); });
        item.setTag(itemId);
        addView(item);
    }

    public void registerMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        registerMenuItem(getContext().getString(nameRes), drawableRes, itemId, listener);
    }
}
