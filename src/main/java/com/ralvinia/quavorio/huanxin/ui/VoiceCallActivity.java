package com.ralvinia.quavorio.huanxin.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvinia.quavorio.R;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

/**
 * The call screen: whom the call is with, its state and a hang-up button. Extras: "username"
 * (the peer's chat id), "isComingCall", "nickName" (shown instead of the id when given).
 * An outgoing call is made through the call manager; the screen shows the state it reports and
 * closes when the call is over.
 */
public class VoiceCallActivity extends AppCompatActivity {

    private final EMCallStateChangeListener callState = (state, error) -> runOnUiThread(() -> {
        if (state == CallState.DISCONNECTED) finish();
        else ((TextView) findViewById(R.id.tv_call_state)).setText(state == CallState.ACCEPTED ? R.string.call_accepted : R.string.call_connecting);
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hx_call);
        String username = getIntent().getStringExtra("username");
        String nickName = getIntent().getStringExtra("nickName");
        boolean comingCall = getIntent().getBooleanExtra("isComingCall", false);
        ((TextView) findViewById(R.id.tv_call_kind)).setText(callKind());
        ((TextView) findViewById(R.id.tv_nick)).setText(TextUtils.isEmpty(nickName) ? username : nickName);
        ((TextView) findViewById(R.id.tv_call_state)).setText(comingCall ? R.string.call_incoming : R.string.call_outgoing);
        findViewById(R.id.btn_hangup_call).setOnClickListener(v -> hangUp());
        EMClient.getInstance().callManager().addCallStateChangeListener(callState);
        try {
            if (!comingCall) makeCall(username);
        } catch (HyphenateException e) {
            ((TextView) findViewById(R.id.tv_call_state)).setText(e.getDescription());
        }
    }

    protected int callKind() {
        return R.string.attach_voice_call;
    }

    protected void makeCall(String username) throws HyphenateException {
        EMClient.getInstance().callManager().makeVoiceCall(username);
    }

    /** Ends the call; the screen closes when the call manager reports it over, or at once without a call. */
    private void hangUp() {
        try {
            EMClient.getInstance().callManager().endCall();
        } catch (HyphenateException e) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        hangUp();
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().callManager().removeCallStateChangeListener(callState);
        super.onDestroy();
    }
}
