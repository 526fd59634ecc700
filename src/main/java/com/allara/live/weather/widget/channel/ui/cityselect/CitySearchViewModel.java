/*
 * Backs the city search. It keeps a PublishSubject of typed queries, which getSuggestions turns
 * into suggestion lists, and it loads top cities into LiveData. It passes a chosen city to the
 * location repository and the chosen key to the settings. Subscriptions it owns live in
 * disposables and are disposed in onCleared.
 */
package com.allara.live.weather.widget.channel.ui.cityselect;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.allara.live.weather.widget.channel.model.CitySearchSuggestion;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.repository.LocationRepository;
import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.rx.mapper.CitySearchSuggestionMapper;
import com.allara.live.weather.widget.channel.rx.transformer.EmptyOnErrorTransformer;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.rx.ObservableSchedulers;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CitySearchViewModel extends ViewModel {

    private MutableLiveData<Resource<List<LocationModel>>> cities = new MutableLiveData<>();

    /**
     * A PublishSubject keeps no history, so queries submitted before getSuggestions is subscribed
     * are lost.
     */
    private io.reactivex.subjects.PublishSubject<String> queryRelay;
    private CompositeDisposable disposables = new CompositeDisposable();

    private LocationRepository searchRepository;
    private WeatherRepository cityRepository;
    private AppSettings preferences;

    @Inject
    CitySearchViewModel(
            AppSettings preferences,
            WeatherRepository cityRepository,
            LocationRepository searchRepository
    ) {
        this.searchRepository = searchRepository;
        this.cityRepository = cityRepository;
        this.queryRelay = io.reactivex.subjects.PublishSubject.create();
        this.preferences  = preferences;
    }

    public void submitQuery(String query) {
        // Null, empty and all-space queries such as "   " never reach the relay.
        if (query == null || query.trim().equals("")) return;
        queryRelay.onNext(query);
    }

    private void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    /**
     * Each call builds a new chain that waits for 200 ms without input and skips a query equal to
     * the previous one. Because it uses switchMap, a newer query drops any older search still running. The
     * caller owns the subscription; it is not added to disposables.
     */
    Observable<List<CitySearchSuggestion>> getSuggestions() {
        return queryRelay
                .debounce(200, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMap(this::searchCities)
                .map(new CitySearchSuggestionMapper())
                .compose(ObservableSchedulers.mainThreadOnly());
    }

    private ObservableSource searchCities(String query) throws Exception {
        // The transformer wraps each inner search rather than the outer chain, so its error
        // handling applies per query inside switchMap.
        return searchRepository.searchCities(query)
                .compose(EmptyOnErrorTransformer.getInstance());
    }

    LiveData<Resource<List<LocationModel>>> getCities() {
        return cities;
    }

    void loadCities() {
        // Requests 50 top cities; the subscription is stored so onCleared can dispose it.
        addDisposable(
                cityRepository.getTopCities(50)
                        .compose(EmptyOnErrorTransformer.getInstance())
                        .compose(ObservableSchedulers.ioToMainThread())
                        .subscribe(this::postCities)
        );
    }

    private void postCities(Resource resource) throws Exception {
        // LiveData.setValue must run on the main thread, which the chain relies on
        // ObservableSchedulers.ioToMainThread to provide.
        cities.setValue(resource);
    }

    void saveCity(CityModel cityModel) {
        // Hands the city to the location repository for storage.
        searchRepository.saveCityAsync(cityModel);
    }

    void saveCityKey(String key) {
        // Stores the key as the setting location.
        preferences.setSettingLocation(key);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
