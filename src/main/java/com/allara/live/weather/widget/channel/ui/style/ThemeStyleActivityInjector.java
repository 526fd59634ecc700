/*
 * Sets the fragmentInjector field of a ThemeStyleActivity, a dagger-android
 * DispatchingAndroidInjector for support Fragment types, through Dagger's members injection.
 */
package com.allara.live.weather.widget.channel.ui.style;

import android.support.v4.app.Fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

 public final class ThemeStyleActivityInjector implements MembersInjector<ThemeStyleActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public ThemeStyleActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.fragmentInjector = fragmentInjector;
  }

  public static MembersInjector<ThemeStyleActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    return new ThemeStyleActivityInjector(fragmentInjector);
  }

  /**
   * Takes one value from the provider per call, so each activity gets what the provider yields at
   * the moment of injection.
   */
  @Override
  public void injectMembers(ThemeStyleActivity instance) {
    injectFragmentInjector(instance, fragmentInjector.get());
  }

  /**
   * A direct field write, so the activity's fragmentInjector must not be private.
   */
  public static void injectFragmentInjector(
      ThemeStyleActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
