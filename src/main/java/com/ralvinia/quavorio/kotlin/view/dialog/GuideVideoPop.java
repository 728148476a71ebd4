/*
 * A popup that shows the dialog_guide_video layout at wrap-content size over a translucent dark
 * background and places itself just above an anchor view. The content is measured once at
 * construction, and both show methods reuse that cached width and height to compute screen
 * coordinates.
 */
package com.ralvinia.quavorio.kotlin.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.kotlin.extentions.ViewExtentionsKt;

import kotlin.Unit;

public class GuideVideoPop extends PopupWindow {

    private View parentView;
    private ListView listView;
    private int popupHeight;
    private int popupWidth;

    public GuideVideoPop(Context context) {

        super(context);

        initView(context);

        setPopConfig();
    }

    private void initView(Context context) {

        parentView = View.inflate(context, R.layout.dialog_guide_video, null);

        setContentView(parentView);
    }

    private void setPopConfig() {

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);

        setBackgroundDrawable(new ColorDrawable(0xCC000000));

        setOutsideTouchable(true);

        // measure(0, 0) passes UNSPECIFIED specs, so the cached sizes are the content's natural
        // size, not a size fitted to any parent.
        parentView.measure(0, 0);
        popupHeight = parentView.getMeasuredHeight();
        popupWidth = parentView.getMeasuredWidth();

    }

    public void showUp(View view) {

        final int[] location = new int[2];

        view.getLocationOnScreen(location);

        // The popup is centred on the anchor's left edge, and its bottom sits on the anchor's top.
        // For example, an anchor at (200, 800) and a 100x60 popup give (150, 740).
        showAtLocation(view, Gravity.NO_GRAVITY, location[0] - popupWidth / 2, location[1] - popupHeight );
    }

    public void showUpWithCenter(View view) {

        // Placement runs inside the onInflate callback and centres the popup on the anchor's
        // midpoint. An anchor at x 200 that is 80 wide, with a popup 100 wide, gives 200 + 40 - 50
        // = 190. The lambda returns Unit.INSTANCE because the Kotlin extension expects a
        // Unit-returning function.
        ViewExtentionsKt.onInflate(view, inflated -> {

            final int[] location = new int[2];
            view.getLocationOnScreen(location);

            showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
            return Unit.INSTANCE;
        });

    }


}
