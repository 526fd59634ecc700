/*
 * Runs the city search screen: a floating search bar with live suggestions over a divided list of
 * top cities. onCreateView makes the binding, and onViewCreated gets the CitySearchViewModel from
 * the injected factory and configures the search view and TopCityAdapter. Only then does
 * onActivityCreated subscribe to suggestions and cities and start the city load, because those
 * steps need both the view model and the adapter. Picking a suggestion or a listed city saves that
 * city and its key through the view model, logs an event and finishes the host activity.
 */
package com.allara.live.weather.widget.channel.ui.cityselect;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.FragmentCitySearchBinding;
import com.allara.live.weather.widget.channel.model.CitySearchSuggestion;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.rx.util.Live;
import com.allara.live.weather.widget.channel.ui.common.BaseFragment;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.BindingHolder;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CitySearchFragment extends BaseFragment {

    public static CitySearchFragment newInstance() {
        return new CitySearchFragment();
    }

    /**
     * Filled through the host activity's fragment injector; the view model is created from it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    BindingHolder<FragmentCitySearchBinding> viewBinding;
    CitySearchViewModel viewModel;

    private TopCityAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentCitySearchBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_city_search, container, false);
        viewBinding = new BindingHolder<>(this, binding);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so later lookups for this fragment return the same view model.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CitySearchViewModel.class);
        setupSearch();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        observeData();
        viewModel.loadCities();
    }

    private void onBackClicked() {
        dismissSearch();
    }

    private void setupSearch() {
        // The back arrow in the search bar closes the whole screen.
        viewBinding.get().searchView.setOnHomeActionClickListener(CitySearchFragment.this::onBackClicked);
        viewBinding.get().searchView.setOnQueryChangeListener(CitySearchFragment.this::onQueryChanged);
        viewBinding.get().searchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                // Suggestions are only set from onSuggestions, which passes CitySearchSuggestion
                // items, so this cast holds.
                CitySearchSuggestion citySearchSuggestion = (CitySearchSuggestion) searchSuggestion;
                // The city is saved before its key is stored as the setting location, and only
                // then does the screen close.
                viewModel.saveCity(citySearchSuggestion.getCityModel());
                viewModel.saveCityKey(citySearchSuggestion.getCityModel().getKey());
                dismissSearch();
                Analytics.logEvent("添加城市");
            }

            @Override
            public void onSearchAction(String s) {
            }
        });
        // Focuses the search bar at once so typing can start.
        showSearchBar();
        adapter = new TopCityAdapter(this::onCitySelected);
        // Draws a thin translucent white line between list rows.
        viewBinding.get().recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(Color.parseColor("#24ffffff"))
                .size(1)
                .build());
        viewBinding.get().recyclerView.setAdapter(adapter);
    }

    private void onQueryChanged(String oldQuery, String newQuery) {
        // Only a change from text to empty clears the list; any other change shows progress and
        // submits. For example, "Par" to "" clears, while "" to "P" submits "P". A blank query is
        // then dropped by submitQuery.
        if (!oldQuery.equals("") && newQuery.equals("")) {
            viewBinding.get().searchView.clearSuggestions();
            viewBinding.get().searchView.hideProgress();
        } else {
            viewBinding.get().searchView.showProgress();
            viewModel.submitQuery(newQuery);
        }
    }

    private void onCitySelected(LocationModel model) {
        CityModel cityModel = new CityModel(model);
        viewModel.saveCity(cityModel);
        viewModel.saveCityKey(cityModel.getKey());
        dismissSearch();
        Analytics.logEvent("添加城市");
    }

    @Override
    public void onStop() {
        // Drops search focus before the fragment stops.
        viewBinding.get().searchView.clearSearchFocus();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Resets query and focus only while the holder still returns a binding.
        if (viewBinding.get() != null) {
            viewBinding.get().searchView.clearQuery();
            viewBinding.get().searchView.setSearchFocused(false);
        }
        super.onDestroyView();
    }

    @SuppressLint("CheckResult")
    private void observeData() {
        // The subscription is not kept, hence the CheckResult suppression; its lifetime is left to
        // the Live.create(this) transformer.
        viewModel.getSuggestions()
                .compose(Live.create(this))
                .subscribe(CitySearchFragment.this::onSuggestions);
        // Observed with this fragment as lifecycle owner.
        viewModel.getCities().observe(this, resource -> onCitiesChanged(resource));
    }

    private void onSuggestions(List<CitySearchSuggestion> suggestions) throws Exception {
        // If the query was cleared while a search ran, late results are discarded instead of
        // shown.
        if (TextUtils.isEmpty(viewBinding.get().searchView.getQuery())) {
            viewBinding.get().searchView.clearSuggestions();
        } else {
            viewBinding.get().searchView.swapSuggestions(suggestions);
            viewBinding.get().searchView.hideProgress();
        }
    }

    private void onCitiesChanged(Resource resource) {
        if (resource.data != null) {
            // Sorts resource.data in place. Entries with a null name are placed last.
            Collections.sort((List<LocationModel>) resource.data, CitySearchFragment::compareByName);
            adapter.updateItems((List<LocationModel>) resource.data);
        }
    }

    /**
     * Null names sort last and count as equal to each other. Otherwise String.compareTo orders by
     * code point, so uppercase names come before lowercase: ["Oslo", null, "berlin", "Athens"]
     * becomes ["Athens", "Oslo", "berlin", null].
     */
    private static int compareByName(LocationModel left, LocationModel right) {
        if (left.getLocationName() == null) return right.getLocationName() == null ? 0 : 1;
        if (right.getLocationName() == null) return -1;
        return left.getLocationName().compareTo(right.getLocationName());
    }

    private void showSearchBar() {
        viewBinding.get().container.setVisibility(View.VISIBLE);
        viewBinding.get().searchView.setSearchFocused(true);
    }

    private void dismissSearch() {
        // The search is the whole screen, so dismissing it finishes the host activity.
        finishHostActivity();
    }
}
