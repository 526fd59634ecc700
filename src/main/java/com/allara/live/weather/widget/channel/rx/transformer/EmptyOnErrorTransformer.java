/*
 * Turns a failing Observable into one that just completes: items emitted before the error still
 * arrive, the error itself is dropped, and one shared instance serves every type.
 */
package com.allara.live.weather.widget.channel.rx.transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class EmptyOnErrorTransformer<T> implements ObservableTransformer<T, T> {

    private static final EmptyOnErrorTransformer INSTANCE = new EmptyOnErrorTransformer();

    public static <T> EmptyOnErrorTransformer<T> getInstance() {
        return INSTANCE;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.onErrorResumeNext(Observable.empty());
    }
}
