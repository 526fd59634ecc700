/*
 * Hosts the home screen: a ViewPager of WeatherFragment pages plus a start-side drawer holding the
 * settings fragment. The HomeViewModel, scoped to the activity, feeds the pager in two ways. Each
 * new city list rebuilds the adapter's pages, and each change of location key selects the matching
 * page after a 100 ms delay. Page 0 uses a null key and saved cities fill pages 1 to n. Swiping
 * writes the selected page's key back into the ViewModel, so the key observer's reselect lands on
 * the page already showing. Opening and closing the drawer is mirrored into the drawer fragment's
 * user-visible hint.
 */
package com.allara.live.weather.widget.channel.ui.main;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.HomeBinding;
import com.allara.live.weather.widget.channel.util.BindingHolder;
import com.allara.live.weather.widget.channel.util.DelayedTask;
import com.allara.live.weather.widget.channel.util.ObjectUtils;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.common.BaseFragment;
import com.allara.live.weather.widget.channel.ui.setting.DrawerSettingFragment;
import com.wm.weather.accuapi.location.CityModel;

import java.util.List;

import javax.inject.Inject;

public class MainFragment extends BaseFragment {

  public static final String TAG = "MainFragment";

  private BindingHolder<HomeBinding> binding;

  private DrawerSettingFragment drawerFragment;
  private CityPagerAdapter pagerAdapter;
  /**
   * Must be set before onActivityCreated, where it is used to build the ViewModel.
   */
  @Inject ViewModelProvider.Factory viewModelFactory;
  HomeViewModel viewModel;

  public static MainFragment newInstance() {
    return new MainFragment();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = new BindingHolder<>(this,
        DataBindingUtil
        .<HomeBinding>inflate(inflater, R.layout.fragment_home, container,
            false));
    return binding.get().getRoot();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The drawer fragment receives toggleDrawer as its callback so it can open or close the drawer
    // itself. It starts hidden, and commitNowAllowingStateLoss attaches it synchronously.
    drawerFragment = DrawerSettingFragment.newInstance(this::toggleDrawer);

    drawerFragment.setUserVisibleHint(false);
    getChildFragmentManager().beginTransaction().replace(R.id.container_drawer, drawerFragment)
        .commitNowAllowingStateLoss();
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Scoping to the activity shares one HomeViewModel instance with other fragments of the same
    // activity, so its subscriptions outlive this fragment's view.
    viewModel =
        ViewModelProviders.of(getActivity(), viewModelFactory).get(HomeViewModel.class);

    viewModel.getCities().observe(this, this::updateCities);

    viewModel.getLocationKey().observe(this, this::scheduleLocationSelect);

    // Keeps one page on each side alive. Pages further away are destroyed, and the state adapter
    // rebuilds them from saved state.
    binding.get().viewPager.setOffscreenPageLimit(1);
    binding.get().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        if (position == 0) {
          viewModel.setLocationKey(null);
        } else {
          // Page p maps to city p-1 because page 0 is the null-key page. For example, page 3
          // stores the key of cities[2].
          viewModel.setLocationKey(pagerAdapter.cities.get(position - 1).getKey());
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    binding.get().drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
      @Override public void onDrawerOpened(View drawerView) {
        if (drawerFragment != null) drawerFragment.setUserVisibleHint(true);
      }

      @Override public void onDrawerClosed(View drawerView) {
        if (drawerFragment != null) drawerFragment.setUserVisibleHint(false);
      }
    });
  }

  /**
   * The first list creates the adapter; later lists replace its data and force every page to
   * reload through POSITION_NONE. The page to show is then taken from
   * AppSettings.getPagerPosition, read from storage rather than from the ViewModel, and mapped to
   * a page index; a key that is not found lands on page 0.
   */
  private void updateCities(List<CityModel> cities) {
      if (pagerAdapter == null) {
        pagerAdapter = new CityPagerAdapter(getChildFragmentManager(), cities);
        binding.get().viewPager.setAdapter(pagerAdapter);
      } else {
        pagerAdapter.setCities(cities);
      }

      binding.get().viewPager.setCurrentItem(indexOfLocation(AppSettings.getPagerPosition(getContext())), false);
  }

  /**
   * Each key change posts its own delayed selection. When several changes arrive quickly, the last
   * task to run decides the page.
   */
  private void scheduleLocationSelect(String locationKey) {
    DelayedTask.post(() -> selectLocation(locationKey), 100L);
  }

  private void selectLocation(String locationKey) {
    Log.e("CCC", "locationKey:" + locationKey);
    // The delayed task can run after the view is gone, so the binding is checked before the pager
    // is touched.
    if (binding.get() == null || binding.get().viewPager == null) return;
    binding.get().viewPager.setCurrentItem(indexOfLocation(locationKey), false);
  }

  // page 0 is the current location, saved cities start at page 1
  private int indexOfLocation(String locationKey) {
    // With no adapter yet, or a key that matches no city, the result is 0. For example, a key
    // matching cities[1] returns page 2.
    if (pagerAdapter == null) return 0;
    for (int i=0; i<pagerAdapter.cities.size(); i++) {
      if (ObjectUtils.equals(pagerAdapter.cities.get(i).getKey(), locationKey)) return i +1;
    }
    return 0;
  }

  public void toggleDrawer() {
    if (binding.get().drawerLayout.isDrawerOpen(Gravity.START)) {
      binding.get().drawerLayout.closeDrawer(Gravity.START);
    } else {
      binding.get().drawerLayout.openDrawer(Gravity.START);
    }
  }

  /**
   * An open drawer is closed and true is returned, consuming the check; with the drawer closed it
   * returns false and changes nothing.
   */
  @Override public boolean isChecked() {
    if (binding.get().drawerLayout.isDrawerOpen(Gravity.START)) {
      binding.get().drawerLayout.closeDrawer(Gravity.START);
      return true;
    }
    return false;
  }

  /**
   * The page count is cities.size() + 1. getItem builds a new WeatherFragment each time: page 0
   * gets a null key, and page p gets the key of city p-1, with p passed as its position.
   */
  private static class CityPagerAdapter extends FragmentStatePagerAdapter {
    @NonNull
    private List<CityModel> cities;

    private CityPagerAdapter(FragmentManager fm, @NonNull List<CityModel> cities) {
      super(fm);
      this.cities = cities;
    }

    private void setCities(@NonNull List<CityModel> cities) {
      this.cities = cities;
      notifyDataSetChanged();
    }

    @Override public Fragment getItem(int position) {
      Fragment f;
      if (position > 0) {
        f = WeatherFragment.newInstance(cities.get(position-1).getKey(), position);
      } else {
        f = WeatherFragment.newInstance(null, position);
      }
      return f;
    }

    @Override public int getCount() {
      return cities.size() +1;
    }

    @Override public int getItemPosition(Object object) {
      return POSITION_NONE; //去掉原来缓存, 在这里需要重新加载
    }
  }
}
