// Stand-in for the EaseUI chat kit's user helper. No profile provider is set in this app, so a user
// is known by name only (the nick is the user name) and no avatar is loaded.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    public static EaseUser getUserInfo(String username) {
        return username == null ? null : new EaseUser(username);
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {}

    public static void setUserNick(String username, TextView textView) {
        if (textView != null && username != null) textView.setText(getUserInfo(username).getNick());
    }
}
