/*
 * Lists the user's saved cities and the current location's name, and lets the user remove a city
 * or open city search. The binding and adapter are set up in onViewCreated; onActivityCreated,
 * which runs afterwards, takes the activity-scoped EditLocationViewModel, starts the
 * current-location lookup and observes its LiveData, so the adapter exists before the first city
 * list arrives. Row clicks flow from CityListAdapter through OnCityClickListener, and removals go
 * to the view model.
 */
package com.allara.live.weather.widget.channel.ui.setting;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.CityBinding;
import com.allara.live.weather.widget.channel.databinding.EditLocationBinding;
import com.allara.live.weather.widget.channel.util.BindingHolder;
import com.allara.live.weather.widget.channel.ui.cityselect.CitySearchActivity;
import com.allara.live.weather.widget.channel.ui.common.BaseFragment;
import com.allara.live.weather.widget.channel.ui.common.DiffAdapter;
import com.allara.live.weather.widget.channel.ui.common.ItemClickListener;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class EditLocationFragment extends BaseFragment {
    @Inject
        ViewModelProvider.Factory viewModelFactory;

    /**
     * Wrapped in BindingHolder; every use in this fragment reads it through get().
     */
    BindingHolder<EditLocationBinding> binding;
    private EditLocationViewModel viewModel;
    private CityListAdapter adapter;

    public static EditLocationFragment newInstance() {
        return new EditLocationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new BindingHolder<>(this, DataBindingUtil.inflate(inflater, R.layout.fragment_edit_location, container, false));
        return binding.get().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout's listener opens city search.
        binding.get().setListener(() -> openCitySearch());

        adapter = new CityListAdapter(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onItemClicked(CityModel result) {
                onItemSelected((CityModel) result);
            }

            @Override
            public void onRemoveCity(CityModel city) {
                // Removal goes to the view model, which first clears the stored setting location
                // if it pointed at this city.
                viewModel.removeCity(city);
            }

            public void onItemSelected(CityModel city) {
            }
        });
        binding.get().recyclerView.setAdapter(adapter);
        // Adds a divider of size 1 in colour #131313 between rows, built with the application
        // context.
        binding.get().recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(App.getAppContext())
                        .color(Color.parseColor("#131313"))
                        .size(1)
                        .build());
    }

    private void openCitySearch() {
        CitySearchActivity.start(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so the view model and its pending lookups outlive a recreated
        // fragment view within that activity.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(EditLocationViewModel.class);
        // Each call starts another location lookup; earlier ones stay in the view model's
        // disposables until it is cleared.
        viewModel.loadCurrentLocation(getContext());
        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        viewModel.getLocationLiveData().observe(this, this::showLocationName);
        viewModel.getCitiesLiveData().observe(this, this::showCities);
    }

    private void showLocationName(LocationModel address) {
        binding.get().tvCurrentLocation.setText(address.getLocationName());
    }

    private void showCities(List<CityModel> cities) {
        adapter.replaceItems(cities);
    }

    /**
     * Bridges DiffAdapter's untyped hooks to CityModel and CityBinding: each override casts its
     * arguments and forwards to the typed method below.
     */
    private static class CityListAdapter extends DiffAdapter {
        private OnCityClickListener listener;

        @Override
        protected void bindItem(ViewDataBinding binding, Object item) {
            bindCity((CityBinding) binding, (CityModel) item);
        }

        @Override
        protected boolean contentsMatch(Object oldItem, Object newItem) {
            return contentsMatch((CityModel) oldItem, (CityModel) newItem);
        }

        @NonNull
        @Override
        protected ViewDataBinding createBinding(ViewGroup parent) {
            return createItemBinding(parent);
        }

        @Override
        protected boolean itemsMatch(Object oldItem, Object newItem) {
            return itemsMatch((CityModel) oldItem, (CityModel) newItem);
        }

        private CityListAdapter(OnCityClickListener listener) {
            this.listener = listener;
        }

        @NonNull
        protected CityBinding createItemBinding(ViewGroup parent) {
            final CityBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_city, parent, false);
            // Listeners read the city from the binding at click time, so a recycled row reports
            // the city it currently shows.
            itemBinding.getRoot().setOnClickListener(v -> onItemRootClick(itemBinding, v));
            // The delete button, handled by onAddButtonClick, asks the listener to remove the
            // bound city.
            itemBinding.deleteButton.setOnClickListener(v -> onAddButtonClick(itemBinding, v));
            return itemBinding;
        }

        private void onItemRootClick(CityBinding itemBinding, View v) {
            // Clicks are dropped when no listener is set.
            if (listener != null) {
                listener.onItemClicked(itemBinding.getCity());
            }
        }

        private void onAddButtonClick(CityBinding itemBinding, View v) {
            if (listener != null) {
                listener.onRemoveCity(itemBinding.getCity());
            }
        }

        protected void bindCity(CityBinding binding, CityModel city) {
            // The city set here is what both click handlers later read back from the binding.
            binding.setCity(city);
        }

        protected boolean itemsMatch(CityModel oldItem, CityModel newItem) {
            return false;
        }

        protected boolean contentsMatch(CityModel oldItem, CityModel newItem) {
            return false;
        }


        /**
         * Adds a removal callback to the generic item click.
         */
        public interface OnCityClickListener extends ItemClickListener<CityModel> {
            void onRemoveCity(CityModel city);
        }
    }

    public interface AddCityListener {
        void onAddCityClicked();
    }
}
