/*
 * Stores a background color and alpha for each widget instance of three widget kinds in one
 * private SharedPreferences file. Each ClassicWidgetConfig subclass supplies only its key
 * prefixes, and the base class appends the appWidgetId to build the key, so one file holds values
 * for every placed instance of every kind. The single AppWidgetConfig is built on the first
 * getInstance call from the application context and exposes one settings object per kind as final
 * fields.
 */
package com.allara.live.weather.widget.channel.appwidget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;

import com.allara.live.weather.widget.channel.App;

public class AppWidgetConfig {
    private static final String PREFS_NAME = "APP_WIDGET_SETTING";
    private static final String KEY_BACKGROUND_COLOR_21 = "KEY_BACKGROUND_COLOR_21";
    private static final String KEY_BACKGROUND_ALPHA_21 = "KEY_BACKGROUND_ALPHA_21";
    private static final String KEY_BACKGROUND_COLOR_41 = "KEY_BACKGROUND_COLOR_41";
    private static final String KEY_BACKGROUND_ALPHA_41 = "KEY_BACKGROUND_ALPHA_41";
    private static final String KEY_BACKGROUND_COLOR_42 = "KEY_BACKGROUND_COLOR_42";
    private static final String KEY_BACKGROUND_ALPHA_42 = "KEY_BACKGROUND_ALPHA_42";
    public final ClassicWidgetConfig classic21Config;
    public final ClassicWidgetConfig classic41Config;
    public final ClassicWidgetConfig classic42Config;

    private Context context;

    /**
     * The holder class is initialized by the JVM only when this line first touches it, so the
     * singleton and its three settings objects are created on the first call and class loading
     * makes that creation thread-safe.
     */
    public static AppWidgetConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private AppWidgetConfig(Context context) {
        this.context = context;
        classic21Config = new ClassicWidgetConfig21(context);
        classic41Config = new ClassicWidgetConfig41(context);
        classic42Config = new ClassicWidgetConfig42(context);
    }


    /**
     * App.getAppContext() runs during this holder's initialization, so it must already return a
     * usable context by the first getInstance call.
     */
    private static class InstanceHolder {
        private static final AppWidgetConfig INSTANCE = new AppWidgetConfig(App.getAppContext());
    }

    /**
     * A null context falls back to the application context; every call opens the same PREFS_NAME
     * file in private mode, which all three settings objects share.
     */
    private static SharedPreferences getPrefs(Context context){
        if (context==null){
            context= App.getAppContext();
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a new editor; the setters below finish it with apply(), which updates the
     * in-memory values at once and writes to disk in the background.
     */
    private static SharedPreferences.Editor getEditor(Context context){
        if (context==null){
            context= App.getAppContext();
        }
        return getPrefs(context).edit();
    }

    public static abstract class ClassicWidgetConfig{
        @ColorInt
        private static final int DEFAULT_COLOR = Color.BLACK;
        /**
         * A widget with no stored alpha reads 0, which ClassicWeatherWidget21 turns into a fully
         * transparent background.
         */
        private static final int DEFAULT_ALPHA=0;
        protected  Context context;

        public ClassicWidgetConfig(Context context) {
            this.context=context;
        }

        @ColorInt
        public int getColor(int appWidgetId) {
            // The key is the kind's prefix with the widget id appended, with no separator; for the
            // 2x1 kind and widget id 7 it is "KEY_BACKGROUND_COLOR_217".
            return getPrefs(context).getInt(getColorKey()+appWidgetId, DEFAULT_COLOR);
        }

        @FloatRange(from=0, to=1)
        public float getAlpha(int appWidgetId) {
            // The int default widens to 0.0f when no value is stored for this widget.
            return getPrefs(context).getFloat(getAlphaKey()+appWidgetId, DEFAULT_ALPHA);
        }

        public void setColor(int appWidgetId,@ColorInt int color){
            getEditor(context).putInt(getColorKey()+appWidgetId, color).apply();
        }

        /**
         * The 0 to 1 range is only a lint annotation; the stored float is not clamped here.
         */
        public void setAlpha(int appWidgetId,@FloatRange(from=0, to=1) float alpha){
            getEditor(context).putFloat(getAlphaKey()+appWidgetId, alpha).apply();
        }

        /**
         * Each subclass must return a prefix distinct from the other kinds, or two kinds would
         * read and overwrite each other's values for the same widget id.
         */
        protected abstract String getColorKey();

        protected abstract String getAlphaKey();

    }

    /**
     * Settings for the 2x1 widget, read by ClassicWeatherWidget21 through the classic21Config
     * field.
     */
    public static class ClassicWidgetConfig21 extends ClassicWidgetConfig {
        public ClassicWidgetConfig21(Context context) {
            super(context);
        }

        @Override
        protected String getColorKey(){
            return KEY_BACKGROUND_COLOR_21;
        }

        @Override
        protected String getAlphaKey(){
            return KEY_BACKGROUND_ALPHA_21;
        }
    }

    public static class ClassicWidgetConfig41 extends ClassicWidgetConfig {
        public ClassicWidgetConfig41(Context context) {
            super(context);
        }

        @Override
        protected String getColorKey(){
            return KEY_BACKGROUND_COLOR_41;
        }

        @Override
        protected String getAlphaKey(){
            return KEY_BACKGROUND_ALPHA_41;
        }

    }

    public static class ClassicWidgetConfig42 extends ClassicWidgetConfig {
        public ClassicWidgetConfig42(Context context) {
            super(context);
        }

        @Override
        protected String getColorKey(){
            return KEY_BACKGROUND_COLOR_42;
        }

        @Override
        protected String getAlphaKey(){
            return KEY_BACKGROUND_ALPHA_42;
        }

    }
}
