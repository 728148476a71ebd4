// Stand-in for the EaseUI chat kit's title bar, built in code: a back button on the left, the
// title in the middle and an image button on the right. The right image gets the app's
// R.id.right_image when the app defines that id (callers look it up by that id).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EaseTitleBar extends RelativeLayout {
    private final LinearLayout leftLayout;
    private final RelativeLayout rightLayout;
    private final TextView titleView;
    private final ImageView rightImage;

    public EaseTitleBar(Context context) { this(context, null); }

    /**
     * The kit's title bar reads its title, images and background from XML attributes; this stub
     * passes attrs only to RelativeLayout and applies none of them.
     */
    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(h);
        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER);
        TextView back = new TextView(context);
        back.setText("‹");
        back.setTextSize(28);
        back.setPadding(h / 3, 0, h / 3, 0);
        leftLayout.addView(back);
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, h));
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setSingleLine(true);
        LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tp.addRule(CENTER_IN_PARENT);
        addView(titleView, tp);
        rightLayout = new RelativeLayout(context);
        rightImage = new ImageView(context);
        int id = getResources().getIdentifier("right_image", "id", context.getPackageName());
        if (id != 0) rightImage.setId(id);
        LayoutParams ip = new LayoutParams(h / 2, h / 2);
        ip.addRule(CENTER_IN_PARENT);
        rightLayout.addView(rightImage, ip);
        LayoutParams rp = new LayoutParams(h, h);
        rp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rp);
    }

    public void setTitle(String title) { titleView.setText(title); }
    public void setLeftLayoutClickListener(OnClickListener l) { leftLayout.setOnClickListener(l); }
    public void setRightLayoutClickListener(OnClickListener l) { rightLayout.setOnClickListener(l); }
    public void setLeftLayoutVisibility(int visibility) { leftLayout.setVisibility(visibility); }
    public void setRightLayoutVisibility(int visibility) { rightLayout.setVisibility(visibility); }
    public void setRightImageResource(int resId) { rightImage.setImageResource(resId); }
}
