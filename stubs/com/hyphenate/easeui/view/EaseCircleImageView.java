// Stand-in for the EaseUI chat kit: an image view clipped to a circle.
package com.hyphenate.easeui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class EaseCircleImageView extends ImageView {
    private final Path clip = new Path();

    public EaseCircleImageView(Context context) { super(context); }
    public EaseCircleImageView(Context context, AttributeSet attrs) { super(context, attrs); }
    public EaseCircleImageView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
