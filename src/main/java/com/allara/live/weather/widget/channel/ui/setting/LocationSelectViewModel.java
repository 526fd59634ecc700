/*
 * A ViewModel with a single Disposable field and no behaviour of its own; clearing runs only the
 * base onCleared.
 */
package com.allara.live.weather.widget.channel.ui.setting;

import android.arch.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;

public class LocationSelectViewModel extends ViewModel {


    private Disposable subscription;

    @Override protected void onCleared() {
        super.onCleared();
    }
}
