/*
 * Shows one chat conversation as a ListView inside a SwipeRefreshLayout, both built in code, with
 * an inner BaseAdapter that reads from the messages field. init looks up the conversation and
 * binds the adapter. Each refresh method posts reload to the main thread, and reload swaps in the
 * conversation's messages, marks them read and notifies the adapter. getView picks one row per
 * message: a provider's custom row first, otherwise a ChatRowFactory row for text or a DigestRow
 * for any other kind. It adds a time stamp when the gap to the previous message exceeds
 * TIMESTAMP_GAP.
 */
package com.ralvinia.quavorio.huanxin.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.views.chat.BaseChatRow;
import com.ralvinia.quavorio.refactory.views.chat.ChatRowFactory;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.MessageListItemClickListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list of one conversation: a ListView in a SwipeRefreshLayout. Text messages are
 * drawn by ChatRowFactory, other kinds as a one-line digest ("[图片]"); a custom row provider, when
 * given, draws the messages it claims. Each refresh re-reads the conversation and marks it read.
 */
public class HxEaseChatMessageList extends RelativeLayout {

    /** A time stamp is shown above a message that comes this long after the one before it. */
    private static final long TIMESTAMP_GAP = 5 * 60 * 1000;

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final ListView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    /**
     * Main-looper handler, so a refresh called from any thread reaches the adapter and ListView on
     * the UI thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Null until init runs; reload returns early before then, so the refresh methods have no
     * effect before init.
     */
    private EMConversation conversation;
    private EaseCustomChatRowProvider rowProvider;
    private MessageListItemClickListener itemClickListener;
    private boolean showUserNick;
    /**
     * Starts empty so the adapter reports 0 rows before init. reload assigns a new list reference
     * here, and getItem, getCount and getView all read whichever list it currently holds.
     */
    private List<EMMessage> messages = new ArrayList<>();

    public HxEaseChatMessageList(Context context) {
        this(context, null);
    }

    public HxEaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        listView.setDivider(null);
        // TRANSCRIPT_MODE_NORMAL scrolls to new rows only when the last row is already visible.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        swipeRefreshLayout.addView(listView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Must run before any refresh does anything. The true flag tells the chat manager to create
     * the conversation when none exists. chatType is mapped to a conversation type by
     * EaseCommonUtils.
     */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider provider) {
        this.rowProvider = provider;
        this.conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        // The adapter is bound before the first reload so that its notifyDataSetChanged reaches
        // the ListView.
        listView.setAdapter(adapter);
        reload();
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * Reads the same list as the adapter; a position outside it throws IndexOutOfBoundsException.
     */
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    public boolean isShowUserNick() {
        return showUserNick;
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Posted even when called on the main thread, so reload runs after the current message
     * finishes.
     */
    public void refresh() {
        main.post(this::reload);
    }

    public void refreshSelectLast() {
        main.post(() -> {
            // The selection is made after reload, so it indexes the new list; with no messages, no
            // row is selected.
            reload();
            if (!messages.isEmpty()) listView.setSelection(messages.size() - 1);
        });
    }

    public void refreshSeekTo(int position) {
        main.post(() -> {
            reload();
            listView.setSelection(position);
        });
    }

    /**
     * Replaces the list rather than appending to it, so a refresh always shows the conversation's
     * full current message list, and every message is marked read as a side effect.
     */
    private void reload() {
        if (conversation == null) return;
        messages = conversation.getAllMessages();
        conversation.markAllMessagesAsRead();
        adapter.notifyDataSetChanged();
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = messages.get(position);
            // A provider claims a message by returning a type above 0. If it then returns null for
            // the row, the message falls through to the default rows below.
            if (rowProvider != null && rowProvider.getCustomChatRowType(message) > 0) {
                EaseChatRow row = rowProvider.getCustomChatRow(message, position, this);
                if (row != null) {
                    // Custom rows get the click listener through setUpView and return here,
                    // skipping the default click wiring further down.
                    row.setUpView(message, position, itemClickListener);
                    return row;
                }
            }
            // The first row always shows a stamp, and a gap of exactly 300000 ms does not.
            // Example: messages at 10:00:00 and 10:04:59 share one stamp, while a third at
            // 10:10:00 comes 301000 ms later and gets its own.
            boolean showTime = position == 0
                    || message.getMsgTime() - messages.get(position - 1).getMsgTime() > TIMESTAMP_GAP;
            // convertView is ignored, so each call builds a fresh row.
            BaseChatRow row = message.getType() == EMMessage.Type.TXT
                    ? ChatRowFactory.Companion.create(new ChatRowFactory.Builder(getContext()).buildMessage(message).buildTimeStamp(showTime))
                    : new DigestRow(getContext(), message, showTime);
            if (itemClickListener != null) {
                row.setOnClickListener(v -> itemClickListener.onBubbleClick(message));
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                row.setOnLongClickListener(v -> {
                    itemClickListener.onBubbleLongClick(message);
                    return true;
                });
            }
            return row;
        }
    }

    /** A picture, location, voice, video or file message, shown as its one-line digest. */
    static class DigestRow extends BaseChatRow {
        /**
         * Reuses the text bubble layouts and fills tv_content with the message digest from
         * EaseCommonUtils.
         */
        DigestRow(Context context, EMMessage message, boolean showTimeStamp) {
            super(context, message, showTimeStamp);
        }

        @Override
        public int getSendInflateContentId() {
            return R.layout.layout_chat_send_text;
        }

        @Override
        public int getReceiveInflateContentId() {
            return R.layout.layout_chat_receive_text;
        }

        @Override
        public void initSendView(View view) {
            show(view);
        }

        @Override
        public void initReceiveView(View view) {
            show(view);
            View button = view.findViewById(R.id.btn_complete_info);
            // The receive layout may carry btn_complete_info; for a digest it is hidden when
            // present.
            if (button != null) button.setVisibility(GONE);
        }

        private void show(View view) {
            ((TextView) view.findViewById(R.id.tv_content)).setText(EaseCommonUtils.getMessageDigest(getMMessage(), getContext()));
        }
    }
}
