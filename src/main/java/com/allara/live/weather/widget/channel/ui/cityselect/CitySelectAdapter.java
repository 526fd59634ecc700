/*
 * Shows saved cities as selectable rows, with row 0 reserved for the device's current location;
 * each row shows the city, its admin area and cached current weather. updateItems reshapes the
 * incoming list so row 0 is a priority-0 entry, then hands it to the diffing base class.
 * updateLocation and updateWeather patch row 0 or a keyed row and ask for a rebind. Binding reads
 * the weather map, the temperature unit and the selected location from AppSettings, so a change to
 * any of them shows only after a rebind. Row and delete clicks reach the listener until the
 * adapter is detached.
 */
package com.allara.live.weather.widget.channel.ui.cityselect;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.CitySelectBinding;
import com.allara.live.weather.widget.channel.util.ObjectUtils;
import com.allara.live.weather.widget.channel.util.StringUtils;
import com.allara.live.weather.widget.channel.model.CityLocation;
import com.allara.live.weather.widget.channel.model.CurrentWeather;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.settings.TempUnit;
import com.allara.live.weather.widget.channel.ui.common.DiffAdapter;
import com.allara.live.weather.widget.channel.ui.common.ItemClickListener;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Deprecated
public class CitySelectAdapter extends DiffAdapter<CityLocation, CitySelectBinding> {

    /**
     * The list last given to updateItems. updateLocation patches it too, because the base class
     * swaps it into items only after the background diff finishes.
     */
    private List<CityLocation> cityItems;

    private OnCityClickListener listener;
    /**
     * Latest weather per location key. Entries outlive list updates and are only added or
     * replaced, never removed.
     */
    private Map<String, CurrentWeather> weatherByKey;
    /**
     * 0 shows Celsius; any other value shows Fahrenheit.
     */
    @TempUnit
    private int temperatureUnit;

    public CitySelectAdapter(OnCityClickListener listener) {
        super();
        this.listener = listener;
        // Seeds one empty entry so the current-location row shows as loading before the first
        // update, and so updateItems can read items.get(0).
        items = new ArrayList<>();
        items.add(new CityLocation());
        weatherByKey = new ArrayMap<>();
    }

