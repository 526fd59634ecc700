/*
 * Draws a line chart of hourly temperatures. setData and setTempUnit store their input and
 * invalidate the view. onDraw scales each rounded temperature between the lowest and highest in
 * the set, then marks each point with a dot and a label above it.
 */
package com.allara.live.weather.widget.channel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Line of hourly temperatures, one point centred on each equal-width slot, in °C (unit 0) or °F (unit 1).
 */
public class HourlyChartView extends View {
    /**
     * Shared by the dots (FILL) and the line (STROKE); onDraw sets its style before each use.
     */
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private List<HourlyForecastModel> data = new ArrayList<>();
    private int tempUnit;

    public HourlyChartView(Context context) {
        this(context, null);
    }

    public HourlyChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourlyChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(1.5f * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(13 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
        invalidate();
    }

    public void setData(List<HourlyForecastModel> data) {
        // The list is copied, so later changes to the caller's list don't show until setData is
        // called again; null clears the chart.
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        invalidate();
    }

    private int temp(HourlyForecastModel model) {
        // Any unit other than 0 reads Fahrenheit; e.g. 21.5 rounds to 22.
        return Math.round(tempUnit == 0 ? model.getTempC() : model.getTempF());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = data.size();
        if (count == 0) {
            return;
        }
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (HourlyForecastModel model : data) {
            min = Math.min(min, temp(model));
            max = Math.max(max, temp(model));
        }
        float radius = 3 * density;
        // Top leaves room for the label above the highest dot; bottom leaves one dot diameter
        // below the lowest.
        float top = getPaddingTop() + textPaint.getTextSize() + 2 * radius;
        float bottom = getHeight() - getPaddingBottom() - 2 * radius;
        // The width is split into count equal slots with points at slot centres, e.g. 240 px and 4
        // points give 60 px slots, with x at 30, 90, 150 and 210.
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        path.reset();
        for (int i = 0; i < count; i++) {
            int value = temp(data.get(i));
            float x = getPaddingLeft() + slot * (i + 0.5f);
            // Linear scale from min at the bottom to max at the top, e.g. min 10, max 20 and value
            // 15 sit halfway; equal temperatures sit mid-height, which avoids dividing by zero.
            float y = max == min ? (top + bottom) / 2 : bottom - (bottom - top) * (value - min) / (max - min);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            linePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, radius, linePaint);
            // The label's baseline sits two radii above the dot centre.
            canvas.drawText(value + "°", x, y - 2 * radius, textPaint);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        // The path is stroked after all the dots, so the line is drawn over them.
        canvas.drawPath(path, linePaint);
    }
}
