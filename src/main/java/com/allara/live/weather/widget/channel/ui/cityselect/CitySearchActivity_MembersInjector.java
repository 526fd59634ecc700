/*
 * Fills CitySearchActivity's package-visible fragmentInjector field from a Provider. injectMembers
 * asks the provider for a value on every call and passes it to the static injectFragmentInjector,
 * which can also be called directly with a ready value.
 */
package com.allara.live.weather.widget.channel.ui.cityselect;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CitySearchActivity_MembersInjector implements MembersInjector<CitySearchActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public CitySearchActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    public static MembersInjector<CitySearchActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        return new CitySearchActivity_MembersInjector(fragmentInjectorProvider);
    }

    @Override
    public void injectMembers(CitySearchActivity activity) {
        // The provider is asked on each injection, so whether activities share one injector
        // depends on that provider.
        injectFragmentInjector(activity, fragmentInjectorProvider.get());
    }

    public static void injectFragmentInjector(CitySearchActivity activity,
            DispatchingAndroidInjector<Fragment> fragmentInjector) {
        activity.fragmentInjector = fragmentInjector;
    }
}
