/*
 * Draws a dashed half-ellipse from rise to set, a solid arc plus a filled marker showing how far
 * the current time lies between them, and HH:mm rise and set labels under the two ends. setRiseSet
 * computes the target fraction, and onDraw renders the field shown. startAnim replays the marker
 * from the rise end toward the target over 1.5 s. Both progress and shown are shared between the
 * setter, the animator callback and onDraw, all on the UI thread.
 */
package com.allara.live.weather.widget.channel.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Arc from rise to set with the sun (type 0) or moon (type 1) placed at the current time.
 */
public class SunMoonRiseSetView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Pixels per dp, read once; stroke width, text size, marker radius and dash lengths all scale
     * by it.
     */
    private final float density;
    private int type;
    private String riseText = "";
    private String setText = "";
    /**
     * Fraction of the rise-to-set span elapsed at the last setRiseSet call, clamped to 0..1.
     */
    private float progress;
    /**
     * Fraction actually drawn; it equals progress except while an animation is running.
     */
    private float shown;
    private ValueAnimator animator;

    public SunMoonRiseSetView(Context context) {
        this(context, null);
    }

    public SunMoonRiseSetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SunMoonRiseSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
    }

    /**
     * Type 0 colours the arc amber and any other value light grey, and the times are formatted in
     * the given zone rather than the device's.
     */
    public void setRiseSet(int type, long riseMillis, long setMillis, TimeZone timeZone) {
        this.type = type;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        format.setTimeZone(timeZone);
        riseText = format.format(riseMillis);
        setText = format.format(setMillis);
        long now = System.currentTimeMillis();
        // Before rise this gives 0 and after set 1. Example: rise 06:00, set 18:00 and now 09:00
        // give 3/12 = 0.25. A set time not after rise gives 0, which avoids a zero or negative
        // divisor.
        progress = setMillis > riseMillis ? Math.max(0f, Math.min(1f, (now - riseMillis) / (float) (setMillis - riseMillis))) : 0f;
        // A running animation keeps interpolating toward the new progress on its own, so shown is
        // only jumped when no animation runs.
        if (animator == null || !animator.isRunning()) {
            shown = progress;
        }
        invalidate();
    }

    public void setSunTime(int type, long riseMillis, long setMillis, TimeZone timeZone) {
        setRiseSet(type, riseMillis, setMillis, timeZone);
    }

    public void startAnim() {
        // Cancelling first keeps two animators from writing shown at the same time.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.addUpdateListener(a -> {
            // Because progress is read on every frame, a setRiseSet call during the run changes
            // where the marker ends. The marker always starts at the rise end.
            shown = progress * a.getAnimatedFraction();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // end() jumps to the final frame, so the update listener leaves shown equal to
            // progress instead of a partial value.
            animator.end();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Leaves one and a half text heights under the baseline for the labels, and one marker
        // radius on the other sides so the circle is not clipped.
        float text = textPaint.getTextSize() * 1.5f;
        float radius = 8 * density;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float bottom = getHeight() - getPaddingBottom() - text;
        float top = getPaddingTop() + radius;
        if (right <= left || bottom <= top) {
            return;
        }
        // The oval's bottom is mirrored below the baseline, so its centre sits on the baseline and
        // the upper half (start 180°, sweep 180°) exactly fills the space above it.
        oval.set(left, top, right, 2 * bottom - top);
        int color = type == 0 ? 0xFFFFC107 : 0xFFE0E0E0;
        linePaint.setColor(0x99FFFFFF);
        linePaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
        canvas.drawArc(oval, 180, 180, false, linePaint);
        linePaint.setPathEffect(null);
        linePaint.setColor(color);
        canvas.drawArc(oval, 180, 180 * shown, false, linePaint);
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, linePaint);
        // shown 0 puts the marker at angle π (left end, rise), 0.5 at the top and 1 at angle 0
        // (right end, set). The sine is subtracted from the baseline because screen y grows
        // downward.
        double angle = Math.PI * (1 - shown);
        float x = oval.centerX() + (float) (Math.cos(angle) * oval.width() / 2);
        float y = bottom - (float) (Math.sin(angle) * oval.height() / 2);
        bodyPaint.setColor(color);
        canvas.drawCircle(x, y, radius, bodyPaint);
        // The baseline is lifted by the descent so letters that hang below it stay above the
        // bottom padding.
        float baseline = getHeight() - getPaddingBottom() - textPaint.descent();
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(riseText, getPaddingLeft(), baseline, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(setText, getWidth() - getPaddingRight(), baseline, textPaint);
    }
}
