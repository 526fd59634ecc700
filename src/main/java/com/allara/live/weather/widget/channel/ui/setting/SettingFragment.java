/*
 * Shows the temperature, wind and pressure units, the chosen location and the app version, and
 * forwards user changes to a SettingViewModel. onViewCreated fetches the view model, installs a
 * SettingItemListener on the binding and observes six LiveData streams; three of them feed
 * locationKey, cities and location, each of which reruns updateLocationText. The unit rows open
 * lazily built single-choice dialogs whose picks go back through the view model, and the location
 * row opens LocationSelectDialog. onActivityCreated then starts a location load, relying on
 * viewModel having been assigned in onViewCreated first.
 */
package com.allara.live.weather.widget.channel.ui.setting;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.SettingFragmentBinding;
import com.allara.live.weather.widget.channel.util.BindingHolder;
import com.allara.live.weather.widget.channel.util.DensityUtil;
import com.allara.live.weather.widget.channel.util.ObjectUtils;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.settings.MeasureMode;
import com.allara.live.weather.widget.channel.ui.common.BaseFragment;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

import javax.inject.Inject;

public class SettingFragment extends BaseFragment {

    /**
     * Injected before onViewCreated uses it to obtain the view model.
     */
    @Inject ViewModelProvider.Factory viewModelFactory;

    SettingViewModel viewModel;

    /**
     * Wraps this fragment's binding; every view access goes through get().
     */
    BindingHolder<SettingFragmentBinding> binding;
    /**
     * Setting location key observed from the view model; null means follow the current location.
     */
    private String locationKey;
    private List<CityModel> cities;
    private LocationModel location;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final SettingFragmentBinding fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        binding = new BindingHolder<>(this, fragmentBinding);
        return fragmentBinding.getRoot();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned here, before onActivityCreated calls loadLocation on it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel.class);
        binding.get().setHandler(new SettingItemListener() {

            @Override public void onTemperatureClicked() {
                showTemperatureDialog();
            }

            @Override public void onWindClicked() {
                showWindDialog();
            }

            @Override public void onPressureClicked() {
                showPressureDialog();
            }

            @Override public void onLocationClicked() {
                // Passes whatever cities and location have arrived so far; either may still be
                // null.
                LocationSelectDialog.showDialog(getChildFragmentManager(),
                    cities, location, this::onCitySelected);
            }

            private void onCitySelected(String key) {
                viewModel.selectCity(key);
            }

        });
        // All observers use the fragment as lifecycle owner, so updates stop once it is destroyed.
        viewModel.getTemperatureUnit().observe(this, this::updateTemperatureUnit);
        viewModel.getWindUnit().observe(this, this::updateWindUnit);
        viewModel.getPressureUnit().observe(this, this::updatePressureUnit);
        viewModel.getLocationName().observe(this, this::setLocationKey);
        viewModel.getCities().observe(this, this::setCities);
        viewModel.getLocation().observe(this, this::setLocation);
        // Prefixes the version name with a lowercase v.
        binding.get().versionText.setText(String.format("v%s", DensityUtil.getVersionName(getContext())));
    }

    private void updateTemperatureUnit(@NonNull Integer unit) {
        // 0 selects Celsius; any other value shows Fahrenheit.
        binding.get().tempUnit.setText(unit == 0 ? R.string.celsius : R.string.fahrenheit);
    }

    private void updateWindUnit(@NonNull Integer i) {
        // 0 is km/h, 1 is mph, anything else m/s.
        binding.get().windUnit.setText(i == 0 ? R.string.kmh : i == 1 ? R.string.mph : R.string.ms);
    }

    private void updatePressureUnit(@NonNull Integer i) {
        // The value indexes the pressure unit string array directly, so it must lie within that
        // array's range.
        binding.get().pressureUnit.setText(getResources().getTextArray(R.array.array_pressure_unit)[i]);
    }

    private void setLocationKey(String key) {
        this.locationKey = key;
        updateLocationText();
    }

    private void setCities(List cities) {
        this.cities = cities;
        updateLocationText();
    }

    private void setLocation(LocationModel location) {
        this.location = location;
        updateLocationText();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }


    private AlertDialog temperatureDialog;

    private void showTemperatureDialog() {
        // Built once and reused; the initially checked row comes from AppSettings only at first
        // creation.
        if (temperatureDialog == null) {
            temperatureDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle)
                .setTitle(R.string.temperature_unit)
                .setSingleChoiceItems(R.array.array_temp_unit, AppSettings.getTempUnit(getContext()), this::onTemperatureSelected)
                .create();
        }
        temperatureDialog.show();
    }

    private void onTemperatureSelected(DialogInterface dialogInterface, int i) {
        // Any position other than 0 collapses to 1, matching the two-way check in
        // updateTemperatureUnit.
        viewModel.setTemperatureUnit(i == 0 ? 0 : 1);
        dialogInterface.dismiss();
    }

    private AlertDialog windSpeedDialog;

    private void showWindDialog() {
        if (null == windSpeedDialog) {
            windSpeedDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle)
                .setTitle(R.string.wind_speed_unit)
                .setSingleChoiceItems(R.array.array_wind_unit, AppSettings.getWindUnit(getContext()), this::onWindSelected)
                .create();
        }
        windSpeedDialog.show();
    }

    private void onWindSelected(DialogInterface dialogInterface, int i) {
        // The list position is stored as the wind unit, so list order must match what
        // updateWindUnit reads: 0, 1, then anything else.
        viewModel.setWindUnit(i);
        dialogInterface.dismiss();
    }

    private AlertDialog pressureDialog;

    private void showPressureDialog() {
        if (null == pressureDialog) {
            pressureDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle)
                .setTitle(R.string.pressure_unit)
                .setSingleChoiceItems(R.array.array_pressure_unit, AppSettings.getPressureUnit(getContext()), this::onPressureSelected)
                .create();
        }
        pressureDialog.show();
    }

    private void onPressureSelected(DialogInterface dialogInterface, int i) {
        // The position is saved unchanged and later used as the array index in updatePressureUnit.
        viewModel.setPressureUnit(i);
        dialogInterface.dismiss();
    }

    // 0 follows the current location, 1 uses a chosen city
    @MeasureMode
    private int getLocationMode() {
        // An empty but non-null key still counts as mode 1.
        if (locationKey == null) return 0;
        else return 1;
    }

    /**
     * Example: key null and location known shows its name; key K with K in cities shows that
     * city's localized name; key K not yet in cities leaves the text as it was until cities
     * arrive.
     */
    private void updateLocationText() {
        if (getLocationMode() == 0) {
            if (location != null) {
                binding.get().locationName.setText(location.getLocationName());
            } else {
                binding.get().locationName.setText(R.string.my_location);
            }
        } else {
            CityModel city = findCityByKey(locationKey);
            if (city != null) {
                binding.get().locationName.setText(city.getLocalizedName());
            }
        }
    }

    /**
     * Linear scan returning the first city whose key matches via ObjectUtils.equals, or null when
     * there are no cities or no match.
     */
    private CityModel findCityByKey(String key) {
        if (cities == null) return null;
        for (CityModel city : cities) {
            if (ObjectUtils.equals(city.getKey(), key)) {
                return city;
            }
        }
        return null;
    }

    /**
     * Implemented inline in onViewCreated and set as the binding's handler; each method maps to
     * one settings row.
     */
    public interface SettingItemListener {

        void onTemperatureClicked();

        void onWindClicked();

        void onPressureClicked();

        void onLocationClicked();

    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the device location lookup once the view model exists; results reach the screen
        // through getLocation.
        viewModel.loadLocation(getContext());
    }
}
