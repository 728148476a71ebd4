// Stand-in for the EaseUI chat kit's input row, built in code: voice/keyboard switch, the text box
// (or the press-to-speak button), "+" for the more panel and Send. The common phrases open from the
// app's own button over the list (EaseChatInputMenu.toggleCommonList), so the row has none.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the EaseUI kit's own input row, this stub has no emoji button, so a user cannot open or
 * pick from an emoji panel in this row.
 */
public class EaseChatPrimaryMenu extends LinearLayout {
    interface Host {
        void onSend(String text);
        boolean onSpeakTouch(View v, android.view.MotionEvent e);
        void onToggleMore();
    }

    final EditText editText;
    final TextView speakButton;
    final Button sendButton, moreButton;
    private Host host;

    public EaseChatPrimaryMenu(Context context) { this(context, null); }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button voice = new Button(context);
        voice.setText("语音");
        addView(voice);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        speakButton = new TextView(context);
        speakButton.setText("按住 说话");
        speakButton.setGravity(Gravity.CENTER);
        speakButton.setVisibility(GONE);
        addView(speakButton, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        moreButton = new Button(context);
        moreButton.setText("+");
        addView(moreButton);
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setVisibility(GONE);
        addView(sendButton);

        voice.setOnClickListener(v -> {
            boolean toVoice = speakButton.getVisibility() != VISIBLE;
            speakButton.setVisibility(toVoice ? VISIBLE : GONE);
            editText.setVisibility(toVoice ? GONE : VISIBLE);
            voice.setText(toVoice ? "键盘" : "语音");
            updateSend();
        });
        speakButton.setOnTouchListener((v, e) -> host != null && host.onSpeakTouch(v, e));
        moreButton.setOnClickListener(v -> { if (host != null) host.onToggleMore(); });
        sendButton.setOnClickListener(v -> {
            String s = editText.getText().toString();
            editText.setText("");
            if (host != null) host.onSend(s);
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) {}
            @Override public void afterTextChanged(Editable s) { updateSend(); }
        });
    }

    void setHost(Host host) { this.host = host; }

    private void updateSend() {
        boolean text = editText.getVisibility() == VISIBLE && editText.getText().length() > 0;
        sendButton.setVisibility(text ? VISIBLE : GONE);
        moreButton.setVisibility(text ? GONE : VISIBLE);
    }

    public String getEditText() { return editText.getText().toString(); }

    public void setEditText(String text) {
        editText.setText(text == null ? "" : text);
        editText.setSelection(editText.getText().length());
    }
}
