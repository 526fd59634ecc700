/*
 * Holds back an Observable's items until a LifecycleOwner is at least STARTED, and disposes the
 * upstream once the owner is destroyed. apply subscribes to the upstream at once, stores each item
 * as the latest value with a version number, and forwards it through a PublishSubject only while
 * active. Lifecycle events reach onStateChange, which flips the active flag or disposes, and
 * dispatch compares versions so each value goes out at most once. Every callback must run on the
 * main thread, so the upstream should observe on the main thread before this transformer is
 * composed.
 */
package com.allara.live.weather.widget.channel.rx.util;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public final class Live<T> implements LifecycleObserver, ObservableTransformer<T, T> {

    private final LifecycleOwner owner;
    private final PublishSubject<T> subject =  PublishSubject.create();
    private T value;
    /**
     * version counts received items and lastDispatchedVersion marks the last one forwarded; both
     * start at -1, so nothing is sent before the first item.
     */
    private int version = -1;
    private int lastDispatchedVersion = -1;
    private boolean active;
    private Disposable disposable;

    public static <T> ObservableTransformer<T, T> create(LifecycleOwner owner) {
        return new Live<>(owner);
    }

    private Live(LifecycleOwner owner) {
        this.owner = owner;
    }

    @MainThread
    @Override
    public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
        checkMainThread();
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            // A destroyed owner gets an empty stream, and the upstream is never subscribed.
            return Observable.empty();
        }
        owner.getLifecycle().addObserver(this);

        upstream.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                checkMainThread();
                disposable = d;
            }

            @Override
            public void onNext(@NonNull T t) {
                checkMainThread();
                // Only the newest value is kept: if A and B arrive while stopped, version goes to
                // 0 and then 1, and on restart dispatch sends only B and records 1.
                version++;
                value = t;
                dispatch();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                checkMainThread();
                // Once the upstream has been disposed, terminal events are not passed on.
                if (disposable.isDisposed()) {
                    return;
                }
                subject.onError(e);
            }

            @Override
            public void onComplete() {
                checkMainThread();
                if (disposable.isDisposed()) {
                    return;
                }
                subject.onComplete();
            }
        });

        return subject;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onStateChange() {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            owner.getLifecycle().removeObserver(this);
            return;
        }
        // ON_ANY fires for every transition, so the flag is recomputed each time, but setActive
        // only dispatches when the flag actually changes.
        setActive(isAtLeastStarted(owner.getLifecycle().getCurrentState()));
    }

    void setActive(boolean active) {
        if (active == this.active) {
            return;
        }
        this.active = active;
        dispatch();
    }

    void dispatch() {
        if (active && isAtLeastStarted(owner.getLifecycle().getCurrentState()) && lastDispatchedVersion < version) {
            lastDispatchedVersion = version;
            if (disposable != null && !disposable.isDisposed()) {
                subject.onNext(value);
            }
        }
    }

    private void checkMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("You should not use the Live Transformer at a background thread.");
        }
    }

    static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    static boolean isAtLeastStarted(Lifecycle.State state) {
        return state.isAtLeast(Lifecycle.State.STARTED);
    }
}
