/*
 * A RelativeLayout that inflates welfare_view into itself and exposes a setter for its welfare
 * text. The one- and two-argument constructors delegate to the three-argument one, so every
 * construction path runs initView once.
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
 * 职位福利view
 */

public class WelfareView extends RelativeLayout {
    private Context context;
    private View view;
    private TextView welfare;
    public WelfareView(Context context) {
        this(context, null);
    }

    public WelfareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WelfareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's children to this view, and the
        // returned view is this layout, so findViewById searches those children.
        view = inflater.inflate(R.layout.welfare_view, this);
        welfare = (TextView) view.findViewById(R.id.welfare);
    }
    /**
     * Relies on welfare, which initView assigns during construction.
     */
    public void setLeftText(String text) {
        welfare.setText(text);
    }
}
