/*
 * Animates only while started: start() plays an Animatable drawable or else a repeating vertical
 * bob, and stop() halts both. Attaching and detaching pause and resume the motion through the
 * running flag.
 */
package com.allara.live.weather.widget.channel.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Weather icon that plays its drawable's own animation, or else bobs gently, while started.
 */
public class AnimatedImageView extends AppCompatImageView {
    /**
     * Built lazily on the first start() whose drawable is not Animatable, then reused.
     */
    private ObjectAnimator animator;
    /**
     * Records that animation was asked for, so it survives detach and reattach; it is separate
     * from whether anything is playing.
     */
    private boolean running;

    public AnimatedImageView(Context context) {
        super(context);
    }

    public AnimatedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        running = true;
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
            // An animatable drawable is played instead, so no bob animator is created.
            return;
        }
        if (animator == null) {
            // The lift is 3 dp upward in pixels, e.g. -9 px at density 3; each 2.4 s cycle rises
            // to it and returns, repeating forever.
            float lift = -3 * getResources().getDisplayMetrics().density;
            animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, lift, 0f);
            animator.setDuration(2400);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // A view that is off the window only sets running, and onAttachedToWindow calls start()
        // again; the isStarted check keeps a running cycle from restarting.
        if (isAttachedToWindow() && !animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        running = false;
        pause();
    }

    /**
     * Stops both kinds of motion and resets the offset but leaves running unchanged, so a detach
     * pauses and a later attach resumes.
     */
    private void pause() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        if (animator != null) {
            animator.cancel();
            setTranslationY(0f);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }
}
