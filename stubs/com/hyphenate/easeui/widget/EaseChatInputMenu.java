// Stand-in for the EaseUI chat kit's input menu (as customised for this app), built in code: the
// list of common phrases (the app's CommonAdapter; a tap sends the phrase, its footer asks to edit
// them), the input row and the "more" panel. The emoji panel is not provided.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hyphenate.easeui.adapter.CommonAdapter;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.CommonTalkData;

import java.util.ArrayList;
import java.util.List;

public class EaseChatInputMenu extends LinearLayout {
    public interface ChatInputMenuListener {
        void onSendMessage(String content);
        void onBigExpressionClicked(EaseEmojicon emojicon);
        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
        default void onEditCommonWord(List<CommonTalkData> commonTalkList) {}
    }

    private final ListView commonList;
    private final CommonAdapter commonAdapter;
    private final EaseChatPrimaryMenu primaryMenu;
    private final EaseChatExtendMenu extendMenu;
    private final List<CommonTalkData> talks = new ArrayList<>();
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) { this(context, null); }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        commonList = new ListView(context);
        commonAdapter = new CommonAdapter(context);
        commonList.setAdapter(commonAdapter);
        commonList.setVisibility(GONE);
        int listHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        addView(commonList, new LayoutParams(LayoutParams.MATCH_PARENT, listHeight));
        primaryMenu = new EaseChatPrimaryMenu(context);
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        extendMenu = new EaseChatExtendMenu(context);
        extendMenu.setVisibility(GONE);
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        commonList.setOnItemClickListener((parent, view, position, id) -> {
            if (position < talks.size() && listener != null) {
                commonList.setVisibility(GONE);
                listener.onSendMessage(talks.get(position).talk);
            }
        });
        commonAdapter.setFooterClickListener(new CommonAdapter.FooterClickListener() {
            @Override public void onFooterClick() { if (listener != null) listener.onEditCommonWord(new ArrayList<>(talks)); }
            @Override public void onDelClick(int position, CommonTalkData data) {}
        });
        primaryMenu.setHost(new EaseChatPrimaryMenu.Host() {
            @Override public void onSend(String text) { if (listener != null && !text.isEmpty()) listener.onSendMessage(text); }
            @Override public boolean onSpeakTouch(View v, MotionEvent e) { return listener != null && listener.onPressToSpeakBtnTouch(v, e); }
            @Override public void onToggleMore() {
                commonList.setVisibility(GONE);
                extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    /** The emoji groups of the kit are not provided; the argument is ignored. */
    public void init(List<?> emojiconGroupList) {}

    public void setChatInputMenuListener(ChatInputMenuListener l) { listener = l; }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener l) {
        extendMenu.registerMenuItem(nameRes, drawableRes, itemId, l);
    }

    public void registerExtendMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener l) {
        extendMenu.registerMenuItem(name, drawableRes, itemId, l);
    }

    public void setCommonTalkList(List<CommonTalkData> list) {
        talks.clear();
        if (list != null) talks.addAll(list);
        commonAdapter.setData(talks);
    }

    public void toggleCommonList() {
        extendMenu.setVisibility(GONE);
        commonList.setVisibility(commonList.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void hideExtendMenuContainer() {
        extendMenu.setVisibility(GONE);
        commonList.setVisibility(GONE);
    }

    /** False (and the panels close) when a panel was open, true when back may leave the screen. */
    public boolean onBackPressed() {
        if (extendMenu.getVisibility() == VISIBLE || commonList.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }

    public EaseChatPrimaryMenu getPrimaryMenu() { return primaryMenu; }
    public EaseChatExtendMenu getExtendMenu() { return extendMenu; }
}
