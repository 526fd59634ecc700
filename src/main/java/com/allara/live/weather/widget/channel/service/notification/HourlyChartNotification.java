/*
 * Builds an ongoing weather notification. The collapsed view shows the current temperature, the
 * day's high and low, the location, a description and a background chosen from the weather type.
 * The expanded view adds up to six hourly rows and a rendered chart bitmap. After filling both
 * RemoteViews, buildNotification calls renderChart, which turns those same hourly forecasts into
 * screen points with computePoints and paints them in layers onto one bitmap. computePoints also
 * records the top-most and bottom-most points that drawBubble reads later, so points must be
 * computed before any drawing.
 */
package com.allara.live.weather.widget.channel.service.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.DrawableRes;
import android.widget.RemoteViews;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.util.DensityUtil;
import com.allara.live.weather.widget.channel.util.DateFormatter;
import com.allara.live.weather.widget.channel.util.NotificationIcons;
import com.allara.live.weather.widget.channel.util.TypefaceProvider;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;
import com.allara.live.weather.widget.channel.widget.CubicPolynomial;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class HourlyChartNotification extends BaseNotification {

    /**
     * Packed ARGB colours; the lower alpha bytes on the line, ring and grid let the background
     * image show through.
     */
    private static final int LINE_COLOR = 0x88ffffff;
    private static final int WHITE_COLOR = 0xffffffff;
    private static final int DOT_RING_COLOR = 0x88ffffff;
    private static final int TEXT_COLOR = 0xffffffff;
    private static final int GRID_COLOR = 0x9affffff;

    /**
     * Pixel sizes resolved once per instance; TEMP_TEXT_SIZE, LABEL_GAP, TOP_MARGIN and
     * BOTTOM_MARGIN decide how much vertical room computePoints leaves around the curve for
     * labels.
     */
    private final int TEMP_TEXT_SIZE = DensityUtil.sp2px(App.getAppContext(), 12);
    private final int LABEL_GAP = DensityUtil.dp2px(App.getAppContext(), 12);

    private final int TOP_MARGIN = DensityUtil.dp2px(App.getAppContext(), 2);
    private final int DOT_INNER_RADIUS = DensityUtil.dp2px(App.getAppContext(), 2);
    private final int DOT_RADIUS = DensityUtil.dp2px(App.getAppContext(), 4);
    private final int LABEL_PADDING = DensityUtil.dp2px(App.getAppContext(), 4);

    private final int SIDE_MARGIN = DensityUtil.dp2px(App.getAppContext(), 26);
    private final int BOTTOM_MARGIN = DensityUtil.dp2px(App.getAppContext(), 12);
    private final int ARROW_SIZE = DensityUtil.dp2px(App.getAppContext(), 10);
    private final int VALUE_TEXT_SIZE = DensityUtil.sp2px(App.getAppContext(), 10);

    /**
     * Chart bitmap size: full screen width and 72 dp high, fixed in the constructor.
     */
    private final int CHART_WIDTH;
    private final int CHART_HEIGHT;

    /**
     * Straight pieces used to approximate each spline segment in drawCurve; six points give 5 × 20
     * = 100 pieces.
     */
    private static final int CURVE_STEPS = 20;

    private static final int HIGH_TEMP_COLOR = 0xffdfa51b;
    private static final int LOW_TEMP_COLOR = 0xff47c72e;
    private static final int DEFAULT_LABEL_COLOR = 0xff7ead49;

    /**
     * Replaced by computePoints with the actual list element that has the smallest y; drawBubble
     * compares by reference, so it must be that same object and not an equal copy.
     */
    private Point HIGHEST_POINT = new Point();

    /**
     * Likewise the list element with the largest y, the coldest reading.
     */
    private Point LOWEST_POINT = new Point();

    protected HourlyChartNotification(Context context, String channel) {
        super(context, channel);
        CHART_WIDTH = DensityUtil.getScreenWidth(context);
        CHART_HEIGHT = DensityUtil.dp2px(context, 72);
    }

    @Override
    public Notification buildNotification(CurrentConditionModel currentCondition, List<HourlyForecastModel> hourlyForecasts, DailyForecastModel dailyForecast, LocationModel location) {

        // Every argument is required here; any null or empty one yields null, so callers must
        // handle receiving no notification.
        if (currentCondition == null
                || hourlyForecasts == null
                || dailyForecast == null
                || dailyForecast.dailyForecasts == null
                || dailyForecast.dailyForecasts.isEmpty()
                || location == null
                || hourlyForecasts.isEmpty()) {
            return null;
        }

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_hourly_chart);
        RemoteViews bigRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_hourly_chart_big);

        builder.setCustomContentView(remoteViews);
        builder.setCustomBigContentView(bigRemoteViews);

        // High and low come from the first daily forecast, while the current value comes from the
        // live condition.
        DailyForecastBean dailyForecastBean = dailyForecast.dailyForecasts.get(0);

        int NOW_TEMP;
        int MAX_TEMP;
        int MIN_TEMP;
        // Unit 0 reads the Celsius getters and any other value the Fahrenheit ones;
        // drawTempBubbles and drawTempTexts repeat the same test so chart labels match the header.
        if (getTempUnit() == 0) {
            NOW_TEMP = Math.round(currentCondition.getTempC());
            MAX_TEMP = dailyForecastBean.getTempMaxC();
            MIN_TEMP = dailyForecastBean.getTempMinC();
        } else {
            NOW_TEMP = Math.round(currentCondition.getTempF());
            MAX_TEMP = dailyForecastBean.getTempMaxF();
            MIN_TEMP = dailyForecastBean.getTempMinF();
        }

        remoteViews.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", NOW_TEMP));
        remoteViews.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", MAX_TEMP, MIN_TEMP));

        bigRemoteViews.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", NOW_TEMP));
        bigRemoteViews.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", MAX_TEMP, MIN_TEMP));

        builder.setTicker(String.format(Locale.getDefault(), "%d°", NOW_TEMP));
        builder.setSmallIcon(NotificationIcons.getTempIcon(NOW_TEMP));

        remoteViews.setTextViewText(R.id.tv_location, location.getLocationName());
        remoteViews.setTextViewText(R.id.tv_weather_text, currentCondition.getWeatherDesc());

        bigRemoteViews.setTextViewText(R.id.tv_location, location.getLocationName());
        bigRemoteViews.setTextViewText(R.id.tv_weather_text, currentCondition.getWeatherDesc());

        remoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper.getIconRes(currentCondition.getIconId(), currentCondition.isDayTime()));
        bigRemoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper.getIconRes(currentCondition.getIconId(), currentCondition.isDayTime()));

        // The background follows the weather type derived from the icon id and day flag, not the
        // raw icon id.
        @DrawableRes int bgResId = backgroundForIcon(WeatherIconMapper.getWeatherType(currentCondition.getIconId(), currentCondition.isDayTime()));

        remoteViews.setImageViewResource(R.id.img_bg, bgResId);
        bigRemoteViews.setImageViewResource(R.id.img_bg, bgResId);

        // At most six hours: with 10 forecasts this is 6, with 3 it is 3; the same count limits
        // both the rows and the chart.
        int hourlyForecastsSize = Math.min(6, hourlyForecasts.size());

        // Clears any children the big layout defines, so only the rows added below appear.
        bigRemoteViews.removeAllViews(R.id.notification_linear);

        String hourTextFormat = DateFormatter.is12HourFormat() ? "h:mm a" : "HH:mm";

        for (int i = 0; i < hourlyForecastsSize; i++) {
            HourlyForecastModel hourlyForecastModel = hourlyForecasts.get(i);
            RemoteViews itemView = new RemoteViews(getPackageName(), R.layout.item_nociyifation2);
            // Times are formatted in the location's time zone, using the 12- or 24-hour pattern
            // chosen above.
            itemView.setTextViewText(R.id.tv_noti_hours_time, DateFormatter.format(hourlyForecastModel.getEpochDateMillies(), hourTextFormat, location.getTimeZone().toTimeZone()));
            bigRemoteViews.addView(R.id.notification_linear, itemView);
            itemView.setImageViewResource(R.id.img_noti_hours_icon, WeatherIconMapper.getIconRes(hourlyForecastModel.getWeatherIcon(), hourlyForecastModel.isDaylight()));
        }

        // A view over the caller's list, so the chart plots exactly the hours shown in the rows.
        List<HourlyForecastModel> tubeChartHourlyForecast = hourlyForecasts.subList(0, hourlyForecastsSize);

        Bitmap bitmap;
        // Rendering allocates a full-width bitmap; OutOfMemoryError or any other exception leaves
        // the chart null, and the notification is still built.
        try {
            bitmap = renderChart(context, tubeChartHourlyForecast);
        } catch (OutOfMemoryError error) {
            bitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        bigRemoteViews.setImageViewBitmap(R.id.img_chart, bitmap);
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_switch_next, getThemePendingIntent());
        bigRemoteViews.setOnClickPendingIntent(R.id.btn_notification_switch_next, getThemePendingIntent());
        Notification notification = builder.build();
        // FLAG_NO_CLEAR stops "clear all" from removing it; together with setAutoCancel(false) in
        // the base constructor, a tap does not remove it either.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }

    /**
     * The draw order sets the stacking: dashed guides at the bottom, then label bubbles, their
     * text, the curve, and the dots on top. One Paint is shared, and each step resets or
     * reconfigures it.
     */
    private Bitmap renderChart(Context context, List<HourlyForecastModel> hourlyForecasts) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(TEMP_TEXT_SIZE);
        textPaint.setTypeface(TypefaceProvider.getTypeface());

        List<Point> points = new ArrayList<>();
        computePoints(points, hourlyForecasts);

        Paint paint = new Paint();
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 × 216 px chart takes 1080 × 216 × 4 =
        // 933,120 bytes.
        Bitmap bitmap = Bitmap.createBitmap(CHART_WIDTH, CHART_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawGuides(canvas, points, paint);
        drawTempBubbles(canvas, points, paint, hourlyForecasts);
        drawTempTexts(canvas, points, paint, hourlyForecasts);
        drawCurve(canvas, points, paint);
        drawDots(canvas, points, paint);

        return bitmap;
    }

    /**
     * Draws one coloured bubble per forecast at the matching point; the indexes line up because
     * computePoints makes one point per forecast in order. drawBubble resets the paint, so the
     * settings made before the loop do not carry into it.
     */
    private void drawTempBubbles(Canvas canvas, List<Point> points, Paint paint, List<HourlyForecastModel> hourlyForecasts) {
        if (points == null || hourlyForecasts == null) {
            return;
        }
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(WHITE_COLOR);
        paint.setTextSize(VALUE_TEXT_SIZE);
        paint.setTypeface(TypefaceProvider.getTypeface());
        for (int i = 0; i < hourlyForecasts.size(); i++) {
            String TEMP_TEXT;
            if (getTempUnit() == 0) {
                TEMP_TEXT = Math.round(hourlyForecasts.get(i).getTempC()) + "°";
            } else {
                TEMP_TEXT = Math.round(hourlyForecasts.get(i).getTempF()) + "°";
            }
            drawBubble(canvas, paint, points.get(i), TEMP_TEXT);
        }
    }

    /**
     * Centres each temperature on its point's x, with the baseline LABEL_GAP plus half the dot
     * radius above the dot, inside the bubble that drawBubble sized from the same values.
     */
    private void drawTempTexts(Canvas canvas, List<Point> points, Paint paint, List<HourlyForecastModel> hourlyForecasts) {
        if (points == null || hourlyForecasts == null) {
            return;
        }
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(WHITE_COLOR);
        paint.setTextSize(VALUE_TEXT_SIZE);
        paint.setTypeface(TypefaceProvider.getTypeface());
        for (int i = 0; i < hourlyForecasts.size(); i++) {
            String TEMP_TEXT;
            if (getTempUnit() == 0) {
                TEMP_TEXT = Math.round(hourlyForecasts.get(i).getTempC()) + "°";
            } else {
                TEMP_TEXT = Math.round(hourlyForecasts.get(i).getTempF()) + "°";
            }
            float tempTextWidth = paint.measureText(TEMP_TEXT);
            canvas.drawText(TEMP_TEXT, points.get(i).x - tempTextWidth / 2, points.get(i).y - LABEL_GAP - DOT_RADIUS / 2, paint);
        }
    }

    /**
     * The bubble spans the text width plus LABEL_PADDING on each side, and runs from LABEL_PADDING
     * above the text top to LABEL_PADDING below the baseline used by drawTempTexts. E.g. point.y
     * 100, LABEL_GAP 36, DOT_RADIUS 12, padding 12 and text height 25 give top 100−36−6−25−12 = 21
     * and bottom 21+25+24 = 70, with the baseline at 58.
     */
    private void drawBubble(Canvas canvas, Paint paint, Point point, String temp) {
        Rect tempRect = new Rect();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(WHITE_COLOR);
        paint.setTextSize(VALUE_TEXT_SIZE);
        paint.setTypeface(TypefaceProvider.getTypeface());
        paint.getTextBounds(temp, 0, temp.length(), tempRect);

        int left = (int) (point.x - tempRect.width() / 2 - LABEL_PADDING);
        int right = (int) (point.x + tempRect.width() / 2 + LABEL_PADDING);

        int top = (int) (point.y - LABEL_GAP - DOT_RADIUS / 2 - tempRect.height() - LABEL_PADDING);
        int bottom = (int) (tempRect.height() + top + LABEL_PADDING * 2);
        RectF tempRectF = new RectF();
        tempRectF.set(left, top, right, bottom);

        int radius = DensityUtil.dp2px(App.getAppContext(), 3);

        int tempColor = DEFAULT_LABEL_COLOR;

        // Reference comparison with the stored extremes. LOWEST_POINT is tested first, so on a
        // flat chart, where min and max both keep the first of equal elements and so both fields
        // hold the first point, that point gets the low colour.
        if (point == LOWEST_POINT) {
            tempColor = LOW_TEMP_COLOR;
        } else if (point == HIGHEST_POINT) {
            tempColor = HIGH_TEMP_COLOR;
        }

        paint.reset();
        paint.setColor(tempColor);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);
        canvas.drawRoundRect(tempRectF, radius, radius, paint);

        // Small triangle under the bubble pointing at the dot
        Path path = new Path();
        // The triangle is filled with the paint still set to the bubble colour, so it merges with
        // the bubble's bottom edge.
        path.moveTo(point.x - ARROW_SIZE / 2, bottom);
        path.lineTo(point.x + ARROW_SIZE / 2, bottom);
        // The tip lies ARROW_SIZE × Math.toRadians(30) ≈ 0.5236 × ARROW_SIZE below the bubble,
        // e.g. about 15.7 px for a 30 px arrow.
        path.lineTo(point.x, (float) (bottom + ARROW_SIZE * Math.toRadians(30)));
        path.lineTo(point.x - ARROW_SIZE / 2, bottom);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Splines x and y separately against the point index, so the curve is parametric and passes
     * through every dot; each segment is sampled at u = 1/20 … 20/20.
     */
    private void drawCurve(Canvas canvas, List<Point> points, Paint paint) {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(LINE_COLOR);
        paint.setStrokeWidth(DensityUtil.dp2px(context, 1));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);

        List<Integer> xx = new ArrayList<>();
        List<Integer> yy = new ArrayList<>();

        for (Point point : points) {
            xx.add(point.x);
            yy.add(point.y);
        }

        // Needs at least three points: with one or two hours no curve is drawn, though guides and
        // dots still are.
        if (xx.size() > 2 && yy.size() > 2) {
            List<CubicPolynomial> curveSplitX = computeSplineSegments(xx);
            List<CubicPolynomial> curveSplitY = computeSplineSegments(yy);

            Path path = new Path();
            // Segment 0 at u = 0 is the first point, so the path starts on the first dot.
            path.moveTo(curveSplitX.get(0).evaluate(0), curveSplitY.get(0).evaluate(0));
            for (int i = 0; i < curveSplitX.size(); i++) {
                for (int j = 1; j <= CURVE_STEPS; j++) {
                    float u = j / (float) CURVE_STEPS;
                    path.lineTo(curveSplitX.get(i).evaluate(u), curveSplitY.get(i).evaluate(u));
                }
            }
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Natural cubic spline through the given values, solved with a tridiagonal system;
     * returns one polynomial per segment between neighbouring values.
     */
    private List<CubicPolynomial> computeSplineSegments(List<Integer> points) {
        // Finds a slope sol[i] for each value from the tridiagonal system with 2 on the end
        // diagonals, 4 inside and 1 beside the diagonal, and right-hand sides of 3 × (next −
        // previous), using one forward sweep and one back substitution.
        int size = points.size();
        int last = size - 1;

        float cp[] = new float[size];
        float rhs[] = new float[size];
        float sol[] = new float[size];

        // cp holds the eliminated super-diagonal: 0.5, then 1/(4 − previous), e.g. 0.2857 and
        // 0.2692, and 1/(2 − previous) on the last row.
        cp[0] = 1.0f / 2.0f;

        for (int i = 1; i < last; i++) {
            cp[i] = 1.0f / (4.0f - cp[i - 1]);
        }

        cp[last] = 1.0f / (2.0f - cp[last - 1]);

        // Forward sweep of the right-hand side; for values 0, 3, 6 the cp values 0.5, 0.2857 and
        // 0.5833 give rhs values 4.5, 3.857 and 3.0.
        rhs[0] = 3 * (points.get(1) - points.get(0)) * cp[0];

        for (int i = 1; i < last; i++) {
            rhs[i] = (3 * (points.get(i + 1) - points.get(i - 1)) - rhs[i - 1]) * cp[i];
        }

        rhs[last] = (3 * (points.get(last) - points.get(last - 1)) - rhs[last - 1]) * cp[last];

        sol[last] = rhs[last];

        // Back substitution; in the 0, 3, 6 example every slope comes out as 3, as expected for a
        // straight line.
        for (int i = last - 1; i >= 0; --i) {
            sol[i] = rhs[i] - cp[i] * sol[i + 1];
        }

        List<CubicPolynomial> splineSegments = new LinkedList<>();
        // Read as a + b·u + c·u² + d·u³, these coefficients equal points[i] at u = 0 and
        // points[i+1] at u = 1, with slopes sol[i] and sol[i+1]; for 0, 3, 6 the first segment is
        // 0 + 3u.
        for (int i = 0; i < last; ++i) {
            splineSegments
                    .add(
                            new CubicPolynomial(points.get(i), sol[i],
                                    3 * (points.get(i + 1) - points.get(i)) - 2.0f * sol[i]
                                            - sol[i + 1],
                                    2 * (points.get(i) - points.get(i + 1)) + sol[i] + sol[i + 1]));
        }

        return splineSegments;
    }

    private void computePoints(List<Point> outPointList, List<HourlyForecastModel> hourlyForecasts) {
        if (hourlyForecasts == null || hourlyForecasts.isEmpty()) {
            return;
        }
        // Extremes use rounded Fahrenheit whatever the display unit; since Celsius and Fahrenheit
        // are linearly related, the proportions barely change.
        HourlyForecastModel maxHourlyForecast = Collections.max(hourlyForecasts, (o1, o2) -> Math.round(o1.getTempF()) - Math.round(o2.getTempF()));

        HourlyForecastModel minHourlyForecast = Collections.min(hourlyForecasts, (o1, o2) -> Math.round(o1.getTempF()) - Math.round(o2.getTempF()));

        int maxTemp = Math.round(maxHourlyForecast.getTempF());
        int minTemp = Math.round(minHourlyForecast.getTempF());

        int avgTemp = 0;
        for (HourlyForecastModel hourlyForecast : hourlyForecasts) {
            avgTemp += (int) hourlyForecast.getTempF();
        }
        avgTemp = avgTemp / hourlyForecasts.size();

        // When the rounded max equals the min, the scaling below would divide by zero, so every
        // point is placed at mid-height instead.
        boolean EQUAL_AVG_MIN_MAX = (avgTemp == minTemp && avgTemp == maxTemp) || maxTemp == minTemp;
        outPointList.clear();

        // Even horizontal spacing; Math.max avoids dividing by zero for a single hour. For a 1080
        // px screen with SIDE_MARGIN 78 and DOT_RADIUS 12, six hours give (1080−156−12)/5 = 182
        // px.
        int intervalX = (CHART_WIDTH - SIDE_MARGIN * 2 - DOT_RADIUS) / Math.max(1, hourlyForecasts.size() - 1);
        int offsetY = DensityUtil.dp2px(context, 3);

        for (int i = 0; i < hourlyForecasts.size(); i++) {
            // In that example x runs 84, 266, 448, 630, 812, 994.
            int x = SIDE_MARGIN + DOT_RADIUS / 2 + intervalX * i;

            int y;

            // With top T = TEMP_TEXT_SIZE + LABEL_GAP + TOP_MARGIN − DOT_RADIUS/2 + 3 dp and span
            // S = CHART_HEIGHT minus those margins and BOTTOM_MARGIN, y = T + S × (max −
            // temp)/(max − min). For max 70, min 60 and 65.4 °F this gives T + 0.46 × S.
            if (EQUAL_AVG_MIN_MAX) {
                y = CHART_HEIGHT / 2;
                outPointList.add(new Point(x, y));
            } else {
                // Higher temperatures map to smaller y values (closer to the top)
                y = TEMP_TEXT_SIZE + LABEL_GAP + TOP_MARGIN - DOT_RADIUS / 2 + offsetY + (int) ((CHART_HEIGHT - TEMP_TEXT_SIZE - LABEL_GAP - TOP_MARGIN - DOT_RADIUS / 2 - BOTTOM_MARGIN) * ((float) maxTemp - (float) hourlyForecasts.get(i).getTempF()) / (float) (maxTemp - minTemp));
                outPointList.add(new Point(x, y));
            }
        }

        // The smallest y is the warmest point, drawn nearest the top.
        HIGHEST_POINT = Collections.min(outPointList, (o1, o2) -> o1.y - o2.y);

        LOWEST_POINT = Collections.max(outPointList, (o1, o2) -> o1.y - o2.y);
    }

    /**
     * Draws a dashed baseline BOTTOM_MARGIN below the lowest dot, spanning from the first to the
     * last x, and a dashed drop from every dot down to it.
     */
    private void drawGuides(Canvas canvas, List<Point> points, Paint paint) {
        if (points == null) {
            return;
        }
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(GRID_COLOR);
        paint.setStrokeWidth(DensityUtil.dp2px(context, 0.5f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);

        int intervalPx = DensityUtil.dp2px(context, 2);
        // Dashes of 2 dp alternate with 2 dp gaps, offset by a phase of 1.
        paint.setPathEffect(new DashPathEffect(new float[]{intervalPx, intervalPx}, 1));

        int xStart = points.get(0).x;
        int xEnd = points.get(points.size() - 1).x;

        int yBase = Collections.max(points, (o1, o2) -> o1.y - o2.y).y + BOTTOM_MARGIN;
        Path path = new Path();
        path.moveTo(xStart, yBase);
        path.lineTo(xEnd, yBase);
        canvas.drawPath(path, paint);

        for (Point point : points) {
            path.reset();
            path.moveTo(point.x, point.y);
            path.lineTo(point.x, yBase);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Each dot is a translucent DOT_RADIUS disc with a white DOT_INNER_RADIUS centre; drawn last,
     * the dots cover the curve's joins.
     */
    private void drawDots(Canvas canvas, List<Point> points, Paint paint) {
        if (points == null) {
            return;
        }
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        for (Point point : points) {
            paint.setColor(DOT_RING_COLOR);
            canvas.drawCircle(point.x, point.y, DOT_RADIUS, paint);
            paint.setColor(WHITE_COLOR);
            canvas.drawCircle(point.x, point.y, DOT_INNER_RADIUS, paint);
        }
    }

    /**
     * Maps the weather type to a background; 11 and 13 share the rain image, and codes not listed
     * fall back to the clear background used for 0–3.
     */
    private @DrawableRes
    int backgroundForIcon(int weatherIcon) {
        switch (weatherIcon) {
            case 0:
            case 1:
            case 2:
            case 3:
                return R.drawable.notify_hour_bg_clear;
            case 4:
            case 5:
            case 6:
            case 7:
                return R.drawable.notify_hour_bg_brokenclouds;
            case 8:
            case 9:
                return R.drawable.notify_hour_bg_fog;
            case 10:
                return R.drawable.notify_hour_bg_hazy;
            case 11:
            case 13:
                return R.drawable.notify_hour_bg_rain;
            case 12:
                return R.drawable.notify_hour_bg_snow;
            default:
                return R.drawable.notify_hour_bg_clear;
        }
    }
}
