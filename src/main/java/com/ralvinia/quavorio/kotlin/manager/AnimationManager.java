/*
 * AnimBuilder holds animation settings, and its start method applies them to a ValueAnimator; each
 * ofFloat, ofInt and ofArgb view extension, and ofFloat here, goes through start. A builder is
 * configured through setters or the chainable build methods. start then copies the duration and
 * repeat count onto the animator and sets the interpolator and listener only when they are given.
 * Finally it adds the update listener and starts the animator.
 */
package com.ralvinia.quavorio.kotlin.manager;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Settings for the value animations of the view extensions (ofFloat, ofInt, ofArgb).
 */
public class AnimationManager {

    /**
     * Shared instance for Java callers.
     */
    public static final AnimationManager INSTANCE = new AnimationManager();

    /** Animates between the values with the builder's settings, handing each animated value to update. */
    public ValueAnimator ofFloat(AnimBuilder builder, float[] values, Function1<Object, Unit> update) {
        // update receives the animated value as an Object, a Float here, on each animation frame.
        return builder.start(ValueAnimator.ofFloat(values), animator -> update.invoke(animator.getAnimatedValue()));
    }

    /** Duration (ms, default 300), listener, interpolator and repeat count of one animation. */
    public static class AnimBuilder {
        private long duration = 300L;
        private Animator.AnimatorListener listener;
        private TimeInterpolator interpolator;
        /**
         * Defaults to 0, so the animation runs once unless a repeat count is set.
         */
        private int repeatCount;

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public Animator.AnimatorListener getListener() {
            return listener;
        }

        public void setListener(Animator.AnimatorListener listener) {
            this.listener = listener;
        }

        public TimeInterpolator getInterpolator() {
            return interpolator;
        }

        public void setInterpolator(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
        }

        public int getRepeatCount() {
            return repeatCount;
        }

        public void setRepeatCount(int repeatCount) {
            this.repeatCount = repeatCount;
        }

        public AnimBuilder buildDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimBuilder buildListener(Animator.AnimatorListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Sets the time interpolator that start applies.
         */
        public AnimBuilder buildInterceptor(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        /** -1 repeats for ever. */
        public AnimBuilder buildRepeatCount(int repeatCount) {
            this.repeatCount = repeatCount;
            return this;
        }

        /** Applies these settings to the animator, adds update, and starts it. */
        public ValueAnimator start(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener update) {
            animator.setDuration(duration);
            animator.setRepeatCount(repeatCount);
            // When left unset, the animator keeps its own default interpolator.
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            if (listener != null) {
                // The same listener object is added to every animator started from this builder.
                animator.addListener(listener);
            }
            animator.addUpdateListener(update);
            // The update listener is added before start, so it receives the first frame.
            animator.start();
            return animator;
        }
    }
}
