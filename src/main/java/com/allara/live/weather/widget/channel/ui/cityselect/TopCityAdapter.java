/*
 * Lists LocationModel entries as clickable rows, binding each model straight into the item layout
 * and passing the clicked row's model to the listener given at construction. Both the item and
 * content comparisons return false, so the base class's diff treats every update as removing all
 * old rows and inserting all new ones.
 */
package com.allara.live.weather.widget.channel.ui.cityselect;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.TopCityItemBinding;
import com.allara.live.weather.widget.channel.ui.common.DiffAdapter;
import com.allara.live.weather.widget.channel.ui.common.ItemClickListener;
import com.wm.weather.accuapi.location.LocationModel;

public class TopCityAdapter extends DiffAdapter<LocationModel, TopCityItemBinding> {

    private final ItemClickListener<LocationModel> listener;

    public TopCityAdapter(ItemClickListener<LocationModel> listener) {
        super();
        this.listener = listener;
    }

    @NonNull
    @Override
    protected TopCityItemBinding createBinding(ViewGroup parent) {
        TopCityItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_top_city, parent, false);
        binding.getRoot().setOnClickListener(view -> onTopCityClicked(binding, view));
        return binding;
    }

    private void onTopCityClicked(TopCityItemBinding binding, View view) {
        // A click with no listener, or before a model is bound, does nothing.
        if (listener != null) {
            if (binding.getLocation() != null) {
                listener.onItemClicked(binding.getLocation());
            }
        }
    }

    @Override
    protected void bindItem(TopCityItemBinding binding, LocationModel item) {
        bindTopCity(binding, item);
    }

    @Override
    protected boolean itemsMatch(LocationModel oldItem, LocationModel newItem) {
        return sameTopCity(oldItem, newItem);
    }

    @Override
    protected boolean contentsMatch(LocationModel oldItem, LocationModel newItem) {
        return contentsMatchTopCity(oldItem, newItem);
    }

    protected void bindTopCity(TopCityItemBinding binding, LocationModel locationModel) {
        binding.setLocation(locationModel);
    }

    /**
     * Returning false makes every old and new row distinct, so the diff never consults
     * contentsMatchTopCity.
     */
    protected boolean sameTopCity(LocationModel oldItem, LocationModel newItem) {
        return false;
    }

    protected boolean contentsMatchTopCity(LocationModel oldItem, LocationModel newItem) {
        return false;
    }

}
