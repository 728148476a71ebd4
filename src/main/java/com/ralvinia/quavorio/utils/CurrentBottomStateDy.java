/*
 * Highlights one of four bottom navigation entries in the given activity. The chosen entry's icon
 * becomes VISIBLE and its label takes navigation_current_font_color. The other three icons become
 * INVISIBLE, which keeps their layout space, and their labels take navigation_default_font_color.
 * The single static method looks up all eight views by id on every call, so the activity's current
 * layout must contain them. The static index field is neither read nor written here, so callers
 * must keep it in step themselves.
 */
package com.ralvinia.quavorio.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvinia.quavorio.R;

public class CurrentBottomStateDy {
    /**
     * Public, static and mutable, starting at 1, so any code in the process can change it; nothing
     * in this class ties it to what the views show.
     */
    public static int index = 1;//标示当前条目

    /**
     * 根据index标示改变底部按钮的选择状态
     *
     */
    public static void CurrentBottomStateDy(Activity activity, int _index) {
        // The method is declared void and static, so despite sharing the class's name it is an
        // ordinary method, not a constructor. Everything runs inside a try with an empty catch, so
        // any exception, such as a null from a missing view id, is dropped silently and leaves in
        // place whatever updates already ran.
        try {
            TextView tvMyDz = activity.findViewById(R.id.tvMyDz);
            TextView tvRecruit = activity.findViewById(R.id.tvRecruit);
            TextView tvMessage = activity.findViewById(R.id.tvMessage);
            TextView tvSelect = activity.findViewById(R.id.tvSelect);
            ImageView ivMyDz = activity.findViewById(R.id.ivMyDz);
            ImageView ivRecruit = activity.findViewById(R.id.ivRecruit);
            ImageView ivMessage = activity.findViewById(R.id.ivMessage);
            ImageView ivSelect = activity.findViewById(R.id.ivSelect);

            //更改底部按钮的文字颜色
            switch (_index) {
                // 1 selects Recruit, 2 Select, 3 Message and 4 MyDz; for example, _index 3 shows
                // only ivMessage and gives only tvMessage the current color.
                case 1:
                    ivRecruit.setVisibility(View.VISIBLE);
                    ivSelect.setVisibility(View.INVISIBLE);
                    ivMessage.setVisibility(View.INVISIBLE);
                    ivMyDz.setVisibility(View.INVISIBLE);
                    tvRecruit.setTextColor(activity.getResources().getColor(R.color.navigation_current_font_color));
                    tvSelect.setTextColor(activity.getResources().getColor(R.color.navigation_default_font_color));
                    tvMessage.setTextColor(activity.getResources().getColor(R.color.navigation_default_font_color));
                    tvMyDz.setTextColor(activity.getResources().getColor(R.color.navigation_default_font_color));
                    break;
                case 2:
                    ivRecruit.setVisibility(View.INVISIBLE);
                    ivSelect.setVisibility(View.VISIBLE);
                    ivMessage.setVisibility(View.INVISIBLE);
                    ivMyDz.setVisibility(View.INVISIBLE);
                    tvRecruit.setTextColor(activity.getResources().getColor(R.color.navigation_default_font_color));
                    tvSelect.setTextColor(activity.getResources().getColor(R.color.navigation_current_font_color));
                    tvMessage.setTextColor(activity.getResources().getColor(R.color.navigation_default_font_color));
                    tvMyDz.setTextColor(activity.getResources().getColor(R.color.navigation_default_font_color));
                    break;
                case 3:
                    ivRecruit.setVisibility(View.INVISIBLE);
                    ivSelect.setVisibility(View.INVISIBLE);
                    ivMessage.setVisibility(View.VISIBLE);
                    ivMyDz.setVisibility(View.INVISIBLE);
                    tvRecruit.setTextColor(activity.getResources().getColor(R.color.navigation_default_font_color));
                    tvSelect.setTextColor(activity.getResources().getColor(R.color.navigation_default_font_color));
                    tvMessage.setTextColor(activity.getResources().getColor(R.color.navigation_current_font_color));
                    tvMyDz.setTextColor(activity.getResources().getColor(R.color.navigation_default_font_color));
                    break;
                case 4:
                    ivRecruit.setVisibility(View.INVISIBLE);
                    ivSelect.setVisibility(View.INVISIBLE);
                    ivMessage.setVisibility(View.INVISIBLE);
                    ivMyDz.setVisibility(View.VISIBLE);
                    tvRecruit.setTextColor(activity.getResources().getColor(R.color.navigation_default_font_color));
                    tvSelect.setTextColor(activity.getResources().getColor(R.color.navigation_default_font_color));
                    tvMessage.setTextColor(activity.getResources().getColor(R.color.navigation_default_font_color));
                    tvMyDz.setTextColor(activity.getResources().getColor(R.color.navigation_current_font_color));
                    break;
                // Values outside 1 to 4, such as 0 or 5, change nothing, so the previous highlight
                // stays.
                default:
                    break;
            }
        } catch (Exception ex) {
        }
    }
}
