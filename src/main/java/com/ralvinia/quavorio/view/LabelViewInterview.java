/*
 * Row view that inflates R.layout.label_view_job_interview into itself and offers setters for the
 * left label and the right value.
 */
package com.ralvinia.quavorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvinia.quavorio.R;

public class LabelViewInterview extends RelativeLayout {

    private Context context;

    private View view;

    private TextView label_view_left; // 左边的文字
    private TextView label_view_right; // 右边的数字

    public LabelViewInterview(Context context) {
        this(context, null);
    }

    public LabelViewInterview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor delegates here, so the child views exist for both code-built and
     * XML-inflated instances.
     */
    public LabelViewInterview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the children directly to this layout, so the
        // returned view is this RelativeLayout.
        view = inflater.inflate(R.layout.label_view_job_interview,this);

        label_view_left = (TextView) view.findViewById(R.id.label_view_left);
        label_view_right = (TextView) view.findViewById(R.id.label_view_right);
    }


    /**
     * @Description: 给左边的文字赋值
     */
    public void setLeftText(String leftText) {
        label_view_left.setText(leftText);
    }

    /**
     * @Description: 给右边的小圆点赋值
     */
    public void setRightNumber(String rightText) {
        label_view_right.setText(rightText);
    }

    /**
     * @Description: 是否隐藏右边的小圆点
     */
    public void setRightVisable(int visible) {
        // Expects one of View.VISIBLE, View.INVISIBLE or View.GONE.
        label_view_right.setVisibility(visible);
    }


    /**
     * @Description: 给左边文字颜色赋值
     */
    public void setLeftTextColor(int resId) {
        // The value goes to TextView.setTextColor(int) as a color, so it must be a resolved color
        // int rather than a resource id.
        label_view_left.setTextColor(resId);
    }

}
