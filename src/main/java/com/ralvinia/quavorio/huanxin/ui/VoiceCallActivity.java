package com.ralvinia.quavorio.huanxin.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvinia.quavorio.R;
import com.hyphenate.chat.EMClient;

/**
 * The call screen: whom the call is with, its state and a hang-up button. Extras: "username"
 * (the peer's chat id), "isComingCall", "nickName" (shown instead of the id when given).
 */
public class VoiceCallActivity extends AppCompatActivity {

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
    }

    protected int callKind() {
        return R.string.attach_voice_call;
    }

    private void hangUp() {
        EMClient.getInstance().callManager().endCall();
        finish();
    }

    @Override
    public void onBackPressed() {
        hangUp();
    }
}
