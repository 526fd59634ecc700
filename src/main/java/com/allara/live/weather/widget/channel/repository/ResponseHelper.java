package com.allara.live.weather.widget.channel.repository;

import com.allara.live.weather.widget.channel.model.Resource;

import io.reactivex.Observable;

/**
 * Bridge class to convert common response into {@link Resource} with Resource.loading and
 * Resource.error
 */
public class ResponseHelper {

  /**
   * Every row is wrapped as loading, not success. An error becomes one error item that ends the
   * stream.
   */
  static <T> Observable<Resource<T>> wrapResponse(Observable<T> source) {
    return source.map(Resource::loading)
        .onErrorReturnItem(Resource.error(null, null));
  }
}
