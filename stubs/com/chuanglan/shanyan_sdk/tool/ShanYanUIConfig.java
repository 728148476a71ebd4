// Stand-in for the Shanyan one-key login SDK: the look of its login page (kept, never shown).
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;

/**
 * Builder setters ignore their arguments and build yields an empty config; Shanyan's builder keeps
 * them.
 */
public class ShanYanUIConfig {
    private ShanYanUIConfig() {}

    public static class Builder {
        public Builder setNavTextColor(int color) { return this; }
        public Builder setNavReturnImgPath(Drawable d) { return this; }
        public Builder setNavReturnImgHidden(boolean hidden) { return this; }
        public Builder setLogoImgPath(Drawable d) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnTextBold(boolean bold) { return this; }
        public Builder setLogBtnImgPath(Drawable d) { return this; }
        public Builder setLogBtnWidth(int dp) { return this; }
        public ShanYanUIConfig build() { return new ShanYanUIConfig(); }
    }
}
