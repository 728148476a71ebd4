package com.ralvinia.quavorio.shortvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The recording progress bar: finished clips in the progress colour with a gap between them, the
 * clip being recorded after them, and a mark at the minimum duration. Durations are in ms.
 */
public class RecordTimelineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> clips = new ArrayList<>();
    private int maxDuration = 1, minDuration, duration;
    private int durationColor, selectColor, breakColor, backgroundColor;

    public RecordTimelineView(Context context) {
        super(context);
    }

    public RecordTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Colour resource ids: progress, minimum mark, gap between clips, background. */
    public void setColor(int durationColor, int selectColor, int breakColor, int backgroundColor) {
        this.durationColor = ContextCompat.getColor(getContext(), durationColor);
        this.selectColor = ContextCompat.getColor(getContext(), selectColor);
        this.breakColor = ContextCompat.getColor(getContext(), breakColor);
        this.backgroundColor = ContextCompat.getColor(getContext(), backgroundColor);
        invalidate();
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = Math.max(1, maxDuration);
        invalidate();
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
        invalidate();
    }

    /** The length of the clip being recorded. */
    public void setDuration(int duration) {
        this.duration = duration;
        invalidate();
    }

    /** Keeps the current clip as a finished one. */
    public void clipComplete() {
        clips.add(duration);
        duration = 0;
        invalidate();
    }

    public void deleteLast() {
        if (!clips.isEmpty()) clips.remove(clips.size() - 1);
        duration = 0;
        invalidate();
    }

    /** All finished clips plus the one being recorded. */
    public int getTotalDuration() {
        int total = duration;
        for (int d : clips) total += d;
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        paint.setColor(backgroundColor);
        canvas.drawRect(0, 0, w, h, paint);
        float x = 0, gap = Math.max(2, w / 200f);
        for (int d : clips) {
            float end = x + (float) w * d / maxDuration;
            paint.setColor(durationColor);
            canvas.drawRect(x, 0, end - gap, h, paint);
            paint.setColor(breakColor);
            canvas.drawRect(end - gap, 0, end, h, paint);
            x = end;
        }
        paint.setColor(durationColor);
        canvas.drawRect(x, 0, x + (float) w * duration / maxDuration, h, paint);
        if (minDuration > 0 && getTotalDuration() < minDuration) {
            float m = (float) w * minDuration / maxDuration;
            paint.setColor(selectColor);
            canvas.drawRect(m - gap, 0, m, h, paint);
        }
    }
}
