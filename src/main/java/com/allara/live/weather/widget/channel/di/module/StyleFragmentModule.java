/*
 * Lets Dagger inject the three style fragments inside the theme style activity, which lists this
 * module in ActivityModule.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.ui.style.NotificationStytleFragment;
import com.allara.live.weather.widget.channel.ui.style.StyleFragment;
import com.allara.live.weather.widget.channel.ui.style.WidgetStyleFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class StyleFragmentModule {

    @ContributesAndroidInjector
    abstract StyleFragment contributeStyleFragment();

    @ContributesAndroidInjector
    abstract WidgetStyleFragment contributeWidgetStyleFragment();

    /**
     * The return type, not the method name, picks the fragment class that is bound here.
     */
    @ContributesAndroidInjector
    abstract NotificationStytleFragment contributeNotificationStyleFragment();

}
