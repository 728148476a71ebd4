/*
 * Resizes the tabs of a Material TabLayout after layout. It posts work that finds the tab strip,
 * then for each tab finds its first TextView and sets the tab's layout params from that title's
 * width, so each tab's width follows its text rather than the strip's share.
 */
package com.ralvinia.quavorio.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class ViewUtil {

    /** Makes each tab as wide as its title, with 10dp on both sides, so the indicator matches the text. */
    public static void setIndicatorWidth(final TabLayout tabLayout) {
        // post defers the work until the TabLayout has been attached and laid out, so the strip
        // and its tab views exist.
        tabLayout.post(() -> {
            if (!(tabLayout.getChildAt(0) instanceof LinearLayout)) {
                return;
            }
            LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
            // Converts 10dp to pixels; at density 2.0 the margin is 20px.
            int margin = (int) (10 * tabLayout.getResources().getDisplayMetrics().density);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tab = strip.getChildAt(i);
                TextView title = findText(tab);
                if (title == null) {
                    continue;
                }
                // Unspecified measuring gives the title's natural width even if it has not been
                // laid out yet.
                title.measure(0, 0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                params.width = Math.max(title.getWidth(), title.getMeasuredWidth());
                // Weight 0 makes the fixed width hold instead of the strip stretching tabs to
                // share free space.
                params.weight = 0;
                params.leftMargin = margin;
                params.rightMargin = margin;
                tab.setPadding(0, tab.getPaddingTop(), 0, tab.getPaddingBottom());
                tab.setLayoutParams(params);
            }
        });
    }

    /**
     * Depth-first search that returns the first TextView under the view, or null when there is
     * none.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
