/*
 * Emits at most one last-known device location from the platform LocationManager, then completes.
 * Each subscription checks permission, the system service and the enabled providers in turn, and
 * completes with no item as soon as one of them comes up empty, so callers can chain a fallback on
 * empty. It asks GPS, then network, then passive, stopping at the first non-null fix. Disposal
 * nulls the shared context, so a later subscription to the same instance ends with an error.
 */
package com.allara.live.weather.widget.channel.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class AndroidLocationObservable extends Observable<Location> {

    private Context context;

    AndroidLocationObservable(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected void subscribeActual(Observer<? super Location> observer) {
        // The disposable is handed over before any lookup so the observer can dispose at any
        // point; MainThreadDisposable runs onDispose on the main thread.
        observer.onSubscribe(new io.reactivex.android.MainThreadDisposable() {
            @Override
            protected void onDispose() {
                // set null to avoid leak
                context = null;
            }
        });

        if (context == null) {
            observer.onError(new Throwable("context null"));
            return;
        }

        // If neither fine nor coarse permission is granted, the stream completes empty instead of
        // erroring.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            observer.onComplete();
            return;
        }

        LocationManager manager = null;
        try {
            manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();

        }

        if (manager == null) {
            observer.onComplete();
            return;
        }

        // getProviders(true) returns only enabled providers, so a disabled GPS is skipped below
        // even if present.
        List<String> providers = manager.getProviders(true);
        if (providers == null || providers.isEmpty()) {
            observer.onComplete();
            return;
        }

        Location location = null;
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            try {
                location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                //ignore
            }
        }

        if (location == null && providers.contains(LocationManager.NETWORK_PROVIDER)) {
            try {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
                //ignore
            }
        }

        if (location == null && providers.contains(LocationManager.PASSIVE_PROVIDER)) {
            try {
                location = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            } catch (Exception e) {
                //ignore
            }
        }

        if (location == null) {
            observer.onComplete();
            return;
        }

        // Overwriting the provider tags the fix with this source's name constant, which RxLocation
        // logs as the location type on success.
        location.setProvider(LocationProviderNames.ANDROID_SDK_PROVIDER);
        observer.onNext(location);
        observer.onComplete();
    }
}
