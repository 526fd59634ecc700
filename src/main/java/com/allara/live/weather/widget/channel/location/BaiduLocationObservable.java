/*
 * Requests a location from the Baidu location client and emits it as an android Location. Client
 * setup runs on the main thread. A 5000 ms timer, a null or error result, and a valid fix when
 * keepAlive is false each unregister the listener, stop the client and complete. With keepAlive
 * true, valid fixes keep being emitted until the timer or disposal ends the stream. A shared
 * finished flag, set by every ending and by disposal, lets the timer act only if nothing else has
 * ended the stream first.
 */
package com.allara.live.weather.widget.channel.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class BaiduLocationObservable extends Observable<Location> {
    private Context context;
    private boolean keepAlive = false;

    BaiduLocationObservable(Context context, boolean keepAlive) {
        // A null context leaves both fields at their defaults: context null and keepAlive false.
        if (context != null) {
            this.keepAlive = keepAlive;
            this.context = context.getApplicationContext();
        }
    }

    @Override
    protected void subscribeActual(Observer<? super Location> observer) {
        // Scheduling onto the main thread means the client and the Handler below are created
        // there; the Handler constructor with no Looper binds to the current thread's looper,
        // which this guarantees.
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> requestLocation(observer));
    }

    private void requestLocation(Observer observer) {
        LocationClient client = new LocationClient(context);
        client.setLocOption(createLocationOption());
        AtomicBoolean finished = new AtomicBoolean();

        BDAbstractLocationListener listener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null result or a server, network or criteria error type ends the stream empty,
                // so callers fall through to the next source; onComplete is wrapped so an
                // exception from the observer is printed instead of escaping into the client's
                // callback.
                if (location == null || location.getLocType() == BDLocation.TypeServerError || location.getLocType() == BDLocation.TypeNetWorkException || location.getLocType() == BDLocation.TypeCriteriaException) {
                    finished.set(true);
                    client.unRegisterLocationListener(this);
                    client.stop();
                    try {
                        observer.onComplete();
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                    return;
                }

                Location result = new Location(LocationProviderNames.BAIDU_SDK_PROVIDER);
                result.setLatitude(location.getLatitude());
                result.setLongitude(location.getLongitude());

                // Results that fail the coordinate check, such as a 0,0 fix, are dropped silently;
                // the stream then waits until the timer completes it.
                if (LocationUtils.isValidCoordinate(result.getLatitude(), result.getLongitude())) {
                    observer.onNext(result);
                    if (!keepAlive) {
                        finished.set(true);
                        client.unRegisterLocationListener(this);
                        client.stop();
                        observer.onComplete();
                    }
                }

            }


        };

        // 5000 ms after the request, the client stops and the stream completes unless it has ended
        // or was disposed. This caps the wait for a first fix.
        new android.os.Handler().postDelayed(() -> {
            if (finished.compareAndSet(false, true)) {
                client.unRegisterLocationListener(listener);
                client.stop();
                completeQuietly(observer);
            }
        }, 5000);

        // The timer is posted before registration and start, so the 5000 ms cap counts from just
        // before the request begins.
        client.registerLocationListener(listener);
        client.start();

        observer.onSubscribe(new io.reactivex.android.MainThreadDisposable() {

            @Override
            protected void onDispose() {
                // finished keeps the pending timer from completing an observer that was already
                // disposed.
                finished.set(true);
                client.unRegisterLocationListener(listener);
                client.stop();
            }
        });
    }

    /**
     * Keeps an exception thrown by the observer from escaping into the Handler's message loop; it
     * is printed instead.
     */
    private void completeQuietly(Observer observer) {
        try {
            observer.onComplete();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Builds options for high-accuracy mode with GPS on, per-second GPS notifications off, and
     * address, direction and altitude extras off.
     */
    private LocationClientOption createLocationOption() {
        LocationClientOption option = new LocationClientOption();

        //可选，设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置是否需要地址信息
        option.setIsNeedAddress(false);
        //可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(false);
        //可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(false);
        //可选，设置是否打开GPS
        option.setOpenGps(true);
        //可选，是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(false);
        //可选，设置stop时是否不杀死定位进程
        option.setIgnoreKillProcess(true);
        //可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(false);
        //可选，设置是否需要POI结果
        option.setIsNeedLocationPoiList(true);
        //可选，设置是否忽略缓存异常
        option.SetIgnoreCacheException(false);
        //可选，设置是否需要海拔信息
        option.setIsNeedAltitude(false);
        return option;
    }
}
