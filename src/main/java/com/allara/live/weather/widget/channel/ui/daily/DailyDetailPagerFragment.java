/*
 * Shows a multi-day forecast as a swipeable pager with one DailyDetailFragment per day and
 * weekday/date tab titles. A header background follows the selected day's icon. newInstance stores
 * the model, location and starting page, and onCreate restores the model and location from saved
 * state. onCreateView inflates through a BindingHolder, and onViewCreated makes the layout's
 * toolbar the host's action bar. onActivityCreated builds the adapter, links the tabs, registers
 * the page listener and then jumps to the starting page. The host must be an AppCompatActivity
 * because of the casts.
 */
package com.allara.live.weather.widget.channel.ui.daily;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.DailyPagerBinding;
import com.allara.live.weather.widget.channel.ui.common.BaseFragment;
import com.allara.live.weather.widget.channel.util.BindingHolder;
import com.allara.live.weather.widget.channel.util.DateFormatter;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.TimeZone;

public class DailyDetailPagerFragment extends BaseFragment {


    private DailyForecastModel forecast;
    private LocationModel location;
    /**
     * Page to select first. Unlike forecast and location, it is not written to saved state.
     */
    private int initialPosition;
    private BindingHolder<DailyPagerBinding> bindingHolder;

    public static DailyDetailPagerFragment newInstance(DailyForecastModel forecast,
                                                       LocationModel location,
                                                       int initialPosition) {

        DailyDetailPagerFragment fragment = new DailyDetailPagerFragment();
        fragment.forecast = forecast;
        fragment.location = location;
        fragment.initialPosition = initialPosition;
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bindingHolder = new BindingHolder<>(this, DataBindingUtil.inflate(inflater,
                R.layout.fragment_daily_pager, container, false));
        return bindingHolder.get().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(bindingHolder.get().toolbar);
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a location, it calls finishHostActivity and sets up nothing else.
        if (location == null) {
            finishHostActivity();
            return;
        }
        getActivity().setTitle(location.getLocationName());
        // The child fragment manager keeps the day pages nested in this fragment. The adapter's
        // getCount returns 0 when forecast is null.
        DailyDetailPagerAdapter adapter = new DailyDetailPagerAdapter(getChildFragmentManager(), forecast, location);
        bindingHolder.get().viewPager.setAdapter(adapter);
        bindingHolder.get().tabLayout.setupWithViewPager(bindingHolder.get().viewPager);
        bindingHolder.get().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager position indexes dailyForecasts directly, because the adapter creates
                // its pages in that list's order.
                updateHeaderIcon(forecast.dailyForecasts.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the listener is registered, so a move to a nonzero page fires onPageSelected
        // and sets the header.
        bindingHolder.get().viewPager.setCurrentItem(initialPosition);
        // no page change is reported for the first page
        if (initialPosition == 0) {
            // Reads index 0, so forecast must hold at least one day at this point.
            updateHeaderIcon(forecast.dailyForecasts.get(0));
        }

    }

    /**
     * Sets the sharp header and the blurred copy for the day's icon. It returns early when the tag
     * already holds the same resource id, so swiping between two days with the same icon reloads
     * nothing.
     */
    private void updateHeaderIcon(DailyForecastBean bean) {
        if (bean == null) {
            return;
        }
        // the tag holds the resource that is shown now
        Object resId = bindingHolder.get().imgBg.getTag();
        int newResId = WeatherIconMapper.getBackgroundRes(bean.getDay().getIcon(), true);
        if (resId != null && resId instanceof Integer
                && newResId == (int) resId) {
            return;
        }
        bindingHolder.get().imgBg.setTag(newResId);
        bindingHolder.get().imgBg.setImageResource(WeatherIconMapper.getBackgroundRes(bean.getDay().getIcon(), true));

        // Glide decodes the same resource at a quarter of its size (sizeMultiplierOf 0.25), for
        // example a 1080x1920 image becomes about 270x480. Disk caching is off, and the image
        // cross-fades into imgBlur.
        Glide.with(this).load(WeatherIconMapper.getBackgroundRes(bean.getDay().getIcon(), true))
                .apply(RequestOptions.sizeMultiplierOf(0.25f).diskCacheStrategy(DiskCacheStrategy.NONE))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(bindingHolder.get().imgBlur);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys "location" and "daily" must match the reads in onCreate.
        outState.putParcelable("location", location);
        outState.putParcelable("daily", forecast);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved value replaces a field only when it is present; otherwise the value from
        // newInstance stays.
        if (savedInstanceState != null) {
            LocationModel locationModel = savedInstanceState.getParcelable("location");
            if (locationModel != null) {
                location = locationModel;
            }
            DailyForecastModel model = savedInstanceState.getParcelable("daily");
            if (model != null) {
                forecast = model;
            }
        }
    }

    /**
     * Builds one page per day. Each page is a fresh DailyDetailFragment made from that day's bean
     * and the shared location.
     */
    private static class DailyDetailPagerAdapter extends FragmentPagerAdapter {


        @NonNull
        private final DailyForecastModel forecast;
        @NonNull
        private final LocationModel location;

        private DailyDetailPagerAdapter(FragmentManager fm, @NonNull DailyForecastModel forecast, @NonNull LocationModel location) {
            super(fm);
            this.forecast = forecast;
            this.location = location;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment yet for this
            // position.
            return DailyDetailFragment.newInstance(forecast.dailyForecasts.get(position), location);
        }

        @Override
        public int getCount() {
            if (forecast == null) {
                return 0;
            }
            return forecast.dailyForecasts.size();
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The title has two lines, weekday and date. Both are formatted from the day's epoch
            // millis in the location's time zone, so tabs follow the location's calendar rather
            // than the device's.
            TimeZone tz = location.getTimeZone().toTimeZone();
            long time = forecast.dailyForecasts.get(position).getEpochDateMillis();
            return DateFormatter.formatDayOfWeek(time, tz)
                    + "\n"
                    + DateFormatter.formatDate(time, tz);
        }
    }
}
