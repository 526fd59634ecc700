/*
 * Draws a white three-bladed fan around a filled hub and spins it endlessly at a steady speed
 * while the view is attached. onMeasure makes the view square using the smaller side, then
 * calculatePoints derives every coordinate from that side, so drawing needs measurement first.
 * onDraw builds one blade and stamps it three times.
 */
package com.allara.live.weather.widget.channel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class WindPath extends View {
    private RotateAnimation rotateAnimation;
    /**
     * After onMeasure both hold the smaller of the measured width and height.
     */
    private float size, measuredHeight;

    private float startX, startY;
    private float control1X, control1Y;
    private float control2X, control2Y;
    private float endX, endY;
    private float controlX, controlY;

    private float centerX, centerY;

    /**
     * Kept between 1 and 17 except for negatives, which startSpinning takes by absolute value.
     */
    private int windVelocity = 1;
    private Paint paint;

    public WindPath(Context context) {
        this(context, null);
    }

    public WindPath(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindPath(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);

        // The pivot is half the view's own width and height, which is the hub centre because the
        // view is square.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        size = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Example: a 600x400 spec becomes 400x400, so the fan stays round.
        if (measuredHeight > size) {
            measuredHeight = size;
        } else {
            size = measuredHeight;
        }

        calculatePoints();
        setMeasuredDimension((int) size, (int) measuredHeight);
    }

    private void calculatePoints() {
        startX = size / 2f;
        // The blade starts 20 design units above the centre, which matches the hub radius, so its
        // base sits on the hub edge.
        startY = size / 2f - scaleToSize(20);

        control1X = size / 2f + scaleToSize(20);
        control1Y = size / 2f - scaleToSize(50);

        control2X = control1X;
        control2Y = size / 2f - scaleToSize(60);

        endX = size / 2f;
        endY = 0;

        controlX = size / 2f - scaleToSize(10);
        // Half of control1Y, so with a 496 px side it is 99 against 198. The return curve bends
        // left of centre, between the top edge and the cubic's control height.
        controlY = control1Y / 2.f;

        centerX = size / 2f;
        centerY = size / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The save and restore undo the two 120 degree rotations in drawWindBlades before the next
        // frame.
        canvas.save();
        drawCenterDot(canvas);
        drawWindBlades(canvas);
        canvas.restore();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            startSpinning();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            stopSpinning();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void drawCenterDot(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, scaleToSize(20), paint);
    }

    private void drawWindBlades(Canvas canvas) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.cubicTo(control1X, control1Y, control2X, control2Y, endX, endY);
        path.quadTo(controlX, controlY, startX, startY);
        canvas.drawPath(path, paint);
        canvas.rotate(120, centerX, centerY);
        canvas.drawPath(path, paint);
        canvas.rotate(120, centerX, centerY);
        canvas.drawPath(path, paint);
    }

    public void setWindvelocity(int windvelocity) {
        // Zero becomes 1 so the division in startSpinning cannot divide by zero. The value only
        // takes effect at the next startSpinning.
        this.windVelocity = windvelocity == 0 ? 1 : windvelocity;
        this.windVelocity = this.windVelocity > 17 ? 17 : this.windVelocity;
    }

    public void startSpinning() {
        stopSpinning();
        // This is integer division: velocity 1 gives one turn per 1800 ms, and 17 gives 105 ms.
        rotateAnimation.setDuration(1800 / Math.abs(windVelocity));
        startAnimation(rotateAnimation);
    }

    public void stopSpinning() {
        clearAnimation();
    }

    /**
     * Maps design units on a 496-wide square to pixels; in a 248 px view, 20 units become 10 px.
     */
    private float scaleToSize(float size) {
        return (this.size * size / 496f);
    }

}
