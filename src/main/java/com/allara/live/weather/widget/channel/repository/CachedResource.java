package com.allara.live.weather.widget.channel.repository;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.allara.live.weather.widget.channel.model.Resource;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Loads data from the database and refreshes it from the network when it is missing or stale.
 */
public abstract class CachedResource<T> {

  private final Observable<Resource<T>> resultStream;

  private T cachedData;

  /**
   * The pipeline is assembled here, so loadFromDisk and fetchFromNetwork are called at
   * construction; nothing runs until subscription. Only the first database emission is used. An
   * empty database goes straight to the network with loading(null).
   */
  @MainThread
  CachedResource() {
    resultStream = loadFromDisk()
        .firstElement()
        .toObservable()
        .flatMap(this::emitCached)
        .switchIfEmpty(loadNetworkFallback());
  }

  /**
   * Called to save the result of the network call into the database
   * <p>
   *
   * @param result The model from the network
   */
  @WorkerThread
  protected abstract void saveCallResult(@NonNull T result);

  /**
   * Called when the database has no data or has stale data, make a network call.
   *
   * @return {@code Observable} which emits fresh data
   */
  protected abstract Observable<T> fetchFromNetwork();

  /**
   * Called to load existing data from the disk.
   *
   * @return A {@code Observable} from the database
   */
  @MainThread
  @NonNull
  protected abstract Observable<T> loadFromDisk();

  /**
   * Called when the data is loaded from disk.
   * <p>
   * Using when {@code loadFromDisk} returns null or when you want to decide if network call is
   * needed.
   *
   * @param data The result from {@code loadFromDisk}. Could be null.
   * @return true means we should fetch data from internet.
   */
  protected abstract boolean shouldFetch(@Nullable T data);

  private ObservableSource emitCached(Object t) throws Exception {
    // Must be set before loadNetworkFallback, so the loading item carries the stale cached value.
    cachedData = (T) t;
    if (shouldFetch((T) t)) {
      return loadNetworkFallback();
    } else {
      return Observable.just(Resource.success(t));
    }
  }

  private Observable<Resource<T>> loadNetworkFallback() {
    // Emits loading first, then for each network item saves it and emits a fresh disk read. A
    // network stream that completes empty yields an error item, while a network error is not
    // mapped and reaches the subscriber.
    return Observable.just(Resource.loading(cachedData))
        .concatWith(
            fetchFromNetwork()
                .doOnNext(this::saveCallResult)
                .flatMap(this::reloadFromCache)
                .defaultIfEmpty(Resource.error(null, null))
        );
  }

  /**
   * The network value itself is ignored. Subscribers get what was stored, and a failed read
   * becomes an error item.
   */
  private ObservableSource reloadFromCache(Object t) throws Exception {
    return loadFromDisk()
        .firstElement().toObservable()
        .map(Resource::success)
        .onErrorReturnItem(Resource.error(null, null));
  }

  public Observable<Resource<T>> asObservable() {
    return resultStream;
  }
}
