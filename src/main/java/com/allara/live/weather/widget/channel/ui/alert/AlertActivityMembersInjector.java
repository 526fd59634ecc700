/*
 * Sets AlertActivity's package-private fragmentInjector field from a Provider, which is why this
 * class sits in the same package. injectMembers gets a value from the provider on each call and
 * passes it to the static setter. That setter can also be called directly with a ready injector.
 */
package com.allara.live.weather.widget.channel.ui.alert;

import android.support.v4.app.Fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class AlertActivityMembersInjector implements MembersInjector<AlertActivity> {
	private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

	public AlertActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
		this.fragmentInjector = fragmentInjector;
	}

	public static MembersInjector<AlertActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
		return new AlertActivityMembersInjector(fragmentInjector);
	}

	@Override
	public void injectMembers(AlertActivity instance) {
		injectFragmentInjector(instance, this.fragmentInjector.get());
	}

	public static void injectFragmentInjector(AlertActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
		instance.fragmentInjector = fragmentInjector;
	}
}
