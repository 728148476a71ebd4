package com.ralvinia.quavorio.huanxin.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The older chat screen: hosts HxEaseChatFragment, which reads the intent's extras as its
 * arguments ("userId", "nickName", "job_id", "extra_say_hello", "error", ...).
 */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            HxEaseChatFragment chatFragment = new HxEaseChatFragment();
            chatFragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, chatFragment).commit();
        }
    }
}
