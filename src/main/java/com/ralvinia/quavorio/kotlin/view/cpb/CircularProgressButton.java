/*
 * Keeps the button label in step with a progress value. setProgress picks the label and writes it
 * through the overridden setText with mShowingState raised, so the label it shows is never stored
 * as the idle text. setCompleteText and setIndeterminateProgressMode call setProgress again only
 * when their change is visible at the current progress. onDraw reads the same mProgress to paint
 * the bottom strip.
 */
package com.ralvinia.quavorio.kotlin.view.cpb;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.ralvinia.quavorio.R;

/**
 * A button whose text follows its progress: 0 (or below) shows the text last set on it, 100 shows
 * completeText (the set text when there is none), and 1..99 shows the percentage, or "…" in
 * indeterminate mode, with a strip along the bottom edge for the determinate progress.
 */
public class CircularProgressButton extends AppCompatButton {

    /**
     * Stored as given, with no clamping. Only the ranges matter: 150 shows the complete text and
     * -5 shows the idle text.
     */
    private int mProgress;
    private boolean mIndeterminateProgressMode;
    private CharSequence mIdleText;
    private CharSequence mCompleteText;
    /** True while the button shows a state text itself, so that text is not taken as the idle text. */
    private boolean mShowingState;
    private Paint mStripPaint;

    /**
     * Reads no XML attributes, so mCompleteText stays null until setCompleteText is called, and
     * progress 100 shows the idle text.
     */
    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(context, attrs);
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressButton);
        mCompleteText = a.getText(R.styleable.CircularProgressButton_cpb_textComplete);
        a.recycle();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Text set from outside becomes the idle text that progress 0 returns to. The fields have
        // no initializers, so a text the super constructor sets is kept as well.
        if (!mShowingState) {
            mIdleText = text;
        }
        super.setText(text, type);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        CharSequence shown;
        // Examples: 45 shows "45%", or "…" in indeterminate mode; 100 with no complete text shows
        // the idle text again.
        if (progress >= 100) {
            shown = mCompleteText != null ? mCompleteText : mIdleText;
        } else if (progress <= 0) {
            shown = mIdleText;
        } else {
            shown = mIndeterminateProgressMode ? "…" : progress + "%";
        }
        // The flag is lowered again after the call, so the next setText from outside is taken as
        // the new idle text.
        mShowingState = true;
        setText(shown);
        mShowingState = false;
        // Forces a redraw so the strip follows the new progress even when the text is unchanged.
        invalidate();
    }

    public CharSequence getCompleteText() {
        return mCompleteText;
    }

    public void setCompleteText(CharSequence completeText) {
        mCompleteText = completeText;
        // The complete text is only on screen at 100 or above.
        if (mProgress >= 100) {
            setProgress(mProgress);
        }
    }

    public boolean isIndeterminateProgressMode() {
        return mIndeterminateProgressMode;
    }

    public void setIndeterminateProgressMode(boolean indeterminateProgressMode) {
        mIndeterminateProgressMode = indeterminateProgressMode;
        // The mode only changes the label and the strip between 1 and 99.
        if (mProgress > 0 && mProgress < 100) {
            setProgress(mProgress);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mProgress > 0 && mProgress < 100 && !mIndeterminateProgressMode) {
            if (mStripPaint == null) {
                mStripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            mStripPaint.setColor(getCurrentTextColor());
            // The strip is 3 dp high, and its width is the progress share of the view. For
            // example, a width of 300 px at 45 gives 135 px. Its colour follows the current text
            // colour.
            float strip = getResources().getDisplayMetrics().density * 3;
            canvas.drawRect(0, getHeight() - strip, getWidth() * mProgress / 100f, getHeight(), mStripPaint);
        }
    }
}
