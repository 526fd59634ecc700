/*
 * Lists the daily forecasts for one location and opens the detail screen for a tapped day.
 * newInstance stores the location, and onViewCreated sets up the divider and the adapter.
 * onActivityCreated gets an activity-scoped DailyForecastViewModel, gives the adapter the
 * location's time zone, observes the forecast result and asks for a load by location key. Each
 * result hides the loading view, notifies the ad manager and either fills the list or shows a
 * toast. On a tap, openDailyDetail reads the current result back to pass the whole model and the
 * day's index.
 */
package com.allara.live.weather.widget.channel.ui.daily;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.litetools.ad.manager.AdManager;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.FragmentDailyForecastBinding;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.model.ResourceStatus;
import com.allara.live.weather.widget.channel.ui.common.BaseFragment;
import com.allara.live.weather.widget.channel.ui.main.cards.DailyForecastAdapter;
import com.allara.live.weather.widget.channel.util.BindingHolder;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import javax.inject.Inject;

public class DailyForecastFragment extends BaseFragment {

    private FragmentDailyForecastBinding binding;
    private DailyForecastViewModel viewModel;
    private BindingHolder<DailyForecastAdapter> adapter;
    private LocationModel location;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static DailyForecastFragment newInstance(LocationModel location) {
        DailyForecastFragment fragment = new DailyForecastFragment();
        fragment.location = location;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_forecast, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .drawable(R.drawable.xuxian1)
                .size(1)
                .build());
        // The click callback hands the tapped bean to openDailyDetail.
        adapter = new BindingHolder<>(this,
                new DailyForecastAdapter(bean -> openDailyDetail(bean)));
        binding.recyclerView.setAdapter(adapter.get());

    }

    private void openDailyDetail(DailyForecastBean bean) {
        // Reads the latest LiveData value, so this relies on a result having arrived. indexOf
        // supplies the pager's starting page; for example, the third day in the list gives 2.
        DailyForecastModel daily = viewModel.getForecastResult().getValue().data;
        DailyDetailActivity.start(getContext(), daily, location, daily.dailyForecasts.indexOf(bean));
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(getActivity()) scopes the view model to the host activity, not to
        // this fragment.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(DailyForecastViewModel.class);
        if (location != null) {
            // The time zone is set before any result arrives, so rows format their dates in the
            // location's zone.
            adapter.get().setTimeZone(location.getTimeZone().toTimeZone());
        }
        // Observes with this fragment as the lifecycle owner, before the load is requested.
        viewModel.getForecastResult().observe(this, this::onForecastResult);
        if (location != null) {
            viewModel.loadLocation(location.getKey());
        }

    }

    private void onForecastResult(Resource<DailyForecastModel> result) {
        binding.loadingView.hide();
        AdManager.getInstance().onPageLoaded();
        // Any status other than SUCCESS shows a toast and leaves the adapter's items unchanged.
        if (result.status == ResourceStatus.SUCCESS) {
            adapter.get().replaceItems(result.data.dailyForecasts);
        } else {
            Toast.makeText(getContext(), R.string.warning_request_current_weather_error, Toast.LENGTH_SHORT).show();
        }
    }
}
