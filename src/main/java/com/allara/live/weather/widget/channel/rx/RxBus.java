/*
 * Broadcasts events through one PublishSubject: post hands an event only to those subscribed at
 * that moment, and toObservable narrows the stream to one class, subclasses included. Events
 * posted before a subscriber arrives are not replayed to it.
 */
package com.allara.live.weather.widget.channel.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static volatile RxBus instance;
    private final Subject<Object> subject;

    public RxBus() {
        subject = PublishSubject.create();
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return subject.ofType(eventType);
    }
}
