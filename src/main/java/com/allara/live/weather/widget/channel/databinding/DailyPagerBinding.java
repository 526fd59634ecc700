/*
 * Base binding for fragment_daily_pager, exposing five views: two ImageViews, a TabLayout, a
 * Toolbar and a ViewPager. All are final and assigned in the constructor in parameter order, so a
 * subclass must pass them in that same order. Instances come from inflating the layout or from
 * binding an existing view, and the default component is used when none is passed.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allara.live.weather.widget.channel.R;

public abstract class DailyPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBg;
    @NonNull
    public final ImageView imgBlur;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged. It is the number of observable
     * fields the subclass tracks.
     */
    protected DailyPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView imgBg,
            ImageView imgBlur,
            TabLayout tabLayout,
            Toolbar toolbar,
            ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.imgBg = imgBg;
        this.imgBlur = imgBlur;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DailyPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DailyPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_daily_pager, root, attachToRoot, bindingComponent);
    }

    public static DailyPagerBinding bind(@NonNull View view) {
        // This fails with a ClassCastException if the binding registered for this layout id is not
        // a DailyPagerBinding.
        return (DailyPagerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_daily_pager);
    }
}
