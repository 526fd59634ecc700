/*
 * Holds the home screen's state for the views that observe it. The selected VIP type index and the
 * pager location key are read and written through the injected AppSettings, and the city list is
 * read from LocationStore. On construction the ViewModel starts a remote config fetch. It also
 * subscribes to the favorite cities so that each emitted list is posted into LocationStore on the
 * main thread, and it subscribes to ResultCode events on RxBus to raise the loading flag. Both
 * subscriptions share one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.allara.live.weather.widget.channel.ui.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.allara.live.weather.widget.channel.data.VipType;
import com.allara.live.weather.widget.channel.repository.LocationRepository;
import com.allara.live.weather.widget.channel.repository.RemoteConfigManager;
import com.allara.live.weather.widget.channel.rx.ObservableSchedulers;
import com.allara.live.weather.widget.channel.rx.RxBus;
import com.allara.live.weather.widget.channel.rx.result.ResultCode;
import com.allara.live.weather.widget.channel.rx.transformer.EmptyOnErrorTransformer;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.store.LocationStore;
import com.wm.weather.accuapi.location.CityModel;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

public class HomeViewModel extends ViewModel {

  private AppSettings locationRepository;
  private LocationStore cityRepository;
  private MutableLiveData<Boolean> loading;
  /**
   * Collects both constructor subscriptions so onCleared can end them together.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  @Inject
  HomeViewModel(AppSettings locationRepository, LocationStore cityRepository, LocationRepository favoriteRepo, RemoteConfigManager remoteConfig) {
    loading = new MutableLiveData<>();
    this.locationRepository = locationRepository;
    this.cityRepository = cityRepository;

    remoteConfig.fetchConfig();

    // The subscription starts in the constructor, so city lists reach LocationStore even before
    // any view observes getCities.
    disposables.add(favoriteRepo.getFavoriteCities().compose(EmptyOnErrorTransformer.getInstance()).compose(ObservableSchedulers.ioToMainThread())
        .subscribe(cityRepository::postCityList));

    disposables.add(RxBus.getInstance().toObservable(ResultCode.class)
        .compose(EmptyOnErrorTransformer.getInstance())
        .subscribe(this::onLoadingEvent));
  }

  /**
   * Every ResultCode event posts true, whatever its value. postValue rather than setValue lets
   * this run from any thread.
   */
  private void onLoadingEvent(ResultCode ev) throws Exception{
    loading.postValue(true);
  }

  public LiveData<Integer> getSelectedIndex() {
    return locationRepository.observeVipType();
  }

  void setSelectedIndex(@VipType int index) {
    locationRepository.setVipType(index);
  }

  public LiveData<List<CityModel>> getCities() {
    return cityRepository.observeCityList();
  }

  LiveData<String> getLocationKey() {
    return locationRepository.observePagerLocation();
  }

  LiveData<Boolean> getLoading() {
    return loading;
  }

  void setLocationKey(String locationKey) {
    locationRepository.setPagerLocation(locationKey);
  }

  /**
   * Disposes the subscriptions before resetting loading. setValue requires the main thread, which
   * is where onCleared is called.
   */
  @Override protected void onCleared() {
    super.onCleared();
    disposables.dispose();
    loading.setValue(false);
  }
}
