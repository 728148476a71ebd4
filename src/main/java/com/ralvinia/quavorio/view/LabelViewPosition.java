/*
 * Compound view that inflates a two-label layout into itself. Callers can set the left label's
 * text and switch that label between two looks, each a background drawable paired with a text
 * color.
 */
package com.ralvinia.quavorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvinia.quavorio.R;

/**
 * 圆角Label标签
 */
public class LabelViewPosition extends RelativeLayout {
    private Context context;
    private View view;
    private TextView label_view_right;
    private TextView label_view_left;

    public LabelViewPosition(Context context) {
        this(context, null);
    }

    public LabelViewPosition(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both chain here, so initView runs once for every
     * instance however it is built.
     */
    public LabelViewPosition(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children to this RelativeLayout and
        // returns this, so the lookups below search this view's own children.
        view = inflater.inflate(R.layout.label_view_position, this);
        label_view_left = view.findViewById(R.id.label_view_left);
        label_view_right = view.findViewById(R.id.label_view_right);
    }

    public void setLeftText(String text) {
        label_view_left.setText(text);
    }

    /**
     * true gives shape_person_label with top_bg text; false gives shape_round_gray_position with
     * input_value_font_color.
     */
    public void setLeftTextBg(boolean check) {
        if (check) {
            label_view_left.setBackgroundResource(R.drawable.shape_person_label);
            label_view_left.setTextColor(getResources().getColor(R.color.top_bg));
        } else {
            label_view_left.setBackgroundResource(R.drawable.shape_round_gray_position);
            label_view_left.setTextColor(getResources().getColor(R.color.input_value_font_color));
        }
    }
}
