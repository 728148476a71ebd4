// Stand-in for Airbnb's Lottie LottieAnimationView (not served here): an animation renderer, so a
// plain stand-in. It is an ImageView that keeps the animation asset it was given and whether it is
// playing, and draws only its image.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LottieAnimationView extends AppCompatImageView {
    private String animationName;
    private boolean animating;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The animation asset (a path under assets/) to play. */
    public void setAnimation(String assetName) {
        animationName = assetName;
    }

    public void resumeAnimation() {
        animating = true;
    }

    public void pauseAnimation() {
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }
}
