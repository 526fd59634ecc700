/*
 * Mirrors the Flowable helpers for Observable streams. Each transformer sets a background
 * scheduler for subscription through subscribeOn and moves all downstream signals to the Android
 * main thread through observeOn. The transformers are stateless raw singletons shared by every
 * caller, and each accessor casts one to ObservableTransformer<T, T>, which works for any T since
 * only threading changes. The notification service composes ioToMainThread so repository calls run
 * on the I/O pool while its notification code runs on the main thread.
 */
package com.allara.live.weather.widget.channel.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ObservableSchedulers {

    private static final ObservableTransformer computationToMainThread = upstream -> {
        return upstream
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    };

    private static final ObservableTransformer ioToMainThread = upstream -> {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    };

    private static final ObservableTransformer newThreadToMainThread = upstream -> {
        return upstream
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    };

    /**
     * Schedulers.single runs every subscription that uses this transformer on one shared thread,
     * one after another.
     */
    private static final ObservableTransformer singleToMainThread = upstream -> {
        return upstream
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
    };

    private static final ObservableTransformer mainThreadOnly = upstream -> upstream.observeOn(AndroidSchedulers.mainThread());

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> computationToMainThread() {
        return (ObservableTransformer<T, T>) computationToMainThread;
    }

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> ioToMainThread() {
        return (ObservableTransformer<T, T>) ioToMainThread;
    }

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> newThreadToMainThread() {
        return (ObservableTransformer<T, T>) newThreadToMainThread;
    }

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> singleToMainThread() {
        return (ObservableTransformer<T, T>) singleToMainThread;
    }

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> mainThreadOnly() {
        return (ObservableTransformer<T, T>) mainThreadOnly;
    }
}
