/*
 * Shows a one-screen weather briefing for one location, taken from a
 * DailyWeatherService.DataHolder carried in the launch intent. start packs the holder into the
 * intent. onCreate inflates the data-bound layout, then handleIntent reads the holder back. If the
 * holder is missing, the screen finishes at once; otherwise bindWeather fills the views and
 * bindListeners wires the two buttons. One icon id and day flag from the current condition select
 * the icon, the background and the random headline together, and leaving by either button finishes
 * this screen.
 */
package com.allara.live.weather.widget.channel.ui.brief;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.WeatherBriefingBinding;
import com.allara.live.weather.widget.channel.service.brief.DailyWeatherService;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.common.BaseActivity;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.ui.setting.SettingActivity;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Locale;
import java.util.Random;

public class BriefWeatherActivity extends BaseActivity {
    /**
     * Extras key under which start stores the parcelable holder and handleIntent reads it back;
     * both sides must use this same key.
     */
    public static final String INTENT_KEY_DATA = "INTENT_KEY_DATA";
    private WeatherBriefingBinding binding;

    /**
     * NEW_TASK lets callers that are not activities, such as a service, start this screen;
     * CLEAR_TOP with SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking another copy.
     */
    public static void start(Context context, DailyWeatherService.DataHolder holder) {
        Intent starter = new Intent(context, BriefWeatherActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(INTENT_KEY_DATA, holder);
        starter.putExtras(bundle);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the content view is set, since Android rejects window features
        // requested after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the screen open when the user touches outside its window, so it closes only
        // through the buttons or back.
        setFinishOnTouchOutside(false);
        // Logs an analytics event each time the briefing is created.
        Analytics.logEvent("展示简报-New");
        // The binding is assigned before handleIntent because bindWeather and bindListeners both
        // write through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weather_briefing);
        handleIntent();
    }

    private void bindListeners() {
        // The layout variable receives this listener, so the layout's buttons call these two
        // methods.
        binding.setBriefData(new ActionListener() {
            @Override
            public void onHomeClicked() {
                // Opens the home screen tagged with the briefing as its source and with the splash
                // screen turned off, then finishes so the briefing is not left behind it.
                Intent intent = HomeActivity.createIntent(BriefWeatherActivity.this, "ACTION_FROM_WEATHER_BRIEFING");
                intent.putExtra("KEY_SHOW_SPLASH", false);
                startActivity(intent);
                finish();
            }

            @Override
            public void onSettingsClicked() {
                Intent intent = new Intent(BriefWeatherActivity.this, SettingActivity.class);
                // The extra tells the settings screen it was opened from the briefing; the
                // briefing then finishes.
                startActivity(intent.putExtra("KEY_FROM_DAILY_WEATHER_ACTIVITY", true));
                finish();
            }
        });
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // Without an intent or holder there is nothing to show, so the screen closes instead of
        // rendering empty views; listeners are bound only when data was found.
        if(intent == null) {
            finish();
            return;
        }
        DailyWeatherService.DataHolder holder = intent.getParcelableExtra(INTENT_KEY_DATA);
        if(holder == null) {
            finish();
            return;
        }
        bindWeather(holder);
        bindListeners();
    }

    private void bindWeather(DailyWeatherService.DataHolder holder) {
        LocationModel locationModel = holder.getLocationModel();
        CurrentConditionModel currentConditionModel = holder.getCurrentConditionModel();
        binding.humidityText.setText(locationModel.getLocationName());
        boolean dayTime = currentConditionModel.isDayTime();
        int icon = WeatherIconMapper.getIconRes(currentConditionModel.getIconId(), dayTime);
        binding.animatedIcon.setImageResource(icon);
        // A stored unit of 0 selects the Celsius reading, and any other value selects the
        // Fahrenheit one.
        float tempC = AppSettings.getTempUnit(getApplicationContext()) == 0 ? currentConditionModel.getTempC() : currentConditionModel.getTempF();
        // Rounds twice: Math.round gives an int stored here as a float, and the second round turns
        // it back into an int for %d. For example, 21.6 becomes 22 and shows "22", and -3.5 rounds
        // up to -3.
        float temperature = Math.round(tempC);
        binding.rangeText.setText(String.format(Locale.getDefault(), "%d", Math.round(temperature)));

        // Same unit choice and double rounding for the feels-like reading, which is then inserted
        // into the real_feel_format string resource.
        float realFeelTemp = AppSettings.getTempUnit(getApplicationContext()) == 0 ? currentConditionModel.getRealFeelTempC() : currentConditionModel.getRealFeelTempF();
        float realFeelTemperatureFormat = (float) Math.round(realFeelTemp);

        String realFeel = String.valueOf(Math.round(realFeelTemperatureFormat));
        binding.windText.setText(getString(R.string.real_feel_format, realFeel));
        // The same icon id and day flag also pick the icon above and the headline category below,
        // so all three follow one condition.
        binding.thirdRow.setBackgroundResource(WeatherIconMapper.getBackgroundRes(currentConditionModel.getIconId(), dayTime));
        binding.temperatureText.setText(currentConditionModel.getWeatherDesc());
        binding.updateText.setText(pickRandomTitle(WeatherIconMapper.getWeatherType(currentConditionModel.getIconId(), dayTime)));
    }

    // Picks a random headline from the string array that belongs to the weather category
    private String pickRandomTitle(int category) {
        // Categories map to arrays in groups: 0–1 clear, 2–3 few clouds, 4–7 broken clouds, 8–10
        // fog, 11 rain, 12 snow, 13 storm. Each case builds a new Random and picks an index from 0
        // to length−1, so each chosen array must be non-empty or nextInt throws.
        switch (category) {
            case 0: {
                String[] db = getResources().getStringArray(R.array.lock_clear_title);
                return db[new Random().nextInt(db.length)];
            }
            case 1: {
                String[] db = getResources().getStringArray(R.array.lock_clear_title);
                return db[new Random().nextInt(db.length)];
            }
            case 2: {
                String[] db = getResources().getStringArray(R.array.lock_few_cloud_title);
                return db[new Random().nextInt(db.length)];
            }
            case 3: {
                String[] db = getResources().getStringArray(R.array.lock_few_cloud_title);
                return db[new Random().nextInt(db.length)];
            }
            case 4: {
                String[] db = getResources().getStringArray(R.array.lock_broken_cloud_title);
                return db[new Random().nextInt(db.length)];
            }
            case 5: {
                String[] db = getResources().getStringArray(R.array.lock_broken_cloud_title);
                return db[new Random().nextInt(db.length)];
            }
            case 6: {
                String[] db = getResources().getStringArray(R.array.lock_broken_cloud_title);
                return db[new Random().nextInt(db.length)];
            }
            case 7: {
                String[] db = getResources().getStringArray(R.array.lock_broken_cloud_title);
                return db[new Random().nextInt(db.length)];
            }
            case 8: {
                String[] db = getResources().getStringArray(R.array.lock_fog_title);
                return db[new Random().nextInt(db.length)];
            }
            case 9: {
                String[] db = getResources().getStringArray(R.array.lock_fog_title);
                return db[new Random().nextInt(db.length)];
            }
            case 10: {
                String[] db = getResources().getStringArray(R.array.lock_fog_title);
                return db[new Random().nextInt(db.length)];
            }
            case 11: {
                String[] db = getResources().getStringArray(R.array.lock_rain_title);
                return db[new Random().nextInt(db.length)];
            }
            case 12: {
                String[] db = getResources().getStringArray(R.array.lock_snow_title);
                return db[new Random().nextInt(db.length)];
            }
            case 13: {
                String[] db = getResources().getStringArray(R.array.lock_storm_title);
                return db[new Random().nextInt(db.length)];
            }
            // Any other category value, such as -1 or 14, gives the first clear headline with no
            // randomness.
            default:
                String[] db = getResources().getStringArray(R.array.lock_clear_title);
                return db[0];
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears Glide's memory cache through the application instance and asks the VM to collect;
        // any exception is printed and swallowed so teardown continues.
        try {
            Glide.get(App.getInstance()).clearMemory();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback contract the layout calls from its buttons; bindListeners supplies the only
     * implementation here.
     */
    public interface ActionListener {
        void onHomeClicked();

        void onSettingsClicked();
    }
}
