/*
 * Provides reusable Flowable transformers. Each one picks the thread on which a stream's
 * subscription and upstream work run, then hands every emission, error and completion to the
 * Android main thread. Each transformer is built once as a raw static field, and a generic
 * accessor casts it to the caller's element type. The cast holds for any T because the
 * transformers only switch threads and never touch the items. Callers apply one with compose,
 * usually as the last step before subscribing on the UI.
 */
package com.allara.live.weather.widget.channel.rx;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FlowableSchedulers {

    private static final FlowableTransformer computationToMainThread = upstream -> {
        return upstream
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    };

    private static final FlowableTransformer ioToMainThread = upstream -> {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    };

    private static final FlowableTransformer newThreadToMainThread = upstream -> {
        return upstream
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    };

    private static final FlowableTransformer singleToMainThread = upstream -> {
        return upstream
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
    };

    /**
     * Only moves delivery to the main thread, so subscription and upstream work stay on whatever
     * thread subscribes.
     */
    private static final FlowableTransformer mainThreadOnly = upstream -> upstream.observeOn(AndroidSchedulers.mainThread());

    @SuppressWarnings("unchecked")
    public static <T> FlowableTransformer<T, T> computationToMainThread() {
        return (FlowableTransformer<T, T>) computationToMainThread;
    }

    @SuppressWarnings("unchecked")
    public static <T> FlowableTransformer<T, T> ioToMainThread() {
        return (FlowableTransformer<T, T>) ioToMainThread;
    }

    @SuppressWarnings("unchecked")
    public static <T> FlowableTransformer<T, T> newThreadToMainThread() {
        return (FlowableTransformer<T, T>) newThreadToMainThread;
    }

    @SuppressWarnings("unchecked")
    public static <T> FlowableTransformer<T, T> singleToMainThread() {
        return (FlowableTransformer<T, T>) singleToMainThread;
    }

    @SuppressWarnings("unchecked")
    public static <T> FlowableTransformer<T, T> mainThreadOnly() {
        return (FlowableTransformer<T, T>) mainThreadOnly;
    }
}
