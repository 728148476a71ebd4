/*
 * Marks one of four bottom tabs as selected in the given activity. The chosen tab's icon is shown
 * and its label gets navigation_current_font_color; the other icons are set INVISIBLE, keeping
 * their space, and their labels get navigation_default_font_color. The one static method fetches
 * the eight views by id each time it runs, so it works only after the activity's content view
 * holding those ids is set. It performs the same updates as
 * CurrentBottomStateDy.CurrentBottomStateDy and never touches the static index field.
 */
package com.ralvinia.quavorio.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvinia.quavorio.R;

public class CurrentBottomStateDz {
    /**
     * Starts at 1 and, being public and static, can be set from anywhere; the method below neither
     * reads nor updates it.
     */
    public static int index = 1;//标示当前条目

    /**
     * 根据index标示改变底部按钮的选择状态
     *
     */
    public static void changeBottomButtonsState_DZ(Activity activity, int _index) {
        // All lookups and updates sit inside a try whose catch is empty. A failure part-way
        // through, for instance a null view when an id is absent from the layout, is swallowed and
        // leaves the tabs half-updated.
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
                // Tab mapping: 1 is Recruit, 2 Select, 3 Message, 4 MyDz. For _index 2, only
                // ivSelect is VISIBLE and only tvSelect uses the current color.
                case 1:
                    ivRecruit.setVisibility(View.VISIBLE);
                    ivSelect.setVisibility(View.INVISIBLE);
                    ivMessage.setVisibility(View.INVISIBLE);
                    ivMyDz.setVisibility(View.INVISIBLE);
                    // Each color is resolved from resources on every call rather than cached.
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
                // Any other value leaves every view as it was.
                default:
                    break;
            }
        } catch (Exception ex) {
        }
    }
}
