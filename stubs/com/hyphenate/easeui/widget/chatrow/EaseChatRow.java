// Stand-in for the EaseUI chat kit's message row (as customised for this app). The subclass inflates
// its layout in onInflatView; the common views are then looked up by the kit's id names in the
// app's resources (timestamp, iv_userhead, bubble, tv_userid, progress_bar, msg_status, tv_ack,
// tv_delivered). Ids the layout lacks get detached stand-in views, so the row never holds null.
// setUpView binds a message: time stamp, user info, the subclass's onSetUpView and the click
// listeners; a send callback refreshes the row on the main Looper.
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.utils.MessageListItemClickListener;
import com.hyphenate.util.DateUtils;

import java.util.Date;

public abstract class EaseChatRow extends LinearLayout {
    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected View bubbleLayout;
    protected TextView usernickView;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected TextView ackedView;
    protected TextView deliveredView;
    protected Activity activity;
    protected MessageListItemClickListener itemClickListener;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        onInflatView();
        timeStampView = find("timestamp", new TextView(context));
        userAvatarView = find("iv_userhead", new ImageView(context));
        bubbleLayout = find("bubble", new View(context));
        usernickView = find("tv_userid", new TextView(context));
        progressBar = find("progress_bar", new ProgressBar(context));
        statusView = find("msg_status", new ImageView(context));
        ackedView = find("tv_ack", new TextView(context));
        deliveredView = find("tv_delivered", new TextView(context));
        onFindViewById();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name, T fallback) {
        int id = getResources().getIdentifier(name, "id", context.getPackageName());
        View v = id == 0 ? null : findViewById(id);
        try { return v == null ? fallback : (T) v; } catch (ClassCastException e) { return fallback; }
    }

    public void setUpView(EMMessage message, int position, MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
        setUserInfo();
        onSetUpView();
        bubbleLayout.setOnClickListener(v -> {
            if (itemClickListener == null || !itemClickListener.onBubbleClick(this.message)) onBubbleClick();
        });
        bubbleLayout.setOnLongClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onBubbleLongClick(this.message);
            return true;
        });
        statusView.setOnClickListener(v -> { if (itemClickListener != null) itemClickListener.onResendClick(this.message); });
        userAvatarView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onUserAvatarClick(this.message.getFrom());
            }
        });
    }

    /** Shows the sender's name and avatar; subclasses may load them their own way. */
    public void setUserInfo() {
        EaseUserUtils.setUserAvatar(context, message.getFrom(), userAvatarView);
        EaseUserUtils.setUserNick(message.getFrom(), usernickView);
    }

    /** Refreshes the row whenever the message's send state changes. */
    protected void setMessageSendCallback() {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override public void onSuccess() { onMain(EaseChatRow.this::updateView); }
            @Override public void onError(int code, String error) { onMain(EaseChatRow.this::updateView); }
            @Override public void onProgress(int progress, String status) { onMain(EaseChatRow.this::updateView); }
        });
    }

    private static void onMain(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    protected void updateView() {
        EMMessage.Status s = message.status();
        progressBar.setVisibility(s == EMMessage.Status.INPROGRESS ? VISIBLE : GONE);
        statusView.setVisibility(s == EMMessage.Status.FAIL ? VISIBLE : GONE);
        onUpdateView();
    }

    protected abstract void onInflatView();
    protected abstract void onFindViewById();
    protected abstract void onUpdateView();
    protected abstract void onSetUpView();
    protected abstract void onBubbleClick();
}
