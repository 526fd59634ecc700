/*
 * Renders one day of a daily forecast: temperatures, feels-like range, day and night icons and
 * descriptions, wind, gust, UV, precipitation chance, moon phase and sun times. newInstance stores
 * the bean and location in fields, onCreateView inflates the binding, and onViewCreated fills
 * every view from the bean, asking AppSettings for the temperature and wind units. The build
 * methods return SpannableStrings whose value parts are bold. They find those parts by searching
 * the formatted text for a label or value string, so the span positions depend on the format
 * pattern matching the offsets used. formatWind is shared by the day and night wind lines.
 */
package com.allara.live.weather.widget.channel.ui.daily;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.FragmentDailyDetailBinding;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.common.BaseFragment;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;
import com.wm.weather.accuapi.WindBean1;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Locale;

public class DailyDetailFragment extends BaseFragment {

    private FragmentDailyDetailBinding binding;
    /**
     * Both fields are set only through newInstance. Once forecast is non-null, onViewCreated also
     * reads location for the sun view.
     */
    private LocationModel location;
    private DailyForecastBean forecast;

    public static DailyDetailFragment newInstance(DailyForecastBean forecast, LocationModel location) {

        DailyDetailFragment fragment = new DailyDetailFragment();
        fragment.location = location;
        fragment.forecast = forecast;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a bean, every view keeps what the layout inflated.
        if (forecast == null) {
            return;
        }
        String fmtFeelLikeTempMax = getString(R.string.feel_like_max);
        String fmtFeelLikeTempMIn = getString(R.string.feel_like_min);
        String unitFeelLikeMax;
        String unitFeelLikeMin;
        // 0 means Celsius
        if (AppSettings.getTempUnit(getContext()) == 0) {
            // Math.round gives a whole number, for example 21.6 becomes 22, shown as "22°".
            binding.tvMaxTemp.setText(String.format(Locale.getDefault(), "%d°",
                    Math.round(forecast.getTempMaxC())));
            binding.tvMinTemp.setText(String.format(Locale.getDefault(), "%d°",
                    Math.round(forecast.getTempMinC())));
            // The feels-like values are kept as separate strings so that their positions can be
            // found in the combined text below.
            unitFeelLikeMax = Math.round(forecast.getRealFeelTempMaxC()) + "°";
            unitFeelLikeMin = Math.round(forecast.getRealFeelTempMinC()) + "°";

        } else {
            binding.tvMaxTemp.setText(String.format(Locale.getDefault(), "%d°",
                    Math.round(forecast.getTempMaxF())));
            binding.tvMinTemp.setText(String.format(Locale.getDefault(), "%d°",
                    Math.round(forecast.getTempMinF())));
            unitFeelLikeMax = Math.round(forecast.getRealFeelTempMaxF()) + "°";
            unitFeelLikeMin = Math.round(forecast.getRealFeelTempMinF()) + "°";
        }
        // With labels "Hi" and "Lo" and values "25°" and "18°", the text is "Hi 25°, Lo 18°".
        String feelLikeTemp = String.format(Locale.getDefault(), "%1$s %2$s, %3$s %4$s",
                fmtFeelLikeTempMax, unitFeelLikeMax, fmtFeelLikeTempMIn, unitFeelLikeMin);
        SpannableString feelLikeSpan = new SpannableString(feelLikeTemp);
        // In "Hi 25°, Lo 18°", the max value "25°" is bolded from index 3 to 6. When max and min
        // are equal, say both "20°", indexOf here finds the first copy and lastIndexOf below finds
        // the second, so both still get bolded.
        feelLikeSpan.setSpan(new StyleSpan(Typeface.BOLD), feelLikeTemp.indexOf(unitFeelLikeMax),
                feelLikeTemp.indexOf(unitFeelLikeMax) + unitFeelLikeMax.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // the min value is the last one in the text
        feelLikeSpan.setSpan(new StyleSpan(Typeface.BOLD), feelLikeTemp.lastIndexOf(unitFeelLikeMin),
                feelLikeTemp.lastIndexOf(unitFeelLikeMin) + unitFeelLikeMin.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The same feels-like text is shown in both the day and night sections.
        binding.tvFeelTemp.setText(feelLikeSpan);
        binding.tvFeelTempNight.setText(feelLikeSpan);
        // Both icons come from the same mapper. The flag is true for day and false for night, and
        // the day icon is read through getDay() while the night icon uses getNightIcon().
        binding.lottieWeatherDay.setImageResource(WeatherIconMapper.getIconRes(forecast.getDay().getIcon(), true));
        binding.lottieWeatherDay.start();
        binding.lottieWeatherNight.setImageResource(WeatherIconMapper.getIconRes(forecast.getNightIcon(), false));
        binding.lottieWeatherNight.start();
        binding.tvDayWeatherDesc.setText(forecast.getDayDesc());
        binding.tvNightWeatherDesc.setText(forecast.getNightDesc());
        binding.tvWind.setText(buildDayWind());
        binding.tvWindNight.setText(buildNightWind());
        binding.tvRain.setText(buildDayPrecipitation());
        binding.tvRainNight.setText(buildNightPrecipitation());
        binding.imgMoonPhase.setVisibility(View.VISIBLE);
        // The moon icon and the moon name are both keyed by the same moon phase value from the
        // bean.
        binding.imgMoonPhase.setImageResource(WeatherIconMapper.getMoonPhaseIconRes(getContext(),
                forecast.getMoon().getMoonPhase()));
        binding.tvMoonPhaseDesc.setText(WeatherIconMapper.getMoonPhaseName((getContext()),
                forecast.getMoon().getMoonPhase()));

        forecast.getMoon();
        // The sun view takes rise and set epoch millis along with the location's time zone, so
        // location must be non-null here.
        DailyForecastBean.RiseSetBean sun = forecast.getSun();
        binding.viewSun.setSunTime(0, sun.getEpochRiseMillies(), sun.getEpochSetMillies(),
                location.getTimeZone().toTimeZone());
    }

    /**
     * Builds "label value%" with only the value in bold. For example, label "Precip" and
     * probability 40 give "Precip 40%", bolded from index 7 to 10; the +1 skips the single space
     * in the pattern.
     */
    private SpannableString buildDayPrecipitation() {
        String fmtPercipitation = getString(R.string.web_precipitation);
        String prob = forecast.getDay().getRainProbability() + "%";
        String text = String.format(Locale.getDefault(), "%1$s %2$s",
                fmtPercipitation, prob);

        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD),
                text.indexOf(fmtPercipitation) + fmtPercipitation.length() + 1,
                text.indexOf(fmtPercipitation) + fmtPercipitation.length() + 1 + prob.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Same as the day version, but it uses the night half's rain probability.
     */
    private SpannableString buildNightPrecipitation() {
        String fmtPercipitation = getString(R.string.web_precipitation);
        String prob = forecast.getNight().getRainProbability() + "%";
        String text = String.format(Locale.getDefault(), "%1$s %2$s",
                fmtPercipitation, prob);

        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD),
                text.indexOf(fmtPercipitation) + fmtPercipitation.length() + 1,
                text.indexOf(fmtPercipitation) + fmtPercipitation.length() + 1 + prob.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Gives three bold runs. With labels "Wind", "Gust" and "UV", direction "NE", speeds "12 km/h"
     * and "20 km/h" and UV 3, the text is "Wind NE 12 km/h, Gust: 20 km/h, UV 3". The first run
     * covers index 5 to 15, which is the label start plus length plus one space, for the length of
     * "NE 12 km/h". Each start is found with indexOf on the label, which returns its first
     * occurrence in the text.
     */
    private SpannableString buildDayWind() {
        String fmtWind = getString(R.string.wind);
        String fmtWindGust = getString(R.string.windgust);
        String fmtUV = getString(R.string.uv_);
        String unitWind = forecast.getDay().getWind().getDirectionName() + " " + formatWind(forecast.getDay().getWind());
        String unitWindGust = formatWind(forecast.getDay().getWindGust());
        // The UV index is rounded to a whole number, and only the day line carries it.
        String unitUV = String.valueOf(Math.round(forecast.getUvIndex().getValue()));
        String text = String.format(Locale.getDefault(), "%1$s %2$s, %3$s%4$s %5$s, %6$s %7$s",
                fmtWind, unitWind, fmtWindGust, ":", unitWindGust, fmtUV, unitUV);

        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD),
                text.indexOf(fmtWind) + fmtWind.length() + 1,
                text.indexOf(fmtWind) + fmtWind.length() + 1 + unitWind.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // the gust label is followed by ":" and a space
        spannable.setSpan(new StyleSpan(Typeface.BOLD),
                text.indexOf(fmtWindGust) + fmtWindGust.length() + 2,
                text.indexOf(fmtWindGust) + fmtWindGust.length() + 2 + unitWindGust.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new StyleSpan(Typeface.BOLD),
                text.indexOf(fmtUV) + fmtUV.length() + 1,
                text.indexOf(fmtUV) + fmtUV.length() + 1 + unitUV.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Same layout and span arithmetic as buildDayWind, for the night half and without the UV part.
     */
    private SpannableString buildNightWind() {
        String fmtWind = getString(R.string.wind);
        String fmtWindGust = getString(R.string.windgust);
        String unitWind = forecast.getNight().getWind().getDirectionName() + " " + formatWind(forecast.getNight().getWind());
        String unitWindGust = formatWind(forecast.getNight().getWindGust());
        String text = String.format(Locale.getDefault(), "%1$s %2$s, %3$s%4$s %5$s",
                fmtWind, unitWind, fmtWindGust, ":", unitWindGust);
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD),
                text.indexOf(fmtWind) + fmtWind.length() + 1,
                text.indexOf(fmtWind) + fmtWind.length() + 1 + unitWind.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Uses an offset of 2 because the gust label is followed by ":" and a space.
        spannable.setSpan(new StyleSpan(Typeface.BOLD),
                text.indexOf(fmtWindGust) + fmtWindGust.length() + 2,
                text.indexOf(fmtWindGust) + fmtWindGust.length() + 2 + unitWindGust.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Returns the speed in the unit chosen in settings, rounded and put into that unit's format
     * string. Any other setting value returns "", which leaves the wind run holding just the
     * direction and a space, and the gust run empty.
     */
    private String formatWind(WindBean1 windBean) {
        // 0: km/h, 1: mph, 2: m/s
        switch (AppSettings.getWindUnit(getContext())) {
            case 0:
                return getString(R.string.wind_speed_unit_kmh_format, Math.round(windBean.getSpeedByKmh()));
            case 1:
                return getString(R.string.wind_speed_unit_mph_format, Math.round(windBean.getSpeedByMph()));
            case 2:
                return getString(R.string.wind_speed_unit_ms_format, Math.round(windBean.getSpeedByMs()));
        }
        return "";
    }
}
