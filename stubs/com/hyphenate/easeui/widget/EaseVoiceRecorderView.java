// Stand-in for the EaseUI chat kit's voice recorder panel. The microphone is a device this stand-in
// does not have: holding the speak button measures the hold time; on release it writes a silent AMR
// file (header only) into the IM voice folder and reports it with that many seconds. Sliding the
// finger above the button cancels; holds under one second are dropped as too short.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class EaseVoiceRecorderView extends LinearLayout {
    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    private final TextView hint;
    private long startedAt = -1;

    public EaseVoiceRecorderView(Context context) { this(context, null); }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        hint = new TextView(context);
        hint.setText("手指上滑，取消发送");
        addView(hint);
        setVisibility(INVISIBLE);
    }

    public boolean isRecording() { return startedAt >= 0; }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startedAt = SystemClock.uptimeMillis();
                v.setPressed(true);
                hint.setText("手指上滑，取消发送");
                setVisibility(VISIBLE);
                return true;
            case MotionEvent.ACTION_MOVE:
                hint.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP: {
                v.setPressed(false);
                setVisibility(INVISIBLE);
                if (startedAt < 0) return true;
                int seconds = (int) ((SystemClock.uptimeMillis() - startedAt) / 1000);
                startedAt = -1;
                if (event.getY() < 0) return true;
                if (seconds < 1) {
                    Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
                    return true;
                }
                File file = new File(PathUtil.getInstance().getVoicePath(),
                        EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".amr");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
                } catch (IOException e) {
                    Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (callback != null) callback.onVoiceRecordComplete(file.getAbsolutePath(), seconds);
                return true;
            }
            default:
                v.setPressed(false);
                setVisibility(INVISIBLE);
                startedAt = -1;
                return false;
        }
    }
}
