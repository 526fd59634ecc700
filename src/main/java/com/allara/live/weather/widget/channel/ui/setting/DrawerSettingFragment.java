/*
 * Shows the drawer's settings panel: a RecyclerView of location rows followed by a footer of menu
 * actions, plus an upgrade button whose frame animation runs while the panel is visible to a
 * non-VIP user. onViewCreated wires everything: it inflates the footer, takes a fragment-scoped
 * SettingViewModel and an activity-scoped HomeViewModel, and subscribes to their LiveData so
 * switch states, VIP visibility and the city list follow those models. Most clicks that leave the
 * panel first ask the CloseDrawerListener to close the drawer, and several then post their
 * follow-up through DelayedTask so it runs after the close request.
 */
package com.allara.live.weather.widget.channel.ui.setting;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.DrawerSettingBinding;
import com.allara.live.weather.widget.channel.databinding.DrawerSettingFooterBinding;
import com.allara.live.weather.widget.channel.databinding.MenuCityItemBinding;
import com.allara.live.weather.widget.channel.util.DelayedTask;
import com.allara.live.weather.widget.channel.util.DensityUtil;
import com.allara.live.weather.widget.channel.util.DisplayUtils;
import com.allara.live.weather.widget.channel.model.CityLocation;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.common.BaseFragment;
import com.allara.live.weather.widget.channel.ui.common.ItemClickListener;
import com.allara.live.weather.widget.channel.ui.main.FiveRateTipDialogFragment;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.ui.main.HomeViewModel;
import com.allara.live.weather.widget.channel.ui.main.UpgradeInfoDialog;
import com.wm.weather.accuapi.location.CityModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DrawerSettingFragment extends BaseFragment {
  /**
   * Both view model lookups go through this factory, so it must be injected before onViewCreated
   * runs.
   */
  @Inject
        ViewModelProvider.Factory viewModelFactory;

  DrawerSettingBinding binding;
  DrawerSettingFooterBinding footerBinding;  // binding for the footer view

  SettingViewModel settingViewModel;
  private DrawerMenuAdapter menuAdapter;
  /**
   * Held only in this field and not in the fragment arguments, so every use checks it for null;
   * onDestroy clears it.
   */
  private CloseDrawerListener drawerListener;
  /**
   * Mirrors the last setUserVisibleHint value; onResume restarts the upgrade animation only when
   * it is true.
   */
  private boolean userVisible = false;

   public static DrawerSettingFragment newInstance(CloseDrawerListener listener) {
    DrawerSettingFragment fragment = new DrawerSettingFragment();
    fragment.drawerListener = listener;
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_drawer_setting, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Bottom padding equal to the navigation bar height keeps the last rows, including the footer,
    // from sitting under the bar.
    if (DisplayUtils.hasNavigationBar(getActivity())) {
      int navBarHeight = DisplayUtils.getNavigationBarHeight(getActivity());
      binding.recyclerView.setPadding(0, 0, 0, navBarHeight);
    }
    binding.btnUpgrade.setOnClickListener(v -> onCloseButtonClick(v));

    // The RecyclerView is passed as parent only for layout params; attaching is left to the
    // adapter, which shows this view as its final row.
    footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.drawer_setting_footer, binding.recyclerView, false);

    // SettingViewModel is scoped to this fragment, while HomeViewModel is fetched from the
    // activity, so this panel shares the activity's instance with anything else that asks the
    // activity for it.
    settingViewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel.class);
    HomeViewModel homeViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(HomeViewModel.class);

    footerBinding.setHandler(new DrawerMenuActions() {
      @Override
      public void onRefreshClicked() {
        refreshSettings();
      }

      @Override
      public void onPlaceholderClicked() {
      }


      @Override
      public void onHomeClicked() {
        if (drawerListener != null) {
          drawerListener.onCloseDrawer();
        }
        // Closes the drawer first, then refreshes purchases on the host after a delay of 200
        // through DelayedTask; the host must be a HomeActivity or the cast throws.
        DelayedTask.post(this::openHome, 200);
      }

      private void openHome() {
        ((HomeActivity)getActivity()).refreshPurchases();
      }

      @Override
      public void onRateClicked() {
        // Any exception from closing or posting is printed and swallowed, so the rate tip simply
        // does not appear.
        try {
          if (drawerListener != null) {
            drawerListener.onCloseDrawer();
          }
          DelayedTask.post(this::showRateTipDialog, 200);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      private void showRateTipDialog() {
        FiveRateTipDialogFragment.showRateTip(getFragmentManager());
      }

      @Override
      public void onPrivacyClicked() {
        DensityUtil.openUrl(getContext(), "https://privacy.example/policy/");
      }

      @Override
      public void onSettingsClicked() {
        if (drawerListener != null) {
          drawerListener.onCloseDrawer();
        }

        // Unlike the home, rate and upgrade actions, the settings screen starts right after the
        // close request with no delay.
        SettingActivity.start(getContext());
      }
      @Override
      public void onToggleClicked() {
        // Flips the brief flag in SettingViewModel; the getBriefEnabled observer then updates the
        // footer switch.
        settingViewModel.toggleBrief();
      }
    });

    // The adapter receives the footer view to show as its last row and reports edit and city
    // clicks back here.
    menuAdapter = new DrawerMenuAdapter(footerBinding.getRoot(), new DrawerMenuAdapter.DrawerMenuListener() {
      @Override
      public void onEditLocationsClicked() {
        if (drawerListener != null) {
          drawerListener.onCloseDrawer();
        }

        EditLocationActivity.start(getContext());
      }

      @Override
      public void onItemClicked(CityLocation item) {
        selectLocation((CityLocation) item);
      }
      public void selectLocation(CityLocation location) {
        if (drawerListener != null) {
          drawerListener.onCloseDrawer();
        }
        // Selecting a city closes the drawer and stores the city's key through SettingViewModel,
        // with no delay.
        settingViewModel.setLocationKeyValue(location.key);
      }
    });

    binding.recyclerView.setAdapter(menuAdapter);

    // Setup event handling
    settingViewModel.getBriefEnabled().observe(this, this::setAlertsEnabled);
    // The notification flag feeds setUnitsEnabled, which checks switchNotify; every observer here
    // uses this fragment as its lifecycle owner.
    settingViewModel.getNotificationEnabled().observe(this, this::setUnitsEnabled);

    // Any change of selected index re-runs the VIP check; the index value itself is ignored.
    homeViewModel.getSelectedIndex().observe(this, this::updatePremiumViews);
    homeViewModel.getCities().observe(this, this::updateCities);
  }


  /**
   * Handles the upgrade button: closes the drawer, then shows the upgrade dialog after a delay of
   * 200; exceptions are printed and swallowed.
   */
  private void onCloseButtonClick(View view) {
    try {
      if (drawerListener != null) {
        drawerListener.onCloseDrawer();
      }
      DelayedTask.post(this::showUpgradeDialog, 200);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void showUpgradeDialog() {
    // When the dialog invokes its callback, purchases are refreshed on the HomeActivity host.
    UpgradeInfoDialog.show(getFragmentManager(),()->{
      openHomeScreen();
    });

  }

  private void openHomeScreen() {
    ((HomeActivity)getActivity()).refreshPurchases();
  }

  private void setAlertsEnabled(Boolean value) {
    // The brief flag is shown on the footer's switchWifi toggle.
    footerBinding.switchWifi.setChecked(value);
  }

  private void setUnitsEnabled(Boolean value) {
    footerBinding.switchNotify.setChecked(value);
  }

  private void updatePremiumViews(Integer state) {
    // VIP type 0 leaves both views as they are; any other type hides the clear-cache item and the
    // upgrade button.
    if (AppSettings.getVipType(getContext()) != 0) {
      footerBinding.itemClearCache.setVisibility(View.GONE);
      binding.btnUpgrade.setVisibility(View.GONE);
    }
  }

  private void updateCities(List<CityModel> cities) {
    menuAdapter.setCities(cities);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Only non-VIP users have the animation running, so only they need it stopped; the stop is
    // posted through DelayedTask rather than run inline.
    if (!AppSettings.hasVip(getContext())) {
      DelayedTask.post(this::stopIconAnimation);
    }
  }

  private void stopIconAnimation() {
    // Requires the upgrade button's drawable to be an AnimationDrawable, or the cast throws.
    AnimationDrawable animation = (AnimationDrawable) binding.btnUpgrade.getDrawable();
    animation.stop();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Restarts the animation only when the panel was last reported visible, so a resumed but
    // hidden drawer stays still.
    if (!AppSettings.hasVip(getContext()) && userVisible) {
      DelayedTask.post(this::startIconAnimation);
    }
  }

  private void startIconAnimation() {
    AnimationDrawable animation = (AnimationDrawable) binding.btnUpgrade.getDrawable();
    animation.start();
  }

  @Override
  public void onDestroy() {
    // Cleared so close requests made after destruction are skipped by the null checks.
    drawerListener = null;
    super.onDestroy();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Stored before the VIP check so onResume sees the latest visibility for every user.
    userVisible = isVisibleToUser;
    if (!AppSettings.hasVip(getContext())) {
      // This hint can arrive before onCreateView, so the start path waits until a binding exists.
      if (isVisibleToUser && binding != null) {
        DelayedTask.post(this::startDrawerAnimation);
      } else {
        DelayedTask.post(this::stopDrawerAnimation);
      }
    }
  }

  private void startDrawerAnimation() {
    AnimationDrawable animation = (AnimationDrawable) binding.btnUpgrade.getDrawable();
    animation.start();
  }

  private void stopDrawerAnimation() {
    AnimationDrawable animation = (AnimationDrawable) binding.btnUpgrade.getDrawable();
    animation.stop();
  }

  private void refreshSettings() {
    settingViewModel.toggleNotification();
  }

  private void showToast() {
    Toast.makeText(getContext(), 0, Toast.LENGTH_SHORT).show();
  }
  /**
   * Rows are: position 0 the edit-locations row, then city rows, then a more or collapse row only
   * when there are over four entries, and the footer last. Example with 6 entries, collapsed: 7
   * rows, positions 1 to 4 show entries 0 to 3, position 5 is the more row reporting 2 hidden, and
   * position 6 is the footer; expanded, the same list gives 9 rows.
   */
  private static class DrawerMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_EDIT_ROW = 0;
    private static final int TYPE_CITY_ROW = 1;
    private static final int TYPE_MORE_ROW = 2;
    private static final int TYPE_FOOTER = 3;
    private View footerView;
    private DrawerMenuListener listener;
    private List<CityLocation> cities;
    /**
     * Whether every entry is listed; flipped by the more row and kept across setCities calls.
     */
    private boolean expanded = false;

    DrawerMenuAdapter(View footerView, DrawerMenuListener listener) {
      this.footerView = footerView;
      this.listener = listener;
      setCities(null);
    }

    public void setCities(List<CityModel> cities) {
      // Rebuilds the list each time with a default CityLocation at index 0 ahead of the given
      // cities, so a null or empty input still yields one entry.
      this.cities = new ArrayList<>();
      this.cities.add(new CityLocation());
      if (cities != null) {
        for (CityModel city : cities) {
          this.cities.add(new CityLocation(city));
        }
      }

      notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The footer row reuses the footer binding's view
      if (viewType == TYPE_FOOTER) {
        // The footer row wraps the single footer view passed in; onBindViewHolder leaves it
        // untouched because the footer binding holds its own content.
        return new RecyclerView.ViewHolder(footerView) {
        };
      }

      MenuCityItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_menu_city, parent, false);
      return new MenuItemViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      int viewType = getItemViewType(position);
      switch (viewType) {
        case TYPE_EDIT_ROW:
          bindEditRow((MenuItemViewHolder) holder);
          break;
        case TYPE_CITY_ROW:
          bindCityRow((MenuItemViewHolder) holder, getCityItem(position));
          break;
        case TYPE_MORE_ROW:
          bindMoreRow((MenuItemViewHolder) holder);
          break;
      }
    }

    private void bindEditRow(MenuItemViewHolder holder) {
      holder.binding.leftIcon.setImageResource(R.drawable.icon_setting_editlocation);
      holder.binding.titleText.setText(R.string.edit_locations);
      holder.binding.rightIcon.setVisibility(View.GONE);
      holder.binding.getRoot().setOnClickListener(this::onEditRowClick);
    }

    private void onEditRowClick(View view) {
      if (listener != null) {
        listener.onEditLocationsClicked();
      }
    }

    private void bindCityRow(MenuItemViewHolder holder, CityLocation city) {
      holder.binding.leftIcon.setImageResource(R.drawable.icon_setting_location);
      if (city.priority == 0) {
        // Priority 0 marks the current-location entry
        holder.binding.titleText.setText(R.string.my_location);
      } else {
        holder.binding.titleText.setText(city.name);
      }
      holder.binding.rightIcon.setVisibility(View.GONE);
      // The click captures the CityLocation bound here, so a recycled row reports the city it was
      // last bound to.
      holder.binding.getRoot().setOnClickListener(view -> onCityRowClick(city, view));
    }

    private void onCityRowClick(CityLocation model, View view) {
      if (listener != null) {
        listener.onItemClicked(model);
      }
    }

    private void bindMoreRow(MenuItemViewHolder holder) {
      holder.binding.leftIcon.setImageResource(R.drawable.icon_more);
      holder.binding.rightIcon.setImageResource(R.drawable.icon_zhankai);

      if (expanded) {
        holder.binding.titleText.setText(R.string.collapse);
        holder.binding.rightIcon.setRotation(180);
      } else {
        // The collapsed view lists four entries, so the hidden count is the list size minus 4.
        holder.binding.titleText.setText(holder.itemView.getContext().getString(R.string.show_more_format, this.cities.size() - 4));
        holder.binding.rightIcon.setRotation(0);
      }

      holder.itemView.setOnClickListener(this::onMoreRowClick);
    }

    private void onMoreRowClick(View view) {
      // Toggling changes getItemCount, so the whole list is refreshed.
      expanded = !expanded;
      notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
      if (isExpandable()) {
        if (expanded) {
          // Expanded: every entry plus the edit, more and footer rows.
          return (cities != null ? cities.size() : 0) + 3;
        } else {
          // Collapsed: edit row, four entries, more row and footer, fixed at 7.
          return 4 + 1 + 1 + 1;
        }
      }

      // Four or fewer entries: every entry plus the edit and footer rows, with no more row.
      return (cities != null ? cities.size() : 0) + 2;
    }

    @Override
    public int getItemViewType(int position) {
      if (position == 0) {
        return TYPE_EDIT_ROW;

      } else if (position == getItemCount() - 1) { // Only the last item is the footer view
        return TYPE_FOOTER;

      } else if (isExpandable() && position == getItemCount() - 2) {
        return TYPE_MORE_ROW;  // If expandable add a more row between cities and footer
      }

      return TYPE_CITY_ROW;
    }

    public CityLocation getCityItem(int index) {
      // Position 0 is the edit row, so position p maps to list index p minus 1.
      return cities.get(index - 1);
    }

    private boolean isExpandable() {
      // The default first entry counts toward the four, so expanding needs at least four real
      // cities besides it.
      return cities != null && cities.size() > 4;
    }

    static class MenuItemViewHolder extends RecyclerView.ViewHolder {
      private MenuCityItemBinding binding;

      private MenuItemViewHolder(MenuCityItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
      }
    }

    interface DrawerMenuListener extends ItemClickListener<CityLocation> {
      void onEditLocationsClicked();
    }
  }

  /**
   * Actions the menu view can perform
   */
  public interface DrawerMenuActions {
    void onRefreshClicked();

    void onPlaceholderClicked();

    void onHomeClicked();
    void onRateClicked();
    void onPrivacyClicked();
    void onSettingsClicked();
    void onToggleClicked();
  }

  /**
   * Implemented by whoever hosts the drawer; the fragment calls it before most navigation away
   * from the panel.
   */
  public interface CloseDrawerListener {
    void onCloseDrawer();
  }
}