    @NonNull
    @Override
    protected CitySelectBinding createBinding(ViewGroup parent) {
        CitySelectBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_city_select, parent, false);
        binding.getRoot().setOnClickListener(view -> onCityRowClicked(binding, view));
        binding.deleteButton.setOnClickListener(view -> onCityDeleteClicked(binding, view));
        return binding;
    }

    private void onCityRowClicked(CitySelectBinding binding, View view) {
        if (binding.getCitySelectModel() != null && listener != null) {
            listener.onItemClicked(binding.getCitySelectModel());
            // Rebinds every row so the selected highlight, which binding recomputes from
            // AppSettings, follows the click.
            notifyDataSetChanged();
        }
    }

    private void onCityDeleteClicked(CitySelectBinding binding, View view) {
        if (binding.getCitySelectModel() != null && listener != null) {
            listener.onCityDelete(binding.getCitySelectModel());
        }
    }

    @Override
    protected void bindItem(CitySelectBinding binding, CityLocation item) {
        bindCityItem(binding, item);
    }

    @Override
    protected boolean itemsMatch(CityLocation oldItem, CityLocation newItem) {
        return sameCity(oldItem, newItem);
    }

    @Override
    protected boolean contentsMatch(CityLocation oldItem, CityLocation newItem) {
        return contentsMatchCity(oldItem, newItem);
    }

    @Override
    public void updateItems(List cityLocations) {
        // Reshapes the caller's list in place. A null or empty list becomes one placeholder, and a
        // placeholder is inserted before a first entry whose priority is not 0; for example [A(1),
        // B(1)] becomes [empty(0), A(1), B(1)].
        if (cityLocations == null) {
            cityLocations = new ArrayList<CityLocation>();
        }
        if (cityLocations.isEmpty()) {
            cityLocations.add(new CityLocation());
        }
        // The first row is always the current location entry.
        CityLocation firstLocation = (CityLocation) cityLocations.get(0);
        if (firstLocation.priority != 0) {
            firstLocation = new CityLocation();
            cityLocations.add(0, firstLocation);
        }
        // A nameless first entry is replaced by the current row 0, so a location already set by
        // updateLocation stays instead of showing loading again.
        if (items != null && StringUtils.isEmpty(firstLocation.name)) {
            cityLocations.set(0, items.get(0));
        }
        this.cityItems = cityLocations;
        super.updateItems(cityLocations);
    }

    /**
     * Rebuilds the current-location row in both lists, since a diff may still be pending and
     * either list may be the one shown next.
     */
    public void updateLocation(LocationModel locationModel) {
        if (items != null && !items.isEmpty()) {
            items.set(0, new CityLocation(locationModel));
        }
        if (cityItems != null) {
            cityItems.set(0, new CityLocation(locationModel));
        }
        notifyItemChanged(0);
    }

    public void updateWeather(CurrentConditionModel currentCondition) {
        if (currentCondition == null) {
            return;
        }
        // The row lookup falls back to 0, so weather for a key not among the rows refreshes the
        // current-location row, which finds its weather through the last local key.
        weatherByKey.put(currentCondition.getLocationKey(), new CurrentWeather(currentCondition));
        notifyItemChanged(indexOfLocationKey(currentCondition.getLocationKey()));
    }

    /**
     * Returns the first row whose key equals the given one, or 0 when items or key is null or
     * nothing matches.
     */
    private int indexOfLocationKey(String key) {
        if (items == null) {
            return 0;
        }
        if (key == null) {
            return 0;
        }
        for (int i = 0; i < items.size(); i++) {
            CityLocation location = items.get(i);
            if (key.equals(location.key)) {
                return i;
            }
        }
        return 0;
    }

    public void setTemperatureUnit(@TempUnit int unit) {
        this.temperatureUnit = unit;
        notifyDataSetChanged();
    }

    protected void bindCityItem(CitySelectBinding binding, CityLocation locationModel) {
        binding.setCitySelectModel(locationModel);
        binding.cityText.setText(locationModel.name);
        binding.adminText.setText("(" + locationModel.adminName + ")");
        binding.adminText.setVisibility(View.VISIBLE);

        CurrentWeather weather;
        // Rows without a key look up weather by the key that AppSettings stores as the last local
        // location.
        if (StringUtils.isEmpty(locationModel.key)) {
            weather = weatherByKey.get(AppSettings.getLastLocal(binding.getRoot().getContext()));
        } else {
            weather = weatherByKey.get(locationModel.key);
        }
        if (weather != null) {
            // Math.round yields a whole number; for example a Celsius value of 21.6 renders as 22°
            // followed by a comma and the description.
            if (temperatureUnit == 0) {
                binding.tempText.setText(String.format("%s°, %s", Math.round(weather.getTempC()),
                        weather.getWeatherDesc()));
            } else {
                binding.tempText.setText(String.format("%s°, %s", Math.round(weather.getTempF()),
                        weather.getWeatherDesc()));
            }
        } else {
            binding.tempText.setText("");
        }

        // Priority 0 marks the current-location row. It cannot be deleted, shows the refresh icon
        // and, while its name is empty, shows a loading text in place of the city and admin names.
        if (locationModel.priority == 0) {
            binding.deleteButton.setEnabled(false);
            binding.dividerView.setVisibility(View.GONE);
            binding.deleteButton.setImageResource(R.drawable.refresh_location);
            if (StringUtils.isEmpty(locationModel.name)) {
                binding.cityText.setText(binding.getRoot().getContext().getText(R.string.loc_loading));
                binding.adminText.setText("");
                binding.adminText.setVisibility(View.GONE);
            }
        } else {
            binding.dividerView.setVisibility(View.VISIBLE);
            binding.deleteButton.setEnabled(true);
            binding.deleteButton.setImageResource(R.drawable.delete_location);
        }

        // With no stored location the current-location row is selected; otherwise only a priority
        // 1 row whose key equals the stored location is selected.
        if (StringUtils.isEmpty(AppSettings.getInstance().getSettingLocation())
                && locationModel.priority == 0) {
            binding.getRoot().setSelected(true);
        } else if (locationModel.priority == 1
                && locationModel.key.equals(AppSettings.getInstance().getSettingLocation())) {
            binding.getRoot().setSelected(true);
        } else {
            binding.getRoot().setSelected(false);
        }

    }

    /**
     * All priority-0 rows count as the same entry whatever their key, so a resolved current
     * location diffs as a change to row 0, not a replacement. Other rows match by key.
     */
    protected boolean sameCity(CityLocation oldItem, CityLocation newItem) {
        if (oldItem.priority == 0
                && oldItem.priority == newItem.priority) {
            return true;
        }
        return ObjectUtils.equals((Object) oldItem.key, (Object) newItem.key);
    }

    /**
     * Always false, so every matched row is rebound after a diff.
     */
    protected boolean contentsMatchCity(CityLocation oldItem, CityLocation newItem) {
        return false;
    }

    public interface OnCityClickListener extends ItemClickListener<CityLocation> {

        void onCityDelete(CityLocation location);

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The click handlers check for null, so clicks after detaching are ignored.
        listener = null;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

}
